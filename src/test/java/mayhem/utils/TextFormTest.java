/*
 * Round-trips three text encodings without starting a server: ItemBuilder's item form,
 * FriendManager's friend-list form and StringSQLUtil's list form. Each test encodes, decodes and
 * compares the result with the input, empty lists included.
 */
package mayhem.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.UUID;

import mayhem.friend.FriendManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class TextFormTest {

    @Test
    void anItemsTextFormReadsBackForEveryShape() {
        // Four shapes: a name with two lore lines, a name only, lore only, and neither. The
        // amounts differ, so the stack size is checked as well.
        List<ItemStack> items = List.of(
                new ItemBuilder(Material.DIAMOND, 3).setName("&aGem").addLore("Shiny", "Rare").build(),
                new ItemBuilder(Material.DIAMOND, 2).setName("&aGem").build(),
                new ItemBuilder(Material.ARROW, 16).addLore("Sharp").build(),
                new ItemBuilder(Material.STONE, 5).build());
        for (ItemStack item : items) {
            ItemStack back = ItemBuilder.fromString(ItemBuilder.toString(item));
            assertEquals(item.getType(), back.getType());
            assertEquals(item.getAmount(), back.getAmount());
            // Display name and lore are compared as read back from the meta, so whatever the
            // builder made of the &a code must survive the round trip unchanged.
            assertEquals(item.getItemMeta().getDisplayName(), back.getItemMeta().getDisplayName());
            assertEquals(item.getItemMeta().getLore(), back.getItemMeta().getLore());
        }
    }

    @Test
    void aFriendListReadsBackAndASegmentThatIsNoUuidThrows() {
        List<UUID> friends = List.of(UUID.randomUUID(), UUID.randomUUID());
        assertEquals(friends, FriendManager.getFriendFromString(FriendManager.friendsListToString(friends)));
        // An empty list must come back empty, not as a list holding one empty entry.
        assertEquals(List.of(), FriendManager.getFriendFromString(FriendManager.friendsListToString(List.of())));
        // A segment that is not a uuid must make decoding throw IllegalArgumentException rather
        // than be skipped.
        assertThrows(IllegalArgumentException.class, () -> FriendManager.getFriendFromString(friends.get(0) + ":friend"));
    }

    @Test
    void anSqlListReadsBack() {
        List<String> list = List.of("spawn", "arena", "lobby");
        // Three names come back in the same order, which shows the separator between entries is
        // read back correctly.
        assertEquals(list, StringSQLUtil.convertStringToList(StringSQLUtil.convertListToString(list)));
        assertEquals(List.of(), StringSQLUtil.convertStringToList(StringSQLUtil.convertListToString(List.of())));
    }
}

package mayhem.friend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mayhem.Manager;

/**
 * Registers as "Friend Manager" and converts friend lists to and from their stored string form.
 */
public class FriendManager extends Manager {

    // Key is the sender and the value is the person who the user has sent a friend request to
    private HashMap<UUID, UUID> outgoingFriendRequests = new HashMap<>();

    public FriendManager() {
        super("Friend Manager");
    }

    @Override
    public void setup() {

    }

    @Override
    public void onDisable() {

    }

    /**
     * Retrieves a friends list from its colon-separated string form
     * @param friendString The string that is to be converted to a list
     * @return List of the friends' UUIDs
     */
    public static List<UUID> getFriendFromString(String friendString) {
        List<UUID> friends = new ArrayList<>();

        // An empty friends list is stored as an empty string
        if (friendString.isEmpty()) {
            return friends;
        }

        // For example, "u1:u2" gives a two-element list. A segment that is not a valid UUID makes
        // UUID.fromString throw IllegalArgumentException.
        String[] friendUUIDs = friendString.split(":");

        for(String s : friendUUIDs) {
            friends.add(UUID.fromString(s));
        }

        return friends;
    }

    /**
     * Converts a friends list to its colon-separated string form
     * @param friendsList The list that needs to be converted to a string
     * @return The UUIDs joined with ':'
     */
    public static String friendsListToString(List<UUID> friendsList) {

        // An empty list gives "", which matches the empty case read above. Two UUIDs give "u1:u2"
        // with no trailing colon.
        String friendString = "";

        for (int i = 0; i < friendsList.size(); i++) {
            if(i == friendsList.size() - 1) {
                friendString += friendsList.get(i).toString();
            } else {
                friendString += friendsList.get(i).toString() + ":";
            }

        }

        return friendString;
    }


}

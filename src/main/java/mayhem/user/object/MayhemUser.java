package mayhem.user.object;

import java.util.UUID;

/**
 * A player's stored data: its uuid and its balance.
 */
public class MayhemUser {

    private UUID uuid;
    private double balance;

    public MayhemUser(UUID uuid, double balance) {
        this.uuid = uuid;
        this.balance = balance;
    }

    public UUID getUuid() {
        return uuid;
    }

    public double getBalance() {
        return balance;
    }
}

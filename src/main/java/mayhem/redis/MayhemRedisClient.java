/*
 * Holds a single mutable input string, read and replaced through its accessors.
 */
package mayhem.redis;

public class MayhemRedisClient {

    private String lastInput = "";

    public String getLastInput() {
        return lastInput;
    }

    public void setLastInput(String lastInput) {
        this.lastInput = lastInput;
    }
}

/*
 * Rate limiter: hasExpired returns true at most once per cooldown window and starts a new window
 * each time it does.
 */
package sollelor.legitibrowser.util;

public class Cooldown {
    /**
     * Starting at zero lets the first call pass.
     */
    private long expiryTime = 0;
    private final long COOLDOWN;

    public Cooldown(long cooldown) {
        COOLDOWN = cooldown;
    }

    public boolean hasExpired() {
        long time = System.currentTimeMillis();

        if (expiryTime < time) {
            expiryTime = time + COOLDOWN;
            return true;
        }

        return false;
    }
}

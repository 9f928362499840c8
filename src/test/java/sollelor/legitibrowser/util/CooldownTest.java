/*
 * A 50 ms Cooldown answers true on its first check and false while the window runs; after 80 ms of
 * sleep it answers true once more.
 */
package sollelor.legitibrowser.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CooldownTest {

    @Test
    void trueOncePerWindow() throws InterruptedException {
        Cooldown cooldown = new Cooldown(50);
        assertTrue(cooldown.hasExpired());
        assertFalse(cooldown.hasExpired());
        Thread.sleep(80);
        assertTrue(cooldown.hasExpired());
        assertFalse(cooldown.hasExpired());
    }
}

// Stand-in for the game's KeyMapping (shared/HOST.md): a key held or not (`sneak on|off`).
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public boolean isDown() { return down; }

    public void setDown(boolean down) { this.down = down; }
}

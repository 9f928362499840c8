// Stand-in for the game's ChatFormatting (shared/HOST.md): the formatting codes the mod names.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555), YELLOW(0xFFFF55), GREEN(0x55FF55), WHITE(0xFFFFFF), GRAY(0xAAAAAA);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}

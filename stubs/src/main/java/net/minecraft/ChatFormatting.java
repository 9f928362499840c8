// Stand-in for the game's ChatFormatting (shared/HOST.md): the formatting codes the mod names.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}

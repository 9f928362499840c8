// Stand-in for the game's Blocks (shared/HOST.md): the blocks the mod and console name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(), CHEST = new Block();
}

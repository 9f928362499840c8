// Stand-in for the game's InteractionHand (shared/HOST.md).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }

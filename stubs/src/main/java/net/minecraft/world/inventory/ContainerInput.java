// Stand-in for the game's ContainerInput (shared/HOST.md): the kind of click in a menu.
package net.minecraft.world.inventory;

public enum ContainerInput { PICKUP }

// Stand-in for the game's TooltipComponent (shared/HOST.md): an image part of a tooltip (none here).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent { }

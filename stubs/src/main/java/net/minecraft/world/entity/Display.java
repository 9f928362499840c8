// Stand-in for the game's Display entities (shared/HOST.md): the item display the mod looks for.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class Display extends Entity {
    public static class ItemDisplay extends Display {
        private final ItemStack itemStack;

        public ItemDisplay(ItemStack itemStack) { this.itemStack = itemStack; }

        public ItemStack getItemStack() { return itemStack; }
    }
}

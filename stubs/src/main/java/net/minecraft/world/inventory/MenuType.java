// Stand-in for the game's MenuType (shared/HOST.md): the chest menus the server opens.
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(int rows) {
    public static final MenuType<AbstractContainerMenu> GENERIC_9x3 = new MenuType<>(3), GENERIC_9x6 = new MenuType<>(6);
}

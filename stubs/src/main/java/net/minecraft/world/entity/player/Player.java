// Stand-in for the game's Player (shared/HOST.md): a named player with hands and an open menu.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final GameProfile profile;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    /**
     * This menu has no slots here, unlike the game's inventory menu, which holds the inventory,
     * armour and crafting slots.
     */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public int swingTime;
    public boolean swinging;
    public InteractionHand swingingArm;

    public Player(GameProfile profile) { this.profile = profile; }

    public String getPlainTextName() { return profile.name(); }

    public String getStringUUID() { return profile.id().toString(); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
}

/*
 * Hooks the end of AbstractContainerMenu.initializeContents and hands the refilled menu first to
 * IconFeature.handleContents and then to RandomFeature.handleGui.
 */
package sollelor.legitibrowser.mixin.client;

import java.util.List;

import sollelor.legitibrowser.features.IconFeature;
import sollelor.legitibrowser.features.RandomFeature;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class MixinAbstractContainerMenu {

    /**
     * TAIL means both features see the menu only after its slots and carried stack have been set
     * from the given lists.
     */
    @Inject(
            at = @At("TAIL"),
            method = "initializeContents"
    )
    public void legitiBrowser_initializeContents(int stateId, List<ItemStack> items, ItemStack carriedItem, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of
        // AbstractContainerMenu at compile time; at runtime this is the target menu.
        IconFeature.getInstance().handleContents((AbstractContainerMenu) (Object) this);
        RandomFeature.getInstance().handleGui((AbstractContainerMenu) (Object) this);
    }
}

/*
 * After Level.tickBlockEntities finishes its own work, calls ChestFeature.onTickBlockEntities, so
 * the feature runs once per block-entity tick of each level.
 */
package sollelor.legitibrowser.mixin.client;

import sollelor.legitibrowser.features.ChestFeature;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Level.class)
public class MixinLevel {

    @Inject(
            at = @At("TAIL"),
            method = "tickBlockEntities"
    )
    public void legitiBrowser_tickBlockEntities(CallbackInfo ci) {
        ChestFeature.getInstance().onTickBlockEntities();
    }

}

/*
 * Exposes the private tag field of CustomData through a Mixin accessor, so other code can read the
 * wrapped CompoundTag directly.
 */
package sollelor.legitibrowser.mixin.client;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CustomData.class)
public interface AccessorCustomData {

    @Accessor("tag")
    CompoundTag legitiBrowser_getTag();
}

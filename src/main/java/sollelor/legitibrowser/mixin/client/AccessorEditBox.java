/*
 * Exposes the private suggestion field of EditBox through a Mixin accessor, giving read access to
 * its current suggestion text.
 */
package sollelor.legitibrowser.mixin.client;

import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EditBox.class)
public interface AccessorEditBox {

    @Accessor("suggestion")
    String legitiBrowse_getSuggestion();
}

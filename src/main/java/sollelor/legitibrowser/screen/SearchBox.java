/*
 * Text field that, when the underlying edit box does not handle a key and that key is Enter, calls
 * the subclass's onEnter, plays a wooden click and reports the key as handled.
 */
package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.util.SoundHelper;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class SearchBox extends EditBox {

    public SearchBox(Font font, int width, int height, Component hint) {
        super(font, width, height, hint);
    }

    @Override
    public boolean keyPressed(KeyEvent keyInput) {
        if (!super.keyPressed(keyInput)) {
            // 257 is the GLFW code for the Enter key.
            if (keyInput.key() == 257) {
                onEnter();
                SoundHelper.playSound(SoundEvents.WOODEN_BUTTON_CLICK_ON);
                return true;
            }
            return false;
        }

        return true;
    }

    public abstract void onEnter();
}

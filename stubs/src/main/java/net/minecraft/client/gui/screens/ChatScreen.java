// Stand-in for the game's ChatScreen (shared/HOST.md): the chat input; Enter sends it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import standin.client.Console;

public class ChatScreen extends Screen {
    protected EditBox input;
    private CommandSuggestions commandSuggestions;
    private final String initial;

    public ChatScreen(String initial, boolean isDraft) {
        super(Component.literal("Chat screen"));
        this.initial = initial;
    }

    @Override
    protected void init() {
        input = new EditBox(font, width - 4, 12, Component.literal("Chat"));
        input.setX(4);
        input.setY(height - 12);
        input.setMaxLength(256);
        commandSuggestions = new CommandSuggestions();
        addRenderableWidget(input);
        setFocused(input);
        input.setValue(initial);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Enter (257) hands the text to the console rather than sending it to the server as the
        // game does.
        if (event.key() == 257) {
            String text = input.getValue();
            onClose();
            if (!text.isBlank()) Console.handleChatInput(text);
            return true;
        }
        return super.keyPressed(event);
    }

    /** Declared here, as in the game, where the mod drops its suggestion state. */
    @Override
    public void removed() { }

    /** Declared here, as in the game, where the mod draws its bot suggestions at the end. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}

/*
 * Intercepts system chat messages on the client, but only while Misc.isConnectedToLegitermoose
 * reports true. When GLOBAL_CHAT_LOGO is on, a message whose text starts with [SHOUT] is cancelled
 * and passed back into handleSystemMessage as a rebuilt component with a literal prefix. That
 * re-entry runs this hook again, and because its text now starts with the prefix, it takes the
 * other branch. In that branch the text goes to the chat watcher and LegitiCodeFeature. Any text
 * with a colon is then offered to BotCombinerFeature under its sender name, and a true result
 * hides the message.
 */
package sollelor.legitibrowser.mixin.client;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.features.LegitiCodeFeature;
import sollelor.legitibrowser.features.bot.BotCombinerFeature;
import sollelor.legitibrowser.util.Misc;

import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatListener.class)
public abstract class MixinChatListener {

    /**
     * The shadow lets the hook call the real method on the same listener, which runs the full
     * method including this HEAD injection.
     */
    @Shadow
    public abstract void handleSystemMessage(Component component, boolean overlay);

    @Inject(
            at = @At(value = "HEAD"),
            method = "handleSystemMessage",
            cancellable = true
    )
    public void legitiBrowser_handleSystemMessage(Component message, boolean overlay, CallbackInfo ci) {
        if (!Misc.isConnectedToLegitermoose()) return;

        // getString flattens the component and all its siblings into plain text, and the prefix
        // and colon checks work on that text.
        String s = message.getString();
        if (LegitiConfig.GLOBAL_CHAT_LOGO.get() && s.startsWith("[SHOUT]")) {
            ci.cancel();

            //call manually because we are cancelling
            handleSystemMessage(transformShoutMessage(message), false);

        } else {
            //Broadcast message to chat watcher
            LegitiBrowser.getWatcher().handleSystemChat(s);
            LegitiCodeFeature.getInstance().handleSystemChat(s, message);

            if (handleOtherMessage(s, message))
                ci.cancel();
        }
    }

    @Unique
    private boolean handleOtherMessage(String s, Component component) {
        // The sender is the text before the first colon, and at least one character must follow
        // it. For "Bob: hi", i becomes 4 after the increment and the sender is "Bob". Text with no
        // colon, or ending at its first colon, returns false.
        int i = s.indexOf(':');
        if (i != -1 && (++i) != s.length()) {
            // Using i - 1 undoes the increment, so the colon is left out, and trim drops the
            // surrounding spaces.
            String sender = s.substring(0, i - 1).trim();

            return handleChatMessage(sender, component);
        }
        return false;
    }

    @Unique
    private boolean handleChatMessage(String sender, Component component) {
        return BotCombinerFeature.getInstance().handleMessage(sender, component);
    }

    @Unique
    private Component transformShoutMessage(Component actual) {
        // The new component's own contents are the prefix literal, and its children are the
        // trimmed siblings of the original. Style and visual-order text are taken from the
        // original message.
        return new Component() {
            // Only the literal's contents are kept, because getStyle below returns the original's
            // style.
            private final ComponentContents contents = Component.literal("§e\uD83C\uDF10 ").getContents();
            // Field initialisers run once at construction, so the sibling list is built a single
            // time from the original message.
            private final List<Component> siblings = generateSiblings(actual);

            // The message must have at least one sibling, because getFirst throws
            // NoSuchElementException on an empty list.
            private static List<Component> generateSiblings(Component component) {
                List<Component> siblings = new LinkedList<>();

                //[SHOUT] *[username]*: ...
                Component shoutComponent = component.getSiblings().getFirst();
                appendSiblingsFromIndex(siblings, shoutComponent, 2); //remove blue color and [SHOUT] from the list (bad idea)

                //* - *: ...
                appendSiblingsFromIndex(siblings, component, 1);

                // Order: the kept children of the first sibling, then the top-level siblings after
                // it.
                return siblings;
            }

            // Skips the first firstIndex siblings, since index is bumped before the test. With
            // firstIndex 2 and siblings [a, b, c], only c is added.
            private static void appendSiblingsFromIndex(List<Component> list, Component component, int firstIndex) {
                int index = 0;
                for (Component sibling : component.getSiblings()) {
                    if ((++index) > firstIndex) {
                        list.add(sibling);
                    }
                }

            }

            @Override
            public @NotNull Style getStyle() {
                return actual.getStyle();
            }

            @Override
            public @NotNull ComponentContents getContents() {
                return contents;
            }

            @Override
            public @NotNull List<Component> getSiblings() {
                return siblings;
            }

            // This delegates to the original message rather than being built from the new contents
            // and siblings.
            @Override
            public @NotNull FormattedCharSequence getVisualOrderText() {
                return actual.getVisualOrderText();
            }
        };
    }
}

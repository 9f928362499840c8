/*
 * Builds and draws a popup of bot command hints above the chat edit box while the typed text
 * starts with '!'. update runs for each new input: it rechecks the player list for the bot and its
 * spectator state, picks the top-level command list, and rebuilds the Suggestion unless the text
 * is unchanged. checkCommand also sets characterX, the text index the popup lines up with, which
 * render turns into a screen position; onClose clears this shared state.
 */
package sollelor.legitibrowser.features.bot;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.level.GameType;

public class CommandSuggester {
    private static CommandSuggester instance;
    /**
     * render compares against these two lists by reference, so the top-level suggestion must hold
     * one of these exact instances, as the one-character input branch does.
     */
    private static final List<String> ALL = List.of("help", "block", "unblock", "streak");
    private static final List<String> ALL_WITH_EXTRAS = List.of("help", "block", "unblock", "streak", "bot");
    private List<String> currentCommandOptions;
    private Suggestion suggestion = null;
    private String previousInput = "";
    private boolean botIsOnline;
    /**
     * botIsSpectator is written only when the bot is found, so it keeps its last value while the
     * bot is offline.
     */
    private boolean botIsSpectator;
    private static final String OFFLINE_MESSAGE = "Warning: the bot is offline";
    /**
     * Text index where the popup starts: 0 for command names, or just past '!', the prefix and one
     * space when listing arguments.
     */
    private int characterX;

    public CommandSuggester() {
        currentCommandOptions = ALL;
    }

    public static CommandSuggester getInstance() {
        return instance == null ? (instance = new CommandSuggester()) : instance;
    }
    private boolean isEnabled() {
        return LegitiConfig.BOT_INTEGRATION.get();
    }
    /**
     * Matches the exact name and records the bot's spectator state as a side effect, which update
     * reads right after.
     */
    private boolean botIsOnline() {
        Collection<PlayerInfo> onlinePlayers = Minecraft.getInstance().getConnection().getOnlinePlayers();
        for(PlayerInfo info : onlinePlayers) {
            if(info.getProfile().name().equals(LegitiBrowser.BOT_USERNAME)) {
                this.botIsSpectator = info.getGameMode() == GameType.SPECTATOR;
                return true;
            }
        }

        return false;
    }
    public void onClose() {
        characterX = 0;
        suggestion = null;
        previousInput = null;
    }

    public void update(String newInput) {
        if(!isEnabled()) return;
        if(!newInput.startsWith("!")) {
            characterX = 0;
            suggestion = null;
            previousInput = "";
            return;
        }

        botIsOnline = botIsOnline();
        // A spectating bot hides the 'bot' command, both here and in the 'b' branch below.
        currentCommandOptions = (botIsSpectator ? ALL : ALL_WITH_EXTRAS);

        suggestion = updateSuggestion(newInput, suggestion);

        if(suggestion == null) {
            characterX = 0;
        }

        previousInput = newInput;
    }

    /**
     * Dispatches on the first character after '!'. A null result hides the popup.
     */
    private Suggestion updateSuggestion(String input, Suggestion previous) {
        if(input.equals(previousInput)) {
            return previous;
        }

        if(input.length() == 1) {
            return new Suggestion(currentCommandOptions, getBlockWidth(currentCommandOptions), getBlockHeight(currentCommandOptions));
        }

        return switch(input.charAt(1)) {
            case 'h' -> checkCommand(BotCommand.HELP, input);
            case 'b' -> {
                Suggestion suggestion = checkCommand(BotCommand.BLOCK, input);
                if(botIsSpectator) {
                    yield suggestion;
                }

                Suggestion other = checkCommand(BotCommand.BOT, input);
                // Both b-commands are tried: '!b' matches block and bot, neither has arguments
                // yet, so the result is [block, bot] in that order; '!bo' fails block at 'o' and
                // keeps only bot.
                yield other == null ? suggestion : suggestion == null ? other : suggestion.mergeWith(other);
            }
            case 'u' -> checkCommand(BotCommand.UNBLOCK, input);
            case 's' -> checkCommand(BotCommand.STREAK, input);
            default -> null;
        };
    }

    private Suggestion checkCommand(BotCommand command, String input) {
        if(!inputMatches(input, command.prefix())) {
            return null;
        }

        // True once any character follows '!' plus the prefix; only the prefix-length characters
        // were compared, so everything after them counts as arguments. Example: '!streak o' gives
        // rest 'o', keeps 'on', 'off' and '<user>', skips the empty argument, and sets characterX
        // to 8, just past the space.
        boolean hasFullPrefix = input.length() > command.prefix().length() + 1;
        if(hasFullPrefix) {
            String rest = input.substring(command.prefix().length() + 1).trim();
            List<String> options = new LinkedList<>();

            /*
             * The commands can have different arguments: !bot goto, !bot follow <player> etc
             * If the input begins with !bot g, only the 'goto' will display in the preview.
             * When the player enter new characters the options list will reduce to meet the input.
             * The exception is arguments that begin with '<':
             * !block <user>
             * This option will always appear no matter what the user has written.
             */
            for(String argument : command.arguments()) {
                if(!argument.isEmpty() && (rest.isEmpty() || argument.startsWith(rest) || argument.startsWith("<"))) {
                    options.add(argument);
                }
            }
            characterX = command.prefix().length() + 2;
            return new Suggestion(options, getBlockWidth(options), getBlockHeight(options));
        }

        characterX = 0;
        List<String> options = List.of(command.prefix());
        return new Suggestion(options, getBlockWidth(options), getBlockHeight(options));
    }

    // for example, input '!bl' will match for !block
    private boolean inputMatches(String input, String command) {
        // Input shorter than '!' plus the command is checked only as far as it goes, so a partial
        // name counts as a match.
        int max = Math.min(input.length(), command.length() + 1);
        for(int i = 1; i < max; i ++) {
            if(input.charAt(i) != command.charAt(i - 1)) {
                return false;
            }
        }
        return true;
    }

    private int getBlockWidth(List<String> suggestions) {
        if(suggestions.isEmpty()) return 0;

        int width = 0;
        Font font = Minecraft.getInstance().font;
        for(String s : suggestions) {
            int widthForS = font.width(s);
            if(widthForS > width) width = widthForS;
        }

        return width;
    }

    private int getBlockHeight(List<String> suggestions) {
        Font font = Minecraft.getInstance().font;
        // Each line takes lineHeight plus a 2-pixel gap, with no gap after the last: with a
        // 9-pixel line and 3 options, 11*3-2 = 31. An empty list gives -2.
        return (font.lineHeight + 2) * suggestions.size() - 2;
    }

    private int getRenderX(EditBox input) {
        int x = input.getScreenX(characterX);

        int length = input.getValue().length();
        // whenever the player inputs a command, the 'drawn' cursor might not sync with the rendering cursor
        // this is compensated for by adding the difference in x-spaces
        if(characterX > length) {
            // Each index past the end of the text adds one space width, e.g. characterX 8 on a
            // 6-character value adds two.
            x += Minecraft.getInstance().font.width(" ") * (characterX - length);
        }
        return x;
    }

    public void render(GuiGraphicsExtractor guiGraphics, EditBox input) {
        if(suggestion == null || !isEnabled()) return;

        Font font = Minecraft.getInstance().font;
        boolean willRenderOfflineMsg = !botIsOnline && (suggestion.suggestions() == ALL || suggestion.suggestions() == ALL_WITH_EXTRAS);

        int x = getRenderX(input);
        int topY = input.getY() - 1;
        // The block sits 3 pixels above the edit box; its background reaches 2 pixels above the
        // first line.
        int y = topY - suggestion.blockHeight() - 3;

        if(willRenderOfflineMsg) {
            y -= font.lineHeight; // offline msg will be placed at the bottom
        }

        // render the suggestion-block
        guiGraphics.fill(x,y - 2, x + suggestion.blockWidth() + 1,y + suggestion.blockHeight(), 0xCD000000);

        for(String option : suggestion.suggestions()) {
            guiGraphics.text(font, option, x + 1, y, 0xFFA0A0A0, true);
            y += font.lineHeight + 2;
        }

        // render the offline line, if applicable
        if(willRenderOfflineMsg) {
            // After the loop y is one line step below the last option, so this line's background
            // joins the block's bottom edge.
            int width = font.width(OFFLINE_MESSAGE) + 1;
            guiGraphics.fill(x, y - 2, x + width, y + font.lineHeight, 0xCD000000);
            guiGraphics.text(font, OFFLINE_MESSAGE, x + 1, y, 0xFFDF5050, true);
        }
    }
}

/*
 * Fixed table of the bot's chat commands, each a prefix plus argument hints; CommandSuggester
 * skips empty strings and always shows hints starting with '<'.
 */
package sollelor.legitibrowser.features.bot;

public record BotCommand(String prefix, String... arguments) {
    public static final BotCommand
        HELP = new BotCommand("help", ""),
        BLOCK = new BotCommand("block", "<user>", "list"),
        UNBLOCK = new BotCommand("unblock", "<user>"),
        STREAK = new BotCommand("streak", "on", "off", "lb", "leaderboard", "", "<user>"),
        BOT = new BotCommand("bot", "goto <\"x y z\">", "follow <player>", "spawn", "cancel");
}

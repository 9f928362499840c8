/*
 * Maps the API's rank text to one of four ranks. Each rank supplies the colour prefix used for
 * player names and the coloured label used on rank lines.
 */
package sollelor.legitibrowser.wrapper;

/**
 * A player's rank on the server, read from the API's rank text. Each rank has a § colour code and
 * a coloured label.
 */
public enum Rank {
    MEMBER("§7", "Member"),
    VIP("§a", "VIP"),
    MODERATOR("§b", "Moderator"),
    ADMIN("§c", "Admin");

    /**
     * A § colour code that is placed straight before the text it colours.
     */
    private final String colour;
    private final String label;

    Rank(String colour, String label) {
        this.colour = colour;
        this.label = label;
    }

    /**
     * Matches "member", "vip", "moderator" or "admin" in any case. A null or unknown text gives
     * MEMBER, never null.
     */
    public static Rank of(String text) {
        if (text == null) return MEMBER;

        for (Rank rank : values()) {
            // Compares against the constant's name, not its label. So "Moderator" and "MODERATOR"
            // both match, while any other spelling falls through to MEMBER.
            if (rank.name().equalsIgnoreCase(text)) return rank;
        }

        return MEMBER;
    }

    /**
     * The § colour code that names of this rank are drawn in, such as "§a".
     */
    public String getColour() {
        return colour;
    }

    /**
     * The coloured label shown after "Rank: ", such as "§aVIP".
     */
    public String getType() {
        return colour + label;
    }
}

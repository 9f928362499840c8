// Stand-in for the game's Style (shared/HOST.md): a text colour and a click event.
package net.minecraft.network.chat;

public record Style(Integer color, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null);

    public Integer getColor() { return color; }

    public ClickEvent getClickEvent() { return clickEvent; }

    public Style withColor(int color) { return new Style(color, clickEvent); }

    public Style withClickEvent(ClickEvent event) { return new Style(color, event); }
}

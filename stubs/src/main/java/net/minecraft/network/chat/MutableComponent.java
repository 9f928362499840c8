// Stand-in for the game's MutableComponent (shared/HOST.md).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    @Override
    public Style getStyle() { return style; }

    @Override
    public ComponentContents getContents() { return contents; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    @Override
    public FormattedCharSequence getVisualOrderText() { return this::getString; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Only the formatting's colour is kept here; the game's withStyle also applies bold, italic
     * and the other formats.
     */
    public MutableComponent withStyle(ChatFormatting formatting) { return setStyle(style.withColor(formatting.color)); }

    public MutableComponent withColor(int color) { return setStyle(style.withColor(color)); }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }
}

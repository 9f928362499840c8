// Stand-in for the game's Component (shared/HOST.md): chat text as contents plus siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    Style getStyle();

    ComponentContents getContents();

    List<Component> getSiblings();

    FormattedCharSequence getVisualOrderText();

    static MutableComponent literal(String text) { return new MutableComponent(new ComponentContents.Literal(text)); }

    static MutableComponent empty() { return literal(""); }

    default String getString() {
        StringBuilder builder = new StringBuilder(getContents().text());
        for (Component sibling : getSiblings()) builder.append(sibling.getString());
        return builder.toString();
    }

    /** Every non-empty text part, self first, then the siblings in order, each with its style. */
    default List<Component> toFlatList() {
        List<Component> list = new ArrayList<>();
        // Parts keep only their own style here; the game's flat list fills unset style fields from
        // the parent's style.
        if (!getContents().text().isEmpty()) list.add(literal(getContents().text()).setStyle(getStyle()));
        for (Component sibling : getSiblings()) list.addAll(sibling.toFlatList());
        return list;
    }
}

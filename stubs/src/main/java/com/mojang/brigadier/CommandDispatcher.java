// Stand-in for Brigadier's CommandDispatcher (shared/HOST.md): literal commands only.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * Returns nothing here; Brigadier's register returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /** Follows the input word by word. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> level = roots;
        LiteralArgumentBuilder<S> node = null;
        // Matches literal children word by word; Brigadier's dispatcher also parses argument
        // nodes.
        for (String word : input.trim().split(" +")) {
            node = level.stream().filter(child -> child.getLiteral().equals(word)).findFirst().orElse(null);
            if (node == null) throw new CommandSyntaxException("Unknown command: " + input);
            level = node.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}

// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            // The first matching child in registration order wins, while Brigadier prefers
            // literals; failures throw IllegalArgumentException, not Brigadier's checked
            // CommandSyntaxException.
            node = node.children.stream()
                    .filter(child -> !child.literal || child.name.equals(word))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown or extra word: " + word));
            if (!node.literal) {
                arguments.put(node.name, word);
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}

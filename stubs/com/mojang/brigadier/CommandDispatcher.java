// Stand-in for Brigadier's dispatcher: one literal a command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    /**
     * Matches the whole input to one literal with no argument parsing, unlike Brigadier.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> command = commands.get(input);
        if (command == null || command.getCommand() == null) throw new CommandSyntaxException("Unknown command: " + input);
        return command.getCommand().run(new CommandContext<>(source));
    }
}

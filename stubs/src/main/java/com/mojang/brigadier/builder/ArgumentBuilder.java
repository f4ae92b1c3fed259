// Stand-in for brigadier's literal and argument builders and the command nodes they build: one class stands for all.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class ArgumentBuilder<S> {
    private final String name;
    /** Null for a literal, which matches only its own name. */
    @Nullable
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    @Nullable
    private Command<S> command;

    public ArgumentBuilder(String name, @Nullable ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /** A child under a name already here merges with the one first given that name. */
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        ArgumentBuilder<S> same = children.get(child.name);
        if (same == null) {
            children.put(child.name, child);
        } else {
            if (child.command != null) same.command = child.command;
            child.children.values().forEach(same::then);
        }
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    @Nullable
    public Command<S> getCommand() {
        return command;
    }

    /** The first child the source may use that takes the word, its argument put in the context; else null. */
    @Nullable
    public ArgumentBuilder<S> child(String word, CommandContext<S> context) {
        for (ArgumentBuilder<S> child : children.values()) {
            if (!child.requirement.test(context.getSource())) continue;
            if (child.type == null) {
                if (child.name.equals(word)) return child;
                continue;
            }
            try {
                context.putArgument(child.name, child.type.parse(word));
                return child;
            } catch (Exception notThisArgument) {
                // the next child may take it
            }
        }
        return null;
    }
}

// Stand-in for brigadier's ArgumentType: reads one word of a command; any exception means it isn't one.
package com.mojang.brigadier.arguments;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word) throws Exception;
}

// Stand-in for Minecraft's GameRules: rules registered by name; each GameRules holds its own value of each.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> values = new HashMap<>();

    public GameRules() {
        KEYS.values().forEach(key -> values.put(key, key.type().factory.get()));
    }

    /**
     * Registering a name twice replaces the earlier key here; Minecraft throws
     * IllegalStateException on a duplicate.
     */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category, type);
        KEYS.put(name, key);
        return key;
    }

    /** The rule registered under that name, as /gamerule reads it. */
    @Nullable
    public static Key<?> byName(String name) {
        return KEYS.get(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) values.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).get();
    }

    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).get();
    }

    public enum Category {
        MISC
    }

    public record Key<T extends Value<T>>(String name, Category category, Type<T> type) {
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
        /** Sets the value from the text /gamerule was given; IllegalArgumentException when it is no value of this rule. */
        public abstract void set(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        private BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean get() {
            return value;
        }

        /**
         * The server argument is ignored, so no change callback runs, unlike Minecraft, which
         * calls the rule's onChanged.
         */
        public void m_46246_(boolean value, @Nullable MinecraftServer server) {
            this.value = value;
        }

        @Override
        public void set(String text) {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
            value = text.equals("true");
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        private IntegerValue(int value) {
            this.value = value;
        }

        public static Type<IntegerValue> m_46312_(int defaultValue) {
            return new Type<>(() -> new IntegerValue(defaultValue));
        }

        public int get() {
            return value;
        }

        /**
         * As with the boolean setter, the server is ignored and no change callback runs.
         */
        public void m_151489_(int value, @Nullable MinecraftServer server) {
            this.value = value;
        }

        @Override
        public void set(String text) {
            value = Integer.parseInt(text);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}

// Stand-in for Minecraft's Commands: the server's dispatcher, with the game's own effect and gamerule commands.
package net.minecraft.commands;

import java.util.Objects;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        ArgumentType<MobEffect> effect = id -> Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id)));
        ArgumentType<Boolean> bool = word -> switch (word) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(word);
        };
        // Unlike Minecraft, targets is one exact player name, and selectors such as @a are not
        // read.
        dispatcher.register(m_82127_("effect").requires(source -> source.m_6761_(2))
                .then(m_82127_("give").then(m_82129_("targets", EntityArgument.m_91466_())
                        .then(m_82129_("effect", effect).executes(Commands::giveEffect)
                                .then(m_82129_("seconds", Integer::parseInt).executes(Commands::giveEffect)
                                        .then(m_82129_("amplifier", Integer::parseInt).executes(Commands::giveEffect)
                                                .then(m_82129_("hideParticles", bool).executes(Commands::giveEffect))))))));
        // Minecraft registers each rule as its own literal with a typed value. Here the rule and
        // the value are plain words, and set parses the value.
        dispatcher.register(m_82127_("gamerule").requires(source -> source.m_6761_(2))
                .then(m_82129_("rule", name -> Objects.requireNonNull(GameRules.byName(name))).executes(Commands::gamerule)
                        .then(m_82129_("value", word -> word).executes(Commands::gamerule))));
    }

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static <T> ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /** Runs a command line, with or without its leading '/'; a syntax error is the source's failure message. */
    public int m_230957_(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    private static int giveEffect(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "targets");
        MobEffect effect = ctx.getArgument("effect", MobEffect.class);
        // Seconds always count as 20 ticks here and default to 30, even for an instant effect,
        // which Minecraft gives a single tick.
        int seconds = Objects.requireNonNullElse(ctx.getArgument("seconds", Integer.class), 30);
        int amplifier = Objects.requireNonNullElse(ctx.getArgument("amplifier", Integer.class), 0);
        boolean hideParticles = Objects.requireNonNullElse(ctx.getArgument("hideParticles", Boolean.class), false);
        if (!target.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier, false, !hideParticles, true))) {
            throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)");
        }
        ctx.getSource().m_288197_(() -> Component.m_237113_("Applied effect " + effect + " to " + target.m_7755_().getString()), true);
        return 1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int gamerule(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        GameRules.Key key = ctx.getArgument("rule", GameRules.Key.class);
        GameRules.Value value = ctx.getSource().getLevel().m_46469_().m_46170_(key);
        String text = ctx.getArgument("value", String.class);
        if (text != null) {
            try {
                value.set(text);
            } catch (IllegalArgumentException e) {
                throw new CommandSyntaxException("Invalid value for gamerule " + key.name() + ": " + text);
            }
        }
        String feedback = "Gamerule " + key.name() + (text == null ? " is currently set to: " : " is now set to: ") + value;
        ctx.getSource().m_288197_(() -> Component.m_237113_(feedback), true);
        return 1;
    }
}

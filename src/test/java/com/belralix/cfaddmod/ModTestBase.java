package com.belralix.cfaddmod;

import cursedfate.network.CursedfateModVariables;
import example.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;

/** A fresh server and player for each test, the mod loaded once through the example's loading code. */
abstract class ModTestBase {
    ServerPlayer player;
    CursedfateModVariables.PlayerVariables vars;

    @BeforeEach
    void start() throws Exception {
        player = Main.start();
        vars = player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow();
    }

    void run(String... lines) throws Exception {
        for (String line : lines) Main.run(player, line);
    }

    static MobEffect effect(String id) {
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
    }

    boolean has(String id) {
        return player.m_21023_(effect(id));
    }

    MobEffectInstance instance(String id) {
        return player.m_21124_(effect(id));
    }

    String lastMessage() {
        return player.messages.get(player.messages.size() - 1);
    }

    /** The damage a mob takes when the player hits it for that much. */
    float attack(float damage) {
        LivingEntity mob = new LivingEntity(player.m_9236_(), "Zombie");
        mob.m_6469_(mob.m_269291_().playerAttack(player), damage);
        return 20.0F - mob.getHealth();
    }
}

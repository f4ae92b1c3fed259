// Stand-in for Minecraft's DamageSource: what hurt an entity, and the attacker if any.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, @Nullable Entity attacker) {
    @Nullable
    public Entity m_7639_() {
        return attacker;
    }
}

// Stand-in for the cursedfate mod: registers the plain effects this mod looks up by id.
package cursedfate;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("cursedfate")
public class CursedfateMod {
    private static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cursedfate");

    public CursedfateMod() {
        for (String name : List.of("burnout", "jack_pot", "black_flash", "uv_02_run", "soul_damaged",
                "movement_stun", "domain_expansion_own_domain", "ability_disable")) {
            MOB_EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.NEUTRAL, 0) {
            });
        }
        MOB_EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}

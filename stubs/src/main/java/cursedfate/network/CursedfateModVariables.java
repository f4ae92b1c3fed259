// Stand-in for the cursedfate mod's player variables: the fields this mod reads and writes, on every player.
package cursedfate.network;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public class CursedfateModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>(PlayerVariables::new);

    public static class PlayerVariables {
        public double AbilityToCast = 0;
        public double CursedEnegry = 0;
        public double CursedEnegryMax = 0;
        public double Focus = 0;
        public boolean RCT = false;
        public boolean RCTUnlocked = false;
        public boolean SixEyes = false;
        public String Technique = "";
        public ItemStack CursedAccessories = ItemStack.EMPTY;

        /** Sends the variables to the player's client, which here is the same program: nothing to send. */
        public void syncPlayerVariables(Entity entity) {
        }
    }
}

// Stand-in for the Armageddon mod's settings that this mod reads.
package net.mcreator.armageddonmod.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ArmageddonConfigConfiguration {
    public static final ForgeConfigSpec.BooleanValue ARE_WEAPONS_AND_ARTIFACTS_DROP_FROM_TREASUREBAGS = new ForgeConfigSpec.BooleanValue(true);
    public static final ForgeConfigSpec.BooleanValue ARE_ORES_DROPPING_FROM_TREASUREBAGS = new ForgeConfigSpec.BooleanValue(true);
}

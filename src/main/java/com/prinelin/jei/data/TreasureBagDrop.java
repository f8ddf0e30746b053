/*
 * Describes one possible drop from a treasure bag: an item id, a chance given as a fraction, a
 * quantity range, and a config flag that is parsed from a JSON key. Besides plain getters, it
 * resolves the item through the Forge item registry. It also formats quantity and chance as the
 * strings the JEI category shows in slot tooltips.
 */
package com.prinelin.jei.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.LoggerFactory;

public class TreasureBagDrop {
    private final ResourceLocation itemId;
    /**
     * A fraction, not a percent: 0.25 displays as 25.0%, and any value of 1.0 or more counts as
     * guaranteed.
     */
    private final double chance;
    private final int minQuantity;
    private final int maxQuantity;
    private final ConfigFlag configFlag;

    public TreasureBagDrop(ResourceLocation itemId, double chance, int minQuantity, int maxQuantity, ConfigFlag configFlag) {
        this.itemId = itemId;
        this.chance = chance;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.configFlag = configFlag;
    }

    public ItemStack getItem() {
        // An unregistered id is logged and answered with ItemStack.f_41583_ rather than null, so
        // callers can use the result without a null check.
        Item item = ForgeRegistries.ITEMS.getValue(itemId);
        if (item == null) {
            LoggerFactory.getLogger(TreasureBagDrop.class).warn("Could not find item: {}", itemId);
            return ItemStack.f_41583_;
        }

        // The count here is always 1; the category sets its own displayed count.
        return new ItemStack(item, 1);
    }

    public ResourceLocation getItemId() {
        return itemId;
    }

    public double getChance() {
        return chance;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public ConfigFlag getConfigFlag() {
        return configFlag;
    }

    public boolean isGuaranteed() {
        return chance >= 1.0;
    }

    public String getQuantityDisplay() {
        // Equal bounds print a single number such as 3, and unequal bounds print a range such as
        // 1-4.
        if (minQuantity == maxQuantity) {
            return String.valueOf(minQuantity);
        } else {
            return minQuantity + "-" + maxQuantity;
        }
    }

    public String getChanceDisplay() {
        if (isGuaranteed()) {
            return "100%";
        } else {
            // Rounds to one decimal place, so 0.125 gives 12.5%; the doubled %% prints a literal
            // percent sign.
            return String.format("%.1f%%", chance * 100);
        }
    }

    /**
     * Each constant carries the key that is matched against the JSON value.
     */
    public enum ConfigFlag {
        WEAPONS_AND_ARTIFACTS("weapons_and_artifacts"),
        ORES("ores"),
        NONE("none");

        private final String jsonKey;

        ConfigFlag(String jsonKey) {
            this.jsonKey = jsonKey;
        }

        // Unknown keys fall back to NONE
        public static ConfigFlag fromJson(String key) {
            for (ConfigFlag flag : values()) {
                // Matching is exact and case-sensitive, and a null key matches nothing, so it also
                // falls through to NONE.
                if (flag.jsonKey.equals(key)) {
                    return flag;
                }
            }
            return NONE;
        }

        public String getJsonKey() {
            return jsonKey;
        }
    }
}

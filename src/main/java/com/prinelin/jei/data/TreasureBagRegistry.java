/*
 * Keeps treasure bag definitions in a HashMap keyed by bag item id. Registering a second entry
 * with the same bag id replaces the first, and getAll returns the map's live values view in no set
 * order.
 */
package com.prinelin.jei.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TreasureBagRegistry {
    private final Map<ResourceLocation, TreasureBagData> bags = new HashMap<>();

    public void register(TreasureBagData data) {
        bags.put(data.getBagItem(), data);
    }

    public TreasureBagData get(ResourceLocation bagItem) {
        // Returns null for an id that was never registered.
        return bags.get(bagItem);
    }

    public Collection<TreasureBagData> getAll() {
        return bags.values();
    }

    public void clear() {
        bags.clear();
    }

    public int size() {
        return bags.size();
    }
}

// Stand-in for Minecraft's items: an item knows its registry id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    final ResourceLocation id;

    public Item(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

// Stand-in for Forge's registries: a registered value looked up by its id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<T> registry;

    public RegistryObject(ResourceLocation name, IForgeRegistry<T> registry) {
        this.name = name;
        this.registry = registry;
    }

    public T get() {
        return registry.getValue(name);
    }
}

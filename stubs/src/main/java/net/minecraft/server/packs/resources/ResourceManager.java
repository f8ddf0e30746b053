// Stand-in for Minecraft's resource manager: a type only.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}

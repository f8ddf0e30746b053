// Stand-in for Minecraft's profiler: a type only.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}

/*
 * Loads treasure bag configurations into one static registry when the mod is constructed, and
 * keeps it current afterwards. A resource reload listener and the reload command both call
 * reloadConfigs, which clears and refills that same registry instance rather than replacing it.
 * Other code reads the shared registry through getRegistry.
 */
package com.prinelin.jei;

import com.prinelin.jei.command.ReloadTreasureBagsCommand;
import com.prinelin.jei.config.TreasureBagConfigLoader;
import com.prinelin.jei.data.TreasureBagRegistry;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(ArmageddonJEI.MODID)
public class ArmageddonJEI {
    public static final String MODID = "armageddon_jei";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared by every caller through getRegistry. It is set in the constructor and recreated in
     * reloadConfigs only if still null, so getRegistry returns null if it is read before either
     * has run.
     */
    private static TreasureBagRegistry registry;

    public ArmageddonJEI() {
        // Registering this instance is what lets the two @SubscribeEvent methods below receive
        // command and reload events.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Armageddon JEI Integration initializing...");

        registry = new TreasureBagRegistry();
        // If the loader cannot create its config folder, it returns early and the registry stays
        // empty, so the logged size can be 0.
        TreasureBagConfigLoader.loadAllConfigs(registry);

        LOGGER.info("Loaded {} treasure bag configurations", registry.size());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ReloadTreasureBagsCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onAddReloadListener(AddReloadListenerEvent event) {
        // Reload the treasure bag configs on the game executor once the preparation stage has finished
        event.addListener((preparationBarrier, resourceManager, preparationsProfiler, reloadProfiler, backgroundExecutor, gameExecutor) -> {
            return preparationBarrier.m_6769_(null).thenRunAsync(() -> {
                LOGGER.info("Server reloading - reloading treasure bag configurations...");
                // Running on gameExecutor means the registry is cleared and refilled on the game
                // thread, not on the background executor.
                reloadConfigs();
            }, gameExecutor);
        });
    }

    public static TreasureBagRegistry getRegistry() {
        return registry;
    }

    public static void reloadConfigs() {
        // Guards against a reload triggered before the constructor has assigned the registry.
        if (registry == null) {
            registry = new TreasureBagRegistry();
        }
        // Clearing first means that after a reload the registry holds only what this load finds,
        // rather than adding to the previous contents.
        registry.clear();
        TreasureBagConfigLoader.loadAllConfigs(registry);
        LOGGER.info("Reloaded {} treasure bag configurations", registry.size());
    }
}

/*
 * Registers a reloadtreasurebags command that reruns the treasure bag config load and reports the
 * resulting registry size back to the sender.
 */
package com.prinelin.jei.command;

import com.prinelin.jei.ArmageddonJEI;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ReloadTreasureBagsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("reloadtreasurebags")
            .requires(source -> source.m_6761_(2))
            .executes(context -> {
                ArmageddonJEI.reloadConfigs();
                // Read after the reload, so the count reflects the newly loaded registry.
                int count = ArmageddonJEI.getRegistry().size();
                context.getSource().m_288197_(() -> Component.m_237113_(
                    "Reloaded " + count + " treasure bag configurations. You can also use /reload to reload these configs."
                ), true);
                // Success is reported even when zero configs loaded, since per-file failures are
                // only logged by the loader.
                return Command.SINGLE_SUCCESS;
            }));
    }
}

// Stand-in host for Minecraft, Forge and JEI: it loads the mod jars given as arguments, starts them
// in the working directory as the game folder, prints the JEI recipe pages and runs the commands
// typed on standard input as the server console.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

public class Host {
    private static final List<IModPlugin> plugins = new ArrayList<>();
    private static final List<PreparableReloadListener> reloadListeners = new ArrayList<>();

    public static void main(String[] jars) throws Exception {
        URL[] urls = new URL[jars.length];
        for (int i = 0; i < jars.length; i++) {
            urls[i] = new File(jars[i]).toURI().toURL();
        }
        ClassLoader loader = new URLClassLoader(urls, Host.class.getClassLoader());

        // Forge constructs the @Mod classes, JEI the @JeiPlugin classes, and the game loads the lang files.
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> pluginClasses = new ArrayList<>();
        for (String jar : jars) {
            try (JarFile file = new JarFile(jar)) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    String name = entry.getName();
                    if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                        try (var reader = new InputStreamReader(file.getInputStream(entry))) {
                            Map<String, String> lang = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                            Component.LANGUAGE.putAll(lang);
                        }
                    } else if (name.endsWith(".class")) {
                        Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false, loader);
                        if (type.isAnnotationPresent(Mod.class)) {
                            mods.add(type);
                        } else if (type.isAnnotationPresent(JeiPlugin.class)) {
                            pluginClasses.add(type);
                        }
                    }
                }
            }
        }
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
        }
        for (Class<?> plugin : pluginClasses) {
            plugins.add((IModPlugin) plugin.getConstructor().newInstance());
        }

        // Server start: commands and reload listeners are registered, then the listeners run once.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        dispatcher.register(Commands.m_82127_("reload").requires(source -> source.m_6761_(2)).executes(context -> {
            reload();
            showJei();
            return Command.SINGLE_SUCCESS;
        }));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        AddReloadListenerEvent reloadEvent = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reloadEvent);
        reloadListeners.addAll(reloadEvent.getListeners());
        reload();
        showJei();

        CommandSourceStack console = new CommandSourceStack(4, message -> System.out.println(message.getString()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                dispatcher.execute(line.strip().replaceFirst("^/", ""), console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static void reload() {
        // Each listener gets a barrier that completes at once, a null resource manager and null
        // profilers, and both executors run tasks on the calling thread, so all its stages run
        // inline. The game passes real resources, prepares on background threads and holds each
        // listener at the barrier until all have prepared.
        CompletableFuture.allOf(reloadListeners.stream()
            .map(listener -> listener.reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, Runnable::run))
            .toArray(CompletableFuture[]::new)).join();
    }

    /** JEI's part: registers the plug-ins and prints every category's recipe page. */
    private static void showJei() {
        Jei jei = new Jei(plugins);
        for (IRecipeCategory<?> category : jei.categories) {
            Jei.Drawable background = (Jei.Drawable) category.getBackground();
            System.out.println("== " + category.getTitle().getString() + " (icon " + ((Jei.Drawable) category.getIcon()).stack()
                + ", " + background.width() + "x" + background.height() + ")");
            for (Object recipe : jei.recipes.getOrDefault(category.getRecipeType(), List.of())) {
                System.out.println("-- recipe");
                Jei.layout(category, recipe).forEach(slot -> System.out.println("  slot " + slot));
                System.out.println("  drawn " + Jei.draw(category, recipe));
            }
        }
    }
}

/*
 * Builds treasure bag data from JSON files in the game's config folder. It ensures
 * config/armageddon_jei/treasurebags exists, copies the default files bundled in the mod's
 * resources into it without overwriting any that are already there, and then parses every .json
 * file under that folder and registers the results. Drops are filtered at load time against two
 * Armageddon config toggles, so changing those settings only takes effect on the next load. Errors
 * are caught and logged per step or per file, so one bad file does not stop the others from
 * loading.
 */
package com.prinelin.jei.config;

import com.prinelin.jei.data.TreasureBagData;
import com.prinelin.jei.data.TreasureBagDrop;
import com.prinelin.jei.data.TreasureBagRegistry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.mcreator.armageddonmod.configuration.ArmageddonConfigConfiguration;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.LoggerFactory;

public class TreasureBagConfigLoader {
    /**
     * Only fromJson is used here, so the pretty-printing setting does not affect parsing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FOLDER = "treasurebags";
    /**
     * The leading slash makes getResource resolve from the classpath root instead of relative to
     * this class's package.
     */
    private static final String RESOURCE_PATH = "/data/armageddon_jei/treasurebags/";

    public static void loadAllConfigs(TreasureBagRegistry registry) {
        Path configDir = FMLPaths.CONFIGDIR.get().resolve("armageddon_jei").resolve(CONFIG_FOLDER);

        if (!Files.exists(configDir)) {
            try {
                Files.createDirectories(configDir);
                LoggerFactory.getLogger(TreasureBagConfigLoader.class).info("Created config directory at {}", configDir);
            } catch (IOException e) {
                LoggerFactory.getLogger(TreasureBagConfigLoader.class).error("Failed to create config directory", e);
                // Returns without exporting or loading anything, so after reloadConfigs has
                // cleared it the registry stays empty.
                return;
            }
        }

        // Exporting before loading means freshly copied defaults are picked up in the same pass.
        exportDefaultConfigs(configDir);
        loadFromConfigDir(registry, configDir);
    }

    /**
     * Returns bare file names such as "bag.json" for the .json files sitting directly in the
     * resource directory. Jar URLs are handled by scanning the jar's entries, and union URLs by
     * walking the path. Any other protocol yields an empty list, and an exception is logged and
     * ends the search with whatever names were already collected.
     */
    private static List<String> discoverResourceFiles() {
        List<String> files = new ArrayList<>();
        try {
            URL url = TreasureBagConfigLoader.class.getResource(RESOURCE_PATH);
            if (url != null) {
                if (url.getProtocol().equals("jar")) {
                    URLConnection urlConnection = url.openConnection();
                    if (urlConnection instanceof JarURLConnection jarUrlConnection) {
                        try (JarFile jar = jarUrlConnection.getJarFile()) {
                            Enumeration<JarEntry> entries = jar.entries();
                            // Jar entry names have no leading slash, so the prefix compared
                            // against them becomes "data/armageddon_jei/treasurebags/".
                            String resourcePath = RESOURCE_PATH.substring(1);

                            while (entries.hasMoreElements()) {
                                JarEntry entry = entries.nextElement();
                                String name = entry.getName();

                                // For example, "data/armageddon_jei/treasurebags/bag.json" passes
                                // and yields "bag.json", while ".../sub/x.json" passes this check
                                // but is rejected below because its remainder contains "/".
                                if (name.startsWith(resourcePath) && name.endsWith(".json") && !name.equals(resourcePath)) {
                                    String fileName = name.substring(resourcePath.length());
                                    if (!fileName.contains("/")) {
                                        files.add(fileName);
                                    }
                                }
                            }
                        }
                    }
                } else if (url.getProtocol().equals("union")) {
                    // Forge's union filesystem can be walked directly as a path
                    Path resourceDir = Paths.get(url.toURI());

                    // Depth 1 limits the walk to direct children. The directory itself is also
                    // visited but is dropped unless its name ends in .json.
                    try (Stream<Path> stream = Files.walk(resourceDir, 1)) {
                        stream
                            .filter(path -> path.toString().endsWith(".json"))
                            .forEach(path -> files.add(path.getFileName().toString()));
                    }
                }

                LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                    .info("Discovered {} treasure bag config files in resources", files.size());
            } else {
                LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                    .warn("Could not find resource directory: {}", RESOURCE_PATH);
            }
        } catch (Exception e) {
            LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                .error("Failed to discover resource files", e);
        }
        return files;
    }

    private static void exportDefaultConfigs(Path configDir) {
        Path readmeFile = configDir.resolve("README.txt");
        // The README is copied only when absent, so a user-edited copy is kept.
        if (!Files.exists(readmeFile)) {
            try (InputStream is = TreasureBagConfigLoader.class.getResourceAsStream(RESOURCE_PATH + "README.txt")) {
                if (is != null) {
                    Files.copy(is, readmeFile);
                    LoggerFactory.getLogger(TreasureBagConfigLoader.class).info("Exported README.txt to config directory");
                }
            } catch (IOException e) {
                LoggerFactory.getLogger(TreasureBagConfigLoader.class).error("Failed to export README.txt", e);
            }
        }

        List<String> treasureBagFiles = discoverResourceFiles();

        for (String fileName : treasureBagFiles) {
            Path configFile = configDir.resolve(fileName);

            // Existing files are never overwritten, so user edits survive, and deleting a file
            // brings the default back on the next load.
            if (!Files.exists(configFile)) {
                try (InputStream is = TreasureBagConfigLoader.class.getResourceAsStream(RESOURCE_PATH + fileName)) {
                    if (is != null) {
                        Files.copy(is, configFile);
                        LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                            .info("Exported default config: {}", fileName);
                    } else {
                        LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                            .warn("Could not find default config in resources: {}", fileName);
                    }
                } catch (IOException e) {
                    LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                        .error("Failed to export default config: {}", fileName, e);
                }
            }
        }
    }

    private static void loadFromConfigDir(TreasureBagRegistry registry, Path configDir) {
        // This walk has no depth limit, so .json files in subfolders are loaded too, even though
        // discovery only exports top-level files.
        try (Stream<Path> stream = Files.walk(configDir)) {
            stream
                .filter(path -> path.toString().endsWith(".json"))
                .forEach(path -> loadConfigFile(path, registry));
        } catch (IOException e) {
            LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                .error("Failed to load treasure bag configs from config dir", e);
        }
    }

    private static void loadConfigFile(Path file, TreasureBagRegistry registry) {
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson returns null for an empty file, so json.get in parseConfig then throws, and the
            // catch below logs and skips that file.
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            TreasureBagData data = parseConfig(json);
            // Registration happens only after a full parse, so a file that fails partway
            // contributes nothing.
            registry.register(data);
            LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                .info("Loaded treasure bag config: {}", data.getBagItem());
        } catch (Exception e) {
            LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                .error("Failed to load config file: {}", file, e);
        }
    }

    private static TreasureBagData parseConfig(JsonObject json) {
        // bag_item and drops are required, while summon_item is optional and becomes null when
        // absent.
        ResourceLocation bagItem = new ResourceLocation(json.get("bag_item").getAsString());
        ResourceLocation summonItem = json.has("summon_item") ?
            new ResourceLocation(json.get("summon_item").getAsString()) : null;

        List<TreasureBagDrop> drops = new ArrayList<>();
        // A missing drops key gives null here, so size() throws on the next line and the whole
        // file is skipped.
        JsonArray dropsArray = json.getAsJsonArray("drops");

        // Counted before filtering, so 10 entries with 3 ore drops disabled log "Filtered 3 of
        // 10".
        int totalDrops = dropsArray.size();
        int filteredCount = 0;

        for (JsonElement element : dropsArray) {
            JsonObject dropObj = element.getAsJsonObject();
            TreasureBagDrop drop = parseDrop(dropObj);

            if (shouldIncludeDrop(drop)) {
                drops.add(drop);
            } else {
                filteredCount++;
            }
        }

        if (filteredCount > 0) {
            LoggerFactory.getLogger(TreasureBagConfigLoader.class)
                .info("Filtered {} of {} drops for {} based on Armageddon config settings",
                    filteredCount, totalDrops, bagItem);
        }

        return new TreasureBagData(bagItem, summonItem, drops);
    }

    private static boolean shouldIncludeDrop(TreasureBagDrop drop) {
        // Only the two named flags are checked against config, and every other flag keeps the
        // drop.
        return switch (drop.getConfigFlag()) {
            // The config value is read at parse time, so a later toggle is not seen until the next
            // load.
            case WEAPONS_AND_ARTIFACTS -> ArmageddonConfigConfiguration.ARE_WEAPONS_AND_ARTIFACTS_DROP_FROM_TREASUREBAGS.get();
            case ORES -> ArmageddonConfigConfiguration.ARE_ORES_DROPPING_FROM_TREASUREBAGS.get();
            default -> true;
        };
    }

    private static TreasureBagDrop parseDrop(JsonObject json) {
        ResourceLocation itemId = new ResourceLocation(json.get("item").getAsString());
        double chance = json.get("chance").getAsDouble();
        // Both quantities default to 1, and they and chance are passed to TreasureBagDrop as read,
        // without range checks here.
        int minQty = json.has("min_quantity") ? json.get("min_quantity").getAsInt() : 1;
        int maxQty = json.has("max_quantity") ? json.get("max_quantity").getAsInt() : 1;

        // A missing config_flag key is treated as the string "none" before conversion.
        String configFlagStr = json.has("config_flag") ?
            json.get("config_flag").getAsString() : "none";
        TreasureBagDrop.ConfigFlag configFlag = TreasureBagDrop.ConfigFlag.fromJson(configFlagStr);

        return new TreasureBagDrop(itemId, chance, minQty, maxQty, configFlag);
    }
}

/*
 * Keeps a ModConfig as pretty-printed JSON in one file whose path init() sets. init must run
 * first, because load and save both use that static path and it is null before then. A missing
 * file gives a new ModConfig, and I/O errors on either side are rethrown unchecked.
 */
package com.example;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path configFile;

    /** Points at config/alletix.json in the game's folder, Fabric's config folder. */
    public static void init() {
        // The path is relative, so it resolves against the process working directory.
        configFile = Path.of("config", "alletix.json");
    }

    /** Gives an empty config while the file does not exist yet. */
    public static ModConfig load() {
        if (!Files.exists(configFile)) {
            return new ModConfig();
        }
        try (Reader reader = Files.newBufferedReader(configFile)) {
            // An empty file makes Gson return null here, not a new ModConfig.
            return GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save(ModConfig config) {
        try {
            // Creates the config folder if it is absent, since writeString cannot create it; a
            // folder that already exists is left as it is.
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

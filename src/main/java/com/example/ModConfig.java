/*
 * Holds the persisted data: a list of named profiles, each mapping binding identifiers to stored
 * values as strings.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModConfig {
    public String currentProfile = "Default";
    public List<Profile> profiles = new ArrayList<>();

    @Environment(EnvType.CLIENT)
    public static class Profile {
        public String name;
        /**
         * Filled by saveProfile and read back by loadProfile.
         */
        public Map<String, String> keybinds = new HashMap<>();

        public Profile(String name) {
            this.name = name;
        }
    }
}

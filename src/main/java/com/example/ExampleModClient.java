/*
 * Adds client-side /kb commands that save, load, delete and list named snapshots of key bindings.
 * onInitializeClient first fills the shared static config through ConfigManager and then registers
 * the command tree, where each subcommand reads its name argument and hands off to a private
 * handler. Every handler works on config.profiles. Save and delete write the list back with
 * ConfigManager.save, load only applies stored values, and list only reads. Names are matched
 * case-insensitively.
 */
package com.example;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
    public static ModConfig config;

    @Override
    public void onInitializeClient() {
        ConfigManager.init();
        // config is assigned here, before the command callback is registered, so the handlers read
        // the loaded value.
        config = ConfigManager.load();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("kb")
                    // /kb save <name>
                    .then(ClientCommandManager.literal("save")
                            .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                    .executes(context -> {
                                        // StringArgumentType.word() reads one unquoted word, so
                                        // profile names cannot contain spaces.
                                        String name = StringArgumentType.getString(context, "name");
                                        saveProfile(context, name);
                                        // Brigadier treats the returned 1 as one successful
                                        // execution.
                                        return 1;
                                    })))
                    // /kb load <name>
                    .then(ClientCommandManager.literal("load")
                            .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                    .executes(context -> {
                                        String name = StringArgumentType.getString(context, "name");
                                        loadProfile(context, name);
                                        return 1;
                                    })))
                    // /kb delete <name>
                    .then(ClientCommandManager.literal("delete")
                            .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                    .executes(context -> {
                                        String name = StringArgumentType.getString(context, "name");
                                        deleteProfile(context, name);
                                        return 1;
                                    })))
                    // /kb list
                    .then(ClientCommandManager.literal("list")
                            .executes(context -> {
                        listProfiles(context);
                        return 1;
                    }))
            );
        });
    }

    /**
     * Builds the profile from every entry of client.field_1690.field_1839, with method_1431 as the
     * map key and method_1428 as the value, then replaces any existing profile of the same name.
     */
    private void saveProfile(CommandContext<FabricClientCommandSource> context, String name) {
        class_310 client = class_310.method_1551();
        ModConfig.Profile newProfile = new ModConfig.Profile(name);

        for (class_304 key : client.field_1690.field_1839) {
            newProfile.keybinds.put(key.method_1431(), key.method_1428());
        }

        // Removing before adding keeps at most one entry per case-insensitive name. For example,
        // saving "PvP" over "pvp" leaves a single profile spelled "PvP", moved to the end of the
        // list.
        config.profiles.removeIf(p -> p.name.equalsIgnoreCase(name));
        config.profiles.add(newProfile);
        ConfigManager.save(config);
        context.getSource().sendFeedback(class_2561.method_43470("§a[AlleTix] Profile saved: " + name));
    }

    private void loadProfile(CommandContext<FabricClientCommandSource> context, String name) {
        class_310 client = class_310.method_1551();
        // Takes the first case-insensitive match, or null when none exists.
        ModConfig.Profile profileToLoad = config.profiles.stream()
                .filter(p -> p.name.equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);

        if (profileToLoad == null) {
            context.getSource().sendFeedback(class_2561.method_43470("§c[AlleTix] Profile not found: " + name));
            return;
        }

        for (class_304 key : client.field_1690.field_1839) {
            // Bindings absent from the profile are skipped and keep their current value, so a
            // profile saved with fewer keys changes only those keys.
            if (profileToLoad.keybinds.containsKey(key.method_1431())) {
                // The stored string goes through class_3675.method_15981 before method_1422
                // receives it.
                key.method_1422(class_3675.method_15981(profileToLoad.keybinds.get(key.method_1431())));
            }
        }

        // These two calls run once after the loop, not once per key.
        client.field_1690.method_1640();
        class_304.method_1426();
        context.getSource().sendFeedback(class_2561.method_43470("§e[AlleTix] Profile loaded: " + name));
    }

    private void deleteProfile(CommandContext<FabricClientCommandSource> context, String name) {
        // removeIf reports whether anything matched, so the config is written only when a profile
        // was actually removed.
        boolean removed = config.profiles.removeIf(p -> p.name.equalsIgnoreCase(name));
        if (removed) {
            ConfigManager.save(config);
            context.getSource().sendFeedback(class_2561.method_43470("§b[AlleTix] Profile deleted: " + name));
        } else {
            context.getSource().sendFeedback(class_2561.method_43470("§c[AlleTix] Profile not found: " + name));
        }
    }

    private void listProfiles(CommandContext<FabricClientCommandSource> context) {
        // An empty list gets its own message instead of a header with a count of 0.
        if (config.profiles.isEmpty()) {
            context.getSource().sendFeedback(class_2561.method_43470("§7[AlleTix] No profiles found."));
            return;
        }
        context.getSource().sendFeedback(class_2561.method_43470("§6--- Saved Profiles (" + config.profiles.size() + ") ---"));
        // Prints in list order, which is save order, because a re-saved profile is appended last.
        for (ModConfig.Profile p : config.profiles) {
            context.getSource().sendFeedback(class_2561.method_43470("§f- " + p.name));
        }
    }
}

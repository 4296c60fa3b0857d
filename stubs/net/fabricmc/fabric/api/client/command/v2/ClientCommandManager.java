// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class ClientCommandManager {
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return new ArgumentBuilder<>(name, true);
    }

    public static ArgumentBuilder<FabricClientCommandSource> argument(String name, Object type) {
        // The type is ignored, so any word matches.
        return new ArgumentBuilder<>(name, false);
    }
}

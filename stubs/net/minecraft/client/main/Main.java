// Stand-in for the game under Fabric Loader: starts the mod, then runs chat commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners) {
            // Passes null for registry access, which the real game supplies.
            callback.register(dispatcher, null);
        }
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        FabricClientCommandSource source = message -> out.println(message.text());
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = chat.readLine(); line != null; line = chat.readLine()) {
            try {
                // Every line runs as a command, with or without a slash; real chat treats only
                // slash lines as commands.
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
            } catch (RuntimeException e) {
                out.println(e.getMessage());
            }
        }
    }
}

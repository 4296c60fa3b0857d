/*
 * Drives the whole client through Main.main, feeding chat lines as standard input and reading the
 * printed feedback, to check the kb save, load, delete and list commands. Each test begins with no
 * profile file, so saved profiles carry over only between play calls inside that test. Key
 * bindings come from the client's single static instance, which outlives each run, so changes a
 * run makes stay visible afterwards.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.client.main.Main;

class ProfileCommandsTest {
    @BeforeEach
    void removeSavedProfiles() throws Exception {
        // This is the same relative path that ConfigManager uses.
        Files.deleteIfExists(Path.of("config", "alletix.json"));
    }

    /** Starts the game, types the lines and gives what it printed. */
    private static String play(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[0]);
        } finally {
            // The streams are restored in finally, so a failing run still leaves the real streams
            // for later tests.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void saveReplacesSameNameInAnyCaseAndKeepsProfilesForNextStart() throws Exception {
        assertTrue(play("/kb save pvp", "/kb save Build", "/kb save PVP").contains("Profile saved: PVP"));
        // A fresh run reads the file, so a count of 2 shows that the lowercase save was replaced
        // rather than kept beside PVP.
        assertTrue(play("/kb list").endsWith("Saved Profiles (2) ---\n§f- Build\n§f- PVP\n"));
    }

    @Test
    void loadSetsBindingsOfMatchingProfileOnly() throws Exception {
        class_304 forward = class_310.method_1551().field_1690.field_1839[0];
        play("/kb save pvp");
        // The binding is moved off the saved w key so that a load can be seen to restore it.
        forward.method_1422(class_3675.method_15981("key.keyboard.up"));
        assertTrue(play("/kb load nope").contains("Profile not found: nope"));
        // A failed load leaves the binding as it was.
        assertEquals("key.keyboard.up", forward.method_1428());
        assertTrue(play("/kb load PVP").contains("Profile loaded: PVP"));
        assertEquals("key.keyboard.w", forward.method_1428());
    }

    @Test
    void deleteRemovesMatchingProfileForGood() throws Exception {
        String printed = play("/kb save pvp", "/kb delete nope", "/kb delete PVP");
        assertTrue(printed.contains("Profile not found: nope"));
        assertTrue(printed.contains("Profile deleted: PVP"));
        // The list runs in a new start, so this shows the delete was written to the file.
        assertTrue(play("/kb list").contains("No profiles found."));
    }
}

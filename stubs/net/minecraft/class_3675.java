// Stand-in for Minecraft's keyboard keys.
package net.minecraft;

public class class_3675 {
    public static class_306 method_15981(String translationKey) {
        return new class_306(translationKey);
    }

    public record class_306(String translationKey) {
    }
}

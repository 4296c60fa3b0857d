// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private class_3675.class_306 boundKey;

    public class_304(String translationKey, String boundKey) {
        this.translationKey = translationKey;
        this.boundKey = class_3675.method_15981(boundKey);
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1428() {
        return boundKey.translationKey();
    }

    public void method_1422(class_3675.class_306 key) {
        boundKey = key;
    }

    public static void method_1426() {
        // The game rebuilds its key lookup here; the stand-in reads no keyboard.
    }
}

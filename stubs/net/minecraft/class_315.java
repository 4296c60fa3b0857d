// Stand-in for Minecraft's game options.
package net.minecraft;

public class class_315 {
    public final class_304[] field_1839 = {
        new class_304("key.forward", "key.keyboard.w"),
        new class_304("key.back", "key.keyboard.s"),
        new class_304("key.jump", "key.keyboard.space")
    };

    public void method_1640() {
        // The game writes its options file here; the stand-in keeps none.
    }
}

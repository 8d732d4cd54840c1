// Stand-in for Minecraft's ConsumableComponent.
package net.minecraft;

public class class_10124 {
    public static class_10124 method_62850() { return new class_10124(); }

    /**
     * The seconds are dropped here, while Minecraft's builder keeps them.
     */
    public class_10124 method_62852(float consumeSeconds) { return this; }

    public class_10124 method_62853(class_1839 useAction) { return this; }

    public class_10124 method_62851() { return this; }
}

// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final String name;

    public class_1657(class_3218 world, String name) {
        super(world);
        this.name = name;
    }
}

// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public interface class_1294 {
    /**
     * Entries hold only a name.
     */
    class_6880<class_1291> field_5910 = new class_6880<>("strength"), field_5904 = new class_6880<>("speed"),
            field_5913 = new class_6880<>("jump_boost"), field_5924 = new class_6880<>("regeneration");
}

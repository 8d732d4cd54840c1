// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    /**
     * Gives a fixed "Item" text, where Minecraft uses the item's translated name.
     */
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470("Item"); }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_63686(class_5321<class_1792> key) { return this; }

        public class_1793 method_62833(class_4174 food, class_10124 consumable) { return this; }
    }
}

// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;

public record class_3218(class_5819 method_8409, List<class_1799> drops) implements class_1937 {
    public boolean method_8608() { return false; }
}

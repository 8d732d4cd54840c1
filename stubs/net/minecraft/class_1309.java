// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1309 {
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public final Map<AttachmentType<?>, Object> attached = new LinkedHashMap<>();
    private final class_3218 world;

    public class_1309(class_3218 world) { this.world = world; }

    public class_1937 method_73183() { return world; }

    /**
     * The stack only goes into the world's drop list, where Minecraft spawns an item entity.
     */
    public void method_5775(class_3218 world, class_1799 stack) { world.drops().add(stack); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    /**
     * Replaces any existing instance outright, while Minecraft merges it into the current one.
     */
    public void method_6092(class_1293 instance) { effects.put(instance.effect(), instance); }

    public <A> A getAttachedOrCreate(AttachmentType<A> type) { return (A) attached.computeIfAbsent(type, t -> type.initializer.get()); }

    public <A> void setAttached(AttachmentType<A> type, A value) { attached.put(type, value); }
}

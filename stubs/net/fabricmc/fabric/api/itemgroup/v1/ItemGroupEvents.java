// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public class ItemGroupEvents {
    private static final Map<class_5321<?>, Event<Consumer<Entries>>> EVENTS = new HashMap<>();

    /**
     * Listeners are only stored here, never run as Fabric does.
     */
    public static Event<Consumer<Entries>> modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, t -> new Event<>()); }

    public interface Entries {
        void method_45421(class_1792 item);
    }
}

// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;

public interface ServerLivingEntityEvents {
    /**
     * Listeners get the damage source as an untyped Object, where Fabric passes a DamageSource.
     */
    Event<BiConsumer<class_1309, Object>> AFTER_DEATH = new Event<>();
}

// Stand-in for Fabric API's ServerPlayerEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

public interface ServerPlayerEvents {
    Event<AfterRespawn> AFTER_RESPAWN = new Event<>();

    interface AfterRespawn {
        /**
         * Takes plain players here; Fabric passes server players.
         */
        void afterRespawn(class_1657 oldPlayer, class_1657 newPlayer, boolean alive);
    }
}

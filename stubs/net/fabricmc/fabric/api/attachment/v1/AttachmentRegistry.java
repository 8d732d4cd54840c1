// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Consumer;
import net.minecraft.class_2960;

public class AttachmentRegistry {
    /**
     * The id is ignored here, whereas Fabric registers the type under it.
     */
    public static <A> AttachmentType<A> create(class_2960 id, Consumer<AttachmentType<A>> builder) {
        AttachmentType<A> type = new AttachmentType<>();
        builder.accept(type);
        return type;
    }
}

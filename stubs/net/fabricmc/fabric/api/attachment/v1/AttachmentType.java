// Stand-in for Fabric API's AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public class AttachmentType<A> {
    public Supplier<A> initializer;
    public boolean copyOnDeath;

    public AttachmentType<A> initializer(Supplier<A> initializer) {
        this.initializer = initializer;
        return this;
    }

    /**
     * The codec is ignored, so nothing is saved, unlike Fabric's persistent attachments.
     */
    public AttachmentType<A> persistent(Codec<A> codec) { return this; }

    public AttachmentType<A> copyOnDeath() {
        copyOnDeath = true;
        return this;
    }
}

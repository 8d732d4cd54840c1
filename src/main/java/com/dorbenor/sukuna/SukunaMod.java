package com.dorbenor.sukuna;

import com.mojang.serialization.Codec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_10124;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class SukunaMod implements ModInitializer {

    public static final String MOD_ID = "sukuna";

    // Registry id and key of the finger item
    public static final class_2960 FINGER_ID = class_2960.method_60655(MOD_ID, "sukunas_finger");
    public static final class_5321<class_1792> FINGER_KEY = class_5321.method_29179(class_7924.field_41197, FINGER_ID);

    // 0.5% drop chance from hostile mobs
    private static final double DROP_CHANCE = 0.005;

    // Ticks between periodic re-checks of every online player's buffs
    private static final int SAFETY_RECONCILE_INTERVAL = 100;

    private int safetyReconcileTicks;

    // Persistent count of fingers eaten per player
    public static final AttachmentType<Integer> FINGERS_EATEN = AttachmentRegistry.create(
            class_2960.method_60655(MOD_ID, "fingers_eaten"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
                    .copyOnDeath()
    );

    // Register Sukuna's Finger consumable item
    // Eaten in 1.6 seconds; each one eaten increments the fingers-eaten
    // counter. The counter grants cumulative, permanent effects:
    //   1 finger  -> Strength
    //   2 fingers -> + Speed
    //   3 fingers -> + Jump Boost
    //   4 fingers -> + Regeneration
    // Effects are re-applied on join, on respawn and periodically while
    // the server runs.
    public static final class_1792 SUKUNAS_FINGER = class_2378.method_39197(
            class_7923.field_41178,
            FINGER_KEY,
            new SukunaFingerItem(new class_1792.class_1793()
                    .method_7889(64)
                    .method_63686(FINGER_KEY)
                    .method_62833(new class_4174(1, 0f, true),
                            class_10124.method_62850()
                                    .method_62852(1.6f)
                                    .method_62853(class_1839.field_8950)
                                    .method_62851()))
    );

    @Override
    public void onInitialize() {
        // Roll for drop whenever a hostile mob dies
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only entities implementing class_1569 roll for a drop.
            if (!(entity instanceof class_1569)) return;
            if (entity.method_73183() instanceof class_3218 serverWorld) {
                // With a uniform roll in [0,1), this gives about one finger per 200 qualifying
                // deaths.
                if (serverWorld.method_8409().method_43058() < DROP_CHANCE) {
                    entity.method_5775(serverWorld, new class_1799(SUKUNAS_FINGER));
                }
            }
        });

        // Re-apply permanent finger buffs when a player joins the server.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            reconcileEffects(handler.method_32311());
        });

        // Re-apply permanent finger buffs after death + respawn (a fresh
        // player whose attachment still holds the fingers-eaten count
        // copied over).
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // This relies on copyOnDeath carrying the count to newPlayer, since the effects
            // themselves are rebuilt here.
            reconcileEffects(newPlayer);
        });

        // Add Sukuna's Finger to the vanilla Ingredients creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register(entries -> entries.method_45421(SUKUNAS_FINGER));

        // The method reference binds this instance, so the tick counter is kept per mod instance.
        ServerTickEvents.END_SERVER_TICK.register(this::refreshPlayerBuffs);
    }

    /**
     * Every {@link #SAFETY_RECONCILE_INTERVAL} ticks, re-applies the finger
     * buffs of all online players.
     */
    private void refreshPlayerBuffs(MinecraftServer server) {
        // The counter resets only on reaching the interval, so a pass runs on every 100th server
        // tick. The first pass runs 100 ticks after start, and join and respawn cover the gap.
        if (++safetyReconcileTicks < SAFETY_RECONCILE_INTERVAL) return;
        safetyReconcileTicks = 0;
        for (class_1657 player : server.method_3760().method_14571()) {
            reconcileEffects(player);
        }
    }

    /**
     * Called when a player actually eats a Sukuna's Finger. Bumps the persistent
     * fingers-eaten counter and (re)applies the full set of active buffs.
     */
    public static void onFingerEaten(class_1657 player) {
        // The first finger stores 1, because getAttachedOrCreate yields the initializer's 0.
        int eaten = player.getAttachedOrCreate(FINGERS_EATEN) + 1;
        player.setAttached(FINGERS_EATEN, eaten);
        reconcileEffects(player);
    }

    /**
     * Applies every permanent buff the player's finger count earns, skipping
     * effects that are already active with infinite duration. Safe to call
     * repeatedly.
     */
    private static void reconcileEffects(class_1657 player) {
        int eaten = player.getAttachedOrCreate(FINGERS_EATEN);
        // The initializer stores 0, so a player who never ate a finger gets nothing. This method
        // only adds effects and never removes one a lower count would not earn.
        if (eaten <= 0) return;

        // The tiers are cumulative. A count of 3 applies the first three effects, and any count
        // above 4 gives the same four.
        reconcileEffect(player, class_1294.field_5910);
        if (eaten >= 2) reconcileEffect(player, class_1294.field_5904);
        if (eaten >= 3) reconcileEffect(player, class_1294.field_5913);
        if (eaten >= 4) reconcileEffect(player, class_1294.field_5924);
    }

    private static void reconcileEffect(class_1657 player, class_6880<class_1291> effect) {
        class_1293 current = player.method_6112(effect);
        // Returning early keeps an existing instance that passes method_48559, so the tick loop
        // does not re-add effects every 100 ticks; anything else falls through and is overwritten
        // by a fresh instance.
        if (current != null && current.method_48559()) return;

        // -1 duration = infinite
        player.method_6092(new class_1293(
                effect,
                -1,
                0,
                false, false, true
        ));
    }

    public static class SukunaFingerItem extends class_1792 {

        public SukunaFingerItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_2561 method_7864(class_1799 stack) {
            return class_2561.method_43470("Sukuna's Finger").method_27692(class_124.field_1061);
        }

        @Override
        public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
            class_1799 result = super.method_7861(stack, world, user);

            // super runs first, so the stack is consumed on both sides. The counter moves only
            // when method_8608 is false and the eater is a player, so other entities gain nothing.
            if (!world.method_8608() && user instanceof class_1657 player) {
                onFingerEaten(player);
            }

            return result;
        }
    }
}

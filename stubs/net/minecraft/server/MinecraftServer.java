// Stand-in for Minecraft's server, as a console playing the host.
package net.minecraft.server;

import com.dorbenor.sukuna.SukunaMod;
import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3218 world = new class_3218(new class_5819(new Random(1)), new ArrayList<>());
    private final class_3324 players = new class_3324(new ArrayList<>());
    private final StringBuilder out = new StringBuilder();

    /**
     * Runs the mod's initializer itself; in a real server Fabric Loader calls onInitialize.
     */
    public MinecraftServer() { new SukunaMod().onInitialize(); }

    public class_3324 method_3760() { return players; }

    public String execute(String command) {
        out.setLength(0);
        String[] words = command.trim().split(" +");
        int count = command.matches(".* \\d+") ? Integer.parseInt(words[words.length - 1]) : 1;
        for (int i = 0; i < count; i++) run(words[0], words.length > 1 ? words[1] : "");
        for (class_1799 stack : world.drops()) out.append("dropped " + stack.item().method_7864(stack) + "\n");
        world.drops().clear();
        for (class_1657 p : players.method_14571()) out.append(p.name + " " + p.attached.values() + " " + p.effects.values() + "\n");
        return out.toString();
    }

    private void run(String command, String name) {
        switch (command) {
            case "join" -> {
                if (players.method_14571().stream().noneMatch(p -> p.name.equals(name))) players.method_14571().add(new class_1657(world, name));
                for (var listener : ServerPlayConnectionEvents.JOIN) listener.onJoin(new class_3244(online(name)), null, this);
            }
            case "eat" -> {
                class_1799 stack = new class_1799(class_7923.field_41178.get(SukunaMod.FINGER_ID));
                stack.item().method_7861(stack, world, online(name));
            }
            case "clear" -> online(name).effects.clear();
            case "respawn" -> {
                class_1657 player = online(name);
                player.effects.clear();
                // Only attachments marked copyOnDeath survive, imitating Fabric copying those to
                // the new player.
                player.attached.keySet().removeIf(type -> !type.copyOnDeath);
                // Passes the same object as old and new player, whereas Minecraft creates a new
                // player entity on respawn.
                for (var listener : ServerPlayerEvents.AFTER_RESPAWN) listener.afterRespawn(player, player, false);
            }
            case "kill" -> {
                class_1309 mob = name.equals("zombie") ? new Zombie(world) : new class_1309(world);
                for (var listener : ServerLivingEntityEvents.AFTER_DEATH) listener.accept(mob, null);
            }
            case "tick" -> ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
            case "tab" -> ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                    .forEach(listener -> listener.accept(item -> out.append("ingredients: " + item.method_7864(new class_1799(item)) + "\n")));
        }
    }

    private class_1657 online(String name) {
        return players.method_14571().stream().filter(p -> p.name.equals(name)).findFirst().orElseThrow();
    }

    private static class Zombie extends class_1309 implements class_1569 {
        Zombie(class_3218 world) { super(world); }
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) System.out.print(server.execute(in.nextLine()));
    }
}

/*
 * Drives the mod through the console server stub and checks the text it prints: finger count and
 * effects per tier, finger drops from hostile mobs only, effects coming back after join, respawn
 * and ticks, and the finger's entry in the ingredients tab. All tests share one static server, and
 * the tests that add players use different names.
 */
package com.dorbenor.sukuna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class SukunaModTest {
    static final MinecraftServer server = new MinecraftServer();

    // Infinite effects are shown by name.
    static String line(String command, String player) {
        // Finds the player's status line (name, attachment values, effect list). The regex turns
        // each infinite effect record into its bare name, so
        // class_1293[effect=class_6880[name=speed], duration=-1, ...] becomes speed. It returns
        // null if the player is not listed.
        for (String line : server.execute(command).split("\n"))
            if (line.startsWith(player + " ")) return line.replaceAll("class_1293\\[effect=class_6880\\[name=(\\w+)], duration=-1, [^\\]]*]", "$1");
        return null;
    }

    @Test
    public void eatingFingersAddsEffectsByTier() {
        assertEquals("ann [0] []", line("join ann", "ann"));
        assertEquals("ann [1] [strength]", line("eat ann", "ann"));
        String four = "ann [4] [strength, speed, jump_boost, regeneration]";
        assertEquals(four, line("eat ann 3", "ann"));
        // A fifth finger only raises the count to 5, and the same four effects remain.
        assertEquals(four.replace('4', '5'), line("eat ann", "ann"));
    }

    @Test
    public void onlyHostileMobsDropFingers() {
        // Splitting on the drop text and subtracting one gives the number of fingers dropped over
        // 2000 zombie kills.
        int fingers = server.execute("kill zombie 2000").split("dropped class_2561\\[string=Sukuna's Finger").length - 1;
        assertTrue(fingers > 0 && fingers < 30);
        assertEquals(-1, server.execute("kill cow 2000").indexOf("dropped"));
    }

    @Test
    public void effectsComeBackOnJoinRespawnAndTicks() {
        server.execute("join cid");
        server.execute("eat cid 2");
        for (String command : new String[] {"join cid", "respawn cid", "tick 100"}) {
            assertEquals("cid [2] []", line("clear cid", "cid"));
            assertEquals("cid [2] [strength, speed]", line(command, "cid"));
        }
    }

    @Test
    public void fingerIsInIngredientsTab() {
        assertTrue(server.execute("tab").contains("ingredients: class_2561[string=Sukuna's Finger, formatting=field_1061]"));
    }
}

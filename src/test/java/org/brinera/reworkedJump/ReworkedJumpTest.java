/*
 * Drives the ReworkedJump plugin through the stub server. Each test writes an optional config.yml,
 * gives the player Jump Boost and loads the plugin, then fires join, move and toggle-flight events
 * at it. The helpers share one server and one player per test instance. enable must run first,
 * since fired events reach only the listeners registered while the plugin loads. Results are read
 * back from the stub player's public fields: velocity, allowFlight and the action bar.
 */
package org.brinera.reworkedJump;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReworkedJumpTest {
    @TempDir
    Path serverFolder;
    final Server server = new Server();
    final Player player = new Player(new Location(new World(), new Vector(0, 3, 4)));

    void enable(int amplifier, String config) throws Exception {
        // The folder must match the data folder that Server.loadPlugin builds from plugin.yml's
        // name. With a null config nothing is written here, and the file is left to the plugin.
        Path folder = Files.createDirectories(serverFolder.resolve("plugins/ReworkedJump"));
        if (config != null) Files.writeString(folder.resolve("config.yml"), config);
        player.potionEffects.put(PotionEffectType.JUMP_BOOST, new PotionEffect(amplifier));
        // The player is made airborne and online before loading, because promptShowsOnceAnAirtime
        // checks the action bar right after enable, with no event fired.
        player.onGround = false;
        server.onlinePlayers.add(player);
        server.loadPlugin(serverFolder.toFile());
    }

    void fire(Object event) throws Exception {
        server.getPluginManager().callEvent(event);
    }

    void move() throws Exception {
        fire(new PlayerMoveEvent(player));
    }

    double jumpSpeed() throws Exception {
        // Velocity is zeroed first, so a refused jump reads 0 and not the last jump's speed.
        player.velocity = new Vector(0, 0, 0);
        fire(new PlayerToggleFlightEvent(player));
        return player.velocity.getY();
    }

    @Test
    void promptShowsOnceAnAirtime() throws Exception {
        enable(0, null);
        assertEquals(Component.text("/\\", NamedTextColor.GREEN), player.actionBar);
        for (int tick = 0; tick < 6; tick++) server.getScheduler().tick();
        move();
        assertEquals(Component.text(""), player.actionBar);
        player.gameMode = GameMode.CREATIVE;
        player.inWater = true;
        move();
        assertTrue(player.allowFlight);
        player.gameMode = GameMode.SURVIVAL;
        fire(new PlayerJoinEvent(player));
        assertFalse(player.allowFlight);
    }

    @Test
    void editedSettingsTakeEffect() throws Exception {
        enable(4, "max-extra-jumps: 2\njump-cooldown-ms: 0\nsneak-jump-velocity: 2\ndash-strength: 2\n"
                + "dash-vertical-boost: 0.5\n");
        assertEquals(0.5 + 0.85 * 0.6, jumpSpeed(), 1e-9);
        // The unit form of the direction (0, 3, 4) is (0, 0.6, 0.8), and 0.8 times the
        // dash-strength of 2 gives 1.6.
        assertEquals(1.6, player.velocity.getZ(), 1e-9);
        player.sneaking = true;
        fire(new PlayerToggleFlightEvent(player));
        assertEquals(0.56, player.velocity.getZ(), 1e-9);
        assertEquals(2, player.velocity.getY());
        assertEquals(0, jumpSpeed());
        assertFalse(player.allowFlight);
    }

    @Test
    void disabledTurnsFlightOff() throws Exception {
        enable(1, "enabled: false\n");
        assertFalse(player.allowFlight);
        player.gameMode = GameMode.CREATIVE;
        player.allowFlight = true;
        move();
        assertTrue(player.allowFlight);
    }

    @Test
    void jumpsWaitOutCooldownsAndResetOnLanding() throws Exception {
        enable(1, "ground-cooldown-ms: 100\njump-cooldown-ms: 80\n");
        player.location = new Location(new World(), new Vector(0, -3, 4));
        // Two airtimes in a row show that landing resets both cooldowns and the jump count. The
        // sleeps of 200 and 100 ms leave a margin over the 100 and 80 ms cooldowns.
        for (int airtime = 0; airtime < 2; airtime++) {
            player.onGround = true;
            move();
            assertFalse(player.allowFlight);
            player.onGround = false;
            assertEquals(0, jumpSpeed());
            Thread.sleep(200);
            assertEquals(0.38, jumpSpeed());
            assertEquals(0, jumpSpeed());
            Thread.sleep(100);
            assertEquals(0.38, jumpSpeed());
            Thread.sleep(100);
            // The third attempt fails even though the jump cooldown has passed.
            assertEquals(0, jumpSpeed());
        }
    }
}

// Plays the server's part: loads ReworkedJump, then a player uses its jumps.
import java.io.File;

import net.kyori.adventure.text.TextComponent;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;

/**
 * Feeds events straight to the plugin manager and advances the scheduler only through explicit
 * tick() calls, unlike Paper, which ticks on its own, then prints player state.
 */
public class ExampleServer {
    static final Server SERVER = new Server();
    static final Player PLAYER = new Player(new Location(new World(), new Vector(0, 0.3, 1)));

    public static void main(String[] args) throws Exception {
        SERVER.loadPlugin(new File("."));
        PLAYER.potionEffects.put(PotionEffectType.JUMP_BOOST, new PotionEffect(1));
        step("joins", 0, new PlayerJoinEvent(PLAYER), new PlayerMoveEvent(PLAYER));
        PLAYER.onGround = false;
        step("leaves the ground", 0, new PlayerMoveEvent(PLAYER));
        step("6 ticks on", 6);
        Thread.sleep(400);
        step("dash, 2 ticks on", 2, new PlayerToggleFlightEvent(PLAYER));
        Thread.sleep(300);
        PLAYER.sneaking = true;
        step("sneak jump", 0, new PlayerToggleFlightEvent(PLAYER));
        Thread.sleep(300);
        step("no jumps left", 0, new PlayerToggleFlightEvent(PLAYER));
        PLAYER.onGround = true;
        step("lands", 0, new PlayerMoveEvent(PLAYER));
    }

    static void step(String what, int ticks, Object... events) throws Exception {
        for (Object event : events) SERVER.getPluginManager().callEvent(event);
        for (int tick = 0; tick < ticks; tick++) SERVER.getScheduler().tick();
        String actionBar = PLAYER.actionBar instanceof TextComponent text ? text.content() : "";
        Vector velocity = PLAYER.velocity;
        System.out.printf("%s: velocity %.2f %.2f %.2f, allowFlight %b, action bar \"%s\"%n", what,
                velocity.getX(), velocity.getY(), velocity.getZ(), PLAYER.allowFlight, actionBar);
    }
}

/*
 * Turns the client's flight toggle into mid-air extra jumps for players under Jump Boost who are
 * not in creative or spectator. Move events reset per-player counters whenever the player is on
 * the ground, then call updatePlayer. updatePlayer allows flight only while the player is airborne
 * with jumps left, so a double-tap of jump mid-air fires a flight toggle. onFlight cancels that
 * toggle, checks two cooldowns and the jump budget, then applies either a sneak boost or a dash
 * toward where the player is looking. Four UUID-keyed maps hold the state shared by these
 * handlers.
 */
package org.brinera.reworkedJump;

import java.util.HashMap;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.GameMode;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public final class ReworkedJump extends JavaPlugin implements Listener {

    /**
     * Extra jumps spent since the last grounded move; a missing entry counts as zero.
     */
    private final HashMap<UUID, Integer> jumpsUsed = new HashMap<>();
    private final HashMap<UUID, Long> lastJumpTime = new HashMap<>();
    /**
     * Refreshed on every grounded move, so it ends up holding roughly the moment the player left
     * the ground.
     */
    private final HashMap<UUID, Long> lastGroundTouch = new HashMap<>();
    /**
     * Whether the action bar hint was already sent during the current time in the air.
     */
    private final HashMap<UUID, Boolean> shownIndicator = new HashMap<>();

    private boolean enabled;
    private int maxExtraJumps;

    private double jumpVelocity;
    private double sneakJumpVelocity;
    private double dashStrength;
    private double dashVerticalBoost;

    /**
     * Both cooldowns are milliseconds, compared against differences of System.currentTimeMillis.
     */
    private long jumpCooldown;
    private long groundCooldown;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Must run before the loop below, because updatePlayer reads enabled and maxExtraJumps.
        loadSettings();

        getServer().getPluginManager().registerEvents(this, this);

        // Players already online get their flight permission set without waiting for their first
        // move.
        for (Player player : getServer().getOnlinePlayers()) {
            updatePlayer(player);
        }
    }

    @Override
    public void onDisable() {
        // Takes the jump prompt back from survival players.
        enabled = false;
        for (Player player : getServer().getOnlinePlayers()) {
            updatePlayer(player);
        }

        jumpsUsed.clear();
        lastJumpTime.clear();
        lastGroundTouch.clear();
        shownIndicator.clear();
    }

    private void loadSettings() {
        FileConfiguration config = getConfig();

        enabled = config.getBoolean("enabled", true);
        // The cap limits high effects: with 5, an amplifier of 9 still yields only 5 extra jumps.
        maxExtraJumps = config.getInt("max-extra-jumps", 5);

        jumpVelocity = config.getDouble("jump-velocity", 0.65);
        sneakJumpVelocity = config.getDouble("sneak-jump-velocity", 1.30);
        dashStrength = config.getDouble("dash-strength", 0.90);
        dashVerticalBoost = config.getDouble("dash-vertical-boost", 0.38);

        jumpCooldown = config.getLong("jump-cooldown-ms", 250);
        groundCooldown = config.getLong("ground-cooldown-ms", 350);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        updatePlayer(event.getPlayer());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // Any grounded move refills the budget and rearms the hint.
        if (player.isOnGround()) {
            jumpsUsed.put(uuid, 0);
            lastGroundTouch.put(uuid, System.currentTimeMillis());
            shownIndicator.put(uuid, false);
        }

        updatePlayer(player);
    }

    @EventHandler
    public void onFlight(PlayerToggleFlightEvent event) {
        Player player = event.getPlayer();

        if (!enabled) return;

        if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        // Returns before the event is cancelled, so the toggle keeps its default handling.
        if (player.isInWater() || player.isSwimming() || player.getLocation().getBlock().isLiquid()) {
            player.setAllowFlight(false);
            return;
        }

        PotionEffect jumpEffect = player.getPotionEffect(PotionEffectType.JUMP_BOOST);
        if (jumpEffect == null) return;

        // Cancelled before the cooldown checks, so a press rejected below still leaves the player
        // out of flight.
        event.setCancelled(true);
        player.setFlying(false);

        UUID uuid = player.getUniqueId();
        long now = System.currentTimeMillis();

        long lastJump = lastJumpTime.getOrDefault(uuid, 0L);
        // With 250 ms, presses at 1000 and 1200 ms give 200 < 250, so the second is ignored; a
        // missing entry defaults to 0 and passes.
        if (now - lastJump < jumpCooldown) return;

        long lastGround = lastGroundTouch.getOrDefault(uuid, 0L);
        // With 350 ms, a press within 350 ms of the last grounded move is ignored, so takeoff and
        // the first extra jump stay apart.
        if (now - lastGround < groundCooldown) return;

        // Recorded before the budget check, so a press denied for budget also restarts the
        // cooldown.
        lastJumpTime.put(uuid, now);

        // Amplifier 0 is level I; amplifier 1 gives level 2 and min(2, 5) = 2 extra jumps.
        int level = jumpEffect.getAmplifier() + 1;
        int allowed = Math.min(level, maxExtraJumps);
        int used = jumpsUsed.getOrDefault(uuid, 0);

        // The budget is spent, so flight permission is removed until a grounded move resets
        // jumpsUsed.
        if (used >= allowed) {
            player.setAllowFlight(false);
            return;
        }

        jumpsUsed.put(uuid, used + 1);

        Vector velocity = player.getVelocity();
        World world = player.getWorld();

        if (player.isSneaking()) {
            // Sneak jump: vertical boost with damped horizontal speed
            velocity.setX(velocity.getX() * 0.35);
            velocity.setZ(velocity.getZ() * 0.35);
            velocity.setY(sneakJumpVelocity);

            player.setVelocity(velocity);

            world.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 0.7f, 1.8f);
            world.spawnParticle(Particle.CLOUD, player.getLocation(), 18, 0.25, 0.10, 0.25, 0.02);
            world.spawnParticle(Particle.END_ROD, player.getLocation(), 12, 0.15, 0.15, 0.15, 0.01);

        } else {
            Vector direction = player.getLocation().getDirection().clone();
            // With a unit vector, looking level gives a horizontal speed of dashStrength, and
            // looking up or down lowers it.
            direction.normalize();

            // Looking level (y = 0) gives 0.38; with y = 0.5 it gives 0.38 + 0.425 = 0.805;
            // looking down adds nothing because of max.
            double up = dashVerticalBoost + Math.max(0, direction.getY() * 0.85);

            velocity.setX(direction.getX() * dashStrength);
            velocity.setZ(direction.getZ() * dashStrength);
            velocity.setY(up);

            player.setVelocity(velocity);

            world.playSound(player.getLocation(), Sound.ENTITY_BREEZE_JUMP, 1.0f, 1.2f);
            world.spawnParticle(Particle.CLOUD, player.getLocation(), 14, 0.20, 0.20, 0.20, 0.03);
            world.spawnParticle(Particle.CRIT, player.getLocation(), 16, 0.30, 0.20, 0.30, 0.15);
        }

        // Two ticks later, if the player is still airborne, flight permission is recomputed so any
        // remaining jumps become usable again.
        getServer().getScheduler().runTaskLater(this, () -> {
            if (!player.isOnGround()) {
                updatePlayer(player);
            }
        }, 2L);
    }

    private void updatePlayer(Player player) {
        // Players in creative or spectator are left untouched, so their own flight is never
        // revoked here.
        if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        if (!enabled) {
            player.setAllowFlight(false);
            return;
        }

        if (player.isInWater() || player.isSwimming() || player.getLocation().getBlock().isLiquid()) {
            player.setAllowFlight(false);
            return;
        }

        PotionEffect jumpEffect = player.getPotionEffect(PotionEffectType.JUMP_BOOST);

        if (jumpEffect == null) {
            player.setAllowFlight(false);
            return;
        }

        UUID uuid = player.getUniqueId();
        int level = jumpEffect.getAmplifier() + 1;
        int allowed = Math.min(level, maxExtraJumps);
        int used = jumpsUsed.getOrDefault(uuid, 0);

        // Flight is allowed only in the air with budget left, so the double-tap reaches onFlight
        // mid-air only.
        boolean shouldShowDoubleJump = !player.isOnGround() && used < allowed;
        player.setAllowFlight(shouldShowDoubleJump);

        // Sent once per airtime; onMove sets this back to false on the ground.
        boolean showed = shownIndicator.getOrDefault(uuid, false);

        if (shouldShowDoubleJump && !showed) {
            shownIndicator.put(uuid, true);

            // Brief action bar hint that an extra jump is available
            player.sendActionBar(Component.text("/\\").color(NamedTextColor.GREEN));

            // Six ticks later an empty action bar replaces the hint.
            getServer().getScheduler().runTaskLater(this, () ->
                    player.sendActionBar(Component.text("")), 6L);
        }
    }
}

// Paper stub.
package org.bukkit.entity;

import java.util.*;

import net.kyori.adventure.text.Component;

import org.bukkit.*;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;

public class Player {
    public final UUID uniqueId = UUID.randomUUID();
    public final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public Location location;
    public boolean onGround = true, inWater, swimming, sneaking, allowFlight;
    public Vector velocity = new Vector(0, 0, 0);
    public Component actionBar;

    public Player(Location location) { this.location = location; }

    public UUID getUniqueId() { return uniqueId; }

    public boolean isOnGround() { return onGround; }

    public GameMode getGameMode() { return gameMode; }

    public boolean isInWater() { return inWater; }

    public boolean isSwimming() { return swimming; }

    public boolean isSneaking() { return sneaking; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public PotionEffect getPotionEffect(PotionEffectType type) { return potionEffects.get(type); }

    public Vector getVelocity() { return velocity.clone(); }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

    /**
     * This does nothing here, while Paper changes the flying state and throws if flying is asked
     * for while flight is not allowed.
     */
    public void setFlying(boolean flying) {}

    public void sendActionBar(Component message) { actionBar = message; }
}

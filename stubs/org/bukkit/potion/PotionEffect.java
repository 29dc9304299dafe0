// Paper stub.
package org.bukkit.potion;

/**
 * This carries only an amplifier, while Bukkit's effect also holds a type and a duration.
 */
public class PotionEffect {
    private final int amplifier;

    public PotionEffect(int amplifier) { this.amplifier = amplifier; }

    public int getAmplifier() { return amplifier; }
}

// Paper stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    JUMP_BOOST
}

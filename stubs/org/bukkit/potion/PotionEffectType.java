// Paper stub.
package org.bukkit.potion;

public enum PotionEffectType {
    JUMP_BOOST
}

// Paper stub.
package org.bukkit;

public enum Sound {
    ENTITY_ENDER_DRAGON_FLAP, ENTITY_BREEZE_JUMP
}

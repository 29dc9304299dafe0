// Paper stand-in.
package org.bukkit;

public enum Particle {
    CLOUD, END_ROD, CRIT
}

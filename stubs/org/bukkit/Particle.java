// Paper stub.
package org.bukkit;

public enum Particle {
    CLOUD, END_ROD, CRIT
}

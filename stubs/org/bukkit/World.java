// Paper stub: effects print a line.
package org.bukkit;

/**
 * Ignores location, volume, pitch, offsets and extra.
 */
public class World {
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("sound " + sound);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX,
            double offsetY, double offsetZ, double extra) {
        System.out.println("particles " + count + " " + particle);
    }
}

// Paper stub.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    public final Block block = new Block();
    private final World world;
    private final Vector direction;

    public Location(World world, Vector direction) { this.world = world; this.direction = direction; }

    public World getWorld() { return world; }

    public Block getBlock() { return block; }

    /**
     * This returns the vector it was built with, unnormalized, unlike Paper, which computes a unit
     * vector from yaw and pitch.
     */
    public Vector getDirection() { return direction; }
}

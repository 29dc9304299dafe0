// Paper stub.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * This holds only the player, with no from and to locations, unlike Bukkit's event.
 */
public class PlayerMoveEvent {
    private final Player player;

    public PlayerMoveEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}

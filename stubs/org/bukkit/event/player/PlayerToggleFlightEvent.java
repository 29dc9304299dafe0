// Paper stub.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent {
    private final Player player;

    public PlayerToggleFlightEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }

    /**
     * This is ignored here, while in Bukkit cancelling keeps the flying state from changing.
     */
    public void setCancelled(boolean cancelled) {}
}

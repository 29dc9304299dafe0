// Paper stub.
package org.bukkit.block;

public class Block {
    public boolean liquid;

    /**
     * This reads a settable flag, while Paper derives it from the block's type.
     */
    public boolean isLiquid() { return liquid; }
}

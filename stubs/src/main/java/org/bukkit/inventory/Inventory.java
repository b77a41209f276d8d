// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** True when a stack of the same type, amount and meta is there. */
    boolean contains(ItemStack item);

    /** Takes every stack of the same type, amount and meta. */
    void remove(ItemStack item);
}

// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    String getTitle();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** True when similar stacks (same type and meta) hold that many in all. */
    boolean containsAtLeast(ItemStack item, int amount);

    /** Takes the given amounts from similar stacks; returns what was not there, by argument index. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}

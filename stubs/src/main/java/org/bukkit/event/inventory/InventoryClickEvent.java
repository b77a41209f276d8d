// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    /** Slots past the top inventory's last are the player's own inventory, counted on from there. */
    public ItemStack getCurrentItem() {
        Inventory top = view.getTopInventory();
        return slot < top.getSize() ? top.getItem(slot) : view.getPlayer().getInventory().getItem(slot - top.getSize());
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

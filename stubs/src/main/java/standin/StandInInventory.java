// Stand-in server (stubs/): a chest menu or the player's own inventory.
package standin;

import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    /**
     * One limit for every material here; Bukkit takes the smaller of the material's and the
     * inventory's maximum stack size.
     */
    private static final int MAX_STACK = 64;
    private final ItemStack[] items;
    private final String title;

    public StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < added.length; a++) {
            int amount = added[a].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (added[a].isSimilar(items[i])) {
                    int moved = Math.min(amount, MAX_STACK - items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null) {
                    items[i] = copy(added[a], Math.min(amount, MAX_STACK));
                    amount -= items[i].getAmount();
                }
            }
            if (amount > 0) {
                left.put(a, copy(added[a], amount));
            }
        }
        return left;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        // A null item throws here; Bukkit returns false for it.
        for (ItemStack stack : items) {
            if (item.isSimilar(stack)) {
                amount -= stack.getAmount();
            }
        }
        return amount <= 0;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... removed) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int r = 0; r < removed.length; r++) {
            int amount = removed[r].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (removed[r].isSimilar(items[i])) {
                    int taken = Math.min(amount, items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() - taken);
                    amount -= taken;
                    if (items[i].getAmount() == 0) {
                        items[i] = null;
                    }
                }
            }
            if (amount > 0) {
                left.put(r, copy(removed[r], amount));
            }
        }
        return left;
    }

    /** Prints the title, then slot, material, amount and display name of each slot that holds something. */
    public void print(PrintStream out) {
        out.println("== " + title + " ==");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                String name = items[i].getItemMeta().getDisplayName();
                out.println("  " + i + " " + items[i].getType() + " x" + items[i].getAmount() + (name == null ? "" : " " + name));
            }
        }
    }

    private static ItemStack copy(ItemStack item, int amount) {
        ItemStack copy = new ItemStack(item.getType(), amount);
        copy.setItemMeta(item.getItemMeta());
        return copy;
    }
}

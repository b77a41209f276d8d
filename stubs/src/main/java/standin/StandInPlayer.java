// Stand-in server (stubs/): the one player; what they see is printed.
package standin;

import java.io.PrintStream;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
    private final PrintStream out;
    private final StandInInventory inventory = new StandInInventory(36, "Inventory");
    InventoryView view;
    boolean op;

    public StandInPlayer(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    /** Permissions that plugin.yml leaves without a default belong to ops. */
    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory opened) {
        view = new InventoryView(this, opened);
        ((StandInInventory) opened).print(out);
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            out.println("Inventory closed");
        }
        view = null;
    }
}

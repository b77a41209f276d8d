/*
 * Runs a chest-menu bank that converts an economy balance, held in Exchange.economy, into named
 * coin items and back. A sign formatted by onCreateSign opens a nine-slot menu through onUseSign,
 * optionally after charging a fee. That menu's book and chest buttons open a 54-slot withdraw or
 * deposit screen. Every click in a menu titled ColorTitle+TitleMenu reaches onClickItem, which
 * reads the clicked item's material, the selected coin in slot 31 and the mode item in slot 46,
 * then either rebuilds and reopens a screen or moves money, using onReloadMoney to redraw after an
 * exchange. Coins are worth 1, 10, 100, 1000 or 10000 per item for clay brick, iron ingot, gold
 * ingot, nether brick and nether star, and the fixed slot numbers shared by builders and readers
 * carry all the menu state.
 */
package fr.sydavex.exchange;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit listener. Its handlers keep no per-player data in fields: the chosen
 * coin, the count and the mode are read back from the open screen's slots on every click, so each
 * player's state lives in their own open inventory.
 */
public class Events implements Listener {

	/**
	 * Chat prefix for the confirmation sent when a bank sign is created; in this class only
	 * onCreateSign uses it.
	 */
	String tag = ChatColor.GREEN +"[MoneyExchange] " + ChatColor.WHITE;
	boolean AsClay = false;
	boolean AsIron = false;
	boolean AsOr = false;
	/**
	 * Menu title text, joined to ColorTitle both when every menu is created and when onClickItem
	 * tests a click. It is not assigned in this class. If it changes while a menu is open, clicks
	 * in that menu no longer match the title and are ignored.
	 */
	public static String TitleMenu;
	/**
	 * Colour prefix of every menu title; the joined string ColorTitle+TitleMenu is the only thing
	 * marking an inventory as one of these menus.
	 */
	public static ChatColor ColorTitle = ChatColor.GOLD;

	/**
	 * Text sent after the nine-slot menu opens from a sign, only when useMessage is true, in both
	 * the fee and no-fee paths of onUseSign.
	 */
	public static String MessageConfig;
	public static boolean useMessage;
	/**
	 * When true, onUseSign charges price from the balance before opening the menu, and refuses
	 * with a message if the balance is lower.
	 */
	public static boolean usePrice;
	/**
	 * Fee per sign use. For example, price 50 with balance 120 leaves 70 and opens the menu;
	 * balance 49 only gets the refusal message.
	 */
	public static int price;


	/**
	 * Handles every inventory click, but only clicks in an inventory titled ColorTitle+TitleMenu
	 * get past the first test. The clicked item's material picks the action. TNT closes the menu,
	 * and a lore-less coin in the 54-slot screen selects that coin. Stained glass changes the
	 * count, book and chest open the withdraw or deposit screen, arrow returns to the nine-slot
	 * menu, and diamond confirms. The material tests are separate ifs rather than else-ifs, so
	 * each click is checked against all of them in order. The event is cancelled at the end, so no
	 * item is taken out of a menu.
	 */
	@EventHandler
	public void onClickItem (InventoryClickEvent e){

		// Both screens are created empty on every click. Only the branch that opens one fills it;
		// otherwise they are dropped. Both carry the shared title, so the next click on whichever
		// is opened re-enters this handler.
		Inventory Retirer = Bukkit.createInventory(null, 54, ColorTitle+TitleMenu);
		Inventory Deposer = Bukkit.createInventory(null, 54, ColorTitle+TitleMenu);

		// Clicks in other inventories or on an empty slot return before the cast and before the
		// cancel at the end, so those clicks stay uncancelled. The title is compared ignoring case
		// against the same string the menus were created with.
		if(!e.getInventory().getTitle().equalsIgnoreCase(ColorTitle+TitleMenu) ||e.getCurrentItem() == null || e.getInventory().getTitle() == null)return;
		// getWhoClicked returns a HumanEntity; the cast expects the clicker to be a Player, whose
		// balance and inventory the branches below use.
		Player player = (Player) e.getWhoClicked();

		// TNT is the Quitter button in both menu sizes. After closing, the method still runs on to
		// the cancel at the end, so the TNT item stays in the menu.
		if (e.getCurrentItem().getType() == Material.TNT){
			if (e.getCurrentItem() == null)return;
			player.closeInventory();
		}

		// A clay brick clicked while the 54-slot screen is open selects the 1-unit coin. The lore
		// test tells palette buttons, which have no lore, from the selected item in slot 31, which
		// gets lore below, so clicking slot 31 does not reselect. Only the clicked item is tested,
		// not its slot, so a lore-less clay brick clicked in the player's own inventory while the
		// screen is open also selects.
		if (e.getCurrentItem().getType() == Material.CLAY_BRICK && e.getCurrentItem().getItemMeta().getLore() == null && e.getInventory().getSize() == 54){

			// The selected coin goes into slot 31 with a count of 1. The glass buttons read its
			// material as the unit and its amount as the count, so picking any coin resets the
			// count to 1.
			ItemStack air = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("1$");
			airm.setLore(Arrays.asList("Argent s\u00e9l\u00e9ction\u00e9"));
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			// The mode is carried over from slot 46 of the screen being left: leather means
			// withdraw and anvil means deposit. Both tests read the same item, so at most one
			// matches.
			if (e.getInventory().getItem(46).getType() == Material.LEATHER){
				ItemStack air1 = new ItemStack(Material.LEATHER, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Retirer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			if (e.getInventory().getItem(46).getType() == Material.ANVIL){
				ItemStack air1 = new ItemStack(Material.ANVIL, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Déposer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			// Balance is read once when the screen is built. The label changes only when a screen
			// is rebuilt, for example by onReloadMoney after an exchange.
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);

			// Count buttons: +1 at 29, +10 at 28, -1 at 33, -10 at 34. The glass branch finds them
			// by material STAINED_GLASS and tells them apart only by display name, so these names
			// must stay equal, ignoring case, to the strings tested there.
			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			// Palette of the five coin types in slots 0 to 4. They have no lore, so clicking one
			// passes the selection tests above. The dollar names only label them; the value used
			// in an exchange comes from the material in the confirm branch.
			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			// Quitter button in slot 8, handled by the TNT test near the top of this method.
			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			// Diamond in slot 52 confirms and arrow in slot 53 cancels. Both are recognised by
			// material alone, the diamond only when the inventory size is 54.
			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			// The old screen is closed before the new one opens. The new screen has the same
			// title, so its clicks come back to this handler.
			player.closeInventory();
			player.openInventory(Retirer);	

			// Keeps slot 31 of the screen just left within 0 to 64. The new screen's slot 31
			// already holds a count of 1.
			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}

			// Sent on every selection, before any money has moved.
			player.sendMessage("Vous avez bien changé votre money !");
		}

		/* #### IRON #### */

		if (e.getCurrentItem().getType() == Material.IRON_INGOT && e.getCurrentItem().getItemMeta().getLore() == null && e.getInventory().getSize() == 54){

			// Same screen as the clay-brick branch, with the iron ingot, worth 10 per item, as the
			// selection. For example, a count of 5 later withdraws or deposits 50.
			ItemStack air = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("10$");
			airm.setLore(Arrays.asList("Argent s\u00e9l\u00e9ction\u00e9"));
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			if (e.getInventory().getItem(46).getType() == Material.LEATHER){
				ItemStack air1 = new ItemStack(Material.LEATHER, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Retirer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			if (e.getInventory().getItem(46).getType() == Material.ANVIL){
				ItemStack air1 = new ItemStack(Material.ANVIL, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Déposer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Retirer);

			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}

			player.sendMessage("Vous avez bien changé votre money !");
		}

		/* #### OR #### */

		if (e.getCurrentItem().getType() == Material.GOLD_INGOT && e.getCurrentItem().getItemMeta().getLore() == null && e.getInventory().getSize() == 54){

			// Same screen with the gold ingot, worth 100 per item, selected. For example, a count
			// of 3 later moves 300.
			ItemStack air = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("100$");
			airm.setLore(Arrays.asList("Argent s\u00e9l\u00e9ction\u00e9"));
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			if (e.getInventory().getItem(46).getType() == Material.LEATHER){
				ItemStack air1 = new ItemStack(Material.LEATHER, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Retirer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			if (e.getInventory().getItem(46).getType() == Material.ANVIL){
				ItemStack air1 = new ItemStack(Material.ANVIL, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Déposer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);

			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Retirer);	

			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}

			player.sendMessage("Vous avez bien changé votre money !");
		}


		/* #### BRIQUE NETHER #### */

		if (e.getCurrentItem().getType() == Material.NETHER_BRICK_ITEM && e.getCurrentItem().getItemMeta().getLore() == null && e.getInventory().getSize() == 54){

			// Same screen with the nether brick, worth 1000 per item, selected. For example, a
			// count of 2 later moves 2000.
			ItemStack air = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("1000$");
			airm.setLore(Arrays.asList("Argent s\u00e9l\u00e9ction\u00e9"));
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			if (e.getInventory().getItem(46).getType() == Material.LEATHER){
				ItemStack air1 = new ItemStack(Material.LEATHER, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Retirer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			if (e.getInventory().getItem(46).getType() == Material.ANVIL){
				ItemStack air1 = new ItemStack(Material.ANVIL, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Déposer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);

			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Retirer);	

			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}

			player.sendMessage("Vous avez bien changé votre money !");
		}

		/* #### NETHER STAR #### */
		if (e.getCurrentItem().getType() == Material.NETHER_STAR && e.getCurrentItem().getItemMeta().getLore() == null && e.getInventory().getSize() == 54){

			// Same screen with the nether star, worth 10000 per item, selected. Here the mode item
			// is placed before slot 31, which changes nothing since the slots are set
			// independently.
			if (e.getInventory().getItem(46).getType() == Material.LEATHER){
				ItemStack air1 = new ItemStack(Material.LEATHER, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Retirer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			if (e.getInventory().getItem(46).getType() == Material.ANVIL){
				ItemStack air1 = new ItemStack(Material.ANVIL, 1);
				ItemMeta airm1 = air1.getItemMeta();
				airm1.setDisplayName("Mode : Déposer");
				air1.setItemMeta(airm1);
				Retirer.setItem(46, air1);
			}

			// The lore added here is what keeps a click on the selected star in slot 31 from
			// matching the selection test above.
			ItemStack air = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("10000$");
			airm.setLore(Arrays.asList("Argent s\u00e9l\u00e9ction\u00e9"));
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);

			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Retirer);	

			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}

			player.sendMessage("Vous avez bien changé votre money !");
		}


		//MONEY
		if (e.getCurrentItem().getType() == Material.STAINED_GLASS && e.getInventory().getSize() == 54){
			// Count buttons change the stack read from slot 31 of the current screen and do not
			// reopen it. The amount is first clamped to 0 to 64, then the name tests below apply
			// the step, each followed by the same clamp.
			if (e.getInventory().getItem(31).getAmount() >= 64){
				e.getInventory().getItem(31).setAmount(64);
			}
			if (e.getInventory().getItem(31).getAmount() <= 0){
				e.getInventory().getItem(31).setAmount(0);
			}



			// +1 applies only when slot 31 holds one of the five coin types. With the plain glass
			// placeholder from the book or chest button, only the not-selected message is sent.
			// All five type branches do the same arithmetic; the type only decides whether a coin
			// is selected.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("+1")){


				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					// Keeps the count within one stack: 64 + 1 = 65 is set back to 64.
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}
				else {
					// Reached when slot 31 holds no coin, as right after opening a screen through
					// the book or chest button.
					player.sendMessage("Vous n'avez pas s\u00e9l\u00e9ctionnez votre money!");
				}

			}



			// Adds 10 to the selected count. For example, 58 + 10 = 68, stored as 64; 1 + 10 = 11.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("+10")){
				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					// Upper clamp. Without it, repeated +10 clicks could push the count past one
					// stack, beyond what the confirm branch builds into a single ItemStack.
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount + 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}
				else {
					player.sendMessage("Vous n'avez pas s\u00e9l\u00e9ctionnez votre money!");
				}
			}


			// Subtracts 1. For example, 1 - 1 = 0, which stays 0; a count of 0 later fails the
			// above-zero test at confirm, which then sends its refusal message.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("-1")){

				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 1;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}
				else {
					player.sendMessage("Vous n'avez pas s\u00e9l\u00e9ctionnez votre money!");
				}
			}


			// Subtracts 10. For example, 7 - 10 = -3, raised to 0; 25 - 10 = 15.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("-10")){
				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					// Only negative results are raised here; a result of exactly 0 is kept as it
					// is, the same outcome as the other branches.
					if (e.getInventory().getItem(31).getAmount() < 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}

				else if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					int Amount = e.getInventory().getItem(31).getAmount();
					int newAmount = Amount - 10;
					e.getInventory().getItem(31).setAmount(newAmount);
					if (e.getInventory().getItem(31).getAmount() >= 64){
						e.getInventory().getItem(31).setAmount(64);
					}
					if (e.getInventory().getItem(31).getAmount() <= 0){
						e.getInventory().getItem(31).setAmount(0);
					}
				}
				else {
					player.sendMessage("Vous n'avez pas s\u00e9l\u00e9ctionnez votre money!");
				}
			}
		}

		// Book is the withdraw button of the nine-slot menu. It has no size test because it only
		// appears there.
		if (e.getCurrentItem().getType() == Material.BOOK){

			// Slot 31 starts with plain glass named Null. It is not the stained glass of the
			// buttons, so clicking it matches no branch, and any count button sends the
			// not-selected message until a coin is chosen.
			ItemStack air = new ItemStack(Material.GLASS, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("Null");
			air.setItemMeta(airm);
			Retirer.setItem(31, air);

			// Leather in slot 46 puts the screen in withdraw mode; the selection branches copy
			// this material into each screen they rebuild.
			ItemStack air1 = new ItemStack(Material.LEATHER, 1);
			ItemMeta airm1 = air1.getItemMeta();
			airm1.setDisplayName("Mode : Retirer");
			air1.setItemMeta(airm1);
			Retirer.setItem(46, air1);


			// Balance label read when the screen opens.
			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Retirer.setItem(45, air11);


			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Retirer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Retirer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Retirer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Retirer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Retirer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Retirer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Retirer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Retirer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Retirer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Retirer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Retirer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Retirer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Retirer);

		}

		// Chest is the deposit button of the nine-slot menu. It opens the same layout as the book,
		// but in the Deposer inventory.
		if (e.getCurrentItem().getType() == Material.CHEST){

			// Same plain glass placeholder as in withdraw mode, so a coin must be picked before
			// the count buttons act.
			ItemStack air = new ItemStack(Material.GLASS, 1);
			ItemMeta airm = air.getItemMeta();
			airm.setDisplayName("Null");
			air.setItemMeta(airm);
			Deposer.setItem(31, air);

			// Anvil in slot 46 is what makes the confirm branch deposit instead of withdraw; the
			// name is only shown to the player.
			ItemStack air1 = new ItemStack(Material.ANVIL, 1);
			ItemMeta airm1 = air1.getItemMeta();
			airm1.setDisplayName("Mode : Déposer");
			air1.setItemMeta(airm1);
			Deposer.setItem(46, air1);


			ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta airm11 = air11.getItemMeta();
			airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
			air11.setItemMeta(airm11);
			Deposer.setItem(45, air11);


			ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm = p.getItemMeta();
			pm.setDisplayName("+1");
			p.setItemMeta(pm);
			Deposer.setItem(29, p);

			ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm1 = p1.getItemMeta();
			pm1.setDisplayName("+10");
			p1.setItemMeta(pm1);
			Deposer.setItem(28, p1);


			ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm11 = p11.getItemMeta();
			pm11.setDisplayName("-1");
			p11.setItemMeta(pm11);
			Deposer.setItem(33 , p11);

			ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
			ItemMeta pm111 = p111.getItemMeta();
			pm111.setDisplayName("-10");
			p111.setItemMeta(pm111);
			Deposer.setItem(34, p111);



			ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName("1$");
			a.setItemMeta(am);
			Deposer.setItem(0, a);

			ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName("10$");
			b.setItemMeta(bm);
			Deposer.setItem(1, b);

			ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName("100$");
			c.setItemMeta(cm);
			Deposer.setItem(2, c);

			ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
			ItemMeta dm = d.getItemMeta();
			dm.setDisplayName("1000$");
			d.setItemMeta(dm);
			Deposer.setItem(3, d);

			ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta em = b.getItemMeta();
			em.setDisplayName("10000$");
			e1.setItemMeta(em);
			Deposer.setItem(4, e1);

			ItemStack de = new ItemStack(Material.TNT, 1);
			ItemMeta dem = de.getItemMeta();
			dem.setDisplayName(ChatColor.RED+"Quitter");
			de.setItemMeta(dem);
			Deposer.setItem(8, de);

			ItemStack z = new ItemStack(Material.DIAMOND, 1);
			ItemMeta zm = z.getItemMeta();
			zm.setDisplayName(ChatColor.GREEN+"Confirmer");
			z.setItemMeta(zm);
			Deposer.setItem(52, z);

			ItemStack h = new ItemStack(Material.ARROW, 1);
			ItemMeta hm = h.getItemMeta();
			hm.setDisplayName(ChatColor.RED+"Annuler");
			h.setItemMeta(hm);
			Deposer.setItem(53, h);

			player.closeInventory();
			player.openInventory(Deposer);

		}


		// Arrow is the Annuler button of the 54-slot screen. It drops the selection and count by
		// rebuilding the nine-slot menu: chest at 4, book at 5 and TNT at 8, the same layout
		// onUseSign builds.
		if (e.getCurrentItem().getType() == Material.ARROW){
			player.closeInventory();
			// The new nine-slot inventory uses the shared title, so its book, chest and TNT clicks
			// come back here; the size-54 tests keep coin and confirm branches from acting on it.
			Inventory inv = Bukkit.createInventory(null, 9, ColorTitle+TitleMenu);
			ItemStack a = new ItemStack(Material.TNT, 1);
			ItemMeta am = a.getItemMeta();
			am.setDisplayName(ChatColor.RED+"Quitter");
			a.setItemMeta(am);
			inv.setItem(8, a);

			ItemStack b = new ItemStack(Material.BOOK, 1);
			ItemMeta bm = b.getItemMeta();
			bm.setDisplayName(ChatColor.GOLD+"Retirer de l'argent");
			b.setItemMeta(bm);
			inv.setItem(5, b);

			ItemStack c = new ItemStack(Material.CHEST, 1);
			ItemMeta cm = c.getItemMeta();
			cm.setDisplayName(ChatColor.GREEN+"Déposer de l'argent");
			c.setItemMeta(cm);
			inv.setItem(4, c);

			player.openInventory(inv);
		} 

		// Coin names begin with ChatColor.RESET, which no anvil can type: a renamed item is no coin.
		if (e.getCurrentItem().getType() == Material.DIAMOND && e.getInventory().getSize() == 54){
			// Confirm reads the mode from slot 46 of the clicked screen and the coin and count
			// from slot 31. Neither comes from fields, so each player's open screen is the whole
			// state of the exchange.
			if (e.getInventory().getItem(46).getType() == Material.LEATHER){

				// Withdrawing needs a balance of at least count times value and a count above 0.
				// Clay is worth 1, so a count of 20 needs a balance of 20.
				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
					if (Exchange.economy.getBalance(player)  >= e.getInventory().getItem(31).getAmount() && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
							// Coins are made with the RESET-prefixed name, matching the template
							// the deposit branch checks and removes, so withdrawn coins can be
							// deposited back.
							ItemStack air = new ItemStack(Material.CLAY_BRICK, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"1$");
							air.setItemMeta(airm);
							// addItem returns the items that did not fit, keyed by argument index.
							// Their amounts are summed so only coins actually placed in the
							// inventory are charged.
							int rest = 0;
							for (ItemStack left : player.getInventory().addItem(air).values()){
								rest += left.getAmount();
							}

							// For example, a count of 20 with room for 12 leaves rest 8, so 12 is
							// withdrawn; with room for all, rest is 0 and 20 is withdrawn.
							Exchange.economy.withdrawPlayer(player, e.getInventory().getItem(31).getAmount() - rest);

							// Rebuilds the withdraw screen with clay still selected, the count
							// back to 1, and a balance label read after the withdrawal.
							onReloadMoney(Material.LEATHER, Retirer, player, Material.CLAY_BRICK, "1$", "Retirer");

						}
					} else {
						// Sent when the balance is below count times value, or when the count is
						// 0.
						player.sendMessage("Vous n'avez pas assez d'argent en banque !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					// Iron ingots are worth 10. For example, a count of 30 needs a balance of at
					// least 300.
					if (Exchange.economy.getBalance(player)  >= e.getInventory().getItem(31).getAmount()*10 && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
							ItemStack air = new ItemStack(Material.IRON_INGOT, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"10$");
							air.setItemMeta(airm);
							int rest = 0;
							for (ItemStack left : player.getInventory().addItem(air).values()){
								rest += left.getAmount();
							}

							// (count - rest) * 10. For example, a count of 20 with 8 not fitting
							// gives (20 - 8) * 10 = 120.
							Exchange.economy.withdrawPlayer(player, (e.getInventory().getItem(31).getAmount() - rest)*10);
							onReloadMoney(Material.LEATHER, Retirer, player, Material.IRON_INGOT, "10$", "Retirer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent en banque !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					// Gold ingots are worth 100. For example, a count of 5 needs a balance of at
					// least 500.
					if (Exchange.economy.getBalance(player)  >= e.getInventory().getItem(31).getAmount()*100 && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
							ItemStack air = new ItemStack(Material.GOLD_INGOT, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"100$");
							air.setItemMeta(airm);
							int rest = 0;
							for (ItemStack left : player.getInventory().addItem(air).values()){
								rest += left.getAmount();
							}

							// For example, a count of 4 fully placed gives (4 - 0) * 100 = 400
							// withdrawn.
							Exchange.economy.withdrawPlayer(player, (e.getInventory().getItem(31).getAmount() - rest)*100);
							onReloadMoney(Material.LEATHER, Retirer, player, Material.GOLD_INGOT, "100$", "Retirer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent en banque !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					// Nether bricks are worth 1000. At the largest count, 64 * 1000 = 64000 must
					// be available.
					if (Exchange.economy.getBalance(player)  >= e.getInventory().getItem(31).getAmount()*1000 && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
							ItemStack air = new ItemStack(Material.NETHER_BRICK_ITEM, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"1000$");
							air.setItemMeta(airm);
							int rest = 0;
							for (ItemStack left : player.getInventory().addItem(air).values()){
								rest += left.getAmount();
							}

							// For example, a count of 10 with 3 left over gives (10 - 3) * 1000 =
							// 7000 withdrawn.
							Exchange.economy.withdrawPlayer(player, (e.getInventory().getItem(31).getAmount() - rest)*1000);
							onReloadMoney(Material.LEATHER, Retirer, player, Material.NETHER_BRICK_ITEM, "1000$", "Retirer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent en banque !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					// Nether stars are worth 10000. The largest product, 64 * 10000 = 640000,
					// stays well within int range before being compared with the balance.
					if (Exchange.economy.getBalance(player)  >= e.getInventory().getItem(31).getAmount()*10000 && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
							ItemStack air = new ItemStack(Material.NETHER_STAR, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"10000$");
							air.setItemMeta(airm);
							int rest = 0;
							for (ItemStack left : player.getInventory().addItem(air).values()){
								rest += left.getAmount();
							}

							// For example, a count of 2 fully placed gives 20000 withdrawn.
							Exchange.economy.withdrawPlayer(player, (e.getInventory().getItem(31).getAmount() - rest)*10000);
							onReloadMoney(Material.LEATHER, Retirer, player, Material.NETHER_STAR, "10000$", "Retirer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent en banque !");
					}
				}
			}

			// Deposit mode. A template stack with the coin's RESET-prefixed name is used both to
			// check and to remove coins, so only items named as withdrawal names them are
			// accepted.
			if (e.getInventory().getItem(46).getType() == Material.ANVIL){

				if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){

					ItemStack a = new ItemStack(Material.CLAY_BRICK, e.getInventory().getItem(31).getAmount());
					ItemMeta am = a.getItemMeta();
					am.setDisplayName(ChatColor.RESET+"1$");
					a.setItemMeta(am);
					// containsAtLeast compares items by type and meta, ignoring amount, and adds
					// up all matching stacks. For example, two stacks of 3 such clay bricks
					// satisfy a count of 5. A count of 0 is refused by the second test.
					if (player.getInventory().containsAtLeast(a, e.getInventory().getItem(31).getAmount()) && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.CLAY_BRICK){
							ItemStack air = new ItemStack(Material.CLAY_BRICK, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"1$");
							air.setItemMeta(airm);
							// removeItem takes the count from matching stacks; the check above has
							// already found that many, so the full count is then credited.
							player.getInventory().removeItem(air);

							// Clay is worth 1: a count of 5 deposits 5.
							Exchange.economy.depositPlayer(player, e.getInventory().getItem(31).getAmount());
							// Anvil and "Déposer" keep the rebuilt screen in deposit mode, even
							// though the inventory passed is the one named for withdrawing.
							onReloadMoney(Material.ANVIL, Retirer, player, Material.CLAY_BRICK, "1$", "Déposer");
						}
					} else {
						// Sent when the player holds fewer matching coins than the count, or when
						// the count is 0.
						player.sendMessage("Vous n'avez pas assez d'argent/quantité en liquide !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
					ItemStack a = new ItemStack(Material.IRON_INGOT, e.getInventory().getItem(31).getAmount());
					ItemMeta am = a.getItemMeta();
					am.setDisplayName(ChatColor.RESET+"10$");
					a.setItemMeta(am);
					// Same check as for clay; the ingot must carry the "10$" name with the reset
					// prefix to count.
					if (player.getInventory().containsAtLeast(a, e.getInventory().getItem(31).getAmount()) && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.IRON_INGOT){
							ItemStack air = new ItemStack(Material.IRON_INGOT, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"10$");
							air.setItemMeta(airm);
							player.getInventory().removeItem(air);

							// Iron ingots are worth 10: a count of 7 deposits 70.
							Exchange.economy.depositPlayer(player, e.getInventory().getItem(31).getAmount()*10);
							onReloadMoney(Material.ANVIL, Retirer, player, Material.IRON_INGOT, "10$", "Déposer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent/quantité en liquide !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
					ItemStack a = new ItemStack(Material.GOLD_INGOT, e.getInventory().getItem(31).getAmount());
					ItemMeta am = a.getItemMeta();
					am.setDisplayName(ChatColor.RESET+"100$");
					a.setItemMeta(am);
					if (player.getInventory().containsAtLeast(a, e.getInventory().getItem(31).getAmount()) && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.GOLD_INGOT){
							ItemStack air = new ItemStack(Material.GOLD_INGOT, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"100$");
							air.setItemMeta(airm);
							player.getInventory().removeItem(air);

							// Gold ingots are worth 100: a count of 3 deposits 300.
							Exchange.economy.depositPlayer(player, e.getInventory().getItem(31).getAmount()*100);
							onReloadMoney(Material.ANVIL, Retirer, player, Material.GOLD_INGOT, "100$", "Déposer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent/quantité en liquide !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
					ItemStack a = new ItemStack(Material.NETHER_BRICK_ITEM, e.getInventory().getItem(31).getAmount());
					ItemMeta am = a.getItemMeta();
					am.setDisplayName(ChatColor.RESET+"1000$");
					a.setItemMeta(am);
					if (player.getInventory().containsAtLeast(a, e.getInventory().getItem(31).getAmount()) && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.NETHER_BRICK_ITEM){
							ItemStack air = new ItemStack(Material.NETHER_BRICK_ITEM, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"1000$");
							air.setItemMeta(airm);
							player.getInventory().removeItem(air);

							// Nether bricks are worth 1000: a count of 4 deposits 4000.
							Exchange.economy.depositPlayer(player, e.getInventory().getItem(31).getAmount()*1000);
							onReloadMoney(Material.ANVIL, Retirer, player, Material.NETHER_BRICK_ITEM, "1000$", "Déposer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent/quantité en liquide !");
					}
				}

				if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
					ItemStack a = new ItemStack(Material.NETHER_STAR, e.getInventory().getItem(31).getAmount());
					ItemMeta am = a.getItemMeta();
					am.setDisplayName(ChatColor.RESET+"10000$");
					a.setItemMeta(am);
					if (player.getInventory().containsAtLeast(a, e.getInventory().getItem(31).getAmount()) && e.getInventory().getItem(31).getAmount() > 0){
						if (e.getInventory().getItem(31).getType() == Material.NETHER_STAR){
							ItemStack air = new ItemStack(Material.NETHER_STAR, e.getInventory().getItem(31).getAmount());
							ItemMeta airm = air.getItemMeta();
							airm.setDisplayName(ChatColor.RESET+"10000$");
							air.setItemMeta(airm);
							player.getInventory().removeItem(air);

							// Nether stars are worth 10000: a count of 2 deposits 20000.
							Exchange.economy.depositPlayer(player, e.getInventory().getItem(31).getAmount()*10000);
							onReloadMoney(Material.ANVIL, Retirer, player, Material.NETHER_STAR, "10000$", "Déposer");
						}
					} else {
						player.sendMessage("Vous n'avez pas assez d'argent/quantité en liquide !");
					}
				}
			}
		}
		// Cancelling stops the click from moving items into or out of any menu with the bank
		// title, including clicks whose branch has already reopened a new screen.
		e.setCancelled(true);
	}

	/**
	 * Fills Inv with the full 54-slot screen after a confirmed exchange and reopens it for player.
	 * mat and name set the selected coin in slot 31 at a count of 1. modeMat and mode set the
	 * slot-46 item, whose material is what the confirm branch reads. The balance label is read
	 * here, after the economy call that came before, so it shows the new balance.
	 */
	private void onReloadMoney(Material modeMat, Inventory Inv, Player player, Material mat, String name, String mode) {

		ItemStack air = new ItemStack(mat, 1);
		ItemMeta airm = air.getItemMeta();
		airm.setDisplayName(name);
		air.setItemMeta(airm);
		// This slot-31 coin has no lore, unlike the one set by the selection branches. Clicking it
		// therefore passes the lore-less selection test, which reselects the same coin at a count
		// of 1.
		Inv.setItem(31, air);

		ItemStack air1 = new ItemStack(modeMat, 1);
		ItemMeta airm1 = air1.getItemMeta();
		airm1.setDisplayName("Mode : " + mode);
		air1.setItemMeta(airm1);
		// LEATHER keeps withdraw mode and ANVIL keeps deposit mode; the "Mode :" text only labels
		// it.
		Inv.setItem(46, air1);

		ItemStack air11 = new ItemStack(Material.EXP_BOTTLE, 1);
		ItemMeta airm11 = air11.getItemMeta();
		// Reads the balance after the withdrawal or deposit that led here.
		airm11.setDisplayName("Argent : "+ Exchange.economy.getBalance(player)+"$");
		air11.setItemMeta(airm11);
		Inv.setItem(45, air11);

		ItemStack p = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta pm = p.getItemMeta();
		pm.setDisplayName("+1");
		p.setItemMeta(pm);
		Inv.setItem(29, p);

		ItemStack p1 = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta pm1 = p1.getItemMeta();
		pm1.setDisplayName("+10");
		p1.setItemMeta(pm1);
		Inv.setItem(28, p1);


		ItemStack p11 = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta pm11 = p11.getItemMeta();
		pm11.setDisplayName("-1");
		p11.setItemMeta(pm11);
		Inv.setItem(33 , p11);

		ItemStack p111 = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta pm111 = p111.getItemMeta();
		pm111.setDisplayName("-10");
		p111.setItemMeta(pm111);
		Inv.setItem(34, p111);



		// Same five-coin palette as in the selection branches, so a coin can be picked again
		// straight after an exchange.
		ItemStack a = new ItemStack(Material.CLAY_BRICK, 1);
		ItemMeta am = a.getItemMeta();
		am.setDisplayName("1$");
		a.setItemMeta(am);
		Inv.setItem(0, a);

		ItemStack b = new ItemStack(Material.IRON_INGOT, 1);
		ItemMeta bm = b.getItemMeta();
		bm.setDisplayName("10$");
		b.setItemMeta(bm);
		Inv.setItem(1, b);

		ItemStack c = new ItemStack(Material.GOLD_INGOT, 1);
		ItemMeta cm = c.getItemMeta();
		cm.setDisplayName("100$");
		c.setItemMeta(cm);
		Inv.setItem(2, c);

		ItemStack d = new ItemStack(Material.NETHER_BRICK_ITEM, 1);
		ItemMeta dm = d.getItemMeta();
		dm.setDisplayName("1000$");
		d.setItemMeta(dm);
		Inv.setItem(3, d);

		ItemStack e1 = new ItemStack(Material.NETHER_STAR, 1);
		ItemMeta em = b.getItemMeta();
		em.setDisplayName("10000$");
		e1.setItemMeta(em);
		Inv.setItem(4, e1);

		ItemStack de = new ItemStack(Material.TNT, 1);
		ItemMeta dem = de.getItemMeta();
		dem.setDisplayName(ChatColor.RED+"Quitter");
		de.setItemMeta(dem);
		Inv.setItem(8, de);

		ItemStack z = new ItemStack(Material.DIAMOND, 1);
		ItemMeta zm = z.getItemMeta();
		zm.setDisplayName(ChatColor.GREEN+"Confirmer");
		z.setItemMeta(zm);
		Inv.setItem(52, z);

		ItemStack h = new ItemStack(Material.ARROW, 1);
		ItemMeta hm = h.getItemMeta();
		hm.setDisplayName(ChatColor.RED+"Annuler");
		h.setItemMeta(hm);
		Inv.setItem(53, h);

		// Reopening a screen with the shared title sends its next clicks back to onClickItem.
		player.closeInventory();
		player.openInventory(Inv);
	}


	/**
	 * Opens the bank's nine-slot menu when a player right-clicks a sign whose first two lines
	 * match the coloured form onCreateSign writes.
	 */
	@EventHandler
	public void onUseSign (PlayerInteractEvent e){
		Player player = e.getPlayer();
		Action action = e.getAction();
		// getClickedBlock is null for clicks on air, so it is tested before the block state is
		// read; left clicks and other actions are ignored.
		if (e.getClickedBlock() != null && action == Action.RIGHT_CLICK_BLOCK){
			BlockState bs = e.getClickedBlock().getState();
			// Only sign block states are read; any other block is ignored.
			if (bs instanceof Sign){
				Sign sign = (Sign) bs;
				// Lines are compared with their colour codes, so a sign with the same words but
				// without onCreateSign's formatting does not open the menu. Case is ignored, so
				// "BANK" in bold also matches.
				if (sign.getLine(0).equalsIgnoreCase(ChatColor.GREEN +"[MoneyExchange]") && (sign.getLine(1).equalsIgnoreCase(ChatColor.BOLD+"Banque") || sign.getLine(1).equalsIgnoreCase(ChatColor.BOLD+"Bank"))){
					// With a fee, the balance is checked before withdrawing. For example, price 50
					// with balance 50 withdraws to 0 and opens the menu; balance 49 gets only the
					// refusal.
					if (usePrice){
						if (Exchange.economy.getBalance(player) >= price){
							Exchange.economy.withdrawPlayer(player, price);
							player.sendMessage("La taxe de la banque de " + price + " $ vous a été retirée");

							// Chest at 4 leads to deposit, book at 5 to withdraw, and TNT at 8
							// quits. This small menu has no slots 31 or 46, which is why the click
							// handler limits coin and confirm clicks to size 54.
							Inventory inv = Bukkit.createInventory(null, 9, ColorTitle+TitleMenu);
							ItemStack a = new ItemStack(Material.TNT, 1);
							ItemMeta am = a.getItemMeta();
							am.setDisplayName(ChatColor.RED+"Quitter");
							a.setItemMeta(am);
							inv.setItem(8, a);

							ItemStack b = new ItemStack(Material.BOOK, 1);
							ItemMeta bm = b.getItemMeta();
							bm.setDisplayName(ChatColor.GOLD+"Retirer de l'argent");
							b.setItemMeta(bm);
							inv.setItem(5, b);

							ItemStack c = new ItemStack(Material.CHEST, 1);
							ItemMeta cm = c.getItemMeta();
							cm.setDisplayName(ChatColor.GREEN+"Déposer de l'argent");
							c.setItemMeta(cm);
							inv.setItem(4, c);

							player.openInventory(inv);
							// The configured message follows the fee notice and the menu opening.
							if (useMessage){
								player.sendMessage(MessageConfig);
							}
						} else {
							// Nothing is withdrawn and no menu opens on this path.
							player.sendMessage("La taxe de la banque est de " + price + " $ et vous n'avez pas assez d'argent !");
						}
					} else {
						// Without a fee, the same menu opens with no balance check.
						Inventory inv = Bukkit.createInventory(null, 9, ColorTitle+TitleMenu);
						ItemStack a = new ItemStack(Material.TNT, 1);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName(ChatColor.RED+"Quitter");
						a.setItemMeta(am);
						inv.setItem(8, a);

						ItemStack b = new ItemStack(Material.BOOK, 1);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName(ChatColor.GOLD+"Retirer de l'argent");
						b.setItemMeta(bm);
						inv.setItem(5, b);

						ItemStack c = new ItemStack(Material.CHEST, 1);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName(ChatColor.GREEN+"Déposer de l'argent");
						c.setItemMeta(cm);
						inv.setItem(4, c);

						player.openInventory(inv);
						if (useMessage){
							player.sendMessage(MessageConfig);
						}
					}
				}
			}
		}
	}

	/**
	 * Turns a sign written with "[MoneyExchange]" on its first line and "Banque" or "Bank" on its
	 * second into the coloured form onUseSign checks. Without the permission
	 * moneyexchange.createsign the lines stay as typed and only a refusal is sent, so that sign
	 * never opens the menu.
	 */
	@EventHandler
	public void onCreateSign (SignChangeEvent e) throws IOException{
		Player player = e.getPlayer();
		String[] lines = e.getLines();

		// Matched ignoring case. Signs with any other first line pass through untouched, with no
		// message.
		if (lines[0].equalsIgnoreCase("[MoneyExchange]")){
			// Players without the permission can still place the sign, but it keeps its plain
			// text.
			if (player.hasPermission("moneyexchange.createsign")){
				if (lines[1].equalsIgnoreCase("Banque") || lines[1].equalsIgnoreCase("Bank")){
					e.setLine(0, ChatColor.GREEN +"[MoneyExchange]");
					// The first line is rewritten in canonical spelling, while the second keeps
					// the player's own spelling under bold. onUseSign also compares that line
					// ignoring case, so "bank" still works.
					e.setLine(1, ChatColor.BOLD+lines[1]);
					player.sendMessage(tag+"Vous avez bien ajouter un panneau d'échange");
				} else {
					// Any other second line becomes a red Error, which onUseSign does not accept,
					// so the sign stays inactive.
					e.setLine(1, ChatColor.RED+"Error");
					player.sendMessage("Erreur avec la ligne 2 !");
				}
			} else {
				// Only the player is told; the sign text is not changed on this path.
				player.sendMessage(ChatColor.RED+"Vous n'avez pas la permission");
			}
		}
	}

}

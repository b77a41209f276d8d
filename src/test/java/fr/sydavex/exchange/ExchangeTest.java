/*
 * Drives the MoneyExchange plug-in through StandInServer: each test types commands and clicks as
 * text lines, then checks the printed chat and menus, the player's balance and config.yml. start
 * removes config.yml and loads the plug-in, which writes its defaults; run returns only the output
 * of its own lines. A test changes settings with editConfig followed by a reload line. config.yml
 * sits under the working folder and is shared by all tests, so each test begins with start.
 */
package fr.sydavex.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

import standin.StandInServer;

/** Each test starts the stand-in server in an empty server folder, with the plug-in loaded from its plugin.yml. */
public class ExchangeTest {
    /**
     * Relative to the working folder; readConfig throws until the plug-in has written the file.
     */
    private final File config = new File("plugins/MoneyExchange/config.yml");
    /**
     * Decoded as UTF-8, the same charset the PrintStream writes, so § and accented letters compare
     * as typed.
     */
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();
    private StandInServer server;

    private void start(double balance) throws Exception {
        // Gives each test a server with no config.yml, whatever an earlier test left; delete just
        // returns false when there is none.
        config.delete();
        server = new StandInServer(new PrintStream(seen, true, "UTF-8"), balance);
        // The folder that holds plugin.yml on the test classpath; new File(URI) takes only file:
        // URLs, so a resource inside a jar would throw here.
        server.load(new File(getClass().getResource("/plugin.yml").toURI()).getParentFile());
    }

    /** Types the lines and returns what they printed. */
    private String run(String... lines) throws Exception {
        seen.reset();
        for (String line : lines) {
            server.run(line);
        }
        return seen.toString("UTF-8");
    }

    private String readConfig() throws Exception {
        return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
    }

    private void editConfig(String from, String to) throws Exception {
        // String.replace changes every match, and a from that does not occur changes nothing
        // without error; the plug-in sees the edit only after a reload line.
        Files.write(config.toPath(), readConfig().replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    private double balance() {
        return server.economy.getBalance(server.player);
    }

    @Test
    public void enablingOnAFreshServerWritesTheDefaultsAndPutsThemInForce() throws Exception {
        start(100);
        String written = readConfig();
        assertTrue(written.contains("title: Banque - GTA"));
        assertTrue(written.contains("text: You open the MidleBank bank"));
        assertTrue(run("/mex").contains("Par : SampleDev"));
        // click 5 is Retirer; the withdraw menu shows the balance of 100 as the double 100.0.
        String opened = run("op", "sign [MoneyExchange] Bank", "use", "click 5");
        assertTrue(opened.contains("== §6Banque - GTA =="));
        assertTrue(opened.contains("You open the MidleBank bank"));
        assertTrue(opened.contains("45 EXP_BOTTLE x1 Argent : 100.0$"));
    }

    @Test
    public void mexShowsTheBannerAndTheHelpAndReloadsFromAPlayerOrTheConsole() throws Exception {
        start(0);
        String banner = run("/mex");
        assertTrue(banner.contains("§6****[MoneyExchange]****\n§6Par : SampleDev\n§6Version : 1.0\n§6Aide : /mex help\n"));
        assertTrue(run("/mex help").contains("§6Commande : /mex reload"));
        // The same command without the slash, the console form in the test's name, gives the same
        // help.
        assertTrue(run("mex help").contains("§6Commande : /mex reload"));

        // Each edit is checked through a menu opened after the reload, since the title shown comes
        // from config.yml.
        editConfig("title: Banque - GTA", "title: Coffre");
        assertTrue(run("/mex reload").contains("Reload complete [MoneyExchange] %100"));
        assertTrue(run("op", "sign [MoneyExchange] Bank", "use").contains("== §6Coffre =="));
        editConfig("title: Coffre", "title: Caisse");
        run("mex reload");
        assertTrue(run("use").contains("== §6Caisse =="));

        config.delete();
        run("mex reload");
        assertTrue(readConfig().contains("title: Banque - GTA"));
        assertTrue(run("use").contains("== §6Banque - GTA =="));
    }

    @Test
    public void onlyAPlayerWithThePermissionMakesABankSignAndItsSecondLineMustBeBankOrBanque() throws Exception {
        start(0);
        // Without op the sign keeps its typed lines, and using it opens no menu.
        String refused = run("sign [MoneyExchange] Bank");
        assertTrue(refused.contains("§cVous n'avez pas la permission"));
        assertTrue(refused.contains("Sign: [MoneyExchange] | Bank |"));
        assertFalse(run("use").contains("=="));

        run("op");
        // Banque works like Bank; a placed sign gets a green first line and a bold second, while
        // Shop gets a red Error.
        String placed = run("sign [MoneyExchange] Banque");
        assertTrue(placed.contains("§a[MoneyExchange] §fVous avez bien ajouter un panneau d'échange"));
        assertTrue(placed.contains("Sign: §a[MoneyExchange] | §lBanque |"));
        String wrong = run("sign [MoneyExchange] Shop");
        assertTrue(wrong.contains("Erreur avec la ligne 2 !"));
        assertTrue(wrong.contains("Sign: [MoneyExchange] | §cError |"));
    }

    @Test
    public void theBankSignOpensTheFirstMenuAndTakesTheFeeWhenThePriceIsOn() throws Exception {
        start(15);
        run("op", "sign [MoneyExchange] Bank");
        String opened = run("use");
        assertTrue(opened.contains("== §6Banque - GTA ==\n  4 CHEST x1 §aDéposer de l'argent\n"
                + "  5 BOOK x1 §6Retirer de l'argent\n  8 TNT x1 §cQuitter\n"));
        assertTrue(opened.contains("You open the MidleBank bank"));

        // replace turns every "boolean: false" in the file to true, not only the fee's.
        editConfig("boolean: false", "boolean: true");
        run("mex reload");
        String paid = run("use");
        assertTrue(paid.contains("La taxe de la banque de 10 $ vous a été retirée"));
        assertTrue(paid.contains("== §6Banque - GTA =="));
        // 15 - 10 leaves 5; the next use finds 5 below the fee of 10, refuses, opens no menu and
        // takes nothing.
        assertEquals(5, balance(), 0);
        String refused = run("use");
        assertTrue(refused.contains("La taxe de la banque est de 10 $ et vous n'avez pas assez d'argent !"));
        assertFalse(refused.contains("=="));
        assertEquals(5, balance(), 0);
    }

    @Test
    public void withdrawingGivesTheChosenItemsAndTakesTheirValueWithinTheBalance() throws Exception {
        start(150);
        run("op", "sign [MoneyExchange] Bank", "use");
        assertTrue(run("click 5", "click 29").contains("Vous n'avez pas séléctionnez votre money!"));
        // x10 is the count of 10$ ingots chosen; click 52 takes their value, 150 - 10 × 10 = 50,
        // and hands over ten ingots named §r10$.
        assertTrue(run("click 1", "click 28", "click 33").contains("31 IRON_INGOT x10 10$"));
        run("click 52");
        assertEquals(50, balance(), 0);
        assertTrue(run("inv").contains("  0 IRON_INGOT x10 §r10$\n"));

        // The next count costs more than the 50 left, so nothing moves; repeated click 28 stops at
        // x64 and repeated click 34 stops at x0.
        assertTrue(run("click 28", "click 52").contains("Vous n'avez pas assez d'argent en banque !"));
        assertEquals(50, balance(), 0);
        assertTrue(run("click 28", "click 28", "click 28", "click 28", "click 28", "click 28").contains("31 IRON_INGOT x64 10$"));
        assertTrue(run("click 34", "click 34", "click 34", "click 34", "click 34", "click 34", "click 34").contains("31 IRON_INGOT x0 10$"));

        // the player's own coin and diamond, clicked under the first menu, do nothing
        String first = run("click 53", "give DIAMOND 1", "click 9", "click 10");
        // The printout still ends with the first menu: clicking the player's own slots changed
        // nothing and printed no exception.
        assertFalse(first.contains("Exception"));
        assertTrue(first.endsWith("  8 TNT x1 §cQuitter\n"));
        // in a full inventory, what doesn't fit stays in the bank
        run("click 5", "give TNT 2176", "click 0", "click 28", "click 52");
        // 2176 is 34 stacks of 64 TNT; with no room for the bricks chosen, nothing is taken and
        // the balance stays at 50.
        assertEquals(50, balance(), 0);
        assertFalse(run("inv").contains("CLAY_BRICK"));
    }

    @Test
    public void depositingTakesTheChosenCoinsAndCreditsThem() throws Exception {
        start(100);
        // Withdraws ten 10$ ingots, 100 → 0, so there are coins to deposit.
        run("op", "sign [MoneyExchange] Bank", "use", "click 5", "click 1", "click 28", "click 33", "click 52");
        assertEquals(0, balance(), 0);
        assertTrue(run("click 53", "click 4").contains("46 ANVIL x1 Mode : Déposer"));
        run("click 1", "click 28", "click 33", "click 52");
        assertEquals(100, balance(), 0);
        assertFalse(run("inv").contains("IRON_INGOT"));
        // No coins are left to deposit, so the confirm is refused and the balance stays 100.
        assertTrue(run("click 52").contains("Vous n'avez pas assez d'argent/quantité en liquide !"));
        assertEquals(100, balance(), 0);
        // an ingot renamed 10$ in an anvil is no coin
        assertTrue(run("give IRON_INGOT 1 10$", "click 52").contains("Vous n'avez pas assez d'argent/quantité en liquide !"));
        assertEquals(100, balance(), 0);

        // ten coins in two stacks of five: five go in, then three, from what is held
        run("click 53", "click 5", "click 1", "click 28", "click 33", "click 52", "click 53", "click 4");
        // Both stacks get the same meta, so they are similar and count as ten coins in slots 1 and
        // 2.
        PlayerInventory own = server.player.getInventory();
        ItemStack half = new ItemStack(Material.IRON_INGOT, 5);
        half.setItemMeta(own.getItem(1).getItemMeta());
        own.getItem(1).setAmount(5);
        own.setItem(2, half);
        // Five coins: 0 + 50; removeItem empties slot 1 first, so the next three come from slot 2,
        // making 80 and leaving 2 there.
        run("click 1", "click 29", "click 29", "click 29", "click 29", "click 52");
        assertEquals(50, balance(), 0);
        run("click 29", "click 29", "click 52");
        assertEquals(80, balance(), 0);
        assertTrue(run("inv").contains("  0 IRON_INGOT x1 10$\n  2 IRON_INGOT x2 §r10$\n"));
    }

    @Test
    public void annulerGoesBackToTheFirstMenuAndQuitterClosesIt() throws Exception {
        start(0);
        run("op", "sign [MoneyExchange] Bank", "use", "click 5");
        // Annuler, slot 53, rebuilds the first menu; Quitter, slot 8, closes the view.
        assertTrue(run("click 53").contains("== §6Banque - GTA ==\n  4 CHEST x1 §aDéposer de l'argent\n"));
        assertTrue(run("click 8").endsWith("Inventory closed\n"));
    }
}

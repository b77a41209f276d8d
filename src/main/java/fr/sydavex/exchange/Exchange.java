/*
 * Enables the plugin by wiring the mex command and an Events listener, looking up a Vault Economy
 * provider, and writing a default config.yml if none exists. Settings are pushed into static
 * fields of Events, which the listener reads. onEnable takes them from the plugin's own
 * getConfig() object, while onReload rereads the file into the static config field and takes them
 * from there. The static config and configFile are shared by both paths, so a reload replaces the
 * object onEnable wrote to.
 */
package fr.sydavex.exchange;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Exchange extends JavaPlugin {
    protected static Economy economy = null;

    /**
     * A relative path, so it resolves against the working directory the server was started in.
     */
    static File configFile = new File("plugins/MoneyExchange/config.yml");
    /**
     * Loaded once when the class loads, before onEnable; configFile is the same path as f below.
     */
    static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    public void onEnable(){
        getCommand("mex").setExecutor(new Commands());
        if(setupEconomy()) {
            System.out.println("[MoneyExchange] Loading economy successful");
        }else {
            System.out.println("[MoneyExchange] Error with Vault! Loading economy failed !");
        }

        //Register listeners
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new Events(), this);

        //Config option
        File f = new File("plugins/MoneyExchange", "config.yml");
        // On a first run the defaults are written first, then read like an existing file.
        if(!f.exists()) {
            // Turns off copying of default values, so only the keys set explicitly below are
            // written.
            config.options().copyDefaults(false);

            config.set("Menu.name.title", "Banque - GTA");

            config.set("Menu.options.price.comment", "#If you want player pay with money to open the bank");
            config.set("Menu.options.price.boolean", false);
            config.set("Menu.options.price.amount", 10);

            config.set("Menu.options.message.comment", "#Send message to the player when open the bank");
            config.set("Menu.options.message.boolean", true);
            config.set("Menu.options.message.text", "You open the MidleBank bank");
            try {
                config.save(f);
            } catch (IOException e1) {
                // A failed save is only printed; enabling continues and the reads below still run.
                e1.printStackTrace();
            }
        }
        // These values come from getConfig(), not from the config field.
        Events.MessageConfig = getConfig().getString("Menu.options.message.text");
        Events.TitleMenu = getConfig().getString("Menu.name.title");
        Events.useMessage = getConfig().getBoolean("Menu.options.message.boolean");
        Events.usePrice = getConfig().getBoolean("Menu.options.price.boolean");
        // Absent keys read as null for the strings, false for the booleans and 0 for the price.
        Events.price = getConfig().getInt("Menu.options.price.amount");

        //Initialiser config.yml
        if(!configFile.exists()) {
            // Reached only if the file is still absent after the block above, for example when its
            // save threw; the empty Portal sections go into the same config object that already
            // holds the menu defaults.
            config.createSection("Portal");
            config.createSection("Portal.-exemple");
            try {
                config.save(configFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        // True only when a provider was registered and it returned a non-null Economy; otherwise
        // economy keeps whatever value it had before.
        return (economy != null);
    }

    /**
     * Static so Commands can call it without the plugin instance; rereads the file into config
     * each time.
     */
    public static void onReload() {
        //Initialiser configuration
        config = YamlConfiguration.loadConfiguration(configFile);

        //Option config
        File f = new File("plugins/MoneyExchange", "config.yml");
        // If the file is missing, defaults are written again and the Events fields take them.
        if(!f.exists()) {
            // The object was just loaded from a missing file and so is empty, which means the
            // saved file holds only the keys set here.
            config.options().copyDefaults(false);

            config.set("Menu.name.title", "Banque - GTA");

            config.set("Menu.options.price.comment", "#If you want player pay with money to open the bank");
            config.set("Menu.options.price.boolean", false);
            config.set("Menu.options.price.amount", 10);

            config.set("Menu.options.message.comment", "#Send message to the player when open the bank");
            config.set("Menu.options.message.boolean", true);
            config.set("Menu.options.message.text", "You open the MidleBank bank");
            try {
                config.save(f);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }else{
            System.out.println("[MoneyExchange] Plugin reload");
        }
        // Unlike onEnable, these come from the freshly reloaded static config, so edits made to
        // the file take effect here without restarting the server.
        Events.MessageConfig = config.getString("Menu.options.message.text");
        Events.TitleMenu = config.getString("Menu.name.title");
        Events.useMessage = config.getBoolean("Menu.options.message.boolean");
        Events.usePrice = config.getBoolean("Menu.options.price.boolean");
        Events.price = config.getInt("Menu.options.price.amount");

    }
}

// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.configuration;

/** Values under dotted paths such as Menu.options.price.amount. */
public interface ConfigurationSection {
    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    String getString(String path);

    boolean getBoolean(String path);

    int getInt(String path);
}

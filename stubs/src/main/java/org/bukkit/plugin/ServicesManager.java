// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.plugin;

public interface ServicesManager {
    /** The provider registered for the service, or null where none was. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}

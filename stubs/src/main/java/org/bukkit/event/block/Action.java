// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}

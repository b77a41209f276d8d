// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit;

public enum Material {
    ANVIL, ARROW, BOOK, CHEST, CLAY_BRICK, DIAMOND, EXP_BOTTLE, GLASS, GOLD_INGOT, IRON_INGOT, LEATHER,
    NETHER_BRICK_ITEM, NETHER_STAR, STAINED_GLASS, TNT
}

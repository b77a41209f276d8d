// Stand-in for the Bukkit server API (stubs/): only what MoneyExchange and the stand-in server call.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l'), RESET('r');

    private final String code;

    ChatColor(char code) {
        this.code = new String(new char[] {'\u00a7', code});
    }

    @Override
    public String toString() {
        return code;
    }
}

/*
 * Handles the mex command: with no arguments it prints an info banner, with the single argument
 * help it lists the reload command, and with reload it confirms and then calls Exchange.onReload
 * to reread the configuration. Any other argument or argument count sends nothing.
 */
package fr.sydavex.exchange;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //Infos plugin
        if(cmd.getName().equalsIgnoreCase("mex") ){
            if(args.length == 0){
                sender.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                sender.sendMessage(ChatColor.GOLD + "Par : SampleDev");
                sender.sendMessage(ChatColor.GOLD + "Version : 1.0");
                sender.sendMessage(ChatColor.GOLD + "Aide : /mex help");
                sender.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
            }else if(args.length == 1){

                //Help
                if(args[0].equalsIgnoreCase("help") ){
                    sender.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                    sender.sendMessage(ChatColor.GOLD + "Commande : /mex reload");
                    sender.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                }

                //Reload
                if(args[0].equalsIgnoreCase("reload") ){
                    sender.sendMessage(ChatColor.GOLD + "Reload complete [MoneyExchange] %100");
                    // The confirmation is sent before the reload runs, so the sender sees it
                    // whatever the reload then does.
                    Exchange.onReload();
                }
            }
        }
        // Returning true for every input means Bukkit never shows the command's usage text, even
        // for unknown arguments.
        return true;
    }
}

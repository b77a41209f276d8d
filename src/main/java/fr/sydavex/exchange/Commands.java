package fr.sydavex.exchange;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        CommandSender p = sender;

        //Infos plugin
        if(cmd.getName().equalsIgnoreCase("mex") ){
            // No argument shows the info banner, one argument is matched below, and any other
            // count sends nothing.
            if(args.length == 0){
                p.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                p.sendMessage(ChatColor.GOLD + "Par : SampleDev");
                p.sendMessage(ChatColor.GOLD + "Version : 1.0");
                p.sendMessage(ChatColor.GOLD + "Aide : /mex help");
                p.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
            }else if(args.length == 1){

                //Help
                if(args[0].equalsIgnoreCase("help") ){
                    p.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                    p.sendMessage(ChatColor.GOLD + "Commande : /mex reload");
                    p.sendMessage(ChatColor.GOLD + "****[MoneyExchange]****");
                }

                //Reload
                if(args[0].equalsIgnoreCase("reload") ){
                    p.sendMessage(ChatColor.GOLD + "Reload complete [MoneyExchange] %100");
                    Exchange.onReload();
                }
            }
        }
        return true;
    }
}

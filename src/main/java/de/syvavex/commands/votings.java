/*
 * Handles the votings command for players with votings.manage: it expects exactly three arguments
 * (an action, a type of map, theme or kit, and a name) and either records a new entry through
 * VotingsUtils.addVoting or opens the results menu for one entry.
 */
package de.syvavex.commands;

import de.syvavex.utils.VotingGUI;
import de.syvavex.utils.VotingsUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class votings implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("votings.manage")){
                if(args.length == 3){
                    if(args[1].equals("map") || args[1].equals("theme") || args[1].equals("kit")){
                        switch(args[0]){
                            case "add":VotingsUtils.addVoting(player, args[2],args[1]);player.sendMessage("§aErfolgreich hinzugefügt.");break;
                            // The prefix rebuilds the config key that rating clicks produce: entry
                            // Castle is listed as Castle, opened as §fCastle, stored in lore as
                            // §a§fCastle, and voted under §f§a§fCastle.
                            case "get":VotingGUI.openResolutionGUI(player,"§f§a§f" + args[2]);break;
                            default:break;
                        }
                    }else{player.sendMessage("§cBitte benutze MAP/THEME/KIT");}
                }else{player.sendMessage("§cBitte benutze /voting add/get theme/map/kit NAME.");}
            }else{player.sendMessage("§cDu hast nicht genügend Rechte.");}
        }else{sender.sendMessage("§cNur ein Spieler darf diesen Command ausführen.");}
        return true;
    }
}

/*
 * Keeps the entry names of each type as a string list at votings.map, votings.theme or
 * votings.kit, adding and removing names and saving the config after each change.
 */
package de.syvavex.utils;

import de.syvavex.main.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class VotingsUtils {

    /**
     * Read once when the class is first used, so Main.PLUGIN must already be set by then.
     */
    private static FileConfiguration config = Main.getPlugin().getConfig();
    public static void addVoting(Player player, String name, String type){

        ArrayList<String> list = new ArrayList<>();

        list.add(name);
        if(!Main.getPlugin().getConfig().contains("votings." + type)){
            Main.getPlugin().getConfig().set("votings." + type, list);
        }else{
            list = (ArrayList<String>) config.get("votings." + type);
            if(!list.contains(name)){
                list.add(name);
            }else{
                player.sendMessage("§cDeine Auswahl existiert bereits.");
            }
            config.set("votings." + type, list);
        }

        Main.getPlugin().saveConfig();

    }
    public static ArrayList getMaps(){
        // Only the map list has a default, an empty list; getKits and getThemes return null when
        // their path is missing, and their callers check for that.
        return (ArrayList<String>) config.get("votings.map", new ArrayList<>());
    }
    public static ArrayList getKits(){
        return (ArrayList<String>) config.get("votings.kit");
    }
    public static ArrayList getThemes(){
        return (ArrayList<String>) config.get("votings.theme");
    }
    public static void removeVoting(Player player,String name, String type){
        ArrayList<String> list;

        if(type.equals("map")){list = getMaps();}else if(type.equals("theme")){list = getThemes();}else{list = getKits();}

        // name is a full key such as §f§a§fCastle; stripping colour codes and spaces gives Castle,
        // the list entry, while the next lines delete the key's whole vote section by setting it
        // to null.
        if(list != null){list.remove(ChatColor.stripColor(name).replace(" ",""));}

        config.set("votings." + type, list);
        config.set("votings." + name, null);

        Main.getPlugin().saveConfig();

        player.sendMessage("§cErfolgreich gelöscht");
    }
}

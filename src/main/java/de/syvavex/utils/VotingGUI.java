/*
 * Builds the chest menus of the voting system and reacts to clicks in them, recording ratings in
 * the plugin configuration. Menus are recognised only by their view title: onItemClick cancels
 * every click under a known title, then acts on the clicked item's material or display name. The
 * path runs from the type menu of openSelectType to a 54-slot list of entries, then to a rating
 * menu whose shulker boxes carry the entry key in their lore, and finally into setVote, which
 * writes votings.<key>.<option>. Keys are built by adding colour-code prefixes at each step, so a
 * change to a title or a prefix must be matched in the case labels and in the votings command.
 */
package de.syvavex.utils;

import de.syvavex.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VotingGUI implements Listener {

    /**
     * Title of the type menu; the first case in onItemClick repeats the literal instead of reading
     * this field, so changing one without the other stops the menu from reacting.
     */
    public static String InventoryName = "§aVoting-Manager";
    /**
     * Opens a three-row menu with one shulker box per entry type in the middle row at slots 10, 13
     * and 16. Only the box colour matters afterwards: onItemClick sends lime to the map list, red
     * to the theme list and blue to the kit list.
     */
    public static void openSelectType(Player player){

        Inventory inv = Bukkit.createInventory(null,27,InventoryName);

        ItemStack themesMap = new ItemStack(Material.LIME_SHULKER_BOX);

        ItemMeta themesMapMeta = themesMap.getItemMeta();
        themesMapMeta.setDisplayName("§aMaps");
        themesMap.setItemMeta(themesMapMeta);

        ItemStack themesTheme = new ItemStack(Material.RED_SHULKER_BOX);

        ItemMeta themesThemeMeta = themesTheme.getItemMeta();
        themesThemeMeta.setDisplayName("§cThemes");
        themesTheme.setItemMeta(themesThemeMeta);

        ItemStack themesKit = new ItemStack(Material.BLUE_SHULKER_BOX);

        ItemMeta themesKitMeta = themesKit.getItemMeta();
        themesKitMeta.setDisplayName("§9Kits");
        themesKit.setItemMeta(themesKitMeta);

        inv.setItem(10, themesMap);
        inv.setItem(13, themesTheme);
        inv.setItem(16, themesKit);

        player.openInventory(inv);

    }

    /**
     * Shows the results for one full key such as §f§a§fCastle, as sent by the votings command.
     * Each box's name carries the weighted total from <option>.number and its lore lists the
     * voters from <option>.players, so an operator and one other player who both vote gut show two
     * names but a total of 3.
     */
    public static void openResolutionGUI(Player player, String name){

        FileConfiguration config = Main.getPlugin().getConfig();

        int gut = 0;
        int ok = 0;
        int schlecht = 0;

        // A missing count shows as 0, for example before anyone has chosen that option.
        if(config.contains("votings." + name + ".gut.number")){gut = config.getInt("votings." + name + ".gut.number");}
        if(config.contains("votings." + name + ".ok.number")){ok = config.getInt("votings." + name + ".ok.number");}
        if(config.contains("votings." + name + ".schlecht.number")){schlecht = config.getInt("votings." + name + ".schlecht.number");}

        // Under the title §aErgebnisse, onItemClick only cancels clicks and takes no other action.
        Inventory inv = Bukkit.createInventory(null,27,"§aErgebnisse");

        ArrayList<String> guts = null;
        ArrayList<String> oks = null;
        ArrayList<String> schlechts = null;

        // A list stays null when no one has voted for that option, and the null checks below then
        // leave that box without lore.
        if(config.contains("votings." + name + ".gut.players")){guts = (ArrayList<String>) config.get("votings." + name + ".gut.players");}
        if(config.contains("votings." + name + ".ok.players")){oks = (ArrayList<String>) config.get("votings." + name + ".ok.players");}
        if(config.contains("votings." + name + ".schlecht.players")){schlechts = (ArrayList<String>) config.get("votings." + name + ".schlecht.players");}

        ItemStack gutItem = new ItemStack(Material.LIME_SHULKER_BOX);

        ItemMeta gutMeta = gutItem.getItemMeta();
        if(guts != null){gutMeta.setLore(guts);}
        gutMeta.setDisplayName("§aVotings für gut: §7(" + gut + ")");
        gutItem.setItemMeta(gutMeta);

        ItemStack okItem = new ItemStack(Material.YELLOW_SHULKER_BOX);

        ItemMeta okMeta = okItem.getItemMeta();
        if(oks != null){okMeta.setLore(oks);}
        okMeta.setDisplayName("§eVotings für ok: §7(" + ok + ")");
        okItem.setItemMeta(okMeta);

        ItemStack schlechtItem = new ItemStack(Material.RED_SHULKER_BOX);

        ItemMeta schlechtMeta = schlechtItem.getItemMeta();
        if(schlechts != null){schlechtMeta.setLore(schlechts);}
        schlechtMeta.setDisplayName("§cVotings für schlecht: §7(" + schlecht + ")");
        schlechtItem.setItemMeta(schlechtMeta);

        inv.setItem(10, gutItem);
        inv.setItem(13, okItem);
        inv.setItem(16, schlechtItem);

        player.openInventory(inv);

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent event){

        Player player = (Player) event.getWhoClicked();

        // Menus are told apart by title text alone, so any inventory with one of these titles gets
        // the same handling; each known title cancels the click first so items cannot be taken out
        // or moved.
        switch(event.getView().getTitle()){
            case "§aVoting-Manager":
                event.setCancelled(true);
                // Dispatch uses only the material and does not compare the clicked inventory, so a
                // matching box clicked in the player's own inventory below also opens a list.
                if(event.getCurrentItem() != null){switch(event.getCurrentItem().getType()){
                    case LIME_SHULKER_BOX:openMapVotings(player);break;
                    case RED_SHULKER_BOX:openThemeVotings(player);break;
                    case BLUE_SHULKER_BOX:openKitVotings(player);break;
                    default:break;
                }}
                break;
            case "§aMap-Votings":
                event.setCancelled(true);
                // List items are named with the raw entry, so clicking Castle calls openMapVote
                // with §fCastle; the checks skip clicks where there is no item, no meta or no
                // display name.
                if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && event.getCurrentItem().getItemMeta().getDisplayName() != null){
                    openMapVote(player,"§f" + event.getCurrentItem().getItemMeta().getDisplayName());
                }
                break;
            case "§cTheme-Votings":
                event.setCancelled(true);
                // Same as the map list, leading to the theme rating menu.
                if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && event.getCurrentItem().getItemMeta().getDisplayName() != null){
                    openThemeVote(player,"§f" + event.getCurrentItem().getItemMeta().getDisplayName());
                }
                break;
            case "§9Kit-Votings":
                event.setCancelled(true);
                // Same as the map list, leading to the kit rating menu.
                if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && event.getCurrentItem().getItemMeta().getDisplayName() != null){
                    openKitVote(player,"§f" + event.getCurrentItem().getItemMeta().getDisplayName());
                }
                break;
            case "§aMap-Bewertung":
                event.setCancelled(true);
                // Only clicks in the menu itself count, because getClickedInventory returns the
                // player's own inventory for the lower half. The box's first lore line is
                // §a§fCastle, so the vote key becomes §f§a§fCastle, the same key that the votings
                // get command builds.
                if(event.getCurrentItem() != null && event.getInventory().equals(event.getClickedInventory())){switch(event.getCurrentItem().getType()) {
                    case LIME_SHULKER_BOX:
                        setVote(player, "gut", "map", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case RED_SHULKER_BOX:
                        setVote(player, "schlecht", "map", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case YELLOW_SHULKER_BOX:
                        setVote(player, "ok", "map", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    // The barrier has no lore, so the key is read from the gut box in slot 10;
                    // this case falls through to default, which only ends the switch.
                    case BARRIER:
                        VotingsUtils.removeVoting(player, "§f" + event.getInventory().getItem(10).getItemMeta().getLore().get(0), "map");
                    default:
                        break;
                }
                }
                break;
            case "§cTheme-Bewertung":
                event.setCancelled(true);
                // Mirrors the map rating menu, passing type theme.
                if(event.getCurrentItem() != null && event.getInventory().equals(event.getClickedInventory())) {switch (event.getCurrentItem().getType()) {
                    case LIME_SHULKER_BOX:
                        setVote(player, "gut", "theme", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case RED_SHULKER_BOX:
                        setVote(player, "schlecht", "theme", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case YELLOW_SHULKER_BOX:
                        setVote(player, "ok", "theme", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case BARRIER:
                        VotingsUtils.removeVoting(player, "§f" + event.getInventory().getItem(10).getItemMeta().getLore().get(0), "theme");
                    default:
                        break;
                }
                }
                break;
            case "§9Kit-Bewertung":
                event.setCancelled(true);

                // Mirrors the map rating menu, passing type kit.
                if(event.getCurrentItem() != null && event.getInventory().equals(event.getClickedInventory())){switch(event.getCurrentItem().getType()) {
                    case LIME_SHULKER_BOX:
                        setVote(player, "gut", "kit", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case RED_SHULKER_BOX:
                        setVote(player, "schlecht", "kit", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case YELLOW_SHULKER_BOX:
                        setVote(player, "ok", "kit", "§f" + event.getCurrentItem().getItemMeta().getLore().get(0));
                        break;
                    case BARRIER:
                        VotingsUtils.removeVoting(player, "§f" + event.getInventory().getItem(10).getItemMeta().getLore().get(0), "kit");
                    default:
                        break;
                }
                }
                break;
            // The results menu is display only.
            case "§aErgebnisse":
                event.setCancelled(true);
                break;
            default:
                break;
        }

    }

    /**
     * Records one vote and withdraws the same player's earlier vote for this entry.
     * votings.<name>.<vote>.players lists voter names, and votings.<name>.<vote>.number holds the
     * weighted total. vote is gut, ok or schlecht; type is not read.
     */
    public static void setVote(Player player, String vote, String type, String name){
        FileConfiguration config = Main.getPlugin().getConfig();

        // Holds the three options; the chosen one is removed below so that the loop visits only
        // the other two.
        ArrayList<String> votes = new ArrayList<>();

        votes.add("gut");
        votes.add("schlecht");
        votes.add("ok");

        // Creating the list first lets the cast and contains below work on the first vote for this
        // option.
        if(!config.contains("votings." + name +"." + vote + ".players")){
            config.set("votings." + name +"." + vote + ".players", new ArrayList<>());
        }

        ArrayList<String> players = (ArrayList<String>) config.get("votings." + name +"." + vote + ".players");

        // Choosing the same option again changes nothing and returns before the config is saved.
        if(!players.contains(player.getName())){

            players.add(player.getName());
            config.set("votings." + name +"." + vote + ".players", players);

        }else{
            player.sendMessage("§cDu hast bereits so abgestimmt.");
            return;
        }

        // Operators' votes count double
        int count = 1;

        if(player.isOp()){
            count = 2;
        }

        // This is read before the loop, which only touches the other two options; a missing count
        // reads as 0.
        int number = config.getInt("votings." + name + "." + vote + ".number");

        votes.remove(vote);


        // Withdraws an earlier vote: the player is removed from the other option's list, and that
        // option's number drops by count, the weight of this call. Example: an operator who voted
        // ok and now votes gut moves ok from 2 to 0 and gut from 0 to 2. The loop also creates
        // empty voter lists for options nobody chose.
        for(String vot:votes){
            if(!config.contains("votings." + name + "." + vot + ".players")){
                config.set("votings." + name + "." + vot + ".players", new ArrayList<>());
            }
            players = (ArrayList<String>) config.get("votings." + name + "." + vot + ".players");
            if(players.contains(player.getName())){
                config.set("votings." + name + "." + vot + ".number", config.getInt("votings." + name + "." + vot + ".number") - count);
                players.remove(player.getName());
                config.set("votings." + name + "." + vot + ".players", players);
            }
        }
       if(!config.contains("votings." + name + "." + vote)){
           config.set("votings." + name + "." + vote, 0);
       }
        // The new total is the value read before the loop plus this vote's weight.
        config.set("votings." + name + "." + vote + ".number", number + count);


        // The list and number changes above stay in memory only until this save writes the config
        // file.
        Main.getPlugin().saveConfig();
        player.sendMessage("§aDeine Abstimmung wurde eingereicht.");

    }

    /**
     * Opens the rating menu for one map. map arrives as §f plus the entry, and the three boxes
     * share one lore line, §a plus map, which onItemClick turns back into the vote key. The title
     * §aMap-Bewertung is what sends clicks to the map branch with type map.
     */
    public static void openMapVote(Player player, String map){
        Inventory inv = Bukkit.createInventory(null,27,"§aMap-Bewertung");

        ArrayList<String> lore = new ArrayList<>();

        lore.add("§a" + map);

        ItemStack gutItem = new ItemStack(Material.LIME_SHULKER_BOX);

        ItemMeta gutMeta = gutItem.getItemMeta();
        gutMeta.setLore(lore);
        gutMeta.setDisplayName("§aGut");
        gutItem.setItemMeta(gutMeta);

        ItemStack okItem = new ItemStack(Material.YELLOW_SHULKER_BOX);

        ItemMeta okMeta = okItem.getItemMeta();
        okMeta.setLore(lore);
        okMeta.setDisplayName("§eOk");
        okItem.setItemMeta(okMeta);

        ItemStack schlechtItem = new ItemStack(Material.RED_SHULKER_BOX);

        ItemMeta schlechtMeta = schlechtItem.getItemMeta();
        schlechtMeta.setLore(lore);
        schlechtMeta.setDisplayName("§cSchlecht");
        schlechtItem.setItemMeta(schlechtMeta);

        inv.setItem(10, gutItem);
        inv.setItem(13, okItem);
        inv.setItem(16, schlechtItem);
        addRemoveItem(player, inv);

        player.openInventory(inv);
    }

    /**
     * Same layout as openMapVote; only the title differs, and that title is what makes clicks
     * record theme votes.
     */
    public static void openThemeVote(Player player, String theme){
        Inventory inv = Bukkit.createInventory(null,27,"§cTheme-Bewertung");

        ArrayList<String> lore = new ArrayList<>();

        lore.add("§a" + theme);

        ItemStack gutItem = new ItemStack(Material.LIME_SHULKER_BOX);

        ItemMeta gutMeta = gutItem.getItemMeta();
        gutMeta.setLore(lore);
        gutMeta.setDisplayName("§aGut");
        gutItem.setItemMeta(gutMeta);

        ItemStack okItem = new ItemStack(Material.YELLOW_SHULKER_BOX);

        ItemMeta okMeta = okItem.getItemMeta();
        okMeta.setLore(lore);
        okMeta.setDisplayName("§eOk");
        okItem.setItemMeta(okMeta);

        ItemStack schlechtItem = new ItemStack(Material.RED_SHULKER_BOX);

        ItemMeta schlechtMeta = schlechtItem.getItemMeta();
        schlechtMeta.setLore(lore);
        schlechtMeta.setDisplayName("§cSchlecht");
        schlechtItem.setItemMeta(schlechtMeta);

        inv.setItem(10, gutItem);
        inv.setItem(13, okItem);
        inv.setItem(16, schlechtItem);
        addRemoveItem(player, inv);

        player.openInventory(inv);
    }

    /**
     * Same layout as openMapVote, under the kit title.
     */
    public static void openKitVote(Player player, String kit){
        Inventory inv = Bukkit.createInventory(null,27,"§9Kit-Bewertung");

        ArrayList<String> lore = new ArrayList<>();

        lore.add("§a" + kit);

        ItemStack gutItem = new ItemStack(Material.LIME_SHULKER_BOX);

        ItemMeta gutMeta = gutItem.getItemMeta();
        gutMeta.setLore(lore);
        gutMeta.setDisplayName("§aGut");
        gutItem.setItemMeta(gutMeta);

        ItemStack okItem = new ItemStack(Material.YELLOW_SHULKER_BOX);

        ItemMeta okMeta = okItem.getItemMeta();
        okMeta.setLore(lore);
        okMeta.setDisplayName("§eOk");
        okItem.setItemMeta(okMeta);

        ItemStack schlechtItem = new ItemStack(Material.RED_SHULKER_BOX);

        ItemMeta schlechtMeta = schlechtItem.getItemMeta();
        schlechtMeta.setLore(lore);
        schlechtMeta.setDisplayName("§cSchlecht");
        schlechtItem.setItemMeta(schlechtMeta);

        inv.setItem(10, gutItem);
        inv.setItem(13, okItem);
        inv.setItem(16, schlechtItem);
        addRemoveItem(player, inv);

        player.openInventory(inv);
    }

    /**
     * Puts the barrier that removes the entry (see the BARRIER cases in onItemClick) into a rating
     * menu, for those who may manage votings.
     */
    private static void addRemoveItem(Player player, Inventory inv){
        if(player.hasPermission("votings.manage")){
            ItemStack removeItem = new ItemStack(Material.BARRIER);

            ItemMeta removeMeta = removeItem.getItemMeta();
            removeMeta.setDisplayName("§cLöschen");
            removeItem.setItemMeta(removeMeta);

            // Slot 22 is the middle of the bottom row, directly under the ok box at 13.
            inv.setItem(22, removeItem);
        }
    }

    /**
     * Lists map entries from slot 10 onward, with entry k in slot 10+k, so 44 entries reach the
     * last slot, 53, and later entries are not shown. The display name is the raw list entry,
     * which the click handler turns into the vote key.
     */
    public static void openMapVotings(Player player){
        Inventory inv = Bukkit.createInventory(null,54,"§aMap-Votings");

        // getMaps falls back to an empty list, so no null check is needed here, and an empty map
        // list opens an empty menu without a message.
        ArrayList<String> maps = VotingsUtils.getMaps();

        if(!maps.isEmpty()){

            for(int i = 10; i <= 9+maps.size() && i <= 53; i++){

                ItemStack map = new ItemStack(Material.INK_SACK, 1,(short)12);

                ItemMeta mapMeta = map.getItemMeta();
                mapMeta.setDisplayName(maps.get(i-10));
                map.setItemMeta(mapMeta);

                inv.setItem(i,map);

            }

        }

        player.openInventory(inv);

    }

    /**
     * Unlike openMapVotings, this reports when no themes exist but still opens the empty menu; the
     * null check is needed because getThemes has no default.
     */
    public static void openThemeVotings(Player player){
        Inventory inv = Bukkit.createInventory(null,54,"§cTheme-Votings");

        ArrayList<String> themes = VotingsUtils.getThemes();

        if(themes != null && !themes.isEmpty()){

            // Entry k goes to slot 10+k, and the bound of 53 stops at the last of the 54 slots.
            for(int i = 10; i <= 9+themes.size() && i <= 53; i++){

                ItemStack theme = new ItemStack(Material.INK_SACK, 1,(short)12);

                ItemMeta themeMeta = theme.getItemMeta();
                themeMeta.setDisplayName(themes.get(i-10));
                theme.setItemMeta(themeMeta);

                inv.setItem(i,theme);

            }

        }else{
            player.sendMessage("§cEs wurden noch keine Themes hinzugefügt.");
        }

        player.openInventory(inv);

    }

    /**
     * Same as openThemeVotings for kits, with the same null handling for a missing votings.kit
     * list.
     */
    public static void openKitVotings(Player player){
        Inventory inv = Bukkit.createInventory(null,54,"§9Kit-Votings");

        ArrayList<String> kits = VotingsUtils.getKits();

        if(kits != null && !kits.isEmpty()){

            for(int i = 10; i <= 9+kits.size() && i <= 53; i++){

                ItemStack kit = new ItemStack(Material.INK_SACK, 1,(short)12);

                ItemMeta kitMeta = kit.getItemMeta();
                kitMeta.setDisplayName(kits.get(i-10));
                kit.setItemMeta(kitMeta);

                inv.setItem(i,kit);

            }

        }else{
            player.sendMessage("§cEs wurden noch keine Kits hinzugefügt.");
        }

        player.openInventory(inv);

    }
}

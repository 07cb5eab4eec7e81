// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A player right-clicks with an item, or with an empty hand (item null). */
public class PlayerInteractEvent {

    private final Player player;
    private final ItemStack item;

    public PlayerInteractEvent(Player player, ItemStack item){
        this.player = player;
        this.item = item;
    }

    public Player getPlayer(){
        return player;
    }

    public ItemStack getItem(){
        return item;
    }
}

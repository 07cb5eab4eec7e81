// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A player clicks a slot of the menu they have open. */
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot){
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked(){
        return whoClicked;
    }

    public Inventory getClickedInventory(){
        return inventory;
    }

    /** The open menu, whose title tells the plug-in's menus apart. */
    public Inventory getView(){
        return inventory;
    }

    public Inventory getInventory(){
        return inventory;
    }

    /** The item in the clicked slot, or null for an empty slot. */
    public ItemStack getCurrentItem(){
        return inventory.getItem(slot);
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public void setCancelled(boolean cancelled){
        this.cancelled = cancelled;
    }
}

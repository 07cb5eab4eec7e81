// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.inventory;

/** A chest menu or a player's inventory: numbered slots, each empty (null) or holding an item. */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title){
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public ItemStack getItem(int slot){
        return items[slot];
    }

    public void setItem(int slot, ItemStack item){
        items[slot] = item;
    }

    /** The title, then one line for each filled slot. */
    @Override
    public String toString(){
        StringBuilder text = new StringBuilder(title);
        for(int slot = 0; slot < items.length; slot++){
            if(items[slot] != null){
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}

// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** An item's display name and lore, each null until set. */
public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public ItemMeta(){
    }

    public ItemMeta(ItemMeta other){
        this.displayName = other.displayName;
        setLore(other.lore);
    }

    public String getDisplayName(){
        return displayName;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public List<String> getLore(){
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore){
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public String toString(){
        return displayName + (lore != null ? " " + lore : "");
    }
}

// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type){
        this(type, 1, (short)0);
    }

    /** The damage value picks a variant, such as a dye's colour. */
    public ItemStack(Material type, int amount, short damage){
        this.type = type;
        this.damage = damage;
    }

    public Material getType(){
        return type;
    }

    /** A copy: changes count once it is set back. */
    public ItemMeta getItemMeta(){
        return new ItemMeta(meta);
    }

    public void setItemMeta(ItemMeta meta){
        this.meta = new ItemMeta(meta);
    }

    @Override
    public String toString(){
        return type + (damage != 0 ? ":" + damage : "") + " " + meta;
    }
}

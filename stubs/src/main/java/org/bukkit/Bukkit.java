// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static PluginManager pluginManager = new PluginManager(System.err);

    /** The server hands in a new manager at each start. */
    public static void setPluginManager(PluginManager manager){
        pluginManager = manager;
    }

    public static PluginManager getPluginManager(){
        return pluginManager;
    }

    public static Inventory createInventory(Object owner, int size, String title){
        return new Inventory(size, title);
    }
}

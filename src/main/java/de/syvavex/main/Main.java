/*
 * Starts the plugin: it publishes the instance through a static field, binds the votings command,
 * seeds a config key in memory without saving, and registers the three event listeners.
 */
package de.syvavex.main;

import de.syvavex.Listener.InteractListener;
import de.syvavex.Listener.JoinListener;
import de.syvavex.commands.votings;
import de.syvavex.utils.VotingGUI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    /**
     * Must be assigned before VotingsUtils is first used, because that class reads
     * getPlugin().getConfig() into a static field when it loads.
     */
    public static Main PLUGIN;

    @Override
    public void onEnable() {
        // Plugin startup logic
        PLUGIN = this;

        getCommand("votings").setExecutor(new votings());

        if(!PLUGIN.getConfig().contains("votings.maps")){
            PLUGIN.getConfig().set("votings.maps", new String[0]);
        }

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new InteractListener(),this);
        pm.registerEvents(new VotingGUI(), this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }

    public static Main getPlugin(){
        return PLUGIN;
    }
}

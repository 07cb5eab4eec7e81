// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** A plug-in's main class. The server hands in its data folder and the commands of its plugin.yml. */
public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    public final void init(File dataFolder, Iterable<String> commandNames){
        this.dataFolder = dataFolder;
        for(String name : commandNames){
            commands.put(name, new Command());
        }
    }

    /** null for a command that plugin.yml does not declare. */
    public Command getCommand(String name){
        return commands.get(name);
    }

    /** Read from config.yml in the data folder once; empty where there is none yet. */
    public FileConfiguration getConfig(){
        if(config == null){
            config = new FileConfiguration();
            File file = new File(dataFolder, "config.yml");
            if(file.exists()){
                try{
                    config.load(file);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public void saveConfig(){
        dataFolder.mkdirs();
        try{
            getConfig().save(new File(dataFolder, "config.yml"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void onEnable(){
    }

    public void onDisable(){
    }
}

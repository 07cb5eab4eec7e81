// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
// The YAML work is handed on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/** Values under dotted paths, read from and written to a YAML file. */
public class FileConfiguration {

    private final YamlConfiguration yaml = new YamlConfiguration();

    public boolean contains(String path){
        return yaml.contains(path);
    }

    public Object get(String path){
        return yaml.get(path);
    }

    public Object get(String path, Object def){
        return yaml.get(path, def);
    }

    /** A null value removes the path and everything under it. */
    public void set(String path, Object value){
        yaml.set(path, value);
    }

    /** 0 where the path holds no number. */
    public int getInt(String path){
        return yaml.getInt(path);
    }

    public void load(File file) throws Exception {
        yaml.load(file);
    }

    public void save(File file) throws Exception {
        yaml.save(file);
    }
}

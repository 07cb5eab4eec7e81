// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player on the stand-in server: what they are told and the menus they open go to its output. */
public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final PrintStream out;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;

    public Player(String name, boolean op, PrintStream out){
        this.name = name;
        this.op = op;
        this.out = out;
    }

    public String getName(){
        return name;
    }

    public boolean isOp(){
        return op;
    }

    /** As for a plugin.yml permission with the default op. */
    public boolean hasPermission(String permission){
        return op;
    }

    @Override
    public void sendMessage(String message){
        out.println("[" + name + "] " + message);
    }

    public Inventory getInventory(){
        return inventory;
    }

    public void openInventory(Inventory inventory){
        openInventory = inventory;
        out.println("[" + name + "] opens " + inventory);
    }

    /** The menu last opened, or null. */
    public Inventory getOpenInventory(){
        return openInventory;
    }
}

// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.command;

/** A command declared in plugin.yml. */
public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }

    /** Runs the executor; a command without one does nothing. */
    public boolean execute(CommandSender sender, String label, String[] args){
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}

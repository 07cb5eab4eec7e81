// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}

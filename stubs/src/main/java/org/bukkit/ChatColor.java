// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public final class ChatColor {

    /** Removes every § colour or format code. */
    public static String stripColor(String input){
        return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-OR]", "");
    }
}

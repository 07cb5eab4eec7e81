// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public enum Material {
    PAPER, LIME_SHULKER_BOX, RED_SHULKER_BOX, BLUE_SHULKER_BOX, YELLOW_SHULKER_BOX, INK_SACK, BARRIER
}

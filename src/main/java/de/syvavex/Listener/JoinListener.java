/*
 * Gives each joining player a paper named §aVoting-Manager in inventory slot 8, the last hotbar
 * slot, replacing any item already there; the name is the same text as VotingGUI.InventoryName.
 */
package de.syvavex.Listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){

        Player player = event.getPlayer();

        //Voting Inventory Item
        ItemStack votingManager = new ItemStack(Material.PAPER);

        ItemMeta votingManagerMeta = votingManager.getItemMeta();
        votingManagerMeta.setDisplayName("§aVoting-Manager");
        votingManager.setItemMeta(votingManagerMeta);

        player.getInventory().setItem(8,votingManager);

    }
}

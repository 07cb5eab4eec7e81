package de.syvavex.Listener;

import de.syvavex.utils.VotingGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event){

        ItemStack item = event.getItem();

        // The join item from JoinListener is named like the menu it opens.
        if(item != null && VotingGUI.InventoryName.equals(item.getItemMeta().getDisplayName())){
            VotingGUI.openSelectType(event.getPlayer());
        }

    }
}

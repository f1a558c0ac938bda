// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only these methods, whereas Bukkit's Player has many more.
 */
public interface Player extends CommandSender, InventoryHolder {
	boolean hasPermission(String name);

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);
}

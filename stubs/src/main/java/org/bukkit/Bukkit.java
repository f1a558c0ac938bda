// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.StandInInventory;

public final class Bukkit {

	/**
	 * The owner is ignored here, whereas Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, InventoryType type) {
		return new StandInInventory(type.name(), type.getDefaultSize());
	}
}

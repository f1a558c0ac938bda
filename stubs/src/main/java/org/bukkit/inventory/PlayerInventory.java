// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	/** The stack in the first slot, or AIR of amount 0 when that is empty. */
	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);
}

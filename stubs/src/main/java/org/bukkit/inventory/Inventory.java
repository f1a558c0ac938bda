// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	/** Returns what did not fit, by the index of its argument. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** A copy of its slots, null where a slot is empty. */
	ItemStack[] getStorageContents();
}

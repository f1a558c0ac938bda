// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
	/** Returns what did not fit, by the index of its argument. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Takes away every stack of the material. */
	void remove(Material material);
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;
	int amount;
	final short damage;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		// Prints TYPE xN, with :damage when nonzero, whereas Bukkit's ItemStack prints another
		// form.
		return type + (damage == 0 ? "" : ":" + damage) + " x" + amount;
	}
}

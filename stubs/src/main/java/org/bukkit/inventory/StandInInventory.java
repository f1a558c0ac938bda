// Stand-in for the game server's inventories: slots that hold stacks of up to 64 items.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class StandInInventory implements PlayerInventory {
	private final String title;
	private final ItemStack[] slots;

	public StandInInventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int amount = item.amount;
			while (amount > 0) {
				//Stacks of the same item first, then empty slots
				int slot = first(item, true);
				if (slot < 0) slot = first(item, false);
				if (slot < 0) {
					left.put(i, new ItemStack(item.type, amount, item.damage));
					break;
				}
				if (slots[slot] == null) slots[slot] = new ItemStack(item.type, 0, item.damage);
				// Every type stacks to 64 here, whereas Bukkit uses each material's own maximum
				// stack size.
				int moved = Math.min(amount, 64 - slots[slot].amount);
				slots[slot].amount += moved;
				amount -= moved;
			}
		}
		return left;
	}

	private int first(ItemStack item, boolean partial) {
		for (int slot = 0; slot < slots.length; slot++) {
			ItemStack held = slots[slot];
			if (partial ? held != null && held.type == item.type && held.damage == item.damage && held.amount < 64 : held == null) return slot;
		}
		return -1;
	}

	@Override
	public ItemStack[] getStorageContents() {
		return slots.clone();
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		// Slot 0 serves as the hand here, whereas Bukkit uses the player's selected hotbar slot.
		slots[0] = item;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0);
	}

	/** The title, then each stack that the inventory holds after its slot's number. */
	@Override
	public String toString() {
		String text = title;
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) text += " " + slot + "=" + slots[slot];
		}
		return text;
	}
}

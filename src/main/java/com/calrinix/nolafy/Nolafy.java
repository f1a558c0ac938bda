/*
 * A Bukkit plugin that logs its name and version when enabled and disabled, and handles three
 * commands in onCommand. "anvil" opens an anvil screen for players with permission. "ingot" turns
 * a held stack of storage blocks into nine items per block. "block" packs held items into blocks
 * and hands back the leftover items. Both conversions first ask noRoomFor whether the empty
 * storage slots can take the output, then add the new stack, clear the main hand and tell the
 * player the result.
 */
package com.calrinix.nolafy;

import static org.bukkit.Material.*;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Nolafy extends JavaPlugin {
	
	@Override
    public void onEnable() {
		// The name and version come from the plugin's description file and are written to the
		// plugin's own logger.
		PluginDescriptionFile pdfFile = this.getDescription();
	    Logger logger = this.getLogger();
	    logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")");
    }
 
    @Override
    public void onDisable() {
    	PluginDescriptionFile pdfFile = this.getDescription();
	    Logger logger = this.getLogger();
	    logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
    }
    
    /**
     * Each command's permission is checked inside its own branch, so a sender without permission
     * falls through without any message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	//If command is anvil and the player has permission, open an anvil
    	if (cmd.getName().equalsIgnoreCase("anvil"))
    	{
    	    if (!(sender instanceof Player)) //Checking if it was sent by a player
    	    {
    	        sender.sendMessage("You must be a player to use this command");  
    	        // Returning false makes Bukkit send the command's usage text after this message.
    	        return false;
    	    }
    	    
    	    Player player = (Player) sender; //Cast as player
    	    if(player.hasPermission("nolafy.openanvilgui")){
    	    	 Inventory i = Bukkit.createInventory(player, InventoryType.ANVIL); //Creates new inventory
                 player.openInventory(i); //Opens anvil gui
    	    }
    	    // True is returned even when the permission check fails, so a player without
    	    // permission gets no reply.
    	    return true;
    	}

    	// From here on every command needs a player, since the player's inventory is read next.
    	if (!(sender instanceof Player))
    	{
    		sender.sendMessage("You must be a player to use this command");
    		return false;
    	}

    	//Cast the CommandSender as player and get their inventory
    	Player player = (Player) sender;
    	PlayerInventory pi = player.getInventory();
    	
    	//"/ingot" Turns blocks into ingots/items
    	if (cmd.getName().equalsIgnoreCase("ingot") && player.hasPermission("nolafy.blockify"))
    	{
    		Material m;
    		// The type and amount are read from the held stack before anything changes; an empty
    		// hand reports AIR.
    		m = pi.getItemInMainHand().getType();
    		int amount = pi.getItemInMainHand().getAmount();
    		
    		// The check counts every output item, nine per block: 10 diamond blocks need 90 items,
    		// which fits in 2 empty slots (2 × 64 = 128).
    		if (noRoomFor(pi, amount * 9))
    		{
    			player.sendMessage(ChatColor.RED + "Your inventory is too full");
    			return false;
    		}
    		if (m == DIAMOND_BLOCK)
    		{
    			// The new items are added before the hand is cleared, so the added stack cannot
    			// land in the held slot.
    			pi.addItem(new ItemStack(DIAMOND, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your diamond blocks are now diamonds!");
    			return true;
    		}
    		else if (m == EMERALD_BLOCK)
    		{
    			pi.addItem(new ItemStack(EMERALD, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your emerald blocks are now emeralds!");
    			return true;
    		}
    		else if (m == COAL_BLOCK)
    		{
    			pi.addItem(new ItemStack(COAL, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your coal blocks is now coal!");
    			return true;
    		}
    		else if (m == IRON_BLOCK)
    		{
    			pi.addItem(new ItemStack(IRON_INGOT, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your iron blocks are now iron ingots!");
    			return true;
    		}
    		else if (m == GOLD_BLOCK)
    		{
    			pi.addItem(new ItemStack(GOLD_INGOT, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your gold blocks are now gold ingots!");
    			return true;
    		}
    		else if (m == REDSTONE_BLOCK)
    		{
    			pi.addItem(new ItemStack(REDSTONE, amount * 9));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your redstone blocks is now redstone!");
    			return true;
    		}
    		else if (m == LAPIS_BLOCK)
    		{
    			// Lapis is given as INK_SACK with a data value, not as a material of its own.
    			pi.addItem(new ItemStack(INK_SACK, amount * 9, (short)4));
    			pi.setItemInMainHand(null);
    			player.sendMessage(ChatColor.GOLD + "Your lapis blocks is now lapis lazuli!");
    			return true;
    		}
    		else if (m == AIR)
    		{
    			player.sendMessage(ChatColor.RED + "You are not holding an item");
    			return false;
    		}
    		else
    		{
    			// Any other held material ends up here, and the inventory is left unchanged.
    			player.sendMessage(ChatColor.RED + "This item is either not a block or cannot be turned into ingots");
    			return false;
    		}
    	}
    	
    	//"/block"	Turns ingots/items (in your main hand) into blocks
    	else if (cmd.getName().equalsIgnoreCase("block") && player.hasPermission("nolafy.blockify"))
    	{
    		Material m;
    		m = pi.getItemInMainHand().getType();
    		int amount = pi.getItemInMainHand().getAmount();
    		// Integer division gives the whole blocks and modulo gives the leftover: 20 diamonds
    		// give total 2 and remainder 2.
    		int total = amount / 9;
    		int remainder = amount % 9;
    		
    		//If amount is below 9, then that means you cannot make a block
    		if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (noRoomFor(pi, total))
    		{
    			player.sendMessage(ChatColor.RED + "Your inventory is too full");
    			return false;
    		}
    		else if (m == DIAMOND && amount >= 9)
    		{
    			// Each branch below follows the same order: add the blocks, clear the hand, then
    			// add the remainder of the same material.
    			pi.addItem(new ItemStack(DIAMOND_BLOCK, total));
    			pi.setItemInMainHand(null);
    			// The remainder is added after the hand is emptied, since it could join the held stack.
    			pi.addItem(new ItemStack(DIAMOND, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your diamonds are now diamond blocks!");
    			return true;
    		}
    		else if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (m == EMERALD && amount >= 9)
    		{
    			pi.addItem(new ItemStack(EMERALD_BLOCK, total));
    			pi.setItemInMainHand(null);
    			pi.addItem(new ItemStack(EMERALD, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your emeralds are now emerald blocks!");
    			return true;
    		}
    		else if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (m == COAL && amount >= 9)
    		{
    			pi.addItem(new ItemStack(COAL_BLOCK, total));
    			pi.setItemInMainHand(null);
    			pi.addItem(new ItemStack(COAL, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your coal is now coal blocks!");
    			return true;
    		} 
    		else if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (m == IRON_INGOT && amount >= 9)
    		{
    			pi.addItem(new ItemStack(IRON_BLOCK, total));
    			pi.setItemInMainHand(null);
    			pi.addItem(new ItemStack(IRON_INGOT, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your iron ingots are now iron blocks!");
    			return true;	
    		}
    		else if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (m == GOLD_INGOT && amount >= 9)
    		{
    			pi.addItem(new ItemStack(GOLD_BLOCK, total));
    			pi.setItemInMainHand(null);
    			pi.addItem(new ItemStack(GOLD_INGOT, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your gold ingots are now gold blocks!");
    			return true;		
    		}
    		else if (amount < 9)
    		{
	    		player.sendMessage(ChatColor.RED + "You do not have enough ingots");
	    		return false;
    		}
    		else if (m == REDSTONE && amount >= 9)
    		{
    			pi.addItem(new ItemStack(REDSTONE_BLOCK, total));
    			pi.setItemInMainHand(null);
    			pi.addItem(new ItemStack(REDSTONE, remainder));
    			player.sendMessage(ChatColor.GOLD + "Your redstone is now redstone blocks!");
    			return true;
    		}
    		else if (m == null)
    		{
    			player.sendMessage(ChatColor.RED + "You are not holding an item");
    			return false;
    		}
    		else
    		{
    			// This branch is reached when the held material has no block recipe in this chain,
    			// and the inventory is not touched.
    			player.sendMessage(ChatColor.RED + "This item is either not an ingot or cannot be turned into blocks");
    			return false;
    		}
    	}
    	// Reached when no command name and permission pair matched; true means Bukkit shows no
    	// usage text.
    	return true;
    }

    //Whether the empty slots, 64 items each, are too few for this many items
    private boolean noRoomFor(PlayerInventory pi, int items) {
    	int free = 0;
    	for (ItemStack item : pi.getStorageContents())
    		if (item == null) free++;
    	// With 2 empty slots there is room for 128 items, so a request for 130 items returns true.
    	return free * 64 < items;
    }
}

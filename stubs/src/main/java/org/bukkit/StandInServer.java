// Stand-in for the game server, not a real one: it loads the plugin that plugin.yml names,
// makes one player and hands it the commands typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.StandInInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	/**
	 * The arguments are the player's permissions. Each line of standard input is
	 * "give MATERIAL AMOUNT", "/command args" typed by the player or "command args" typed at the console.
	 */
	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		Set<String> permissions = new HashSet<>(Arrays.asList(args));
		StandInInventory inventory = new StandInInventory("inventory", 36);
		//What the player's game client would show is printed
		Player player = new Player() {
			@Override
			public void sendMessage(String message) {
				System.out.println("[player] " + message);
			}

			@Override
			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}

			@Override
			public PlayerInventory getInventory() {
				return inventory;
			}

			@Override
			public InventoryView openInventory(Inventory window) {
				sendMessage("window opens: " + window);
				return new InventoryView() {
				};
			}
		};
		CommandSender console = System.out::println;

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty()) continue;
			if (words[0].equals("give")) {
				inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			} else {
				CommandSender sender = words[0].startsWith("/") ? player : console;
				String label = words[0].substring(sender == player ? 1 : 0);
				Map<String, Object> command = description.getCommands().get(label.toLowerCase());
				if (command == null) {
					sender.sendMessage("Unknown command: " + label);
				} else if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
				}
			}
			System.out.println(inventory);
		}
		plugin.onDisable();
	}
}

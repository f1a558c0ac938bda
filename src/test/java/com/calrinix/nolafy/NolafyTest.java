/*
 * Feeds typed lines to StandInServer.main through standard input and checks the text it prints and
 * logs. The run helper points System.in, System.out and a handler on the "Nolafy" logger at one
 * byte buffer and returns it as a string. Each test then looks for substrings in it. The inventory
 * line printed after each input line shows what a command changed, and "[player]" marks messages
 * sent to the player. The global streams are swapped, so calls to run must not overlap.
 */
package com.calrinix.nolafy;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.StandInServer;
import org.junit.Test;

/**
 * Runs the stand-in server on typed lines, and reads what it prints and logs.
 */
public class NolafyTest {

	/**
	 * The permissions become main's arguments, so the player holds exactly those and nothing else.
	 */
	private static String run(String input, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The plugin's getLogger yields this same named logger whenever its plugin.yml name is
		// Nolafy.
		Logger logger = Logger.getLogger("Nolafy");
		StreamHandler log = new StreamHandler(out, new SimpleFormatter());
		// Kept so the finally block restores the console even if main throws.
		PrintStream stdout = System.out;
		logger.addHandler(log);
		// An empty input ends main's loop at once, so only enable and disable run.
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StandInServer.main(permissions);
		} finally {
			System.setOut(stdout);
			logger.removeHandler(log);
		}
		// StreamHandler buffers records, so without this flush the logged lines could be missing.
		log.flush();
		return out.toString("UTF-8");
	}

	@Test
	public void anvilOpensAnAnvilWindow() throws Exception {
		assertTrue(run("/anvil\n", "nolafy.openanvilgui").contains("[player] window opens: ANVIL\n"));
	}

	@Test
	public void ingotTurnsHeldBlocksIntoNineItemsEach() throws Exception {
		String out = run("give DIAMOND_BLOCK 65\n/ingot\n", "nolafy.blockify");
		// The 65 blocks fill slot 0 with 64 and slot 1 with 1. Those 64 give 576 diamonds, which
		// make 9 stacks of 64 in slots 2 to 10.
		assertTrue(out.contains("now diamonds!\ninventory 1=DIAMOND_BLOCK x1 2=DIAMOND x64 "));
		assertTrue(out.contains(" 9=DIAMOND x64 10=DIAMOND x64\n"));
	}

	@Test
	public void blockTurnsHeldItemsIntoBlocksAndKeepsTheRemainder() throws Exception {
		String out = run("give DIAMOND 70\n/block\n", "nolafy.blockify");
		// The 70 diamonds sit as 64 in slot 0 and 6 in slot 1. The 64 make 7 blocks with 1 left
		// over, which joins slot 1 to make 7.
		assertTrue(out.contains("Your diamonds are now diamond blocks!\ninventory 1=DIAMOND x7 2=DIAMOND_BLOCK x7\n"));
	}

	@Test
	public void enableAndDisableAreLoggedWithNameAndVersion() throws Exception {
		String out = run("");
		assertTrue(out.contains("Nolafy has been enabled (V.1.0)"));
		assertTrue(out.contains("Nolafy has been disabled (V.1.0)"));
	}

	@Test
	public void refusalsSendTheirMessageThenTheUsage() throws Exception {
		String out = run("anvil\ningot\ngive DIAMOND 8\n/block\n/ingot\n", "nolafy.blockify");
		// Lines without a slash come from the console, which gets the refusal and then the usage
		// line.
		assertTrue(out.contains("You must be a player to use this command\n/anvil\n"));
		assertTrue(out.contains("You must be a player to use this command\n/ingot\n"));
		assertTrue(out.contains("You do not have enough ingots\n[player] /block\ninventory 0=DIAMOND x8\n"));
		assertTrue(out.contains("cannot be turned into ingots\n[player] /ingot\ninventory 0=DIAMOND x8\n"));
		// The 2240 coal make 35 stacks of 64, filling every slot besides slot 0, so the ingots
		// have nowhere to go.
		out = run("give DIAMOND_BLOCK 64\ngive COAL 2240\n/ingot\n", "nolafy.blockify");
		assertTrue(out.contains("inventory is too full\n[player] /ingot\ninventory 0=DIAMOND_BLOCK x64 "));
	}

	@Test
	public void withoutPermissionNothingHappens() throws Exception {
		String out = run("give DIAMOND_BLOCK 3\n/anvil\n/ingot\n/block\n");
		assertFalse(out.contains("[player]"));
		assertFalse(out.contains("DIAMOND x"));
	}
}

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Test helper: starts the real Game in MicroEmulator (headless, in-process, record store in
 * memory) and drives it through the canvas's own key handler.
 */
public class Phone {
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, STAR = 42;
	// arrows as game actions, sent as the device's key code for them
	static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT;

	interface Check {
		boolean ok();
	}

	static Game start() {
		// The system class loader makes the emulator load Game from the test's own classes, so the
		// cast in current() and the direct field reads work.
		Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml", "Game"});
		return current();
	}

	/** Quits the running Game as its exit does, then starts a new one on the same record store. */
	static Game restart(Game game) {
		// The logic's running flag is cleared before quit(), so the hand loop stops before the
		// MIDlet is torn down.
		game.canvas.gameLogic.running = false;
		game.quit();
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return current();
	}

	/** Starts the game and goes from the title to the welcome screen. */
	static GameCanvas welcome() {
		GameCanvas c = start().canvas;
		on(c, 20);
		press(c, FIRE, () -> c.nextScreen == 21);
		on(c, 21);
		return c;
	}

	/** From the first-visit welcome or an empty slot of the list: makes an account through the name form. */
	static void newAccount(GameCanvas c, int avatar, String name) {
		press(c, SOFT_LEFT, () -> c.nextScreen == 24);
		on(c, 24);
		// Steps right one avatar at a time and waits for each exact index. An avatar below the
		// current index is never reached.
		while (c.optionIndex < avatar) {
			int next = c.optionIndex + 1;
			press(c, RIGHT, () -> c.optionIndex == next);
		}
		press(c, FIRE, () -> c.showConfirm);
		UserNameForm form = openForm(c);
		form.nameField.setString(name);
		// Runs the OK command directly, as if the user had chosen it on the form.
		form.commandAction(form.okCommand, form);
		on(c, 24);
		press(c, FIRE, () -> c.nextScreen == 21);
		on(c, 21);
	}

	static UserNameForm openForm(GameCanvas c) {
		press(c, SOFT_RIGHT, () -> c.display.getCurrent() instanceof UserNameForm);
		// the host hides the canvas behind the form before the user can answer it
		waitFor("canvas hidden", () -> c.overlayShown, 5000);
		return (UserNameForm) c.display.getCurrent();
	}

	/** From the welcome screen with an account: into the main menu, then opens one of its items. */
	static void menu(GameCanvas c, int item) {
		if (c.screenState == 21) {
			press(c, FIRE, () -> c.nextScreen == 3);
		}
		on(c, 3);
		while (c.optionIndex != item) {
			// The menu has seven items and wraps, so DOWN from item 6 lands on 0.
			int next = (c.optionIndex + 1) % 7;
			press(c, DOWN, () -> c.optionIndex == next);
		}
		press(c, FIRE, () -> c.pressFrame > 0);
	}

	/** Plays the player's turns at the table until the hand ends: call, pass, showhand, or a bet of one chip. */
	static void playHand(GameCanvas c) {
		GameLogic logic = c.gameLogic;
		waitFor("a hand", () -> c.gameState != 6, 5000);
		while (c.gameState != 5 && c.gameState != 8) {
			if (c.gameState == 3) {
				// Takes the first offered of slots 2, 4 and 1, in that order, and otherwise slot
				// 0.
				int slot = logic.offered(2, 1) ? 2 : logic.offered(4, 1) ? 4 : logic.offered(1, 1) ? 1 : 0;
				while (c.selectedCol != slot) {
					int from = c.selectedCol;
					press(c, from < slot ? DOWN : UP, () -> c.selectedCol != from);
				}
				press(c, FIRE, () -> c.gameState != 3);
				if (c.gameState == 4) {
					// State 4 opens the bet panel. The column is moved to 4 before FIRE confirms
					// the bet.
					press(c, FIRE, () -> c.panelBet > 0);
					while (c.selectedCol < 4) {
						int next = c.selectedCol + 1;
						press(c, DOWN, () -> c.selectedCol == next);
					}
					press(c, FIRE, () -> c.gameState == 9);
				}
			}
			// Polls while the computer seats act.
			sleep(20);
		}
		// Leaves the result, which puts the table back to state 6.
		press(c, FIRE, () -> c.gameState == 6);
	}

	/** Writes the save as saveRecords does: slot 0 holds the account, the other six are empty. */
	static void saveAccount(String name, int coins, int avatar, int rank, int[] bankrolls) throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		// Seven slots, each holding coins, avatar, rank, a name and 14 ints. Bankrolls fill ints 3
		// to 13, so bankrolls needs at least 11 entries.
		for (int slot = 0; slot < 7; slot++) {
			out.writeInt(slot == 0 ? coins : 0);
			out.writeInt(slot == 0 ? avatar : 0);
			out.writeInt(slot == 0 ? rank : 0);
			out.writeUTF(slot == 0 ? name : "----");
			for (int j = 0; j < 14; j++) {
				out.writeInt(slot == 0 && j >= 3 ? bankrolls[j - 3] : 0);
			}
		}
		out.writeUTF("");
		byte[] data = bytes.toByteArray();
		// The store is created if absent. addRecord appends a record rather than replacing one.
		javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore("xxxxsave", true);
		store.addRecord(data, 0, data.length);
		store.closeRecordStore();
	}

	static Game current() {
		return (Game) MIDletBridge.getCurrentMIDlet();
	}

	static void waitFor(String what, Check check, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			sleep(20);
		}
	}

	/** Presses a key until the game shows it took it (a key that lands between frames is cleared unread). */
	static void press(GameCanvas c, int key, Check took) {
		// Canvas game actions 1 to 8 are turned into this device's key codes. Soft keys (negative)
		// and STAR (Canvas.KEY_STAR, 42) are sent as they are.
		if (key > 0 && key < 9) {
			key = c.getKeyCode(key);
		}
		// Up to five presses, each given 400 ms to show an effect, so a dead key fails after about
		// 2 s.
		for (int i = 0; i < 5 && !took.ok(); i++) {
			c.keyPressed(key);
			c.keyReleased(key);
			long end = System.currentTimeMillis() + 400;
			while (!took.ok() && System.currentTimeMillis() < end) {
				sleep(10);
			}
		}
		if (!took.ok()) {
			throw new AssertionError("key " + key + " had no effect");
		}
	}

	/** Waits for the transition to end on the given screen. */
	static void on(GameCanvas c, int screen) {
		// A phase of 0 means the screen has finished its transition.
		waitFor("screen " + screen, () -> c.screenState == screen && c.phase == 0, 20000);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrown unchecked so helpers and lambdas need no throws clause.
			throw new RuntimeException(e);
		}
	}
}

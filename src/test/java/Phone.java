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
	static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8, LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6;

	interface Check {
		boolean ok();
	}

	static Game start() {
		Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml", "Game"});
		return current();
	}

	/** Quits the running Game as its exit does, then starts a new one on the same record store. */
	static Game restart(Game game) {
		game.canvas.gameLogic.running = false;
		game.quit();
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return current();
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
		waitFor("screen " + screen, () -> c.screenState == screen && c.phase == 0, 20000);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}

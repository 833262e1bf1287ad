/*
 * Walks the main menu from a freshly created account, in name order on one shared canvas. It
 * covers wrapping across all seven items, paging the rules to the last page, the story page, and a
 * sound setting that changes only on OK. It also covers the accounts item and exit, which must
 * save and stop the frame loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
	static GameCanvas c;

	@BeforeClass
	public static void start() {
		c = Phone.welcome();
		Phone.newAccount(c, 0, "Al");
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 3);
		Phone.on(c, 3);
	}

	@Test
	public void a_arrowsMoveOverAllSevenItems() {
		// Up from item 0 wraps to 6.
		Phone.press(c, Phone.UP, () -> c.optionIndex == 6);
		for (int i = 0; i < 7; i++) {
			int next = (c.optionIndex + 1) % 7;
			Phone.press(c, Phone.DOWN, () -> c.optionIndex == next);
		}
		assertEquals(6, c.optionIndex);
	}

	@Test
	public void b_rulesAndHelpPagesScrollByPage() {
		Phone.menu(c, 0);
		Phone.on(c, 6);
		assertTrue(c.lastLine > c.linesPerPage);
		// Uses the same condition that update checks before paging down.
		while ((c.scrollOffset + 1) * c.linesPerPage <= c.lastLine) {
			int next = c.scrollOffset + 1;
			Phone.press(c, Phone.DOWN, () -> c.scrollOffset == next);
		}
		// no page past the last one
		int last = c.scrollOffset;
		// Pressed directly, because press would wait for a change that never comes; the sleep
		// spans several frames.
		c.keyPressed(c.getKeyCode(Phone.DOWN));
		Phone.sleep(300);
		assertEquals(last, c.scrollOffset);
		Phone.press(c, Phone.UP, () -> c.scrollOffset == last - 1);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 3);
		Phone.menu(c, 3);
		Phone.on(c, 9);
		// The story text's first wrapped line.
		assertEquals("\u6545\u4e8b\u80cc\u666f\uff1a", c.lines[0]);
		Phone.press(c, Phone.SOFT_RIGHT, () -> c.nextScreen == 3);
	}

	@Test
	public void c_settingsKeepTheChoiceOnlyWithOk() {
		// Sound starts on in SoundManager's static state.
		assertTrue(SoundManager.soundOn);
		Phone.menu(c, 1);
		Phone.on(c, 10);
		assertEquals(0, c.selectedRow);
		Phone.press(c, Phone.LEFT, () -> c.selectedRow == 1);
		// Soft left leaves without storing row 1.
		Phone.press(c, Phone.SOFT_LEFT, () -> c.nextScreen == 3);
		assertTrue(SoundManager.soundOn);
		Phone.menu(c, 1);
		Phone.on(c, 10);
		Phone.press(c, Phone.RIGHT, () -> c.selectedRow == 1);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 3);
		assertFalse(SoundManager.soundOn);
		Phone.menu(c, 1);
		Phone.on(c, 10);
		// Settings reopen on row 1 now that sound is off.
		assertEquals(1, c.selectedRow);
	}

	@Test
	public void d_accountsItemOpensTheList() {
		Phone.press(c, Phone.SOFT_LEFT, () -> c.nextScreen == 3);
		Phone.menu(c, 5);
		Phone.on(c, 11);
		// The list opens on the active account, slot 0.
		assertEquals(0, c.selectedRow);
		Phone.press(c, Phone.SOFT_LEFT, () -> c.nextScreen == 21);
	}

	@Test
	public void e_exitSavesAndEndsTheMidlet() {
		Phone.on(c, 21);
		Phone.menu(c, 6);
		Game game = Phone.current();
		// Waits up to 5000 ms for the game's canvas to be gone, then checks the loop flag that the
		// exit item clears.
		Phone.waitFor("the end", () -> game.canvas == null, 5000);
		assertFalse(c.gameLogic.running);
	}
}

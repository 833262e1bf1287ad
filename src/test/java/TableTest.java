/*
 * Plays one hand at a four-seat table by real key presses, on an account made once for the class
 * with avatar 1. It then checks that the seats' stakes settle to zero, that coins and the saved
 * record follow the player's stake, and that the next deal reopens the table or returns to the
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TableTest {
	static GameCanvas c;

	@BeforeClass
	public static void start() {
		c = Phone.welcome();
		Phone.newAccount(c, 1, "Al");
	}

	@Test
	public void aHandIsPlayedToTheResultAndSettled() {
		Phone.menu(c, 2);
		Phone.on(c, 23);
		assertEquals(1, c.optionIndex);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 1);
		Phone.on(c, 1);
		assertEquals(4, c.playerCount);
		assertEquals(400, c.pot);
		// the three computer seats have the three other avatars
		assertEquals(0, c.seatAvatars[0]);
		assertEquals(2, c.seatAvatars[1]);
		assertEquals(3, c.seatAvatars[2]);
		Phone.waitFor("the first turn", () -> c.gameState == 3 || c.gameState == 10, 60000);
		Card hole = (Card) c.gameLogic.handLists[0].elementAt(0);
		assertTrue(hole.faceDown);
		assertTrue(((Card) c.gameLogic.handLists[0].elementAt(1)).rank >= 8);
		// Star turns the hole card face up and then face down again, and each check watches that
		// same Card object.
		Phone.press(c, Phone.STAR, () -> !hole.faceDown);
		Phone.press(c, Phone.STAR, () -> hole.faceDown);

		Phone.playHand(c);
		int sum = 0;
		for (int i = 0; i < 4; i++) {
			sum += c.stakes[i];
		}
		assertEquals(0, sum);
		// These checks take the account to start at 1000 coins and seat 1's bankroll at 5000, each
		// moved by its seat's settled stake.
		assertEquals(1000 + c.stakes[0], c.coins);
		assertEquals(c.coins, c.recordCoins[0]);
		assertEquals(5000 + c.stakes[1], c.recordBankrolls[0][0]);
		// the next hand, or back to the menu when the player can't pay the ante
		boolean broke = c.coins < 100;
		Phone.press(c, Phone.FIRE, () -> c.gameState != 6);
		if (broke) {
			assertEquals(3, c.nextScreen);
		} else {
			assertEquals(400, c.pot);
			assertFalse(c.gameLogic.folded[3]);
		}
	}
}

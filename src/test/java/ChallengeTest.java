/*
 * Plays the last challenge to the end from a prepared save. The account is at rank 7 with coins
 * above that opponent's minimum, and the opponent has 200 left, exactly one doubled ante, so the
 * first hand it loses beats it. A fixed seed makes the hands repeat, and the test then checks the
 * rank, the saved record and the scrolling ending text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChallengeTest {

	@Test
	public void beatingTheLastOpponentRaisesTheRankAndOpensTheEnding() throws Exception {
		Game game = Phone.start();
		Phone.on(game.canvas, 20);
		// the last opponent has only the ante left
		Phone.saveAccount("Al", 250000, 1, 7, new int[] {5000, 5000, 5000, 2000, 5000, 10000, 20000, 40000, 80000, 100000, 200});
		GameCanvas c = Phone.restart(game).canvas;
		Phone.on(c, 20);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 21);
		Phone.on(c, 21);
		Phone.menu(c, 4);
		Phone.on(c, 7);
		// Entering the ladder highlights the opponent at selfRank.
		assertEquals(7, c.selectedRow);
		assertEquals(c.descriptions[7].substring(0, 4), c.lines[0].substring(0, 4));
		// an opponent already beaten is not played again
		Phone.press(c, Phone.LEFT, () -> c.selectedRow == 6);
		// Row 6 is below the rank, so fire shows resultMessages[1] and stays on the ladder.
		Phone.press(c, Phone.FIRE, () -> c.lines[0].startsWith(c.resultMessages[1].substring(0, 4)));
		assertEquals(7, c.screenState);
		Phone.press(c, Phone.RIGHT, () -> c.selectedRow == 7);
		// a fixed seed deals the same cards on every run, so the hands below end the same way
		c.gameLogic.random.setSeed(1);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 1);
		Phone.on(c, 1);
		assertEquals(2, c.playerCount);
		assertEquals(7, c.opponentIndex);
		// Two antes of 100 times mult 2.
		assertEquals(400, c.pot);
		for (int hand = 0; c.selfRank != 9; hand++) {
			assertTrue("still not beaten", hand < 30);
			if (hand > 0) {
				// Fire on the continue prompt deals again, because the opponent is not yet beaten.
				Phone.press(c, Phone.FIRE, () -> c.gameState != 6);
			}
			Phone.playHand(c);
		}
		// seatRemain[10] is opponent 7's bankroll.
		assertTrue(c.seatRemain[10] < 200);
		assertEquals(9, c.recordRanks[0]);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 7);
		Phone.on(c, 7);
		assertEquals(c.endingMessages[1].substring(0, 4), c.lines[0].substring(0, 4));
		// The ending scrolls 2 pixels a frame, so it moves within 300 ms.
		int y = c.listY;
		Phone.sleep(300);
		assertTrue(c.listY > y);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 3);
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the table and the ladder rest on, checked on a GameLogic of the running game's canvas. */
public class RulesTest {
	static GameLogic logic;
	static GameCanvas c;

	@BeforeClass
	public static void start() {
		Game game = Phone.start();
		c = game.canvas;
		// Waits for the title so loading has finished before a logic is built on this canvas.
		Phone.on(c, 20);
		// A separate GameLogic, not c.gameLogic, so the tests can set its round and stake fields.
		// The canvas fields they set are shared, and tests put them back.
		logic = new GameLogic(c, game);
	}

	/** Cards as rank/suit pairs. */
	static CardList hand(int[] cards) {
		CardList list = new CardList();
		for (int i = 0; i < cards.length; i += 2) {
			// Card index is (suit - 1) * 13 + rank - 1. For example, rank 9 of suit 2 is 13 + 8 =
			// 21.
			list.addElement(new Card((cards[i + 1] - 1) * 13 + cards[i] - 1));
		}
		return list;
	}

	/**
	 * Row k must be a hand of type k. The test below relies on this order.
	 */
	static final int[][] TYPES = {
		{8, 4, 9, 1, 11, 2, 13, 3, 14, 2},   // 散牌
		{9, 1, 9, 2, 11, 3, 13, 4, 14, 1},   // 对子
		{9, 1, 9, 2, 11, 3, 11, 4, 14, 1},   // 两对
		{9, 1, 9, 2, 9, 3, 13, 4, 14, 1},    // 三条
		{9, 1, 10, 2, 11, 3, 12, 4, 13, 1},  // 顺子
		{8, 2, 9, 2, 11, 2, 13, 2, 14, 2},   // 同花
		{9, 1, 9, 2, 9, 3, 13, 4, 13, 1},    // 葫芦
		{9, 1, 9, 2, 9, 3, 9, 4, 14, 1},     // 铁支
		{9, 3, 10, 3, 11, 3, 12, 3, 13, 3}}; // 同花顺

	@Test
	public void eachTypeBeatsTheOneBelowIt() {
		for (int k = 0; k < TYPES.length; k++) {
			assertEquals(HandEvaluator.handNames[k], k, logic.handType(hand(TYPES[k])));
			if (k > 0) {
				// compareHands returns 1 when the first hand wins and 2 when the second does.
				assertEquals(1, logic.compareHands(hand(TYPES[k]), hand(TYPES[k - 1])));
				assertEquals(2, logic.compareHands(hand(TYPES[k - 1]), hand(TYPES[k])));
			}
		}
	}

	@Test
	public void aTieOfTypeIsSettledByItsCompareMethod() {
		// high card: same top rank, suit 1 is higher
		assertEquals(1, logic.compareHands(hand(new int[] {14, 1, 9, 2, 11, 3}), hand(new int[] {14, 2, 10, 1, 12, 3})));
		// one pair: the higher pair
		assertEquals(2, logic.compareHands(hand(new int[] {9, 1, 9, 2, 14, 3}), hand(new int[] {13, 3, 13, 4, 8, 1})));
		// two pairs: the higher of the two pairs
		assertEquals(2, logic.compareHands(hand(TYPES[2]), hand(new int[] {8, 1, 8, 2, 12, 3, 12, 4, 10, 1})));
		// three of a kind: the higher triple
		assertEquals(1, logic.compareHands(hand(new int[] {13, 1, 13, 2, 13, 3, 8, 4, 10, 1}), hand(TYPES[3])));
	}

	@Test
	public void faceUpCardsAreRankedWithoutMovingTheHand() {
		// two face-up cards of one rank: a pair, and no triple (removePair once threw on it)
		CardList pair = hand(new int[] {9, 1, 9, 2});
		assertEquals(1, logic.handType(pair));
		assertFalse(c.handEvaluator.hasThreeOfKind(pair));
		assertEquals(1, logic.compareHands(pair, hand(new int[] {14, 1, 13, 1})));
		// the compare methods sort what they get; the hand keeps its face-down card first
		CardList held = hand(new int[] {14, 1, 9, 2, 10, 3});
		Card hole = (Card) held.elementAt(0);
		logic.compareHands(held, hand(new int[] {13, 1, 8, 2, 12, 3}));
		assertSame(hole, held.elementAt(0));
	}

	@Test
	public void eachStageHasItsLimit() {
		c.maxStake = 1000;
		logic.mult = 1;
		assertEquals(100, limit(1, 0));
		assertEquals(400, limit(2, 100));
		assertEquals(1000, limit(3, 400));
		assertEquals(1000, limit(4, 1000));
		c.maxStake = 250;
		// maxStake caps the limit: 250 instead of 400.
		assertEquals(250, limit(2, 100));
		// the challenge doubles
		c.maxStake = 2000;
		logic.mult = 2;
		assertEquals(200, limit(1, 0));
		assertEquals(800, limit(2, 200));
		logic.mult = 1;
	}

	static int limit(int stage, int base) {
		logic.round.stage = stage;
		logic.stageBase = base;
		return logic.limit();
	}

	@Test
	public void eachBetStageOffersTheSlotsDrawBetOptionsLights() {
		c.maxStake = 1000;
		assertEquals("0:03", offered(1, 0, 0));
		assertEquals("1:03", offered(2, 100, 100));
		assertEquals("2:023", offered(1, 50, 0));
		assertEquals("2:0123", offered(2, 300, 100));
		assertEquals("2:13", offered(3, 1000, 400));
		assertEquals("3:34", offered(4, 1000, 1000));
	}

	/** betStage, then the slots offered to the player. */
	static String offered(int stage, int raise, int spent) {
		logic.round.stage = stage;
		c.topStake = raise;
		logic.spent[0] = spent;
		// Gives "betStage:slots". For example, "2:023" is stage 2 offering slots 0, 2 and 3.
		String slots = logic.betStage(1) + ":";
		for (int slot = 0; slot < 5; slot++) {
			if (logic.offered(slot, 1)) {
				slots += slot;
			}
		}
		return slots;
	}

	@Test
	public void anOpponentIsOpenOnlyWhenCurrentAndAffordable() {
		c.selfRank = 3;
		c.coins = 19999;
		// Rank 3 with 19999 coins: rank 4 gives 0, rank 2 gives 1, and rank 3 gives 2 until coins
		// reach 20000.
		assertEquals(0, logic.ladderMessage(4));
		assertEquals(1, logic.ladderMessage(2));
		assertEquals(2, logic.ladderMessage(3));
		c.coins = 20000;
		assertEquals(-1, logic.ladderMessage(3));
		c.selfRank = 0;
		c.coins = 0;
	}
}

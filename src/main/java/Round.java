/**
 * The betting stage (1..4) and the seat (1..4) being dealt to or acting.
 */
class Round {
	/**
	 * 0 during the first deal; each finished deal round adds one.
	 */
	int stage;
	int seat;
}

/**
 * Splits card numbers 1 to 52 into suit 1–4 and rank 2–14; any other number leaves both zero.
 */
public class Card {
	public boolean faceDown=false;
	public int index,suit,rank,marker;
	public Card(int i){
		index=i;
		faceDown=false;
		int suits[]={1,2,3,4};
		// 每種花色的起始編號，最後一個為上限
		int whichSuit[]={1,14,27,40,53};
		int j;
		for(j=0;j<4;j++){
			if(index>=whichSuit[j]&&index<whichSuit[j+1]){
				suit=suits[j];
				// Ranks start at 2: number 14 gives suit 2, rank 2; number 26 gives rank 14.
				rank=index-j*13+1;
				}
		}
	}
	
	public boolean equalsRank(Object other) {
	    Card otherCard=(Card) other;
	    return this.rank==otherCard.rank;
	  }

	  public boolean sameSuit(Card other) {
	    return other.suit == this.suit;
	  }

	  public boolean sameRank(Card other) {
	    return other.rank == this.rank;
	  }
}

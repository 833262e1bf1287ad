/**
 * Classifies and compares poker hands held as CardLists. Most tests sort a copy by ascending rank
 * through sortCards, then walk it from the front, some through removePair or removeSinglePair, to
 * find runs of equal rank. The compare methods return 1 when the first list wins and 2 otherwise;
 * all but compareByCount sort both given lists in place and settle equal ranks by the lower suit
 * number. drawScore and gapScore map those tests to fixed scores.
 */
public class HandEvaluator {
	public int best,count,pairs,highValue;
	public Card bestCard,otherCard;
	public int kicker=0;
	GameCanvas canvas;
	  /**
	   * 散牌 对子 两对 三条 顺子 同花 葫芦 铁支 同花顺
	   */
	  public static final String[] handNames = {
	      "散牌",
	      "对子",
	      "两对",
	      "三条",
	      "顺子",
	      "同花",
	      "葫芦",
	      "铁支",
	      "同花顺"
	  };

	  /**
	   *
	   * 將一張牌加到卡的list, 保持它的等級排序
	   * Used by sortCards.
	   */

	  public void insertSorted(CardList cards, Card card) {
	    // The strict less-than places a card after others of equal rank, so sortCards keeps ties
	    // in their original order.
	    int i;
	    Card currentCard;
	    for (i = 0; i < cards.size(); i++) {
	      currentCard =  (Card)cards.elementAt(i);
	      if (card.rank < currentCard.rank) {
	        cards.insertElementAt(card, i);
	        return;
	      }
	    }
	    cards.addElement(card); // 按排名排序後附加
	  }

	  /**
	   * 按等級由小到大排序紙牌
	   */
	  public void sortCards(CardList cardlist) {
	    // Works in place: the given list is emptied and refilled in ascending rank, so callers
	    // that must keep their input sort a copy.
	    CardList cards0 = cardlist.copy();
	    Card currentCard;
	    int i;
	    //清空cards
	    cardlist.removeAllElements();
	    //重新按照預設的排列
	    for (i = 0; i < cards0.size(); i++) {
	      currentCard = (Card)cards0.elementAt(i);

	      insertSorted(cardlist, currentCard);
	    }
	  }

	  /**
	   * 刪除第一張牌，若其後兩張與它同等級則一併刪除
	   * @param cards CardList 一個保存玩家手牌的list
	   * @return CardList 返回刪除後的新list
	   */
	  public CardList removePair(CardList cards) {
	    Card card0;
	    CardList cards0 = cards.copy();
	    card0 = (Card)cards0.firstElement();
	    cards0.removeElementAt(0);
	    if ( (cards0.size() > 0)
	        &&
	        ( ( (Card)cards0.firstElement()).
	         equalsRank(card0))) {
	      // A bare pair loses only its first card and a run of three loses all three, so the size
	      // drops by 1 or 3, which hasThreeOfKind checks.
	      if (cards0.size() > 1){
	    	  if(((Card)cards0.elementAt(1)).equalsRank(card0)){
	          cards0.removeElementAt(0);
	          cards0.removeElementAt(0);
	    	  }
	      }
	    }
	    return cards0;
	  }

	  // 刪除第一張牌，若下一張與它同等級則一併刪除
	  public CardList removeSinglePair(CardList cards) {
	    Card card0;
	    CardList cards0 = cards.copy();
	    card0 = (Card)cards0.firstElement();
	    cards0.removeElementAt(0);
	    if ( (cards0.size() > 0) &&
	        ( ( (Card)cards0.firstElement()).equalsRank( card0))) {
	      cards0.removeElementAt(0);
	    }
	    return cards0;
	  }

	  // 找出等級最低的一對，返回其中花色值較小的那張
	  public Card bestCard(CardList cards) {
	    // Needs a pair: with none, pair stays empty and reading its first element throws. For
	    // ranks 3,5,5,9,9 the loop stops at the 5s.
	    CardList cards0 = cards.copy();
	    CardList pair = new CardList();
	    int goLower = 0;
	    Card card1;
	    Card card0;
	    sortCards(cards0);
	    card0 = (Card)cards0.firstElement();
	    cards0.removeElementAt(0);
	    do {
	      card1 = (Card)cards0.elementAt(0);
	      if (card1.equalsRank(card0)) {
	        pair.addElement(card0);
	        pair.addElement(card1);
	        cards0.removeElementAt(0);
	        goLower = 1;
	      }
	      else {
	        card0 = (Card)cards0.elementAt(0);
	        cards0.removeElementAt(0);
	      }
	    }
	    while ( (cards0.size() > 0) && goLower==0);
	    card0 = (Card)pair.elementAt(0);
	    card1 = (Card)pair.elementAt(1);
	    if (card0.suit < card1.suit) {
	      return card0;
	    }
	    else {
	      return card1;
	    }
	  }

	  public int threeOfKindRank(CardList cards) {
	    // Gives the lowest three-of-a-kind rank, or 0 if none; for 4,4,7,7,7 the 4s match only
	    // twice and the scan moves on to 7.
	    CardList cards0 = cards.copy();
	    Card card0;
	    int highRank = 0;
	    int goLower = 0;
	    sortCards(cards0);
	    do {
	      card0 = (Card)cards0.firstElement();
	      cards0.removeElementAt(0);
	      if ( (cards0.size() > 0) &&
	          ( ( (Card)cards0.firstElement()).equalsRank( card0))) {
	        cards0.removeElementAt(0);
	        if ( (cards0.size() > 0 &&
	            ( ( (Card)cards0.firstElement()).equalsRank( card0)))) {
	          highRank = card0.rank;
	          goLower = 1;
	        }
	      }
	    }
	    while (cards0.size() > 2 && goLower==0);
	    return highRank;
	  }

	  public boolean isFlush(CardList cards) {
	    int i;
	    Card card0;
	    Card currentCard;
	    // A single card counts as a flush; an empty list throws at firstElement.
	    card0 = (Card)cards.firstElement();
	    for (i = 0; i < cards.size(); i++) {
	      currentCard = (Card)cards.elementAt(i);
	      if (currentCard.suit != card0.suit) {
	        return false;
	      }
	    }
	    return true;
	  }

	  public boolean isStraight(CardList cards) {
	    CardList cards0 = cards.copy();
	    Card currentCard;
	    int nextRank;
	    // Each card must be exactly one rank above the last, and at least two are needed:
	    // 5,6,7,8,9 is true, while 2,3,4,5,14 is false as 14 never wraps.
	    sortCards(cards0);
	    currentCard = (Card)cards0.firstElement();
	    nextRank = currentCard.rank + 1;
	    cards0.removeElementAt(0);
	    while ( ( (Card)cards0.firstElement()).rank == nextRank) {
	      nextRank++;
	      cards0.removeElementAt(0);
	      if (cards0.size() <= 0) {
	        return true;
	      }
	    }
	    return false;
	  }

	  public boolean isFourOfKind(CardList cards) {
	    int counter = 1;
	    CardList cards0 = cards.copy();
	    Card card0;
	    sortCards(cards0);
	    card0 = (Card)cards0.firstElement();
	    cards0.removeElementAt(0);
	    // Only the last run's count survives, yet a lone final card of a new rank keeps it:
	    // 3,3,3,3,9 ends at 4, and 2,9,9,9,9 resets on the first 9 then reaches 4.
	    do {
	      if ( ( (Card)cards0.firstElement()).equalsRank(card0)) {
	        counter++;
	      }
	      else {
	        card0 = (Card)cards0.firstElement();
	        if (cards0.size() > 1) {
	          counter = 1;
	        }
	      }
	      cards0.removeElementAt(0);
	    }
	    while (cards0.size() > 0);
	    if (counter == 4) {
	      return true;
	    }
	    else {
	      return false;
	    }
	  }

	  public boolean hasThreeOfKind(CardList cards) {
	    CardList cards0 = cards.copy();
	    int n = cards0.size();
	    sortCards(cards0);
	    // n falls by one per pass as removePair drops one card, so a size of n minus 3 means three
	    // equal ranks led the list; 2,5,5,5,9 hits it on pass two.
	    do {
	      cards0 = removePair(cards0);
	      if (cards0.size() == n - 3) {
	        return true;
	      }
	      n--;
	    }
	    while ( (n >= 3) && cards0.size() > 2);
	    return false;
	  }

	  public int countPairs(CardList cards) {
	    CardList cards0 = cards.copy();
	    int counter = 0;
	    int n = 0;
	    sortCards(cards0);
	    // Each two-card removal counts once, so 3,3,3,7,7 gives 2, as does four of a kind.
	    do {
	      n = cards0.size();
	      cards0 = removeSinglePair(cards0);
	      if ( (n - cards0.size()) == 2) {
	        counter++;
	      }
	    }
	    while (cards0. size() > 0);
	    return counter;
	  }

	  public int compareBestCard(CardList cardlist1,CardList cardlist2){
		    sortCards(cardlist1);
		    sortCards(cardlist2);
		    int cardValue1, cardValue2,suit1,suit2;
		    Card card0,card00;
		    // After the in-place sorts the last elements are the highest cards; identical rank and
		    // suit return 2.
		    card0 = (Card)cardlist1.elementAt(cardlist1.size()-1);
		    card00 = (Card)cardlist2.elementAt(cardlist2.size()-1);

		    cardValue1 = card0.rank;
		    cardValue2 = card00.rank;
		    if(cardValue1>cardValue2){
		      return 1;
		    }
		    else {
		      if(cardValue1<cardValue2){
		        return 2;
		      }
		      else if(cardValue1==cardValue2){
		        suit1 = card0.suit;
		        suit2 = card00.suit;
		        if (suit1 < suit2) {
		          return 1;
		        }
		        else{
		          return 2;
		        }
		      }
		    }
		    return 1;
		  }

	  /**
	   * Compares the pairs of two one-pair hands (the lowest pair, if a hand holds more).
	   */
	  public int comparePair(CardList cardlist1,CardList cardlist2){
		    //compare number and suit priority
		    sortCards(cardlist1);
		    sortCards(cardlist2);
		    int suit1,suit2;
		    Card card0,card00;
		    // Both hands need a pair, since bestCard reads one from each.
		    card0 = bestCard(cardlist1);
		    card00 = bestCard(cardlist2);
		    if(card0.rank>card00.rank){
		      return 1;
		    }
		    else {
		      if(card0.rank<card00.rank){
		        return 2;
		      }
		      else if(card0.rank==card00.rank){
		        suit1 = card0.suit;
		        suit2 = card00.suit;
		        if (suit1 < suit2) {
		          return 1;
		        }
		        else{
		          return 2;
		        }
		      }
		    }
		    return 1;
		  }

	  public int compareTwoPair(CardList cardlist1,CardList cardlist2){
		    int winner = 0;
		    // possible best cards
		    int n1=0,n2=0;
		    Card pair1, pair2,one1, one2;
		    sortCards(cardlist1);
		    sortCards(cardlist2);
		    pair1 = bestCard(cardlist1);
		    // Works on new lists, so the caller's list is only sorted: singles and the lowest pair
		    // are dropped until a two-card removal, turning 2,4,4,9,9 into 9,9.
		    do{
		      n1 = cardlist1.size();
		      cardlist1 = removeSinglePair(cardlist1);
		    }
		    while ( ( (n1 - cardlist1.size())!=2) && cardlist1.size()>1 );
		    one1 = bestCard(cardlist1);
		    // one1 comes from the next pair up, so pair1 moves to it and the hands are judged on
		    // their higher pair.
		    if(pair1.rank<=one1.rank){
		      pair1 = one1;
		    }
		    pair2=bestCard(cardlist2);
		    do{
		      n2 = cardlist2.size();
		      cardlist2 = removeSinglePair(cardlist2);
		    }
		    while ( ( (n2 - cardlist2.size())!=2) && cardlist2.size()>1 );
		    one2 = bestCard(cardlist2);
		    if(pair2.rank<=one2.rank){
		      pair2 = one2;
		    }
		    //若 pair1 和pair2 牌相同不一定是整手牌點數最大
		    if(pair1.rank>pair2.rank){
		              winner=1;
		    }
		    else{
		      if(pair1.rank<pair2.rank){
		        winner=2;
		      }
		      else{
		               if (pair1.suit < pair2.suit){
		                   winner=1;
		           }
		        else{
		          winner=2;
		        }
		      }
		    }
		    return winner;
		  }

	  public int compareByCount(CardList cardlist1,CardList cardlist2){
		    int winner = 0;

		    // Equal ranks, including two zeros from hands without three of a kind, return 2.
		    if(this.threeOfKindRank(cardlist1)>this.threeOfKindRank(cardlist2)){
		      winner = 1;
		    }
		    else{
		      winner = 2;
		    }
		    return winner;
		  }

	  public int compareKicker(CardList cardlist1,CardList cardlist2){
		    int kicker1;
		    int kicker2;
		    sortCards(cardlist1);
		    sortCards(cardlist2);
		    Card card0;
		    Card currentCard;
		    card0 = (Card)cardlist1.elementAt(cardlist1.size() - 1);
		    currentCard = (Card)cardlist2.elementAt(cardlist2.size() - 1);
		    kicker1 = card0.rank;
		    kicker2 = currentCard.rank;
		    if(kicker1>kicker2){
		      return 1;
		    }
		    else {
		      if(kicker1<kicker2){
		        return 2;
		      }
		      else{
		      if (card0.suit < currentCard.suit) {
		        return 1;
		        }
		        else{
		          return 2;
		        }
		      }
		    }
		  }

	  /**
	   * Suits cycle 1 to 4, so previousSuit(1) is 4 and nextSuit(4) is 1.
	   */
	  public int previousSuit(int suit){
		    if(suit==1){
		        return 4;
		    }
		    else {
		        return (suit-1);
		    }
		  }

		  public int nextSuit(int suit){
		    if(suit==4){

		            return 1;
		    }
		    else {
		      return (suit+1);
		    }
		  }


	  public int drawScore(CardList cardlist,Card card){
		    int drawScore = 100;
		    // Scores a copy with the card added: 0 for a straight flush, 10 for a flush or
		    // straight, else 100; the list needs a card, as isStraight reads two.
		    CardList cards0 = cardlist.copy();
		    cards0.addElement(card);
		    sortCards(cards0);
		    if (isFlush(cards0)&& isStraight(cards0)) {
		        return 0;
		    }
		    else{
		      if (isFlush(cards0)) {
		        return 10;
		      }
		      else{
		        if (isStraight(cards0)){
		            return 10;
		        }
		        else{
		           return  drawScore;
		        }
		      }
		    }
		  }

		  public int gapScore(Card card1, Card card2){
		    int gapScore = 0;
		    // Reads card2 as the higher card: a gap of two gives 10, adjacent ranks 60, or 20 at
		    // 2-3 and 13-14, equal ranks 60, anything else 0.
		    if(card2.rank==card1.rank+2)
		      gapScore=10;
		    else{
		      if(card2.rank==card1.rank+1){
		        if(card1.rank==2 || card2.rank==14){
		          gapScore=20;
		        }
		        else{
		          gapScore = 60;
		        }
		      }
		      else{
		        if(card2.rank==card1.rank){
		          gapScore=60;
		        }
		      }
		    }
		    return gapScore;
		  }
	}

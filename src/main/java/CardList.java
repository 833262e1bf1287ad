/*
 * A raw Vector of Card objects whose copy shares the same cards, and whose append adds them in
 * order and returns this list.
 */
import java.util.Vector;

public class CardList extends Vector {
	// 此類別的用途是將Card物件存于向量中的輔助功能
	public CardList copy()
	  {
	    CardList temp = new CardList();
	    int i;
	    for (i = 0; i < size(); i++)
	    {
	      temp.addElement(this.elementAt(i));
	    }
	    return temp;
	  }

	  public CardList appendAll(CardList cards)
	  {
	    int i;
	    for (i = 0; i < cards.size(); i++)
	    {
	      this.addElement( cards.elementAt(i));
	    }
	    return this;
	  }
	}

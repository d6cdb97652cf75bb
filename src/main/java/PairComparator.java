/*
 * Orders ListItem keys by hit count, highest first, for the sort.
 */
import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

public class PairComparator extends WritableComparator 
{
	 protected PairComparator( ){
		        super(ListItem.class, true);
	  }
	 @SuppressWarnings({"rawtypes", "unchecked"})
	  @Override
	  public int compare(WritableComparable x1, WritableComparable x2) {
		  ListItem v1 = (ListItem) x1;
	    ListItem v2 = (ListItem) x2;
	    int result = v1.getHits().compareTo(v2.getHits());
	    if(result == 0) {
	      result = -1* (v1.getHits().compareTo(v2.getHits()));
	    }
	    // Negating flips the order: for 300 against 120 the ascending result is positive and the
	    // return negative, so 300 comes first.
	    return -result;
	  }
}

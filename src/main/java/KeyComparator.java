/*
 * Orders ListItem keys for the sort by hit count only, lowest first; language and filename never
 * affect the order, and the true flag has the base class create instances to compare.
 */
import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

public class KeyComparator extends WritableComparator  // for ordering sort
{
        protected KeyComparator()
        {
                super(ListItem.class, true);
        }
	@Override
	    public int compare(WritableComparable w1, WritableComparable w2)
	    {   
		ListItem x1 = (ListItem) w1;
		ListItem x2 = (ListItem) w2;
			Integer v1 = x1.getHits();
			Integer v2 = x2.getHits();
			
			
			return v1.compareTo(v2);
	    }
}

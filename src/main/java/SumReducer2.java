import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

//Reducer
public class SumReducer2 extends Reducer<ListItem, IntWritable, Text, IntWritable>  {
	/**
	 * The mapper increments this counter too.
	 */
	static enum ReducerCounters{
		REDUCER_RECORD_COUNTER
	}
	public void reduce(ListItem key, Iterable<IntWritable> values,Context context) throws IOException, InterruptedException {
		 int count = 0;
		 // The output key is the item's text form, "[language,filename]".
		 Text k = new Text(key.toString());

		 System.out.println(" In Reducer now! ");
			for (IntWritable value : values) {
	           Iterator<IntWritable> val = values.iterator();
	           while(val.hasNext()){
	        	   
	        	if(key.getLanguage()!=null){   
	        		   IntWritable v = val.next();
	        		   int counter = 1;
	         		   count = value.get();
	         		   // Integer division truncates, e.g. 250/100 gives 2; a zero divisor throws
	         		   // ArithmeticException.
	         		   int average =(int) v.get()/count;
	         		   context.write(k, new IntWritable(average));
      // One count per record written.
      context.getCounter(ReducerCounters.REDUCER_RECORD_COUNTER).increment(1);
	        		} 
	        	   }
	           
	  }
	}
}

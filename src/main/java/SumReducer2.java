/*
 * Averages the integer values grouped under each ListItem key and writes the key's string form
 * with that truncated average, counting one record per key group.
 */
import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

//Reducer
public class SumReducer2 extends Reducer<ListItem, IntWritable, Text, IntWritable>  {
	static enum ReducerCounters{
		REDUCER_RECORD_COUNTER
	}
	public void reduce(ListItem key, Iterable<IntWritable> values,Context context) throws IOException, InterruptedException {
		 int count = 0;
		 int sum = 0;
		 Text k = new Text(key.toString());

		 System.out.println(" In Reducer now! ");
			for (IntWritable value : values) {
	        	// Values are counted only when the key has a language; otherwise count stays 0 for
	        	// the whole group.
	        	if(key.getLanguage()!=null){   
	         		   count++;
	         		   sum += value.get();
	        		} 
	  }
		 // Integer division truncates, e.g. 501/2 gives 250; a zero divisor throws
		 // ArithmeticException.
		 int average = sum/count;
		 context.write(k, new IntWritable(average));
		 context.getCounter(ReducerCounters.REDUCER_RECORD_COUNTER).increment(1);
	}
}

/*
 * Holds a language, filename and hit count as one Hadoop record, written in fixed order and sorted
 * by hit count, highest first.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableComparable;

public class PairKeyValue  implements Writable,WritableComparable<PairKeyValue> {
	private Text language = new Text();
 private Text filename = new Text();
 private IntWritable hits = new IntWritable();
 
 public Text getLanguage(){
	 return language;
 }
 public Text getFilename()
 {
	 return filename;
 }
 public IntWritable getHits()
 {
	 return hits;
 }
 /**
  * Reads fields back in the same order write emits them; changing one order without the other
  * corrupts every record.
  */
 public void readFields(DataInput in) throws IOException {	
	 language.readFields(in);
	 filename.readFields(in);
	 hits.readFields(in);
 }
 public void write(DataOutput out) throws IOException {
	 language.write(out);
	 filename.write(out);
	 hits.write(out);
	 }
 // Compare the objects numerically 
 @Override
 public int compareTo(PairKeyValue pair) 
 {
   int compareValue = this.hits.compareTo(pair.getHits());
   if (compareValue == 0) {
     compareValue = this.hits.compareTo(pair.getHits());
   }
   // Negating flips the order: hits 5 against 3 compares to 1, becomes -1, so 5 sorts first.
   return -1*compareValue;      //For descending order 
 }
}

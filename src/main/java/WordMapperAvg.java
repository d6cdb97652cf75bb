/*
 * Parses space-separated lines of language, site name and hit count, skips lines whose start
 * matches the pattern, and emits a ListItem key with its hit count only when that count exceeds
 * 100, reusing one Matcher field for every line.
 */
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class WordMapperAvg extends Mapper<LongWritable, Text, ListItem, IntWritable>{
	static enum MapCounters{
		MAP_RECORD_COUNTER
	} 
String patternString1 = "^[a-z]{2,3}[-.]";
Pattern pattern1 = Pattern.compile(patternString1);
Matcher matcher1 = pattern1.matcher(patternString1);

       public void map(LongWritable key, Text value, Context context)
                    throws IOException, InterruptedException {
     
         context.getCounter(MapCounters.MAP_RECORD_COUNTER).increment(1);

       String line = value.toString();
 
	     String[] s = line.split(" "); 
	        // lines whose code matches the pattern are skipped
	        matcher1.reset(line); 
	        // For example "en.d x 5" is skipped, while "en site 150" is parsed.
	        if(!matcher1.find()){
	        	       // A line with fewer than three space-separated tokens or a non-numeric
	        	       // third token throws here.
	        	       Integer hits = Integer.valueOf(s[2]);
	                  String language = s[0];
	                  String sitename = s[1];
	                  IntWritable itemHits = new IntWritable(hits);
	                  ListItem listItem = new ListItem(language, sitename, hits);
	                  if(hits > 100) {
	                  context.write(listItem, itemHits);
	                  } 
	                  context.getCounter(SumReducer2.ReducerCounters.REDUCER_RECORD_COUNTER).increment(1);

	                 }

	         }
}

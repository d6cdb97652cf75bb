/*
 * Assigns each mapper output key to a reduce partition using the hash code of the key's hits
 * value.
 */
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.mapreduce.Partitioner;

public class KeyPartitioner extends Partitioner<ListItem, IntWritable> {
    @Override
    public int getPartition(ListItem key, IntWritable val, int numPartitions) {
	
	    int hash = key.getHits().hashCode();
	    int partition = hash % numPartitions;
	    
	    return partition;
    }
    
}

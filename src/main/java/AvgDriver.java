/*
 * Configures and launches a MapReduce job. Its mapper emits ListItem keys with IntWritable hit
 * counts. The reducer receives those keys ordered by PairComparator and grouped by KeyComparator.
 * ToolRunner applies generic Hadoop options to the configuration before run checks the remaining
 * arguments.
 */
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Starts the job: hits above 100 per page, sorted by hits descending, equal hits in one reduce call.
 */
public class AvgDriver extends Configured implements Tool {

	public static void main(String[] args) throws Exception {
		// The process exit code is run's result: 0 when the job succeeds, 1 when it fails, and 2
		// on a wrong argument count.
		System.exit(ToolRunner.run(new AvgDriver(), args));
	}

	@Override
	public int run(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("Usage: AvgDriver <input> <output>");
			return 2;
		}
		Job job = Job.getInstance(getConf(), "AvgDriver");
		job.setJarByClass(AvgDriver.class);
		job.setMapperClass(WordMapperAvg.class);
		job.setReducerClass(SumReducer2.class);
		job.setPartitionerClass(KeyPartitioner.class);
		job.setSortComparatorClass(PairComparator.class);
		// Grouping compares hits alone, so pages with equal hits share one reduce call, while the
		// sort comparator puts higher hits first.
		job.setGroupingComparatorClass(KeyComparator.class);
		job.setMapOutputKeyClass(ListItem.class);
		job.setMapOutputValueClass(IntWritable.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(IntWritable.class);
		FileInputFormat.addInputPath(job, new Path(args[0]));
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}
}

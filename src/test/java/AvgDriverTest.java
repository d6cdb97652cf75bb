/*
 * Checks the job end to end and the mapper on its own. The end-to-end test writes a small
 * page-count file into a temporary folder and runs AvgDriver through ToolRunner with a default
 * configuration. It then reads the single reducer output file. The mapper test calls map with a
 * context built around a RecordWriter that only collects each emitted pair as text, so no job
 * runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.mapreduce.lib.map.WrappedMapper;
import org.apache.hadoop.mapreduce.task.MapContextImpl;
import org.apache.hadoop.mapreduce.task.TaskAttemptContextImpl;
import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AvgDriverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void jobWritesGroupsByHitsDescending() throws Exception {
		File in = tmp.newFile("in.txt");
		// Each line holds a language, a page title, a hit count and a fourth number; only three of
		// the six lines are expected in the output, and Berlin's 100 hits do not pass the
		// above-100 rule.
		Files.write(in.toPath(), ("en Hadoop 150 2000\n" + "en.b Book 500 100\n" + "de Berlin 100 300\n"
				+ "fr Paris 321 900\n" + "de Hamburg 250 800\n" + "en Main_Page 250 4000\n")
				.getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "out");

		assertEquals(0, ToolRunner.run(new AvgDriver(), new String[] { in.getPath(), out.getPath() }));

		// One record a line; a group is written once, as its average, under its first key's text.
		List<String> lines = Files.readAllLines(new File(out, "part-r-00000").toPath());
		// With no reducer count set there is one reducer, so part-r-00000 holds everything; hits
		// descending puts 321 before 250 before 150.
		assertEquals(3, lines.size());
		assertEquals("[fr,Paris]\t321", lines.get(0));
		// Hamburg and Main_Page share 250 hits: one group.
		assertTrue(lines.get(1), lines.get(1).equals("[de,Hamburg]\t250") || lines.get(1).equals("[en,Main_Page]\t250"));
		assertEquals("[en,Hadoop]\t150", lines.get(2));
	}

	@Test
	public void mapperWritesOneRecordALine() throws Exception {
		final List<String> written = new ArrayList<String>();
		// Turns each emitted pair into key, tab, value, which is the same layout the text output
		// file uses.
		RecordWriter<ListItem, IntWritable> writer = new RecordWriter<ListItem, IntWritable>() {
			public void write(ListItem key, IntWritable value) {
				written.add(key + "\t" + value);
			}

			public void close(TaskAttemptContext context) {
			}
		};
		new WordMapperAvg().map(new LongWritable(0), new Text("en Hadoop 150 2000"),
				new WrappedMapper<LongWritable, Text, ListItem, IntWritable>().getMapContext(
						new MapContextImpl<LongWritable, Text, ListItem, IntWritable>(new Configuration(),
								new TaskAttemptID(), null, writer, null, new TaskAttemptContextImpl.DummyReporter(), null)));
		// The mapper keeps the third field as the hits value, and ListItem prints only the
		// language and the title.
		assertEquals("[[en,Hadoop]\t150]", written.toString());
	}

	@Test
	public void wrongArgumentCountPrintsUsage() throws Exception {
		assertEquals(2, ToolRunner.run(new AvgDriver(), new String[] { "only-input" }));
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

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
		Files.write(in.toPath(), ("en Hadoop 150 2000\n" + "en.b Book 500 100\n" + "de Berlin 100 300\n"
				+ "fr Paris 321 900\n" + "de Hamburg 250 800\n" + "en Main_Page 250 4000\n")
				.getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "out");

		assertEquals(0, ToolRunner.run(new AvgDriver(), new String[] { in.getPath(), out.getPath() }));

		// Four fields emit four records a line, so each group of n values writes n-1 records.
		List<String> lines = Files.readAllLines(new File(out, "part-r-00000").toPath());
		assertEquals(13, lines.size());
		for (int i = 0; i < 3; i++) {
			assertEquals("[fr,Paris]\t1", lines.get(i));
			assertEquals("[en,Hadoop]\t1", lines.get(10 + i));
		}
		// Hamburg and Main_Page share 250 hits: one group under the first key's text.
		String first = lines.get(3);
		assertTrue(first, first.equals("[de,Hamburg]\t1") || first.equals("[en,Main_Page]\t1"));
		for (int i = 4; i < 10; i++) {
			assertEquals(first, lines.get(i));
		}
	}

	@Test
	public void wrongArgumentCountPrintsUsage() throws Exception {
		assertEquals(2, ToolRunner.run(new AvgDriver(), new String[] { "only-input" }));
	}
}

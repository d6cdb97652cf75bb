/*
 * Checks the serialization and ordering rules of the key types. Each key is written through its
 * own Writable write method into a byte array and read back with readFields. The tests then assert
 * which fields survive, how objects and raw serialized bytes compare by hit count, and which
 * partition a key is sent to.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.hadoop.io.Writable;
import org.junit.Test;

public class KeyRulesTest {

	/**
	 * The comparators later receive exactly this array, so they see the real serialized layout.
	 */
	private static byte[] bytes(Writable w) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		w.write(new DataOutputStream(buffer));
		return buffer.toByteArray();
	}

	/**
	 * Fills the caller's empty instance from another object's bytes, so write and readFields must
	 * use the same field order.
	 */
	private static <T extends Writable> T readBack(Writable from, T into) throws IOException {
		into.readFields(new DataInputStream(new ByteArrayInputStream(bytes(from))));
		return into;
	}

	/**
	 * Sets each field in place through the object returned by its getter.
	 */
	private static PairKeyValue pair(String language, String filename, int hits) {
		PairKeyValue p = new PairKeyValue();
		p.getLanguage().set(language);
		p.getFilename().set(filename);
		p.getHits().set(hits);
		return p;
	}

	@Test
	public void listItemRoundTripsAndComparesByHitsAlone() throws IOException {
		ListItem read = readBack(new ListItem("en", "Main_Page", 250), new ListItem());
		assertEquals("en", read.getLanguage());
		assertEquals("Main_Page", read.getFilename());
		assertEquals(Integer.valueOf(250), read.getHits());
		assertEquals("[en,Main_Page]", read.toString());

		// 150 against 300 is negative whatever the languages; equal hits compare as zero.
		assertTrue(new ListItem("fr", "a", 150).compareTo(new ListItem("de", "b", 300)) < 0);
		assertEquals(0, new ListItem("fr", "a", 300).compareTo(new ListItem("de", "b", 300)));
	}

	@Test
	public void pairKeyValueRoundTripsAndPutsHigherHitsFirst() throws IOException {
		PairKeyValue read = readBack(pair("fr", "Paris", 321), new PairKeyValue());
		assertEquals("fr", read.getLanguage().toString());
		assertEquals("Paris", read.getFilename().toString());
		assertEquals(321, read.getHits().get());

		// 9 hits sorts before 5, so this order is descending.
		assertTrue(pair("en", "a", 9).compareTo(pair("en", "b", 5)) < 0);
	}

	@Test
	public void comparatorsOrderSerializedKeysByHits() throws IOException {
		byte[] low = bytes(new ListItem("en", "a", 150));
		byte[] high = bytes(new ListItem("de", "b", 300));
		byte[] highToo = bytes(new ListItem("fr", "c", 300));

		KeyComparator grouping = new KeyComparator();
		assertTrue(grouping.compare(low, 0, low.length, high, 0, high.length) < 0);
		assertEquals(0, grouping.compare(high, 0, high.length, highToo, 0, highToo.length));

		PairComparator sort = new PairComparator();
		// The same low and high keys give the opposite sign here, so the sort comparator puts
		// higher hits first.
		assertTrue(sort.compare(low, 0, low.length, high, 0, high.length) > 0);
	}

	@Test
	public void partitionIsHitsModuloPartitions() {
		// 250 hits over 4 partitions: 250 mod 4 is 2.
		assertEquals(2, new KeyPartitioner().getPartition(new ListItem("en", "a", 250), null, 4));
	}
}

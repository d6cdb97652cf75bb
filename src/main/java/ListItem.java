/*
 * Holds one record's language, filename and hit count as a Hadoop key, serialized in that field
 * order and ordered by hits alone. The mapper builds it, the partitioner and comparators read its
 * hits, and the reducer writes its toString text.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableUtils;

public class ListItem implements WritableComparable<ListItem> {

	 private String language;
	 private String filename;
	 private Integer hits;
	 /**
	  * Hadoop needs this no-argument constructor to create an instance before readFields fills it.
	  */
	 public ListItem(){}

	public ListItem(String language, String filename, Integer hits) {
		super();
		this.language = language;
		this.filename = filename;
		this.hits = hits;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	public void setFilename(String filename){
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public Integer getHits() {
		return hits;
	}

	

	public void setHits(Integer hits) {
		this.hits = hits;
	}


	@Override
	public int compareTo(ListItem x) {

		
		  Integer compareHits = this.hits.compareTo(x.hits);
		  if(compareHits==0)
		  { 
			  compareHits = this.hits.compareTo(x.hits);
		  }
	 


		return compareHits;       // Numerically by hits
	}

	@Override
	 public String toString() {
		// Hits are left out, so two keys that differ only in hits print the same text.
		return '[' + language + ',' + filename + ']';
	}

	
	@Override
	 public void readFields(DataInput in) throws IOException {
		// Reads must follow the order write uses: two strings, then a four-byte int.
		language = WritableUtils.readString(in);
		filename = WritableUtils.readString(in);
		hits = in.readInt();
		
	 }
	 
	public void write(DataOutput out) throws IOException {
		 WritableUtils.writeString(out, language);
		 WritableUtils.writeString(out, filename);
		 out.writeInt(hits);
		
	 }
	
}

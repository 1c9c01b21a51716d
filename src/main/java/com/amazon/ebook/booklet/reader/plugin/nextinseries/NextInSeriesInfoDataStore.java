/*
 * Keeps one NextInSeriesInfo in a book's sidecar as a single UTF string of its JSON text. writeTo
 * saves the held info, and readFrom builds a fresh NextInSeriesInfo from the parsed text, so
 * reading back gives a new object rather than the one written. NextInSeriesInfoDataStoreAdapter
 * finds the store by DATA_STORE_KEY, and NextInSeriesInfoFactory creates empty stores under the
 * same key.
 */
package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Internal class for storing NISInfoStore state in Journal SideCar File. Not
 * thread safe.
 *
 */
public class NextInSeriesInfoDataStore extends DefaultDataStore {
	public static final String DATA_STORE_KEY = "next.in.series.info.data";
    private NextInSeriesInfo info;

    /**
     * The info made here holds no JSON data, so writeTo stores an empty string until readFrom
     * replaces it.
     */
    public NextInSeriesInfoDataStore () {
	    info = new NextInSeriesInfo();
	}

    public NextInSeriesInfoDataStore (NextInSeriesInfo inst) {
	    info = inst;
	}

    @Override
    public String getStoreKey() {
        return DATA_STORE_KEY;
    }

    @Override
    public void writeTo(ReaderDataOutput dataOut) throws IOException {
        // A null info is written as an empty string, so a UTF entry is always written for readFrom
        // to read.
        dataOut.writeUTF(info == null ? "" : info.toString());
    }

    @Override
    public void readFrom(
    		ReaderDataInput dataIn, Object arg, @SuppressWarnings("rawtypes") HashMap versionMap
	) throws IOException {
        String jsonString = dataIn.readUTF();

        // A null string gives a null object, which the NextInSeriesInfo constructor turns into an
        // empty JSON object with suppressed set to false.
        JSONObject jsonObj = jsonString != null ? (JSONObject) JSONValue.parse(jsonString) : null;

        info = new NextInSeriesInfo(jsonObj);
    }

    public NextInSeriesInfo getInfo() {
        return info;
    }

    /**
     * {@inheritDoc}
     */
    @Override public String toString() {
        String s = info != null ? info.toString() : null;
        return new StringBuffer("[NextInSeriesInfo='").append(s).append("']").toString();
    }

  @Override public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof NextInSeriesInfoDataStore)) {
      return false;
    }

    NextInSeriesInfoDataStore other = (NextInSeriesInfoDataStore) obj;

    // Two stores that both hold null info are equal, but a null info never equals a set one.
    if (this.info == null || other.info == null) {
      return this.info == null && other.info == null;
    }

    return this.info.equals(other.info);
  }

  @Override public int hashCode() {
    return info != null ? info.hashCode() : super.hashCode();
  }
}

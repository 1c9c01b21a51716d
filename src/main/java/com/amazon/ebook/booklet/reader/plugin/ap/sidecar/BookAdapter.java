package com.amazon.ebook.booklet.reader.plugin.ap.sidecar;

import com.amazon.ebook.booklet.reader.sdk.util.HTMLDeentitieser;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * Adaptor class that provides information via accessors for a given book json
 */
public class BookAdapter {

    private static final String KEY_TITLE = "t";
    private static final String KEY_ASIN = "a";
    private static final String KEY_FLAG = "e";

    private final JSONObject json;

    public BookAdapter(JSONObject json) {
        this.json = json;
    }

    public String getTitle() {
        return HTMLDeentitieser.mG((String)json.get(KEY_TITLE));
    }

    public String getAsin() {
        return HTMLDeentitieser.mG((String)json.get(KEY_ASIN));
    }

    public boolean isFlagged() {
        // An absent key means not flagged. A present value must be a Long, which is how
        // json-simple parses integers, and any nonzero value counts.
        return json.containsKey(KEY_FLAG) && ((Long)json.get(KEY_FLAG)).longValue() != 0;
    }

    /**
     * Finds a given book in the sidecar with the given content asin
     * @param sidecar the sidecar
     * @param bookAsin the content asin
     * @return the book
     */
    public static BookAdapter find(Sidecar sidecar, String bookAsin) {
        // Requires a loaded sidecar and a non-null bookAsin. Matching uses the raw "a" value, not
        // the de-entitised one. Returns null when there is no "o" list or no entry matches.
        List list = sidecar.getBooks();
        if (list == null) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            Object rawVal = list.get(i);
            JSONObject jv = (JSONObject)rawVal;
            Object asin = jv.get(KEY_ASIN);
            if (bookAsin.equals(asin)) {
                return new BookAdapter(jv);
            }
        }
        return null;
    }

    public static BookAdapter a(Sidecar sidecar, String bookAsin) {
        return find(sidecar, bookAsin);
    }

    public boolean Xd() {
        return isFlagged();
    }
}

/*
 * Wraps one author entry from the parsed sidecar JSON and reads its fields by single-letter keys,
 * passing string values through HTMLDeentitieser.mG. Sidecar builds one for each author during
 * load and uses hasBiography to drop entries.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.sidecar;

import com.amazon.ebook.booklet.reader.sdk.util.HTMLDeentitieser;
import com.amazon.ebook.pl.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * Adaptor class that provides information via accessors for a given author json
 */
public class AuthorAdapter {

    private static final String KEY_IMAGE = "i";
    private static final String KEY_BIOGRAPHY = "b";
    private static final String KEY_NAME = "n";
    private static final String KEY_ASIN = "a";
    private static final String KEY_LIST = "l";

    private final JSONObject json;

    public AuthorAdapter(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return HTMLDeentitieser.mG((String)json.get(KEY_NAME));
    }

    public String getImageDataUri() {
        // String concatenation turns a missing image into the prefix followed by the text "null".
        return "data:image/jpeg;base64," + getImageData();
    }

    public String getImageData() {
        return (String)json.get(KEY_IMAGE);
    }

    public String getBiography() {
        String rawVal = (String)json.get(KEY_BIOGRAPHY);
        // A missing biography becomes an empty string instead of null.
        if (rawVal == null) {
            return "";
        }
        return HTMLDeentitieser.mG(rawVal);
    }

    public String getAsin() {
        return HTMLDeentitieser.mG((String)json.get(KEY_ASIN));
    }

    public List getItems() {
        List rawVal = (List)json.get(KEY_LIST);
        // A null or empty list returns the shared immutable Collections.EMPTY_LIST; otherwise a
        // new list of the converted strings is returned.
        if (rawVal == null || rawVal.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        List list = new ArrayList();
        for (int i = 0; i < rawVal.size(); i++) {
            list.add(HTMLDeentitieser.mG((String)rawVal.get(i)));
        }
        return list;
    }

    /**
     * Sidecar.filterAuthors removes every author for whom this returns false.
     */
    public boolean hasBiography() {
        return !StringUtils.pp(getBiography());
    }

}

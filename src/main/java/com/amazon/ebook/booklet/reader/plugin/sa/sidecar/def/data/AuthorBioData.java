/*
 * Holds one author's biography record, built from a parsed JSON object or from explicit values;
 * the JSON constructor reads the asin, name, imageUrl and bio keys and hands them to the value
 * constructor, which checks them.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

import org.json.simple.JSONObject;

public class AuthorBioData {
    private final String asin;
    private final String name;
    private final String imageUrl;
    private final String bio;

    public AuthorBioData(JSONObject jsonData) {
        // Each value is cast to String, so a non-string JSON value fails with a ClassCastException
        // before any check runs.
        this((String) jsonData.get("asin"), (String) jsonData.get("name"), (String) jsonData.get("imageUrl"), (String) jsonData.get("bio"));
    }

    /**
     * Asin and name must be non-empty; image URL and bio may be null or empty and are stored as
     * given.
     */
    public AuthorBioData(String asin, String name, String imageUrl, String bio) {
        Validate.notEmpty(asin);
        Validate.notEmpty(name);
        this.asin = asin;
        this.name = name;
        this.imageUrl = imageUrl;
        this.bio = bio;
    }

    public String getAsin() {
        return this.asin;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getBiography() {
        return getBio();
    }

    public String getBio() {
        return this.bio;
    }
}

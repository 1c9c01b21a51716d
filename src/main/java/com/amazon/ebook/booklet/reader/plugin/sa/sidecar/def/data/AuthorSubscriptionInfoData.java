/*
 * Holds whether the user follows one author, along with that author's asin, name and image URL,
 * parsed from JSON or given directly.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;

import org.json.simple.JSONObject;

public class AuthorSubscriptionInfoData {
    private final String asin;
    private final String name;
    private final boolean subscribed;
    private final String imageUrl;

    public AuthorSubscriptionInfoData(JSONObject jsonData) {
        // The subscribed flag is read through JsonUtil.getBoolean and passed on as a Boolean; the
        // other fields are plain String casts.
        this((String) jsonData.get("asin"), (String) jsonData.get("name"), JsonUtil.getBoolean(jsonData, "subscribed"), (String) jsonData.get("imageUrl"));
    }

    /**
     * Asin and name must be non-empty; the image URL may be null.
     */
    public AuthorSubscriptionInfoData(String asin, String name, Boolean subscribed, String imageUrl) {
        Validate.notEmpty(asin);
        Validate.notEmpty(name);
        this.asin = asin;
        this.name = name;
        // A null flag counts as not subscribed, so the stored field is always a plain true or
        // false.
        this.subscribed = subscribed != null ? subscribed.booleanValue() : false;
        this.imageUrl = imageUrl;
    }

    /**
     * isFollowed and isSubscribed return the same field.
     */
    public boolean isFollowed() { return isSubscribed(); }

    public boolean isSubscribed() {
        return this.subscribed;
    }

    public String getName() {
        return this.name;
    }

    public String getAsin() {
        return this.asin;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}

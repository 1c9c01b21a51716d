/*
 * Value object for a title's descriptive data (image URL, physical id, description, title and an
 * author list), round-tripped through a JSON object. fromJson requires all five keys but is
 * lenient about author elements, keeping only strings, and toJSONString rebuilds the author array
 * from the list. equals and hashCode compare all five fields with null-safe checks, and toString
 * returns the JSON text.
 */
package com.amazon.ebook.readersharing.service.protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Metadata implements JSONAwareExt {
    public static final String IMAGE_URL_KEY = "image_url";
    public static final String PHYSICAL_ID_KEY = "physical_id";
    public static final String PRODUCT_DESCRIPTION_KEY = "product_description";
    public static final String BOOK_TITLE_KEY = "book_title";
    public static final String AUTHORS_KEY = "authors";

    private String imageUrl;
    private String physicalId;
    private String productDescription;
    private String bookTitle;
    /**
     * Holds only String elements once filled by fromJson. After setAuthors it holds whatever list
     * was given.
     */
    private List authors;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPhysicalId() {
        return physicalId;
    }

    public void setPhysicalId(String physicalId) {
        this.physicalId = physicalId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public List getAuthors() {
        return authors;
    }

    public void setAuthors(List authors) {
        this.authors = authors;
    }

    /** {@inheritDoc} */
    @Override
    public void fromJson(JSONObject jsonObject) throws SharingProtocolException {
        // Each of the four string keys must be present and hold a JSON string, or
        // ParseErrorException is thrown. Fields read before a failure stay replaced.
        imageUrl = JSONUtils.getString(jsonObject, IMAGE_URL_KEY);
        physicalId = JSONUtils.getString(jsonObject, PHYSICAL_ID_KEY);
        productDescription = JSONUtils.getString(jsonObject, PRODUCT_DESCRIPTION_KEY);
        bookTitle = JSONUtils.getString(jsonObject, BOOK_TITLE_KEY);
        // authors must be a JSON array, but unlike with JSONUtils.getStringList its elements are
        // not type-checked here.
        JSONArray jsonArray = (JSONArray) JSONUtils.getTypedValue(jsonObject, AUTHORS_KEY, JSONArray.class);

        Iterator iter = jsonArray.iterator();
        // A fresh list sized to the array, so this object does not share the parsed array.
        authors = new ArrayList(jsonArray.size());
        while (iter.hasNext()) {
            Object obj = iter.next();
            // Non-string elements are dropped without error: ["A", 3, null, "B"] yields [A, B].
            if (obj instanceof String) {
                authors.add(obj);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(IMAGE_URL_KEY, imageUrl);
        jsonObject.put(PHYSICAL_ID_KEY, physicalId);
        jsonObject.put(PRODUCT_DESCRIPTION_KEY, productDescription);
        jsonObject.put(BOOK_TITLE_KEY, bookTitle);

        JSONArray array = new JSONArray();
        // authors must be non-null here, because addAll with a null list throws
        // NullPointerException. The copy keeps the JSON array separate from the field.
        array.addAll(authors);
        jsonObject.put(AUTHORS_KEY, array);

        return jsonObject.toJSONString();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Gives the JSON text, so logging a Metadata prints its serialized form.
        return toJSONString();
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Metadata metadata = (Metadata) o;

        if (imageUrl != null ? !imageUrl.equals(metadata.imageUrl) : metadata.imageUrl != null)
            return false;
        if (physicalId != null ? !physicalId.equals(metadata.physicalId) : metadata.physicalId != null)
            return false;
        if (productDescription != null ? !productDescription.equals(metadata.productDescription) : metadata.productDescription != null)
            return false;
        if (bookTitle != null ? !bookTitle.equals(metadata.bookTitle) : metadata.bookTitle != null)
            return false;
        if (authors != null ? !authors.equals(metadata.authors) : metadata.authors != null)
            return false;

        return true;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // 31-multiplier hash over all five fields, with null counting as 0, consistent with
        // equals.
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + (physicalId != null ? physicalId.hashCode() : 0);
        result = 31 * result + (productDescription != null ? productDescription.hashCode() : 0);
        result = 31 * result + (bookTitle != null ? bookTitle.hashCode() : 0);
        result = 31 * result + (authors != null ? authors.hashCode() : 0);
        return result;
    }
}

/*
 * Turns a store JSON object into a record with final fields. fromJson reads the asin, title,
 * content type, author and image values, rejects the object unless asin and title are strings,
 * merges authors through extractAuthor, and XML-unescapes author and title before calling the
 * constructor. The getters return the stored values, getTransferKey combines the key with the type
 * through TransferUtils, and hashCode depends on the key alone.
 */
package com.amazon.ebook.reader.bookmentions.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.kindle.control.util.TransferUtils;

import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class StoreResultData {

    public static final String ASIN_KEY = "asin";
    public static final String CDE_TYPE = "asinType";
    public static final String TITLE_KEY = "title";
    public static final String AUTHOR_KEY = "author";
    public static final String AUTHORS_KEY = "authors";
    public static final String IMAGE_URL_KEY = "imageUrl";
    public static final String IMAGE_DATA_KEY = "imgData";
    public static final String AUTHOR_NAME_TAG = "name";
    public static final String AUTHOR_SEPARATOR = ";;";

    public static final String ASIN_TYPE_AUDIBLE = "AUDIBLE";
    
    protected static final Log LOG = Log.tm(StoreResultData.class.getSimpleName());

    public static StoreResultData fromJson(JSONObject object) {
        if (object == null) {
            return null;
        } else {
            Object jsonCdeKey = object.get(ASIN_KEY);
            Object jsonTitle = object.get(TITLE_KEY);
            Object author = extractAuthor(object);
            // The type stays EBOK unless asinType equals AUDIBLE exactly, with case counted, in
            // which case it becomes AUDI; any other asinType value keeps EBOK.
            String cdeType = "EBOK"; // default if not specified
            if (object.containsKey(CDE_TYPE)) {
                if (object.get(CDE_TYPE).equals(ASIN_TYPE_AUDIBLE)) {
                    cdeType = "AUDI";
                }
            }
            Object jsonImage = object.get(IMAGE_URL_KEY);
            Object imgData = object.get(IMAGE_DATA_KEY);
            
            // A missing or non-string asin or title rejects the whole record with null. Image URL
            // and image data that are not strings only become null fields and do not stop the
            // record.
            if (!(jsonCdeKey instanceof String) || !(jsonTitle instanceof String)) {
                LOG.error("Unable to create store results data");
                return null;
            }
            
            String authorName = null;
            String title = null;
            String cdeKey = null;
            cdeKey = (String) jsonCdeKey;

            // author may be null here when neither authors nor author is present, or when authors
            // is not a JSON array.
            authorName = XMLUtil.unescapeXmlReplacingInvalid((String) author);
            title = XMLUtil.unescapeXmlReplacingInvalid((String) jsonTitle);
            return new StoreResultData(cdeKey, cdeType,
                                       authorName, title,
                                       jsonImage instanceof String ? (String) jsonImage : null,
                                       imgData instanceof String ? (String) imgData : null);
        }
    }

    private static Object extractAuthor(JSONObject jsonObject) {

        // When the authors key is present it takes precedence over author, and if its value is not
        // an array the result is null with no fallback to author.
        if (jsonObject.containsKey(AUTHORS_KEY)) {
            Object authorsList = jsonObject.get(AUTHORS_KEY);
            if (!(authorsList instanceof JSONArray)) {
                return null;
            } else {
                // combine authors
                StringBuffer bookAuthor = new StringBuffer();
                Iterator it = ((JSONArray) authorsList).iterator();
                JSONObject name;
                while (it.hasNext()) {
                    name = (JSONObject) it.next();
                    // Every name gets the separator after it, the last included, so names A and B
                    // give "A;;B;;" and an empty array gives an empty string.
                    bookAuthor.append((String) name.get(AUTHOR_NAME_TAG)).append(AUTHOR_SEPARATOR);
                }
                return bookAuthor.toString();
            }
        } else {
            return jsonObject.get(AUTHOR_KEY);
        }
    }

    protected final String cdeKey;
    protected final String cdeType;
    protected final String mTitle;
    protected final String author;
    protected final String thumbnailLocation;
    protected final String imageData;

    public StoreResultData(String cdeKey, String cdeType, String author, String title, String thumbnailLocation, String imageData) {
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        mTitle = title;
        this.author = author;
        this.thumbnailLocation = thumbnailLocation;
        this.imageData = imageData;
    }

    public String getCdeKey() {
        return this.cdeKey;
    }

    public String getCdeType() {
        return this.cdeType;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getThumbnailLocation() {
        return this.thumbnailLocation;
    }


    public String getImageData() {
        return this.imageData;
    }

    public String getAuthor() {
        return this.author;
    }

    /**
     * Returns the transfer key built from the cde key and cde type.
     */
    public String getTransferKey() {
        // Both the key and the type feed the transfer key, so the same asin as EBOK and as AUDI
        // yields two different transfer keys.
        return TransferUtils.getBookKey(this.cdeKey, this.cdeType);
    }

    @Override
    public int hashCode() {
        // The hash uses only cdeKey, so two records with the same asin but different types or
        // titles hash alike.
        return this.getCdeKey().hashCode();
    }
}

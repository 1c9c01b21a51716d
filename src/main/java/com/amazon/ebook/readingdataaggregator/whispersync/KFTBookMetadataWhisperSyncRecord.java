/*
 * Converts book metadata to and from the JSON string kept as a record in the shared "bookmetadata"
 * sync data set. The metadata constructor fills the inherited key, value and full key, and
 * buildJson produces the value. fromJson reverses that mapping, so each JSON key written in
 * buildJson must be read back under exactly the same spelling. Array fields pass through private
 * helpers that turn a missing or empty array into an absent key on the way out, and into null on
 * the way back. parseBookMetadata is only a second name for fromJson.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.serviceimpl.KFTBookMetadataImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.Credit;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class KFTBookMetadataWhisperSyncRecord extends AbstractKFTWhisperSyncRecord {

    private static final Log LOG = Log.getLog("KFTBookMetadataWhisperSyncRecord");

    
    public KFTBookMetadataWhisperSyncRecord() {
    }
    
    /**
     * The key is the ASIN and the full key is fixed rather than per profile, which matches the
     * "bookmetadata" data set the client creates without a profile id. With null metadata or a
     * null ASIN, none of the three fields is set here.
     */
    public KFTBookMetadataWhisperSyncRecord(KFTBookMetadata metadata) {
        if (metadata != null && metadata.getAsin() != null) {
            this.key = metadata.getAsin();
            this.value = this.buildJson(metadata);
            this.fullKey = "bookmetadata";
        }
    }
    
    /**
     * Each field is written only when present: strings only when non-empty, objects only when
     * non-null, and arrays only when the helper gives a non-null result. For example, an ASIN of
     * "" and an empty titles array produce no "asin" key and no "titles" key at all.
     */
    private String buildJson(KFTBookMetadata metadata) {
        JSONObject json = new JSONObject();
        
        if (StringUtil.isNotEmpty(metadata.getAsin())) {
            json.put("asin", metadata.getAsin());
        }

        if (StringUtil.isNotEmpty(metadata.getCDEType())) {
            json.put("cdetype", metadata.getCDEType());
        }
        
        if (metadata.getTitles() != null) {
            JSONArray arr = toJsonArray(metadata.getTitles());
            if (arr != null) {
                json.put("titles", arr);
            }
        }

        if (metadata.getCredits() != null) {
            JSONArray arr = toJsonArray(metadata.getCredits());
            if (arr != null) {
                json.put("credits", arr);
            }
        }

        if (metadata.getPublisher() != null) {
            json.put("publisher", metadata.getPublisher());
        }
        
        if (metadata.getPublicationDate() != null) {
            // The date travels as text, so formatDate here and parseDate in fromJson must agree on
            // the format.
            json.put("publicationdate", DateUtils.formatDate(metadata.getPublicationDate()));
        }
        
        if (metadata.getLanguages() != null) {
            JSONArray arr = this.stringsToJsonArray(metadata.getLanguages());
            if (arr != null) {
                json.put("languages", arr);
            }
        }
        
        if (metadata.getKeywords() != null) {
            JSONArray arr = this.stringsToJsonArray(metadata.getKeywords());
            if (arr != null) {
                // Keywords are written under "displayojbects", and fromJson reads them from that
                // same key, so the two spellings have to change together.
                json.put("displayojbects", arr);
            }
        }
        
        if (metadata.getDisplayTags() != null) {
            JSONArray arr = this.stringsToJsonArray(metadata.getDisplayTags());
            if (arr != null) {
                json.put("displaytags", arr);
            }
        }
    
        
        return json.toJSONString();
    }

    /**
     * Builds a new metadata object field by field. For an array field, a key absent from the JSON
     * gives a null lookup and therefore a null array.
     */
    public KFTBookMetadata fromJson(String recordJson) {
        Validate.notNull(recordJson);
        KFTBookMetadata bookMetadata = new KFTBookMetadataImpl();
        try {
            // Invalid JSON fails here before any setter runs; the error is logged and an empty
            // metadata object is returned instead of null. Only parse errors are caught, so a
            // value of an unexpected type makes its cast throw out of this method.
            JSONObject json = (JSONObject)jsonParser.parse(recordJson);
            bookMetadata.setAsin((String)json.get("asin"));
            bookMetadata.setCDEType((String)json.get("cdetype"));
            bookMetadata.setTitles(this.toLStringArray((JSONArray)json.get("titles")));
            bookMetadata.setCredits(this.toCreditArray((JSONArray)json.get("credits")));
            // The publisher is rebuilt from a JSON object and left unset when the key is absent.
            JSONObject publisherObj = (JSONObject)json.get("publisher");
            if(publisherObj != null) {
                bookMetadata.setPublisher(new LString(publisherObj));
            }
            bookMetadata.setPublicationDate(DateUtils.parseDate((String)json.get("publicationdate")));
            bookMetadata.setLanguages(this.toStringArray((JSONArray)json.get("languages")));
            bookMetadata.setKeywords(this.toStringArray((JSONArray)json.get("displayojbects")));
            bookMetadata.setDisplayTags(this.toStringArray((JSONArray)json.get("displaytags")));
        } catch (ParseException e) {
            LOG.error("Unable parse the JSON object", e);
        }
        return bookMetadata;
    }

    /**
     * Convert a JSONAware array to a JSONArray. 
     * @param awangoJsonArray
     * @return JSONArray built from the specified array.
     */
    private JSONArray toJsonArray(JSONAware[] awangoJsonArray) {
        JSONArray jsonArray = null;
        // Null input and zero-length input both give null rather than an empty array, and that
        // null is what makes buildJson omit the key.
        if (awangoJsonArray != null && awangoJsonArray.length != 0) {
            jsonArray = new JSONArray();
            for (int i = 0; i < awangoJsonArray.length; i++) {
                jsonArray.add(awangoJsonArray[i]);
            }
        }
        
        return jsonArray;
    }
 
    /**
     * Get a LString array from a specified JSONArray.
     * @param jsonArray
     * @return LString array
     */
    private LString[] toLStringArray(JSONArray jsonArray) {
        LString[] lStrings = null;
        // Mirrors toJsonArray: missing or empty input gives null, so an empty "titles" array read
        // back yields null titles, not a zero-length array. Each element must be a JSON object, or
        // its cast throws.
        if (jsonArray != null && jsonArray.size() != 0) {
            lStrings = new LString[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                lStrings[i] = new LString((JSONObject)jsonArray.get(i));
            }
        }
        return lStrings;
    }
    
    /**
     * Get a Credit array from a specified JSONArray
     * @param jsonArray
     * @return Credit array
     */
    private Credit[] toCreditArray(JSONArray jsonArray) {
        Credit[] credits = null;
        // The same null-for-empty rule applies here, and each element must be a JSON object for
        // the Credit constructor.
        if (jsonArray != null && jsonArray.size() != 0) {
            credits = new Credit[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                credits[i] = new Credit((JSONObject)jsonArray.get(i));
            }
        }
        return credits;
    }
   
    /**
     * Convert a string array to JSONArray
     * @param stringArray
     * @return JSONArray built from specified string array 
     */
    private JSONArray stringsToJsonArray(String[] stringArray){
        JSONArray jsonArray = null;
        // Null entries are skipped, so ["en", null, "fr"] becomes ["en","fr"]. An array holding
        // only nulls gives an empty but non-null JSONArray, so buildJson still writes the key,
        // with [] as its value.
        if (stringArray != null && stringArray.length != 0) {
            jsonArray = new JSONArray();
            for (int i = 0; i < stringArray.length; i++) {
                if(stringArray[i] != null){
                    jsonArray.add(stringArray[i]);
                }
            }
        }
        return jsonArray;
    }
    
    /**
     * Convert a JSONArray to string array
     * @param jsonArray
     * @return String array created from specified JSONArray 
     */
    private String[] toStringArray(JSONArray jsonArray) {
        String[] strings = null;
        // Each element is cast to String, so a number or nested value in the array makes this
        // throw. An empty array read back becomes null.
        if (jsonArray != null && jsonArray.size() != 0) {
            strings = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                strings[i] = (String)jsonArray.get(i);
            }
        }
        return strings;
    }   

    public KFTBookMetadata parseBookMetadata(String json) {
        return fromJson(json);
    }
}

/*
 * Serializes a vocabulary lookup as flat JSON text and reads such text back. The text holds the
 * word, book and dictionary keys plus position, usage and timestamp. Only the key strings are
 * stored, not the word, book or dictionary themselves, and the dataset collection given to the
 * constructor is passed to the superclass. setValue and fromJSONString parse text into an object
 * for fromJSONObject, and getValue, toJSONString and toString return the same text.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetCollection;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON-serializable and deserializable implementation of vocabulary lookup.
 * 
 */
public class VocabularyLookupJsonImpl
			extends VocabularyLookup
			implements JSONAwareExt
{
	/**
	 * WKEY, BKEY and DKEY hold references by key, while POSN, USAG and TSTP match the keys the
	 * reader-lookup type uses for the same fields.
	 */
	private static final String wordLookupKey = "WKEY";
	private static final String bookLookupKey = "BKEY";
	private static final String dictLookupKey = "DKEY";
	private static final String positionKey = "POSN";
	private static final String usageKey = "USAG";
	private static final String timestampKey = "TSTP";

	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("VocabularyLookupJsonImpl");	
	
	public VocabularyLookupJsonImpl(DatasetCollection aDatasetCollection) {
		super(aDatasetCollection);
	}

	@Override
	public String getValue() {
        JSONObject tmpJsonObject = new JSONObject();
        tmpJsonObject.put(wordLookupKey, this.getWordKey());
        tmpJsonObject.put(bookLookupKey, this.getBookKey());
        tmpJsonObject.put(dictLookupKey, this.getDictionaryKey());
        tmpJsonObject.put(positionKey, this.getPosition());
        tmpJsonObject.put(usageKey, this.getUsage());
        // The timestamp is boxed as Long so the parsed value comes back as a Long for the cast in
        // fromJSONObject.
        tmpJsonObject.put(timestampKey, new Long(this.getTimestamp()));
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
            // Parse errors are logged and swallowed, leaving every field as it was.
            JSONObject tmpJsonObject = (JSONObject) parser.parse(aJSONString);
            this.fromJSONObject(tmpJsonObject);
        } catch (ParseException e)
        {
            LOG.error("Parse exception while deserializing", e);
        }		
	}

    public String toJSONString() {
        return this.getValue();
    }

	@Override
    public void fromJSONObject(JSONObject anObj) {
		this.setWordKey((String)JSONUtils.getObject(wordLookupKey, anObj));
		this.setBookKey((String)JSONUtils.getObject(bookLookupKey, anObj));
		this.setDictionaryKey((String)JSONUtils.getObject(dictLookupKey, anObj));
		this.setPosition((String)JSONUtils.getObject(positionKey, anObj));
		this.setUsage((String)JSONUtils.getObject(usageKey, anObj));
		// TSTP is cast directly to Long, so a decimal timestamp, which parses as Double, throws
		// ClassCastException here.
		this.setTimestamp((Long)JSONUtils.getObject(timestampKey, anObj));
    }

	@Override
	public String toString() {
		return this.getValue();
	}

}

/*
 * Serializes one lookup of a word in a book and a dictionary, with its position, usage and
 * timestamp, as a JSON object, and restores it. The word, book and dictionary travel as nested
 * objects. fromJSONObject builds a new VocabularyWordJsonImpl, BookInfoJsonImpl and
 * DictionaryInfoJsonImpl and lets each one read its own sub-object, so the nested text follows
 * each class's own keys.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON-serializable implementation of ReaderLookup.
 * 
 */
public class ReaderLookupJsonImpl
			extends ReaderLookup
			implements JSONAwareExt
{
	private static final String wordKey = "WORD";
	private static final String bookKey = "BOOK";
	private static final String dictKey = "DICT";
	private static final String positionKey = "POSN";
	private static final String usageKey = "USAG";
	private static final String timestampKey = "TSTP";

	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("ReaderLookupJsonImpl");	

	@Override
	public String getValue() {
        JSONObject tmpJsonObject = new JSONObject();
        // The word, book and dictionary objects are put in whole rather than as key strings, and
        // reading expects each one back as a nested JSON object.
        tmpJsonObject.put(wordKey, this.getWord());
        tmpJsonObject.put(bookKey, this.getBook());
        tmpJsonObject.put(dictKey, this.getDictionary());
        tmpJsonObject.put(positionKey, this.getPosition());
        tmpJsonObject.put(usageKey, this.getUsage());
        // The timestamp is boxed as Long to match the Long cast that fromJSONObject applies to the
        // parsed TSTP value.
        tmpJsonObject.put(timestampKey, new Long(this.getTimestamp()));
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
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
		VocabularyWordJsonImpl word = new VocabularyWordJsonImpl();
		// WORD, BOOK and DICT must each hold a JSON object. Fields are set in this order, so a
		// ClassCastException on BOOK or DICT leaves the word already replaced and the later fields
		// unchanged.
		word.fromJSONObject((JSONObject) JSONUtils.getObject(wordKey, anObj));
		this.setWord(word);

		BookInfoJsonImpl book = new BookInfoJsonImpl();
		book.fromJSONObject((JSONObject) JSONUtils.getObject(bookKey, anObj));
		this.setBook(book);
		
		DictionaryInfoJsonImpl dict = new DictionaryInfoJsonImpl();
		dict.fromJSONObject((JSONObject) JSONUtils.getObject(dictKey, anObj));
		this.setDictionary(dict);
		
		this.setPosition((String) JSONUtils.getObject(positionKey, anObj));
		this.setUsage((String) JSONUtils.getObject(usageKey, anObj));
		this.setTimestamp((Long) JSONUtils.getObject(timestampKey, anObj));
    }

	@Override
	public String toString() {
		return this.getValue();
	}

}

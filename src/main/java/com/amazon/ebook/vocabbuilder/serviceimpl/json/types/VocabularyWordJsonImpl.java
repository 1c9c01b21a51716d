/*
 * Converts a vocabulary word, with its stem, language, category, timestamp and prefix, to flat
 * JSON text and back. The category is written by its name() and restored through
 * Category.fromName. The timestamp is read with JSONUtils.getLong rather than a cast. getValue,
 * toJSONString and toString give the same text, and setValue and fromJSONString parse text and
 * pass the object to fromJSONObject.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON-serializable and deserializable implementation of vocabulary word.
 *
 */
public class VocabularyWordJsonImpl
            extends VocabularyWord
            implements JSONAwareExt
{
	private static final String wordKey = "WORD";
	private static final String stemKey = "STEM";		
	private static final String languageKey = "LANG";    
	private static final String typeKey = "TYPE";
	private static final String timestampKey = "TSTP";
	private static final String prefixKey = "PRF";

	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("VocabularyWordJsonImpl");

	@Override
	public String getValue()
	{
        JSONObject tmpJsonObject = new JSONObject();
        tmpJsonObject.put(wordKey, this.getWord());
        tmpJsonObject.put(stemKey, this.getStem());
        tmpJsonObject.put(languageKey, this.getLanguage());
		// A null category is written as JSON null instead of calling name() on it, which would
		// throw NullPointerException.
		tmpJsonObject.put(typeKey, this.getCategory() == null ? null : this.getCategory().name());
        // The timestamp is boxed as Long so it is stored as a JSON integer.
        tmpJsonObject.put(timestampKey, new Long(this.getTimestamp()));
        tmpJsonObject.put(prefixKey, this.getPrefix());
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
            // A failed parse is only logged, and the word keeps its previous fields.
            JSONObject tmpJsonObject = (JSONObject) parser.parse(aJSONString);
            this.fromJSONObject(tmpJsonObject);
        } catch (ParseException e)
        {
            LOG.error("Parse exception while deserializing", e);
        }		
	}

	@Override
	public void fromJSONObject(JSONObject anObj)
	{
		// The setters run in this order, so a ClassCastException partway through leaves the
		// earlier fields replaced and the later ones unchanged.
		this.setWord((String) JSONUtils.getObject(wordKey, anObj), false);
		this.setStem((String) JSONUtils.getObject(stemKey, anObj));		
		this.setLanguage((String) JSONUtils.getObject(languageKey, anObj));
		this.setCategory(Category.fromName((String) JSONUtils.getObject(typeKey, anObj)));
		this.setTimestamp(JSONUtils.getLong(timestampKey, anObj));
		this.setPrefix((String) JSONUtils.getObject(prefixKey, anObj));
	}

    public String toJSONString() {
        return this.getValue();
    }

	@Override
	public String toString() {
		return this.getValue();
	}

}

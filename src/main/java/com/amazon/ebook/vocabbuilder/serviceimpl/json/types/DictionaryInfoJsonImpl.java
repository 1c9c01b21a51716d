/*
 * Serializes a dictionary's ASIN and its input and output languages to JSON text and rebuilds them
 * from such text. getValue creates the text, and toJSONString and toString return it unchanged.
 * setValue and fromJSONString parse text and pass the object to fromJSONObject, which sets the
 * three fields.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.DictionaryInfo;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON-aware implementation of the DictionaryInfo type.
 *
 */
public class DictionaryInfoJsonImpl extends DictionaryInfo implements JSONAwareExt {

    private static final String JSON_KEY_ASIN = "ASIN";
    /**
     * Input and output languages are kept under separate keys, LANG_IN and LANG_OUT, and each is
     * read back into its matching setter.
     */
    private static final String languageInKey = "LANG_IN";
    private static final String languageOutKey = "LANG_OUT";
    
	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("DictionaryInfoJsonImpl");
	
	@Override
	public String getValue() {
        JSONObject tmpJsonObject = new JSONObject();
        tmpJsonObject.put(JSON_KEY_ASIN, this.getASIN());
        tmpJsonObject.put(languageInKey, this.getInputLanguage());
        tmpJsonObject.put(languageOutKey, this.getOutputLanguage());
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
            // A malformed string only logs an error and leaves the three fields untouched, so the
            // caller gets no failure signal.
            JSONObject tmpJsonObject = (JSONObject) parser.parse(aJSONString);
            this.fromJSONObject(tmpJsonObject);
        } catch (ParseException e)
        {
            LOG.error("Parse exception while deserializing", e);
        }		
	}

    public String toJSONString() {
        return getValue();
    }

	@Override
    public void fromJSONObject(JSONObject anObj) {
		// Each value is cast to String, so a key that holds a number or an object in the JSON
		// throws ClassCastException here.
		this.setASIN((String)JSONUtils.getObject(JSON_KEY_ASIN, anObj));
		this.setInputLanguage((String)JSONUtils.getObject(languageInKey, anObj));
		this.setOutputLanguage((String)JSONUtils.getObject(languageOutKey, anObj));
    }

	@Override
	public String toString() {
		return this.getValue();
	}
}

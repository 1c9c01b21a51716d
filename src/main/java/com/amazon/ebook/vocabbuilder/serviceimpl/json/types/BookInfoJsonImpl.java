/*
 * Turns a book's ASIN, GUID, language, title and author into flat JSON object text and reads them
 * back. getValue builds the text, and toJSONString and toString both return it. setValue and
 * fromJSONString parse text and pass the resulting object to fromJSONObject, which fills the five
 * fields through the setters.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON implementation of the BookInfo type that is aware of how to serialize and deserialize its contents.
 */
public class BookInfoJsonImpl
            extends BookInfo
            implements JSONAwareExt
{
    /**
     * These keys are written by getValue and read by fromJSONObject, so renaming one stops records
     * stored under the old key from filling that field.
     */
    private static final String JSON_KEY_ASIN = "ASIN";    
    private static final String guidKey = "GUID";
    private static final String languageKey = "LANG";        
    private static final String titleKey = "TITL";
    private static final String authorKey = "AUTHOR";
    
	/**
	 * One parser is shared by every instance of this class.
	 */
	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("BookInfoJsonImpl");	

	@Override
	public String getValue() {
        // A new object is built on each call, so the text reflects the current field values, and
        // null fields come out as JSON null.
        JSONObject tmpJsonObject = new JSONObject();
        tmpJsonObject.put(JSON_KEY_ASIN, this.getASIN());
        tmpJsonObject.put(guidKey, this.getGUID());
        tmpJsonObject.put(languageKey, this.getLanguage());
        tmpJsonObject.put(titleKey, this.getTitle());
        tmpJsonObject.put(authorKey, this.getAuthor());        
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
            // A parse failure is only logged and leaves every field as it was. Valid JSON that is
            // not an object, such as an array, throws ClassCastException out of this method
            // instead.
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
		this.setASIN((String) JSONUtils.getObject(JSON_KEY_ASIN, anObj));
		this.setGUID((String) JSONUtils.getObject(guidKey, anObj));
		this.setLanguage((String) JSONUtils.getObject(languageKey, anObj));
		this.setTitle((String) JSONUtils.getObject(titleKey, anObj));
		this.setAuthor((String) JSONUtils.getObject(authorKey, anObj));
    }

	@Override
	public String toString() {
		return this.getValue();
	}

}

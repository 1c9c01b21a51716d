/*
 * Stores a dataset's name and count as JSON text under NAME and SSCNT and restores them from that
 * text. Text given to setValue or fromJSONString is parsed into an object and passed to
 * fromJSONObject. getValue, toJSONString and toString all produce the same text.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetMetadata;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONAwareExt;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.utils.JSONUtils;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON implementation that is aware of how to serialize and deserialize its contents.
 *
 */
public class DatasetMetadataJsonImpl
			extends DatasetMetadata
			implements JSONAwareExt
{
	private static final String nameKey = "NAME";
	private static final String sscntKey = "SSCNT";

	private static final JSONParser parser = new JSONParser();

	private static final Log LOG = Log.getLogger("DatasetMetadataJsonImpl");
	
	@Override
	public String getValue() {
        JSONObject tmpJsonObject = new JSONObject();
        tmpJsonObject.put(nameKey, this.getName());
        // The count is boxed as a Long because the parser reads JSON integers back as Long, so
        // fromJSONObject can cast the value straight back.
        tmpJsonObject.put(sscntKey, new Long(this.getCount()));
		return tmpJsonObject.toJSONString();
	}

	/** The record value is its JSON text. */
	public void setValue(String value) { fromJSONString(value); }

	@Override
	public void fromJSONString(String aJSONString) {
        try
        {
            // On a ParseException the name and count keep their previous values and only the error
            // is logged.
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
		this.setName((String) JSONUtils.getObject(nameKey, anObj));
		// SSCNT must hold an integer number here, because a decimal value parses as Double and
		// fails this Long cast.
		this.setCount((Long) JSONUtils.getObject(sscntKey, anObj));
    }

	@Override
	public String toString() {
		return this.getValue();
	}

}

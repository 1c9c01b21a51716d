/*
 * Holds the inputs for one BookWizard view request and turns them into a JSON string. The
 * constructor fills in the default language tag when none is given and keeps the three maps by
 * reference. toJson reads those maps only when it is called, so changes made to them before then
 * show up in the output. isValid checks the two fields that toJson always writes.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetUserData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetUserData;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Class that encapsulates a request to be sent to the BookWizard service for creating
 * a view and provides convenience methods for accessing the data 
 * 
 */
public class ViewRequest {
    private final String viewId;
    private final Map userData;
    private final String language;
    private final Map runningState;
    private final Map options;

    public ViewRequest(String viewId, Map userData, Map runningState, String language, Map options) {
        this.viewId = viewId;
        this.userData = userData; // assuming the userData is never modified after viewRequests creation
        this.runningState = runningState; // assuming that runningState is never modified after a viewRequests creation
        // A null or empty language is replaced by the default tag.
        this.language = (StringUtil.isNotEmpty(language)) ? language : LanguageTag.getDefaultLanguageTag();
        this.options = options; // assuming the options are never modified after viewRequests creation
    }

    public ViewRequest(String viewId, Map userData, Map runningState, Map options) {
        // Always uses the default language tag.
        this(viewId, userData, runningState, LanguageTag.getDefaultLanguageTag(), options);
    }

    public String getViewId() {
        return viewId;
    }
    
    public Map getUserData() {
        return userData;
    }

    public String getLanguage()
    {
        return this.language;
    }
    
    public Map getRunningState()
    {
    	return this.runningState;
    }
    
    /**
     * Only viewId and language are checked; the maps may be null or empty.
     */
    public boolean isValid() {
        return (StringUtil.isNotEmpty(viewId) && StringUtil.isNotEmpty(language));
    }
 
    /*
     * Serialize the ViewRequest to a JSON string
     */
    public String toJson() {
        JSONObject viewRequestJson = new JSONObject();
        
        viewRequestJson.put("viewId", viewId);
        viewRequestJson.put("language", language);
        
        // Null or empty userData leaves the userData key out entirely.
        if (userData != null && !userData.isEmpty()) {
            JSONObject userDataJson = new JSONObject();

            for (Iterator<Map.Entry> iter = userData.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = iter.next();
                // Keys must be Strings; any other key type fails with ClassCastException.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                
                // Only the two widget user-data types are serialized, each through its own toJson.
                // Entries with any other value type are skipped, so userData can end up as an
                // empty object.
                if (value instanceof ItemSelectionWidgetUserData) {
                    userDataJson.put(key, ((ItemSelectionWidgetUserData) value).toJson());
                } else if (value instanceof ImageContainerWidgetUserData) {
                    userDataJson.put(key, ((ImageContainerWidgetUserData) value).toJson());
                }
            }

            viewRequestJson.put("userData", userDataJson);
        }
        
        if (runningState != null && !runningState.isEmpty()) {
            JSONObject runningStateJson = new JSONObject();
            
            for (Iterator<Map.Entry> iter = runningState.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = iter.next();
                // Running-state values are put in unchanged, and JSONValue serializes them when
                // the string is built.
                runningStateJson.put((String) entry.getKey(), entry.getValue());
            }
            
            viewRequestJson.put("runningState", runningStateJson);
        }
        
        if (options != null && !options.isEmpty()) {
            // An anonymous JSONObject subclass whose instance initializer copies every option
            // entry.
            viewRequestJson.put("options", new JSONObject(){{ putAll(options); }});
        }

        return JSONValue.toJSONString(viewRequestJson);
    }
}

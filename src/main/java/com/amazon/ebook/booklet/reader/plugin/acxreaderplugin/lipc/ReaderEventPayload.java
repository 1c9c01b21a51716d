/*
 * Builds a map keyed by JSON field names and serialises it as the payload of a reader event. Most
 * setters turn one domain object into a nested map and store it under a single top-level key, and
 * a second call replaces the first entry. Every setter except setEventCallbackArguments ignores a
 * null argument. toJson copies the map into a JSONObject, logs it through logPayload and returns
 * its string. logPayload logs the whole map only when debug logging is on; otherwise it logs a
 * reduced view.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ContentItem;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ContentMetadata;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ReaderSettings;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.TextRange;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * <code>ReaderEventPayload</code> encapsulates JSON for a
 * reader event payload
 *
 */
public class ReaderEventPayload {

    // The log event
    private final static Logger logger = Logger.getLogger("ACXReaderPlugin");
    /**
     * Carries a single "payload" field, which logPayload fills with the JSON string it builds.
     */
    private final static LogEvent currentPayloadEvent = new LogEvent("current payload", new String[] {"payload"});

    //  JSON top level keys
    private static final String EVENT_NAME_KEY = "eventName";
    private static final String CONTENT_ITEM_KEY = "contentItem";
    
    //  JSON content item fields
    private static final String TITLE_KEY = "title"; 
    private static final String PUBLISHER_ID_KEY = "publisherId"; 
    private static final String ASIN_KEY = "asin"; 
    private static final String CONTENT_ID_KEY = "contentId"; 
    private static final String CONTENT_GUID_KEY = "contentGuid"; 
    private static final String AUTHOR_KEY = "author"; 
    private static final String BOOK_LENGTH_KEY = "bookLength"; 
    
    private static final String CONTENT_METADATA_KEY = "contentMetadata";

    //  JSON content metadata fields
    private static final String CONTENT_LOCALE_KEY = "contentLocale";
    private static final String CONTENT_LANGUAGE_KEY = "contentLanguage";
    private static final String IS_PAGE_NUMBERING_SUPPORTED_KEY = "isPageNumberingSupported"; 
    private static final String HAS_TOC_KEY = "hasTOC"; 
    private static final String HAS_COVER_KEY = "hasCover"; 
    private static final String START_READING_POSITION_KEY = "startReadingPosition"; 
    private static final String START_OF_BOOK_POSITION_KEY = "startOfBookPosition"; 
    private static final String LAST_WORD_POSITION_KEY = "lastWordPosition";
    private static final String END_OF_BOOK_POSITION_KEY = "endOfBookPosition"; 
    private static final String CDE_TYPE_KEY = "cdeType";
    
    // JSON reader settings fields
    private static final String READER_SETTINGS_KEY = "readerSettings" ;
    private static final String FONT_SIZE_KEY = "fontSize";
    private static final String FONT_FAMILY_KEY = "fontFamily";
    private static final String LINE_SPACING_KEY = "lineSpacing";
    
    // These may be passed in as the content section or the page bounds as
    // they have identical JSON values
    
    private static final String CONTENT_SECTION_KEY = "contentSection";
    private static final String BEGIN_KEY = "begin";
    private static final String END_KEY = "end";
    private static final String TEXT_KEY = "text";
    private static final String RANGE_KEY = "range";
    
    /**
     * Page bounds use the same nested text-and-range shape as the content section, because both
     * are built by toSectionMap.
     */
    private static final String PAGE_BOUNDS_KEY = "pageBounds";
    
    private static final String NAVIGATION_KEY = "navigation";
    private static final String RESTORE_STATE_KEY = "restoreState";
    
    private static final String EVENT_CALLBACK_ARGUMENTS_KEY = "eventCallbackArguments";
    
    // the map of things which will get translated to JSON.
    
    private final Map payload = new java.util.HashMap();

    /**
     * Set the event type
     *
     * @param eventType
     */
    @SuppressWarnings("unchecked")
    public void setEventType(ReaderEventType eventType)
    {
        if (null != eventType ) {
            // The string from getValue is stored rather than the enum itself, so getEventType has
            // to convert it back.
            payload.put(EVENT_NAME_KEY, eventType.getValue());
        }
    }

    /**
     * Get the type of event which is represented
     * 
     * @return the event type
     */
    public ReaderEventType getEventType() {
        // The cast needs the value under eventName to be a String. This holds when setEventType
        // set it, but putAllPayload can put any object there.
        return ReaderEventType.fromValue((String) payload.get(EVENT_NAME_KEY));
    }

    @SuppressWarnings("unchecked")
    public void setContentItem(ContentItem contentItem)
    {
        if (null != contentItem) {
            Map itemMap = new HashMap(5);
            itemMap.put(TITLE_KEY, contentItem.getTitle());
            itemMap.put(PUBLISHER_ID_KEY, contentItem.getPublisherId());
            itemMap.put(ASIN_KEY, contentItem.getAsin());
            itemMap.put(CONTENT_ID_KEY, contentItem.getContentId());
            itemMap.put(CONTENT_GUID_KEY, contentItem.getContentGuid());
            itemMap.put(AUTHOR_KEY, contentItem.getAuthor());
            // The book length is wrapped in an Integer so that it is stored in the map as a number
            // object.
            itemMap.put(BOOK_LENGTH_KEY, new Integer(contentItem.getBookLength()));
            payload.put(CONTENT_ITEM_KEY, itemMap);
        }
    }

    @SuppressWarnings("unchecked")
    public void setContentMetadata(ContentMetadata metaData)
    {
        if (null != metaData) {
            Map metaMap = new HashMap(10);
            metaMap.put(CONTENT_LOCALE_KEY, metaData.getContentLocale());
            metaMap.put(CONTENT_LANGUAGE_KEY, metaData.getContentLanguage());
            // Positions and flags are stored exactly as the getters return them; a null return
            // still adds the key, and it is written as null in the JSON.
            metaMap.put(START_READING_POSITION_KEY, metaData.getStartReadingPosition());
            metaMap.put(START_OF_BOOK_POSITION_KEY, metaData.getStartOfBookPosition());
            metaMap.put(LAST_WORD_POSITION_KEY, metaData.getLastWordPosition());
            metaMap.put(END_OF_BOOK_POSITION_KEY, metaData.getEndOfBookPosition());
            metaMap.put(CDE_TYPE_KEY, metaData.getCdeType());
            metaMap.put(IS_PAGE_NUMBERING_SUPPORTED_KEY, metaData.isPageNumberingSupported());
            metaMap.put(HAS_TOC_KEY, metaData.hasToc());
            metaMap.put(HAS_COVER_KEY, metaData.hasCover());
            payload.put(CONTENT_METADATA_KEY, metaMap);
            
        }
    }
    
    @SuppressWarnings("unchecked")
    public void setReaderSettings(ReaderSettings readerSettings)
    {
        if (null != readerSettings) {
            Map settingsMap = new HashMap(3);
            settingsMap.put(FONT_SIZE_KEY, readerSettings.getFontSize());
            settingsMap.put(FONT_FAMILY_KEY, readerSettings.getFontFamily());
            settingsMap.put(LINE_SPACING_KEY, readerSettings.getLineSpacing());

            payload.put(READER_SETTINGS_KEY, settingsMap);
        }
    }
    
    @SuppressWarnings("unchecked")
    public void setContentSection(TextRange contentSection)
    {
        if (null != contentSection) {
            // The stored value has the form {"text": ..., "range": {"begin": ..., "end": ...}}.
            payload.put(CONTENT_SECTION_KEY, toSectionMap(contentSection));
        }    
    }

    @SuppressWarnings("unchecked")
    public void setPageBounds(TextRange pageBounds)
    {
        if (null != pageBounds) {
            payload.put(PAGE_BOUNDS_KEY, toSectionMap(pageBounds));
        }    
    }

    @SuppressWarnings("unchecked")
    public void setNavigation(String navigation, String locator)
    {
        if (navigation != null)
        {
            Map navMap = new HashMap(1);
            // The navigation name becomes the key and the locator its value. For example, ("goto",
            // "loc1") gives {"navigation": {"goto": "loc1"}}. A null locator still adds the entry.
            navMap.put(navigation, locator);
            payload.put(NAVIGATION_KEY, navMap);
        }
    }

    @SuppressWarnings("unchecked")
    public void setRestoreState(String restoreState)
    {
        if (restoreState != null) {
            payload.put(RESTORE_STATE_KEY, restoreState); 
        }
    }

    @SuppressWarnings("unchecked")
    public void setEventCallbackArguments(Object arguments)
    {
        // There is no null check here, so passing null stores the key with a null value and it
        // appears as null in the output.
        payload.put(EVENT_CALLBACK_ARGUMENTS_KEY, arguments);
    }

    @SuppressWarnings("unchecked")
    public void putAllPayload(Map rhs)
    {
        if (null != rhs) {
            // The entries are merged over what the setters stored, so a key in rhs replaces an
            // existing one. An "eventName" entry, for example, changes what getEventType returns.
            payload.putAll(rhs);
        }
    } 
    
    @SuppressWarnings("unchecked")
    private HashMap toSectionMap(TextRange section)
    {
        // Begin and end are put as returned by TextRange and are nested under "range", next to the
        // section text.
        HashMap range = new HashMap(2);
        
        range.put(BEGIN_KEY, section.getBegin());
        range.put(END_KEY, section.getEnd());
        
        HashMap sectionMap = new HashMap(2);
        sectionMap.put(TEXT_KEY, section.getText());
        sectionMap.put(RANGE_KEY, range);
        
        return sectionMap;
    }
 
    /**
     * Obtain the current JSON payload
     * 
     * @return the JSON as a string
     */
    @SuppressWarnings("unchecked")
    public String toJson() {

        JSONObject json = new JSONObject();
        // A fresh JSONObject is filled on each call, so the payload map itself stays a plain
        // HashMap. The copy is shallow, and the nested maps are shared and written by the library
        // as JSON objects.
        json.putAll(payload);
        
        // Logging runs on every toJson call before the string is returned, so with debug logging
        // on the payload is serialised twice.
        logPayload();
        
        return json.toJSONString();
    }
    
    @SuppressWarnings("unchecked")
    public void logPayload()
    {
        JSONObject json = new JSONObject();

        // Print the full json if debug logging is enabled
        if (Logger.isDebugEnabled()) {
            // With debug logging on, every entry is logged, including titles, text, navigation and
            // callback arguments.
            json.putAll(payload);

        } else {
            // Only add a trimmed portion of the json
            if (payload.get(CONTENT_METADATA_KEY) != null) {
                // Without debug logging, only metadata, page bounds, reader settings, the asin and
                // the section range are copied. Title, author, section text, navigation, restore
                // state and callback arguments stay out of the log.
                Object metadata = payload.get(CONTENT_METADATA_KEY);
                json.put(CONTENT_METADATA_KEY, metadata);
            }

            if (payload.get(PAGE_BOUNDS_KEY) != null) {
                Object pageBounds = payload.get(PAGE_BOUNDS_KEY);
                json.put(PAGE_BOUNDS_KEY, pageBounds);
            }

            if (payload.get(READER_SETTINGS_KEY) != null) {
                Object readerSettings = payload.get(READER_SETTINGS_KEY);
                json.put(READER_SETTINGS_KEY, readerSettings);
            }

            if (payload.get(CONTENT_ITEM_KEY) != null) {
                HashMap contentItem = (HashMap) payload.get(CONTENT_ITEM_KEY);
                // Only the asin is lifted to the top level of the logged object. The HashMap cast
                // holds for the map built by setContentItem, but not for another kind of value
                // merged in through putAllPayload.
                json.put(ASIN_KEY, contentItem.get(ASIN_KEY));
            }

            if (payload.get(CONTENT_SECTION_KEY) != null) {
                HashMap contentSection = (HashMap) payload.get(CONTENT_SECTION_KEY);
                // The range is logged under a flattened key, so the section text is left out while
                // begin and end still appear.
                json.put("contentSection_range", contentSection.get(RANGE_KEY));
            }
        }

        // A metric is recorded on each logging call, at every log level.
        EventMetrics.logMetric("logJsonPayload", ".here");
        // The JSON string is passed as the event's only field value, and the message text is left
        // empty.
        logger.info(currentPayloadEvent, new String[] {json.toJSONString()}, "");
    }
}

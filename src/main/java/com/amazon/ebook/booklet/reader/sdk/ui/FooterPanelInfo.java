/*
 * Holds the footer panel's layout and paging details, read from JSON replies held in byte streams.
 * setCreateResult, setDrawResult and parseInfo all fill key, height, width and page count, while
 * parsePageInfo separately fills the previous and next flags and the current page. The two groups
 * of fields are therefore updated by different calls. Each reply is decoded as UTF-8, normalized
 * and parsed. When parsing yields null, the earlier values stay in place; a missing or non-numeric
 * integer field becomes Integer.MIN_VALUE, and a missing boolean becomes false.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class FooterPanelInfo {
    private static final Log LOG = Log.getLogger("FooterPanelInfo"); 
    private String key;
    private int width, height;
    /**
     * Stays 0 until parsePageInfo reads a reply.
     */
    private int currentPage;
    private int numOfPages ;
    private boolean nextPage = false;
    private boolean prevPage = false;
    private static final String KEY_NAME = "key";
    private static final String HEIGHT_NAME = "height";
    private static final String WIDTH_NAME = "width";
    private static final String NUM_OF_PAGES_NAME = "num_of_pages";
    private static final String PREV_PAGE_NAME = "PrevPage";
    private static final String NEXT_PAGE_NAME = "NextPage";
    private static final String CURRENT_PAGE_NAME = "CurrentPage";
    private static final String ENCODING_NAME = "UTF-8";
    
   
    /** The renderer's reply to creating or drawing the footer content: parsed like parseInfo. */
    public void setCreateResult(ByteArrayOutputStream stream) {
        parseInfo(stream);
    }

    public void setDrawResult(ByteArrayOutputStream stream) {
        parseInfo(stream);
    }

    public void parseInfo(ByteArrayOutputStream stream) {
        parseBookInfo(stream);
    }


    /**
     * A null stream or a null parse result returns early and leaves all fields unchanged.
     * Otherwise all four fields are overwritten, so absent keys become a null key or
     * Integer.MIN_VALUE.
     */
    private void parseBookInfo(ByteArrayOutputStream s) {
         if (s == null){
            return;
         }
         JSONObject ds = parseJson(s);
         if (ds == null){
             return;
         }
         this.key = getString(ds, KEY_NAME);
         this.height = getInt(ds, HEIGHT_NAME);
         this.width = getInt(ds, WIDTH_NAME);
         this.numOfPages = getInt(ds, NUM_OF_PAGES_NAME);
        
         
   }
    
    public String getKey() {
        return key;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public int getCurrentPage() {
        return currentPage;
    }


    public int getNumOfPages() {
        return numOfPages;
    }


    public boolean hasNextPage() {
        return nextPage;
    }


    public boolean hasPrevPage() {
        return prevPage;
    }

    public boolean hasPreviousPage() {
        return hasPrevPage();
    }

    public int getPageCount() {
        return getNumOfPages();
    }


    public void parsePageInfo(final ByteArrayOutputStream theOutputStream) {

        JSONObject pageInfo = parseJson(theOutputStream);
        
        if (pageInfo == null){
            return;
        }
        
        this.prevPage = getBoolean(pageInfo, PREV_PAGE_NAME);
        this.nextPage = getBoolean(pageInfo, NEXT_PAGE_NAME);
        this.currentPage = getInt(pageInfo, CURRENT_PAGE_NAME);
        
        
    }


    private JSONObject parseJson(ByteArrayOutputStream theOutputStream) {
        JSONObject jsonObject = null;
        
        try {
            // The catch branch returns null, which callers treat like an unparseable reply.
            final String jsonString = StringUtil.normalize(theOutputStream.toString(ENCODING_NAME));
            jsonObject = (JSONObject) JSONValue.parse(jsonString);
        } catch (UnsupportedEncodingException e) {
            LOG.error("Exception occured while reading the json stream.", e);
            return jsonObject;
        }
        return jsonObject;
    }
    
    private static String getString(JSONObject jsonObject, String name) {
        String value = null;
        if (jsonObject.containsKey(name)) {
            // The value must be a JSON string, because a JSON number or boolean would fail this
            // cast; booleans are therefore expected as text such as "true".
            value = (String) jsonObject.get(name);
        }
        return value;
    }


    private static boolean getBoolean(JSONObject jsonObject, String name) {
        return parseBoolean(getString(jsonObject, name));
    }


    public static boolean parseBoolean(String value) {
        // For example, "TRUE" gives true, while null, "yes" or "1" give false.
        return (value != null) && value.equalsIgnoreCase("true");
    }


    public static int getInt(JSONObject jsonObject, String name) {
        Integer value = getInteger(jsonObject, name);
        // For example, a reply without "height" gives -2147483648 rather than 0, so callers can
        // tell an absent value from zero.
        return (value == null) ? Integer.MIN_VALUE : value.intValue();
    }


    private static Integer getInteger(JSONObject jsonObject, String name) {
        Integer value = null;
        if (jsonObject.containsKey(name)) {
            value = parseInteger(jsonObject.get(name));
        }
        return value;
    }


    private static Integer parseInteger(Object obj) {
        Integer value = null;
        if (obj != null) {
            try {
                // Going through toString accepts both JSON numbers and numeric strings, so 600 or
                // "600" both give 600. A value like 12.5, or one beyond the int range, fails; it
                // is logged and leaves null.
                value = new Integer(Integer.parseInt(obj.toString()));
            }
            catch (Exception e) {
                LOG.error("Error while reading JSON integer entry", e);
            }
        }
        return value;
    }

}

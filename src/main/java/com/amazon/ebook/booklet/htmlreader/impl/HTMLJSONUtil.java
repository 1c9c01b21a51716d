/*
 * Typed lookups on json-simple objects. Each returns null when the key is absent or its value is
 * null, and otherwise casts or parses the value; booleans are read as integers.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class HTMLJSONUtil {

    private static final Log LOG = Log.getLogger("HTMLJSONUtil");

	public static String getString(JSONObject json, String key) {
        String result;

        result = null;

        if (json.containsKey(key)) {
        	// A value that is not a string throws ClassCastException rather than returning null.
        	result = (String)json.get(key);
        }
        
        return result;
	}

    public static Integer getInteger(JSONObject json, String key) {
       Integer result;

       result = null;

       if (json.containsKey(key)) {
           // Parsing goes through toString, so both a JSON number 3 and the string "3" give 3,
           // while 3.5 logs an error and gives null.
           result = parseInteger (json.get(key));
       }
       
       return result;
    }

    public static Boolean getBoolean(JSONObject json, String key) {
        Boolean result;
        Integer booleanValue = getInteger(json, key);

        if (booleanValue == null) {
            result = null;
        } else {
            // Only the integer 1 is true; any other integer is false. A JSON true literal fails
            // integer parsing and so gives null.
            result = booleanValue == 1;
        }
        
        return result;
     }

	public static JSONObject getJSONObject(JSONObject json, String key) {
        JSONObject result = null;
        Object value;

        if (json.containsKey(key)) {
        	value = json.get(key);
        	if (value != null) {
        	    result = (JSONObject)value;
        	}
        }
        
        return result;
	}

	  public static JSONArray getJSONArray(JSONObject json, String key) {
      JSONArray result = null;
      Object value;

      if (json.containsKey(key)) {
          value = json.get(key);
          if (value != null) {
              result = (JSONArray)value;
          }
      }
      
      return result;
	}
	  
   /**
    * Every parse failure is logged and swallowed, so callers only ever see null.
    */
   private static Integer parseInteger(Object value) {
      Integer result = null;

      if (value != null) {
         try {
              result = new Integer(Integer.parseInt(value.toString()));
         } catch (Exception e) {
              LOG.error("Error while reading JSON integer entry", e);
         }
      }

      return result;
   }	
}

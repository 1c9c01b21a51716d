package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * This class contains utility functions for reading values from JSON
 * objects.
 */
public class YJJSONUtil
{

    /**
     * The logger object.
     */
    private static final Log LOG = Log.getLogger("YJJSONUtil");

    /**
     * Gets the JSON String object with the specified key.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     * @return the String that is the value to which the specified key is mapped,
     *         or null if the key does not exist.
     */
    public static String getString(JSONObject jsonObject,
        String key)
    {
        String retVal = null;
        if (jsonObject.containsKey(key))
        {
            // A value that is present but not a String throws ClassCastException; a key mapped to
            // null also yields null.
            retVal = (String) jsonObject.get(key);
        }
        return retVal;
    }

    /**
     * Gets the JSON Integer object with the specified key.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     * @return the Integer that is the value to which the specified key is
     *         mapped, or null if the key does not exist.
     */
    public static Integer getInteger(JSONObject jsonObject,
        String key)
    {
        Integer retVal = null;
        if (jsonObject.containsKey(key))
        {
            // Goes through the value's string form, so a numeric string such as "12" is accepted
            // as well as a number.
            retVal = parseInteger(jsonObject.get(key));
        }
        return retVal;
    }

    /**
     * Gets the JSON Boolean object with the specified key.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     * @return the Boolean that is the value to which the specified key is
     *         mapped, or null if the key does not exist.
     */
    public static Boolean getFlag(JSONObject jsonObject,
        String key)
    {        
       Integer intFlag = getInteger(jsonObject, key);
       // Only the value 1 counts as true; any other integer is false, and a missing or unparsable
       // value gives null.
       return intFlag == null ? null : intFlag.intValue() == 1;        
    }
    
    /**
     * Gets the JSON boolean from, might be passed in as a string, value {@code true} or {@code false}.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     *            
     * @return the {@code true} if value is defined as "true" otherwise {@code false}
     */
    public static boolean getBooleanFromString(JSONObject jsonObject,
            String key){
        
        return parseBoolean(getString(jsonObject, key));
    }

    /**
     * Returns true only if the string equals "true", ignoring case.
     * @param string the string to parse, may be null
     * @return the parsed value
     */
    public static boolean parseBoolean(String string)
    {        
        // Null or any text other than "true", in any case, gives false.
        return string != null && string.equalsIgnoreCase("true");
    }


    /**
     * Gets the JSON Object object with the specified key.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     * @return the Object that is the value to which the specified key is mapped,
     *         or null if the key does not exist.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject,
        String key)
    {
        JSONObject retVal = null;
        if (jsonObject.containsKey(key))
        {
            Object obj = jsonObject.get(key);
            if (obj != null)
            {
                // A value of another type throws ClassCastException instead of returning null.
                retVal = (JSONObject) obj;
            }
        }
        return retVal;
    }

    /**
     * Gets the JSON Array object with the specified key.
     * 
     * @param jsonObject
     *            the JSON Object containing the desired value.
     * @param key
     *            the key whose associated value is to be returned.
     * @return the JSONArray object that is the value to which the specified key
     *         is mapped, or null if the key does not exist.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject,
        String key)
    {
        JSONArray retVal = null;
        if (jsonObject.containsKey(key))
        {
            Object obj = jsonObject.get(key);
            if (obj != null)
            {
                retVal = (JSONArray) obj;
            }
        }
        return retVal;
    }

    /**
     * Method converting object into a Integer
     * @param value the value to convert
     * @return the parsed Integer, or null if the value is null or not a number
     */
    private static Integer parseInteger(Object value)
    {
        Integer retVal = null;
        if(value != null)
        {
            try
            {
                // A fractional number such as 1.5 has the string form "1.5", which fails to parse
                // and is logged and returned as null.
                retVal = new Integer(Integer.parseInt(value.toString()));
            }
            catch(Exception ex)
            {
                LOG.error("Error while reading JSON integer entry", ex);
            }
        }
        return retVal;
    }
    
    /**
     * Gets an integer value from a JSON object
     * @param jsonObject the JSON Object containing the desired value.
     * @param key the key whose associated value is to be returned.
     * @return the value, or Integer.MIN_VALUE if it is missing
     */
    public static int getIntValue(JSONObject jsonObject,
        String key)
    {
        Integer value = getInteger(jsonObject, key);
        // Integer.MIN_VALUE marks a missing or unparsable value, so a stored value equal to it
        // cannot be told apart.
        return value == null ? Integer.MIN_VALUE : value.intValue();
    }
    
    public static boolean getBoolean (JSONObject owner, String key){
        // Null owner or missing key gives false; the value must be a real Boolean, and a string
        // "true" throws, unlike getBooleanFromString.
        return (owner != null && owner.get(key) != null) ? ((Boolean)owner.get(key)).booleanValue() : false; 
    }
}

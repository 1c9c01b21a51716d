package com.amazon.kindle.util.lipc;

import com.amazon.ebook.util.log.Log;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for sizing the payloads sent over LIPC.
 */
public class LipcUtil {

    
    public static final String ARCHIVE_LIPC_ALIAS = "com.torvolor.archive";
    
    /**
     * A fixed per-entry cost added for every map value, whatever its type, including values of
     * types that are not counted separately.
     */
    private static int entryOverhead = 50; // per-entry overhead added for every value

    private static int integerSize = 4;    // bytes counted for an integer value

    private static final Log LOG = Log.ue("LipcUtil");
    
    /**
     * Given the properties being set on an object, it estimates
     * the amount of space that is reserved within the lipc map array struct
     * 
     * @param propertiesMap map of key/values
     * @return estimated number of bytes needed for this map
     */
    public static int calculateRequiredHasharraySize(Map propertiesMap) {
        if (propertiesMap == null) return 0;
        int size = 0;
        Iterator it = propertiesMap.values().iterator();
        while (it.hasNext()) {
            Object value = it.next();
            if (value instanceof Integer) {
                size += integerSize;
            } else if (value instanceof String) {
                // UTF-8 is a charset every JVM must support, so this catch should never run. If it
                // did, only the 50-byte overhead would be counted for that entry.
                try {
                    size += value.toString().getBytes("UTF-8").length;
                } catch (UnsupportedEncodingException e) {
                    LOG.logWarning(Log.fCs, null, "Could not encode to UTF-8", e);
                }
            } else if (value instanceof byte[]) {
                byte[] array = (byte[]) value;
                size += array.length;
            }
            // Null values and values of other types still add this overhead, so they count as 50
            // bytes.
            size += entryOverhead;
        }
        return size;
    }

}

package com.amazon.ebook.util.net;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * HTTP Utility functions.
 */
public final class HTTPUtil {
    //
    // Private Class Variables
    //
    
    /** The logger. */
    private static final Logger logger =
        Logger.getInstance("HTTPUtil");
    
    private static final MessageId clearDnsEvent =
        new MessageId("clearDNSCache", null);
    private static final MessageId clearDnsParamsEvent =
        new MessageId("clearDNSCache", new String[] {"cache_size"});
    
    //
    // Public Class methods
    //
    
    /**
     * Reads UTF-8 input stream in to a String.
     *
     * @param stream An input stream.
     */
    public static String readStream(InputStream stream) {
        try {
            if (stream == null) {
                return "";
            }
            InputStreamReader reader = new InputStreamReader(stream,"UTF-8");
            BufferedReader bufreader = new BufferedReader(reader);
            StringBuffer buf = new StringBuffer();
            // Read to the end of the stream, keeping line breaks as they are.
            int c;
            while ((c = bufreader.read()) != -1) {
                buf.append((char) c);
            }
            return buf.toString();
        }
        catch (Exception e) {
            // Errors are returned in the result text rather than thrown.
            return "caught exception " + e.toString();
        }
    }

    
    /**
     * clear the DNS cache of existing entries.  In a long running VM,
     * the DNS cache is accumulating unused/unusable IPs that have
     * accrued as a result of inter-service communication.
     * @return true if the operation was successful; false otherwise.
     */
    public static boolean clearDnsCache() {
        try {
            Class inetAddrCls = addressClass != null ? addressClass :
                (addressClass = loadClass("java.net.InetAddress"));
            // This reflects into the private fields of the JDK InetAddress class. A JDK without
            // them throws NoSuchFieldException, which ends in the catch below and returns false.
            // getDeclaredField never returns null.
            Field f = inetAddrCls.getDeclaredField("addressCache");
            
            if (f == null) {
                logger.logErrorDetails(clearDnsEvent, null, "could not find class java.net.InetAddress.addressCache field");
                return false;
            } else {
                f.setAccessible(true);
            }
            
            Object addressCache = f.get(null);
            f = addressCache.getClass().getDeclaredField("cache");
            
            if (f == null) {
                logger.logErrorDetails(clearDnsEvent, null, "could not find class java.net.InetAddress.addressCache.cache field");
                return false;
            } else {
                f.setAccessible(true);
            }
            
            LinkedHashMap cache = (LinkedHashMap) f.get(addressCache);
            
            if (cache == null) {
                logger.logErrorDetails(clearDnsEvent, null, "could not get the cachemap");
                return false;
            } else {
                // Hold the cache's own monitor while clearing, so lookups in progress do not see
                // it half-cleared.
                synchronized (cache) {
                    logger.logInfoDetails(clearDnsParamsEvent, new String[]{String.valueOf(cache.size())}, "clearing DNS cacheMap");
                    cache.clear();
                }
            }
            
            return true;
            
        } catch (Exception e) {
            logger.logError(clearDnsEvent, null, "Exception while trying to clear the DNS cache.", e);
            return false;
        }
    }
    
    /**
     * Loaded lazily. Two threads racing here only load the class twice.
     */
    static Class addressClass;
    static Class loadClass(java.lang.String className) {
        Class result = null;
        try {
            result = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class becomes an Error, so clearDnsCache's Exception catch does not handle
            // it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
        return result;
    }
    
}

package com.amazon.ebook.util.unicode;

/**
 * This is the interface to the native functions located in libtzutiljni.so
 */
public class TimeZoneUtilJni {
    
    
    native static String getExemplarLocationNameJni(String localeStr, String tzId);

    native static String getLongGenericNameJni(String localeStr, String tzId);
    
    native static String getRegionJni(String tzId); 

    static {
        // Runs at class initialization, before any native method here can be called.
        System.loadLibrary( "tzutiljni" );
    }
}

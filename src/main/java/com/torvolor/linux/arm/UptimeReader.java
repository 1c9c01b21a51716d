/*
 * Reads the first line of /proc/uptime and turns its leading number into seconds of system uptime.
 * Any failure is logged and yields 0 instead of an exception. The shared NumberFormat is fixed to
 * the US locale, so '.' is always read as the decimal point.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.SystemInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Reads uptime from /proc/uptime
 */
public class UptimeReader implements SystemInfo {

    private static final Logger log = Logger.getInstance("SystemInfoImpl");
    
    private static final LogEvent uptimeErrorEvent = new LogEvent("uptimeError", null);

    /**
     * Formatter to deal with locales and parsing numbers
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance( Locale.US );

    /**
     * Gets the uptime of the system in seconds 
     */ 
    public float getUptime() {
        // Stays 0 when the file is empty, unparsable or unreadable.
        float ret = 0;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        
        try {
            fileReader = new FileReader( "/proc/uptime" );

            bufferedReader = new BufferedReader( fileReader );
            String value = bufferedReader.readLine();
            // Bail if there's no data
            if( value != null ) {
                // Turn the string into a floating point number in seconds
                Number number = (Number)numberFormat.parseObject( value, new ParsePosition( 0 ) );
                // With a ParsePosition, parseObject returns null on failure instead of throwing,
                // and stops at the first non-numeric character. So "12345.67 54321.00" yields
                // 12345.67.
                if( number != null ) {
                    ret = number.floatValue();
                }
            }
        } catch (Exception x) {
            // Logged rather than rethrown, so callers get 0.
            log.error(uptimeErrorEvent, null, "got an exception when reading /proc/uptime", x);

        } finally {
            // A close failure is only logged and leaves the parsed result unchanged.
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception x) {
                log.error(uptimeErrorEvent, null, "got an exception when closing /proc/uptime readers", x);
            }
        }
        
        return ret;
    }
}

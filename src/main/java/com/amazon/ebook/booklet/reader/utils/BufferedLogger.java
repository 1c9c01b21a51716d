/*
 * Gathers log fragments in one string and emits them as a single log call. append separates
 * free-form values with ";", appendEntry separates key:value pairs with ",", and flush ends the
 * text with ";", logs it at the chosen level and clears the buffer.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;

/**
 * BufferedLogger can be used when a flow of logs are expected in the code path.
 */
public class BufferedLogger
{

    /* Variables */

    private static final Log LOG = Log.getLogger( "BufferedLogger" );

    public static final int LOG_LEVEL_DEBUG = 0;
    public static final int LOG_LEVEL_INFO = 10;
    public static final int LOG_LEVEL_WARN = 20;
    public static final int LOG_LEVEL_ERROR = 30;
    private static final String ENTRY_SEPARATOR = "," ;
    private static final String KEY_VALUE_SEPARATOR = ":" ;
    private static final String MESSAGE_SEPARATOR = ";" ;
    /**
     * Soft limit: it is checked before each append, so the buffer can pass it by one value, e.g.
     * 2047 chars plus ";abc" reaches 2051 before the next append flushes.
     */
    private static final int MAX_BUFFER_LENGTH = 2048;

    StringBuffer buffer;

    /* Constructors */

    public BufferedLogger()
    {
        super();
        buffer = new StringBuffer();
    }


    public void append( String value ){
        flushIfFull();

        if (buffer.length() > 0 ) {
            buffer.append( MESSAGE_SEPARATOR );
        }
        buffer.append( value );
    }

    public void appendEntry( String key, String value ){
        flushIfFull();

        // Mixed calls share one buffer: appendEntry("a","1"), appendEntry("b","2"), append("x")
        // builds "a:1,b:2;x".
        if (buffer.length() > 0 ) {
            buffer.append( ENTRY_SEPARATOR );
        }
        buffer.append( key );
        buffer.append( KEY_VALUE_SEPARATOR );
        buffer.append( value );
    }

    public String getContents(){
        return buffer.toString();
    }

    public void clear()
    {
        buffer = new StringBuffer();
    }

    /**
     * Check and auto-flush when the buffer grows too big
     */
    private void flushIfFull(){
        if (buffer.length() >= MAX_BUFFER_LENGTH){
            // An overflow goes to this class's own LOG at error level, whatever level the caller
            // later flushes with.
            flush( LOG, LOG_LEVEL_ERROR );
        }
    }

    public void flush( Log log, int logLevel ){
        // An empty buffer logs nothing, so a second flush in a row emits no line.
        if ( buffer.length() <= 0 ) {
            return;
        }
        // auto-terminate a message as it is printed out
        buffer.append( MESSAGE_SEPARATOR );
        // Only the exact constant values match; any other level, such as 5, falls through to
        // debug.
        switch ( logLevel ){
            case LOG_LEVEL_INFO:
                log.info( getContents() );
                break;
            case LOG_LEVEL_WARN:
                log.warning( getContents() );
                break;
            case LOG_LEVEL_ERROR:
                log.error( getContents() );
                break;
            default:
                log.debug( getContents() );
        }
        clear();
    }

    public void logEvent(String value) { append(value); }
    public void logValue(String key, String value) { appendEntry(key, value); }
}

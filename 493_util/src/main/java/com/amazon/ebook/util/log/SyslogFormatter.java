/*
 * SyslogFormatter appends one entry of the form "<code>
 * <source>:<event>:<name=value,...>:<time><message>" to the caller's buffer, followed by a stack
 * trace on the next lines when a cause is given. The source, event, names and values pass through
 * appendSanitized, which replaces ':', ',' and line breaks with '_' so the separators stay
 * unambiguous. If the names and values arrays disagree, the buffer is cleared and the entry is
 * rebuilt as an ERROR "FormatError" entry that reports the original source, event and message. The
 * constructor decides whether a timestamp is written and in which form.
 */
package com.amazon.ebook.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A log formatter that produces single-line log entries. This class enforces
 * the consistency of entries: if the argument name and values arrays do not
 * match, the entry is reformatted as an error, and the exception not thrown.
 * 
 * 
 */
public class SyslogFormatter implements LogFormatter {

    /**
     * levelCode maps each level constant to one of these one-letter codes. The code starts every
     * entry.
     */
    private static final String WARNING_CODE = "W";

    private static final String ERROR_CODE = "E";

    private static final String CRITICAL_CODE = "C";

    private static final String INFO_CODE = "I";

    private final static String PERFORMANCE_CODE = "P";

    private final static String TRACE_CODE = "T";

    private static final String VERBOSE_CODE = "V";

    private static final String DETAIL_CODE = "J";

    private static final String DEBUG_CODE = "D";

    /**
     * SimpleDateFormat is not thread-safe. These shared instances are locked on each use.
     */
    private final static SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat(
            "(HH:mm:ss.SSS) ", new Locale( "", "" ) );

    /**
     * The short form keeps only seconds and milliseconds, so entries an hour apart can show the
     * same stamp. The root locale keeps digits independent of the device setting.
     */
    private final static SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat(
            "(ss.SSS) ", new Locale( "", "" ) );

    /**
     * hasTimestamp is true only for the boolean constructor. The no-argument constructor writes
     * entries with no time field.
     */
    private final boolean hasTimestamp;

    private final boolean fullTimestamp;

    public SyslogFormatter( boolean fullTimestamp ) {
        this.hasTimestamp = true;
        this.fullTimestamp = fullTimestamp;
    }

    public SyslogFormatter() {
        this.hasTimestamp = false;
        this.fullTimestamp = false;
    }

    public StringBuffer format( StringBuffer buffer, int logId,
            String sourceId, String eventId, String[] eventDefinition,
            String[] arguments, String message, Throwable cause ) {
        // An exact level value is required. A combined mask such as ERROR|WARNING is not one of
        // the listed cases and is coded as "D".
        final String levelCode = levelCode( logId );
        buffer.append( levelCode ).append( ' ' );
        // A null source is written as the text "null", so the field is never missing.
        appendSanitized( buffer, sourceId );
        buffer.append( ':' );
        // A null event id writes "LOG::". This gives an empty event field and an empty pairs
        // field, so plain messages keep the same field layout as events.
        if ( eventId == null ) {
            buffer.append( "LOG::" );
        } else {
            appendSanitized( buffer, eventId );
            buffer.append( ':' );
            // The entry is valid when both arrays are null, or when both are non-null and of equal
            // length.
            boolean valid = ( eventDefinition == null && arguments == null )
                    || ( eventDefinition != null && arguments != null && eventDefinition.length == arguments.length );
            if ( !valid ) {
                // setLength(0) clears the whole buffer, including any text the caller appended
                // before this call.
                buffer.setLength( 0 );
                // The recursion ends after one step, because the replacement entry supplies three
                // names and three values.
                return format( buffer, Logger.ERROR,
                        "SyslogFormatter",
                        "FormatError", new String[] { "err-component", "err-id",
                        "err-msg" }, new String[] { sourceId, eventId,
                        ( message == null ) ? "<null>" : message }, "Argument Value Mismatch",
                        null );
            }

            if ( eventDefinition != null && arguments != null ) {
                final int len = eventDefinition.length;
                for ( int i = 0; i < len; ++i ) {
                    appendSanitized( buffer, eventDefinition[i] );
                    buffer.append( "=" );
                    appendSanitized( buffer, arguments[i] );
                    buffer.append( "," );
                }
                // The trailing ',' becomes the closing ':'. For example, names {a,b} with values
                // {1,2} give "a=1,b=2," and then "a=1,b=2:". With two empty arrays, the ':' after
                // the event id is overwritten with itself, and no separate pairs field is written.
                buffer.setCharAt( buffer.length() - 1, ':' );
            } else {
                // With both arrays null, the pairs field is empty, which gives "event::".
                buffer.append( ":" );
            }
        }
        if ( hasTimestamp ) {
            if ( fullTimestamp ) {
                synchronized ( FULL_TIME_FORMAT ) {
                    buffer.append( FULL_TIME_FORMAT.format( new Date() ) );
                }
            } else {
                synchronized ( SHORT_TIME_FORMAT ) {
                    buffer.append( SHORT_TIME_FORMAT.format( new Date() ) );
                }
            }
        }
        // A null or empty message adds nothing, so the entry ends at the timestamp or the last
        // ':'.
        if ( message != null && message.length() > 0 ) {
            buffer.append( message );
        }
        if ( cause != null ) {
            // The trace goes on the lines after the entry. It is written as printStackTrace
            // produces it and is not sanitized.
            buffer.append( '\n' );
            StringWriter stackTraceSW = new StringWriter();
            PrintWriter stackTracePW = new PrintWriter( stackTraceSW );
            cause.printStackTrace( stackTracePW );
            stackTraceSW.flush();
            buffer.append( stackTraceSW.getBuffer() );
        }
        return buffer;
    }

    /**
     * The default "D" covers the ten debug masks and any value that is not listed here.
     */
    private static String levelCode( int level ) {
        switch ( level ) {
        case ( Logger.CRITICAL ):
            return CRITICAL_CODE;
        case ( Logger.ERROR ):
            return ERROR_CODE;
        case ( Logger.WARNING ):
            return WARNING_CODE;
        case ( Logger.INFORMATION ):
            return INFO_CODE;
        case ( Logger.PERFORMANCE ):
            return PERFORMANCE_CODE;
        case ( Logger.TRACE ):
            return TRACE_CODE;
        case ( Logger.VERBOSE ):
            return VERBOSE_CODE;
        case ( Logger.DETAIL ):
            return DETAIL_CODE;
        default:
            return DEBUG_CODE;
        }
    }

    /**
     * Each char is copied or replaced one by one. For example, "a:b,c\n" becomes "a_b_c_".
     * ensureCapacity pre-sizes the buffer because the output is exactly as long as the input.
     */
    private void appendSanitized( StringBuffer buf, String s ) {
        if ( s == null ) {
            buf.append( "null" );
            return;
        }
        final int len = s.length();
        buf.ensureCapacity( buf.length() + len );
        for ( int i = 0; i < len; ++i ) {
            char c = s.charAt( i );
            switch ( c ) {
            case ':':
            case ',':
            case '\n':
            case '\r':
                buf.append( '_' );
                break;
            default:
                buf.append( c );
                break;
            }
        }
    }
}

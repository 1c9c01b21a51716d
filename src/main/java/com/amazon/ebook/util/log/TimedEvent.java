package com.amazon.ebook.util.log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for timing events in milliseconds. Each instance of this class
 * stores the start time when it is created. EventFactory is used for getting
 * the TimedEvent objects. putMetadata is to be used for setting any parameters
 * for the collection. Then the user of this class calls finish which in turn
 * calculates the elapsed time and logs each of the values. The event name is
 * the id of the log event, the keys are its parameters and their values the
 * values of the log event.
 *
 */
public class TimedEvent {
    private final String eventName;// event title

    private final String source;

    private final Map metadata;

    /**
     * Not final, but assigned only in the constructor.
     */
    private long startTime = 0L;// time at construction of obj

    private final Logger logger;// used for printing

    public static final String TIME_TAKEN_KEY = "timeTaken";

    public static final String UNITS_KEY = "units";

    public static final String MILLISECONDS_UNIT = "ms";

    /**
     * Package private constructor for EventFactory. The {@link EventFactory}
     * class should be used to create these objects. Upon creation, this
     * constructor captures the current system time.
     *
     * @param source
     * @param eventName
     */
    TimedEvent( final String source, final String eventName ) {
        if ( source == null || source.trim().length() == 0 ) {
            throw new IllegalArgumentException( "source cannot be null or empty" );
        }
        if ( eventName == null || eventName.trim().length() == 0 ) {
            throw new IllegalArgumentException( "event name cannot be null or empty" );
        }
        this.eventName = eventName;
        this.source = source;
        // A synchronized map allows putMetadata from several threads. Order is not preserved, but
        // keys and values are read from the same map so they stay paired.
        this.metadata = Collections.synchronizedMap( new HashMap() );
        this.logger = Logger.getInstance( this.source );
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Adds name/value pair to the metadata map. If the element already exists
     * in the map, it over writes it. TIME_TAKEN_KEY and UNITS_KEY cannot be
     * used to put metadata into the map.
     *
     * @param item
     *            to be put in the map
     * @param value
     *            for the item
     */
    public void putMetadata( String item, Object value ) {
        if ( item == null ) {
            // don't add null keys to metadata
            return;
        }
        // These keys are reserved for the values that finish() writes.
        if ( item.equals( TIME_TAKEN_KEY ) ) {
            throw new UnsupportedOperationException(
                    "timeTaken cannot be a user supplied metadata" );
        }
        if ( item.equals( UNITS_KEY ) ) {
            throw new UnsupportedOperationException( "units cannot be a user supplied metadata" );
        }
        metadata.put( item, value );
    }

    /**
     * Puts the entire map metadata. If metadata contains TIME_TAKEN_KEY or
     * UNITS_KEY an UnsupportedOperationException is thrown.
     *
     * @param metadata
     */
    public void putAllMetadata( final Map metadata ) {
        if ( metadata == null ) {
            // don't add null metadata
            return;
        }
        // The check runs before any copy, so a rejected map adds nothing.
        if ( metadata.containsKey( TIME_TAKEN_KEY ) ) {
            throw new UnsupportedOperationException(
                    "timeTaken cannot be a user supplied metadata" );
        }
        if ( metadata.containsKey( UNITS_KEY ) ) {
            throw new UnsupportedOperationException( "units cannot be a user supplied metadata" );
        }
        this.metadata.putAll( metadata );
    }

    /**
     * Finishes the event and emits as log event with name eventName and
     * metadata as its parameters.
     *
     */
    public void finish() {
        metadata.put( TIME_TAKEN_KEY, new Long( ( System.currentTimeMillis() - startTime ) ) );
        metadata.put( UNITS_KEY, MILLISECONDS_UNIT );
        final int size = metadata.size();
        // keySet and values of one HashMap iterate in matching order, keeping names aligned with
        // values. A concurrent put between these calls could misalign them.
        emit( eventName, (String[]) metadata.keySet().toArray( new String[size] ),
                metadata.values().toArray() );
        // Clearing allows the instance to be reused, but startTime is not reset, so a second
        // finish() measures from construction.
        metadata.clear();
    }

    /**
     * Emits a log event with the given name and parameters
     *
     * @param logEvent
     *            - The name of the log event
     * @param params
     *            - The parameters that make the log event self describing.
     * @param values
     *            -The values for the corresponding parameters. Each element is
     *            turned into a String using the toString() method. Nulls are
     *            allowed.
     */
    private void emit( String logEvent, final String[] params, final Object[] values ) {
        if ( logEvent == null ) {
            throw new IllegalArgumentException( "Log event must not be null" );
        }
        // Names travel in the MessageId. The values become the definition argument.
        final MessageId eventId = new MessageId( logEvent, params );
        String[] valueString = null;
        if ( values != null ) {
            valueString = new String[values.length];
            for ( int i = 0; i < values.length; ++i ) {
                Object val = values[i];
                valueString[i] = ( val == null ) ? null : val.toString();
            }
        }
        // The event name is also passed as the log message.
        logger.logInfoDetails( eventId, valueString, logEvent );
    }

}

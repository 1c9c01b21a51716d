package com.amazon.ebook.util.log;

/**
 * Creates TimedEvent objects.
 *
 */
public final class EventFactory {

    /**
     *
     * @param className
     * @param eventName
     * @return a new TimedEvent for the given source and event name
     */
    public static TimedEvent create( final String className, final String eventName ) {
        // Null or blank arguments throw IllegalArgumentException from the constructor. The start
        // time is taken now.
        return new TimedEvent( className, eventName );
    }

}

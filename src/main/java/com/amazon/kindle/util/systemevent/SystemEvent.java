package com.amazon.kindle.util.systemevent;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Contains information regarding the System Event
 *
 */
public class SystemEvent {

    private SystemEventType eventType;

    /**
     * Used for Enumerated list of "system events" that the
     * SystemEventEmitter can capture.
     */
    public static final class SystemEventType extends AbstractEnum {
        /**
         * The only type defined so far, and the one SystemEventEmitter always sends.
         */
        public static final SystemEventType FM_SNAPSHOT_CAPTURE =
                new SystemEventType("FM_SNAPSHOT_CAPTURE");

        /**
         * A private constructor keeps the set of types fixed to the constants declared in this
         * class.
         */
        private SystemEventType(String name) {
            super(name);
        }
    }

    /**
     * constructor
     * @param type Type for event being created.
     */
    public SystemEvent(SystemEventType type) {
        this.eventType = type;
    }

    /**
     * Returns the event type for the Event
     * @return eventType SystemEventType
     */
    public SystemEventType getEventType() {
        return eventType;
    }
}

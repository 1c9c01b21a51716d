/*
 * Booklet event passed to a booklet's stop method; BookletBase.stop clears its started flag
 * whatever the id. StopId declares six id constants in its static block, and its values and
 * valueOf work only within StopId through the EventId helpers.
 */
package com.amazon.ebook.framework.booklet.event;

public class StopEvent extends BookletEvent
{
    public StopEvent(final EventId id) {
        super(id);
    }
    
    public static class StopId extends EventId
    {
        public static final EventId STOP_ONLINE;
        public static final EventId SESSION_STOP;
        public static final EventId USB_DISCONNECT;
        public static final EventId UI_SHUTDOWN;
        public static final EventId STOP_BACKGROUND;
        public static final EventId LOW_MEMORY;
        
        protected StopId(final String name) {
            super(name);
        }
        
        public static EventId[] values() {
            return (EventId[]) fillValues(StopId.class, new EventId[countValues(StopId.class)]);
        }
        
        public static EventId valueOf(final String name) {
            return (EventId) lookupValue(StopId.class, name);
        }
        
        static {
            STOP_ONLINE = new StopId("so");
            // Has the same name as StartId.SESSION_START, so code that looks ids up by name must
            // also know the class.
            SESSION_STOP = new StopId("ss");
            USB_DISCONNECT = new StopId("usb");
            UI_SHUTDOWN = new StopId("uiint");
            STOP_BACKGROUND = new StopId("sb");
            LOW_MEMORY = new StopId("lm");
        }
    }
}

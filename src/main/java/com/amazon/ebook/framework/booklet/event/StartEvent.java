/*
 * Booklet event passed to a booklet's start method and identified by an EventId. StartId declares
 * three id constants, and its values and valueOf work only within StartId through the EventId
 * helpers.
 */
package com.amazon.ebook.framework.booklet.event;

public class StartEvent extends BookletEvent
{
    public StartEvent(final EventId id) {
        super(id);
    }
    
    public static class StartId extends EventId
    {
        public static final EventId FOREGROUND;
        public static final EventId SESSION_START;
        public static final EventId UI_INIT;
        
        protected StartId(final String name) {
            super(name);
        }
        
        public static EventId[] values() {
            return (EventId[]) fillValues(StartId.class, new EventId[countValues(StartId.class)]);
        }
        
        public static EventId valueOf(final String name) {
            return (EventId) lookupValue(StartId.class, name);
        }
        
        static {
            FOREGROUND = new StartId("fg");
            // StopId.SESSION_STOP uses the same name, so the name alone does not tell which id is
            // meant.
            SESSION_START = new StartId("ss");
            UI_INIT = new StartId("xuiint");
        }
    }
}

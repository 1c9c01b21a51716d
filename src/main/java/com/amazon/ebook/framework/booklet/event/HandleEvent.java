/*
 * Start event that carries a BookletEvent, which BookletBase.start hands to the host's event
 * handler. Its nested HandleId defines the single id BACK_ENTRY and lists and looks up ids only
 * within HandleId.
 */
package com.amazon.ebook.framework.booklet.event;

public class HandleEvent extends StartEvent
{
    private com.amazon.ebook.framework.kos.event.BookletEvent content;
    
    public HandleEvent(final EventId id, final com.amazon.ebook.framework.kos.event.BookletEvent uri) {
        super(id);
        this.content = uri;
    }
    
    public com.amazon.ebook.framework.kos.event.BookletEvent getContent() {
        return this.content;
    }
    
    public static class HandleId extends EventId
    {
        public static final EventId BACK_ENTRY;
        
        protected HandleId(final String name) {
            super(name);
        }
        
        public static EventId[] values() {
            // The array is sized by countValues for this class before fillValues fills it.
            return (EventId[]) fillValues(HandleId.class, new EventId[countValues(HandleId.class)]);
        }
        
        public static EventId valueOf(final String name) {
            return (EventId) lookupValue(HandleId.class, name);
        }
        
        static {
            BACK_ENTRY = new HandleId("be");
        }
    }
}

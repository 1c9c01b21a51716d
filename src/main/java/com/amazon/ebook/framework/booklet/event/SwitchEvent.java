/*
 * Start event that carries a URI. BookletBase.start opens that URI through the view handler for
 * the VIEW id, or passes it to the URI event listener for HISTORY_BACK. SwitchId extends StartId
 * with these two ids, which are listed and looked up only within SwitchId.
 */
package com.amazon.ebook.framework.booklet.event;

import java.net.URI;

public class SwitchEvent extends UriStartEvent
{
    private URI url;
    
    public SwitchEvent(final EventId id, final URI url) {
        super(id);
        this.url = url;
    }
    
    public URI getContent() {
        return this.url;
    }
    
    public static class SwitchId extends StartId
    {
        public static final EventId VIEW;
        public static final EventId HISTORY_BACK;
        
        protected SwitchId(final String name) {
            super(name);
        }
        
        public static EventId[] values() {
            return (EventId[]) fillValues(SwitchId.class, new EventId[countValues(SwitchId.class)]);
        }
        
        public static EventId valueOf(final String name) {
            return (EventId) lookupValue(SwitchId.class, name);
        }
        
        static {
            VIEW = new SwitchId("view");
            HISTORY_BACK = new SwitchId("history-back");
        }
    }
}

package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Collection;

/**
 *
 * The PositionNotificationHandler defines the event handler that gets notified when cursor positions 
 * enter and exit viewports.
 */
public interface PositionNotificationHandler extends EventHandler {
        /**
         * When called, this method should return an array of positions that viewports created by
         * this class will try to enter and exit.
         *
         *@return Position[] with positions
         */
        Position[] getPositions();
        
        /**
         *Listener that gets notified when a position enters a viewport
         * 
         *@param viewport
         * 
         * @param context
         */
        void positionEnteredEvent(Collection viewport, UserNavigationEvent context);
        
        /**
         *Listener that gets notified when a position exits a viewport
         * 
         *@param viewport 
         *
         * @param context
         */
        void positionExitedEvent(Collection viewport, UserNavigationEvent context);

        /**
         * Listener that gets notified if the UI was unable to navigate to next paged. Could be caused
         * by reaching end of book.
         * @param context
         */
        void nextPageFailed(Collection context);

        /**
         * Type-safe enumeration: the private constructor means these three constants are the only
         * instances, so they can be compared with ==.
         */
        public static class UserNavigationEvent {

            private final String name;

            private UserNavigationEvent(String name) {
                this.name = name;
            }

            /**
             * The name is only for display, such as "nextPage". Identity comes from the instance,
             * not from this string.
             */
            public String toString() {
                return name;
            }

            public static final UserNavigationEvent NEXT_PAGE = new UserNavigationEvent("nextPage");
            public static final UserNavigationEvent PREVIOUS_PAGE = new UserNavigationEvent("previousPage");
            public static final UserNavigationEvent OTHER = new UserNavigationEvent("other");
        }
}

// Stand-in for the device's reader commons API: told of each navigation in the open book.
package com.amazon.kindle.reader.commons.events;

/** The reader calls onNavigation; the default passes on to the name a handler may have written. */
public interface NavigationHandler<T> extends EventHandler {
    default void onNavigation(ReaderNavigationEvent<T> event) { a(event); }
    default void a(ReaderNavigationEvent<T> event) { }
}

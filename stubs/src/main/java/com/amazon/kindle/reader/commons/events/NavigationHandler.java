// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface NavigationHandler<T> {
    void onNavigation(ReaderNavigationEvent p0);
}

/*
 * Callback told each time a busy state turns on or off.
 */
package com.amazon.ebook.framework.gui.event;

public interface BusyListener {

    void onBusyChanged(boolean busy);
}

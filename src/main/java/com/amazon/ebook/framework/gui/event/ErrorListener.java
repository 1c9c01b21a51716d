/*
 * Callback handed the Throwable behind an error it is told about.
 */
package com.amazon.ebook.framework.gui.event;

public interface ErrorListener {

    void onError(Throwable err);
}

/*
 * Callback that receives an array of arguments in one call.
 */
package com.amazon.ebook.framework.gui.event;

public interface ArgsListener {
    void onArgsReceived(Object[] args);
}

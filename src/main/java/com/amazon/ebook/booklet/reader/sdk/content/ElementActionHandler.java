package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

/**
 * Handler for Element Actions.
 *
 */
public interface ElementActionHandler {
    /**
     * Performs the requested action.
     *
     * @param action is an action to perform
     * @param element is the element of the action
     * @param sdk of the current application.
     * @return true if action was handled and false otherwise
     */
    boolean doAction(int action, Element element, ReaderSDK sdk);
}

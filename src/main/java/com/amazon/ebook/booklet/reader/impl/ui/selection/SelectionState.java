/*
 * Contract for one selection-mode state: it reports whether selection is active, its mode and its
 * annotation, and nextState returns the state that replaces it.
 */
package com.amazon.ebook.booklet.reader.impl.ui.selection;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

interface SelectionState {

    public abstract boolean isActive();

    public abstract SelectionModeController.SelectionModeEnum getMode();

    public abstract Annotation getAnnotation();

    public abstract SelectionState nextState( ReaderSDKImpl readerSDK, Annotation selectedAnnotation );

}

package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import java.util.Map;

/**
 * A factory class for creating {@link AcxViewRef} instances.
 */
public interface AcxViewFactory
{
    /**
     * Creates a view of the specified class with the specified content and 
     * an optional ACX.
     *
     * @param viewId the id of the view
     * @param acxId id of the ACX associated with the view, or null
     * @param viewClass the class name of the view object to create
     * @param closeable true if the view is closeable
     * @param contextInfo context info to pass to the start bundle
     * @param state the view state override
     * @param onCloseListener callback when the view is closed or dismissed
     * 
     * @return the newly created view reference
     */
    public AcxViewRef createView(
            String viewId, String acxId, String viewClass,
            boolean closeable, Map contextInfo,
            ViewState state, OnCloseListener onCloseListener );

    /**
     * Creates an embedded view of the specified content and an optional ACX.
     *
     * @param viewId the id of the view
     * @param acxId id of the ACX associated with the view, or null
     * @param closeable true if the view is closeable
     * @param contextInfo context info to pass to the start bundle
     * @param state the view state override
     * @param onCloseListener callback when the view is closed or dismissed
     * @return the newly created view reference
     */
    public AcxEmbeddedViewRef createEmbeddedView(
            String viewId, String acxId,
            boolean closeable, Map contextInfo,
            ViewState state, OnCloseListener onCloseListener );
}

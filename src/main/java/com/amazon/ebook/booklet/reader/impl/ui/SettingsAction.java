/*
 * Base for reader actions that wrap a settings command. It keeps the SDK, the font publisher and
 * the current book's fixed-layout data for subclasses, and it stores the name, test ID and
 * selected state as action values.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A base class for reader UI actions which wrap a Settings command
 * 
 */
public abstract class SettingsAction extends AbstractAction
{
    protected final ReaderSDK sdk;
    protected final FontReadingStreamsPublisher fontPublisher;
    protected final FixedLayoutDataObjectV3 fixedLayoutData;

    public SettingsAction( String name,
                        ReaderSDK sdk,
                        FontReadingStreamsPublisher fontPublisher,
                        String testId,
                        boolean selected )
    {
        this.sdk = sdk;
        this.fontPublisher = fontPublisher;
        // Read once from the book current at construction, so this final field does not follow
        // later book changes.
        fixedLayoutData = ReaderUtils.getFixedLayoutData( sdk.getCurrentBook() );
        putValue( Action.NAME, name );
        putValue( "lab126TestID", testId );
        // The boolean is boxed and stored under selected_key.
        putValue( "selected_key", selected );
    }
}

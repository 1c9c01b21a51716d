package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.util.ResourceBundle;

/**
 * version of font menu dialog for reflowable content
 */
public class ReflowableFontDialog extends AbstractFontDialog {
    
    private static final Log LOG 
            = Log.getLogger(ReflowableFontDialog.class.getSimpleName());
    
    /**
     * Initializes new instance of ReflowableFontDialog
     * @param readerSdk the sdk implementation that this dialog is to
     * interact with
     * @param readerUiImpl the ui implementation that this dialog is to 
     * interact with
     * @param fontReadingStreamsPublisher the publisher passed on to the base dialog
     */
    public ReflowableFontDialog(ReaderSDKImpl readerSdk, 
                                ReaderUIImpl readerUiImpl, 
                                FontReadingStreamsPublisher fontReadingStreamsPublisher) {
        super(readerSdk, readerUiImpl, fontReadingStreamsPublisher);
    }

    /**
     * Sets the dimensions of the dialog for reflowable content
     */
    @Override
    void layoutContent() {
        ResourceBundle resources = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        
        if (Log.isDebugEnabled())
            LOG.debug("FONTMENU - setUpDialog()");
        // width from resources, height from the preferred size
        setDialogBounds(new Dimension(
                (Integer) resources.getObject("font.menu.panel.width"), 
                this.getPreferredSize().height));
        
    }

    /** The side-loaded fonts dialog opened from this one, or null. */
    private AbstractFontDialog subDialog;

    AbstractFontDialog getSubDialog() {
        return subDialog;
    }

    /** Goes back to the default font of the book's language (a side-loaded font was removed). */
    public void resetToDefaultFont() {
        UIUtils.resetFontSelection(sdk);
    }
}

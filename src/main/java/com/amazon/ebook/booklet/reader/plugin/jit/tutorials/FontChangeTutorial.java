/*
 * Shows a tooltip tutorial with localized text on the font settings button, for books that are not
 * fixed layout. The tooltip config is built for the given reader id using text from a resource
 * bundle. Content support is decided from the fixed layout flag in the book metadata.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.tutorialconfig.ToolTipTutorialConfig;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;

import java.util.ResourceBundle;

/**
 * Tutorial for changing fonts of the reader.
 */
public final class FontChangeTutorial extends FontChangeAbstractTutorial {

    /**
     * Constants
     */
    private static final Log LOG = Log.getLogger("JITT:" + FontChangeTutorial.class.getSimpleName());

    private static final String fontPresetsTutorialId = "reader.fontReadingPresets.tutorial";

    /**
     * Constructor
     *
     * @param sdk readerSDK instance
     *
     */
    public FontChangeTutorial(ReaderSDK sdk) {
        super(sdk, fontPresetsTutorialId);
    }

    /**
     * Is this tutorial currently enabled by config
     */
    @Override
    public boolean isEnabled() {
        // Always reports enabled, independent of any config.
        return true;
    }

    /**
     * Get the service config for this tutorial
     */
    @Override
    protected TutorialConfig createTutorialConfig(String readerId) {
        if (readerId == null) {
            LOG.warning("appId is null");
            return null;
        }
        TutorialConfig tc = new ToolTipTutorialConfig(tutorialId, readerId);

        // The cast cannot fail because tc was just created as a ToolTipTutorialConfig; setting the
        // text on config changes tc, which is the object returned.
        ToolTipTutorialConfig config = (ToolTipTutorialConfig) tc;
        // getBundle and getString throw MissingResourceException if the bundle or the key is
        // absent.
        ResourceBundle resource =
                ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.FontChangeTutorialResources");
        String text = resource.getString("jitt.tutorial.font.change.text");
        config.setToolTipText(text);
        return tc;
    }

    @Override
    public boolean isContentSupported() {
        BookMetadata metadata = JITTUtils.getBookMetadata(readerSDK);
        // Missing metadata counts as unsupported content.
        if (metadata == null) {
            LOG.warning("BookMetadata is null");
            return false;
        }

        //JITT is hidden for fixed layout books. Checking:
        boolean isFixedLayout = metadata.isFixedLayout();

        // Logged only with debug enabled, and the message text is the same whether or not the book
        // is fixed layout.
        if(Log.isDebugEnabled()) {
            LOG.logInfo(contentSupportedInfo,
                    new String[] { Boolean.toString(isFixedLayout) },
                    "Font change JIT tutorial is not supported for fixed Layout books");
        }

        // For example, a fixed layout book gives isFixedLayout true and so returns false here.
        return !isFixedLayout;
    }


}

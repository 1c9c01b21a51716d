package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.impl.ChromeBarController;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.tutorial.TutorialService;

import javax.swing.AbstractButton;

/*
 * An abstract class for tutorials shown on the font settings button.
 */
public abstract class FontChangeAbstractTutorial extends AbstractTutorial {

    /*
     * Constants
     */
    private static final Log LOG = Log.getLogger("JITT:" + FontChangeAbstractTutorial.class.getSimpleName());

    /**
     * Log message template whose single field, isFixedLayout, is filled by subclasses when they
     * report content support.
     */
    protected static final LogMessage contentSupportedInfo =
            new LogMessage("Content Supported for JIT Info", new String[] { "isFixedLayout" });

    // Priority of this tutorial for display among JITTs
    protected static final int priority = 3;

    /**
     * Constructor
     *
     * @param sdk readerSDK instance
     * @param jittId The id of the JITT to be set via super
     *
     */
    public FontChangeAbstractTutorial(ReaderSDK sdk, String jittId) {
        super(sdk, jittId, priority);
    }

    /**
     * Get the font settings button in reader toolbar
     *
     * @return The font settings button
     */
    protected AbstractButton getFontSettingsButton() {
        // Returns null when the reader UI is not available yet; callers must check for null before
        // anchoring a tutorial.
        if (readerSDK == null || readerSDK.getReaderUI() == null) {
            LOG.warning("readerSDK or readerUI is null");
            return null;
        }

        // The cast assumes the SDK's reader UI is always a ReaderUIImpl; any other implementation
        // throws ClassCastException here.
        ReaderUIImpl readerUiImpl = (ReaderUIImpl) readerSDK.getReaderUI();
        ChromeBarController controller = readerUiImpl.getChromeBarController();
        if (controller != null && null != controller.getFontSettingsButton()) {
            // The getter is called twice, so a button cleared between the check and the return
            // could still yield null.
            return controller.getFontSettingsButton();
        } else {
            LOG.warning("chromeBarController or fontSettingsButtons is null");
            return null;
        }
    }

    /**
     * Shows the tutorial anchored to the font settings button.
     *
     * @param tutorialService the service that shows the tutorial
     * @param config the tutorial config
     */
    @Override
    protected void displayTutorial(TutorialService tutorialService, TutorialConfig config) {
        AbstractButton fontSettings = getFontSettingsButton();
        // A missing button silently skips the tutorial instead of showing it without an anchor.
        if (fontSettings == null) {
            LOG.warning("Font Settings button is null, Font change Tutorial is not showing");
            return;
        }
        tutorialService.showTutorial(config, fontSettings);
    }
}

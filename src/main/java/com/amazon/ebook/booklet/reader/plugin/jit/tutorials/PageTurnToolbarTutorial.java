/*
 * Builds the card tutorial that teaches page turning and how to bring up the toolbar, offered
 * outside server mode and for all books except comics. createTutorialConfig assembles an ordered
 * list of steps: tap to turn first, then a hardware step from getPageTurnText, then the toolbar
 * step. The hardware step is added only when the device has buttons or WhisperTouch and is not a
 * WhisperTouch device in landscape. Each step carries right- and left-handed images whose resource
 * keys end in the text orientation, loaded through loadImageIcon from the same bundle as the step
 * texts.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.tutorialconfig.CardTutorialConfig;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.apps.util.DeviceFeatureUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.swing.TutorialViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public final class PageTurnToolbarTutorial extends AbstractTutorial
{

    /**
     * Default Logger for the class
     */
    private static final Log LOG = Log.getLogger("JITT:PageTurnToolbarTutorial");

    // Constants
    private static final String TOOLBAR_TUTORIAL_ID = "reader.turnPage.readingToolBar.tutorial";
    /**
     * Handed to AbstractTutorial together with the id; PageTurnOnBookOpenTutorial uses the
     * constructor without a priority.
     */
    private static final int TUTORIAL_PRIORITY = 5;

    /**
     * Constructor
     * @param readerSDK reader sdk implementation
     */
    public PageTurnToolbarTutorial(ReaderSDK readerSDK)
    {
        super(readerSDK, TOOLBAR_TUTORIAL_ID, TUTORIAL_PRIORITY);
    }

    @Override
    public boolean isAvailable() {
        // Same server-mode gate as PageTurnOnBookOpenTutorial.
        if (ReaderSDKImpl.isServerMode()) {
        	return false;
        }

        return true;
    }

    @Override
    protected TutorialConfig createTutorialConfig(String appId)
    {
        if (appId == null)
        {
            LOG.warning("appId is null");
            // Returns before any image or text is loaded when the app id is missing.
            return null;
        }
        CardTutorialConfig tutorialConfig = new CardTutorialConfig(tutorialId, appId);

        final ResourceBundle resBundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.PageTurnToolBarTutorialResources");
        // The orientation's string form becomes the last segment of every image key, so the bundle
        // needs an image entry for each of the six keys below under each orientation value.
        final String orientation = detectTextOrientation().toString();
        final ImageIcon tapToRightSideImageIcon = loadImageIcon("jitt.tutorial.turnPageByTap.image.right_handed", orientation);
        final ImageIcon tapToLeftSideImageIcon = loadImageIcon("jitt.tutorial.turnPageByTap.image.left_handed", orientation);
        final ImageIcon physicalButtonToRightSideImageIcon = loadImageIcon("jitt.tutorial.turnPageByButton.image.right_handed", orientation);
        final ImageIcon physicalButtonToLeftSideImageIcon = loadImageIcon("jitt.tutorial.turnPageByButton.image.left_handed", orientation);
        final ImageIcon pageByToolbarToRightSideImageIcon = loadImageIcon("jitt.tutorial.bring.toolbar.image.right_handed", orientation);
        final ImageIcon pageByToolbarToLeftSideImageIcon = loadImageIcon("jitt.tutorial.bring.toolbar.image.left_handed", orientation);
        // Each TutorialViewInfo takes its text, then the right- and left-handed images twice over,
        // then null.
        final List<TutorialViewInfo> tutorialViewInfos = new ArrayList<TutorialViewInfo>();
        // Add tutorial by tap
        tutorialViewInfos.add(new TutorialViewInfo(resBundle.getString("jitt.tutorial.turnPageByTap.text"),
                tapToRightSideImageIcon, tapToLeftSideImageIcon, tapToRightSideImageIcon, tapToLeftSideImageIcon, null));
        // Check if device has physical page turn buttons or whishpertouch and add the text for the page turn tutorial by the hardware
        // Do not show whishperTouch tutorial when the device is in landscape mode
        if (!FrameworkUtil.isLandscape(readerSDK) || !DeviceFeatureUtils.hasWhisperTouch((Booklet) readerSDK.getBooklet())) {
            // Reached unless the device is both in landscape and has WhisperTouch. A portrait
            // WhisperTouch device and a landscape device without WhisperTouch both get here, while
            // a landscape device with WhisperTouch and buttons skips the hardware step.
            final String pageTurnTutorialText = getPageTurnText();
            if (pageTurnTutorialText == null)
            {
                // With neither buttons nor WhisperTouch, the list ends up with only the tap and
                // toolbar steps.
                LOG.warning("pageTurnTutorialText is null, doesn't have whishper touch text or button press text, skipping adding the pageturn tutorial by button or whispertouch");
            }
            else
            {
                tutorialViewInfos.add(new TutorialViewInfo(pageTurnTutorialText,
                        physicalButtonToRightSideImageIcon, physicalButtonToLeftSideImageIcon, physicalButtonToRightSideImageIcon, physicalButtonToLeftSideImageIcon, null));
            }
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Device has whispertouch support and it is in landscape mode, so skipping the page turn with whispertouch tutorial");
            }
        }
        // Add tutorial by toolbar
        tutorialViewInfos.add(new TutorialViewInfo(resBundle.getString("jitt.tutorial.bring.toolbar.text"),
                pageByToolbarToRightSideImageIcon, pageByToolbarToLeftSideImageIcon, pageByToolbarToRightSideImageIcon, pageByToolbarToLeftSideImageIcon, null));
        // The list holds two or three steps, always starting with tap and ending with the toolbar.
        tutorialConfig.setTutorialViewInfos(tutorialViewInfos);
        return tutorialConfig;
    }

    /**
     * reads the image located at key and returns a scaled imageIcon
     * @param key resource key of the image without the orientation suffix
     * @param orientation orientation suffix of the resource key
     * @return imageIcon for drawing
     */
    private ImageIcon loadImageIcon(final String key, final String orientation)
    {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.PageTurnToolBarTutorialResources");
        // For example, the key jitt.tutorial.bring.toolbar.image.left_handed plus a dot and the
        // orientation suffix is looked up in the bundle, and its value is resolved as a resource
        // path relative to this class; a missing key makes getString throw
        // MissingResourceException.
        return ImageUtils.createImageIcon((getClass())
                .getResource(resBundle.getString(new StringBuilder(key).append('.').append(orientation).toString())));
    }

    /**
     * returns the text used for page turn tutorial which depends on the type of hardware
     * @return page turn tutorial text
     */
    private String getPageTurnText()
    {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.PageTurnToolBarTutorialResources");
        // Buttons are checked first, so a device reporting both buttons and WhisperTouch gets the
        // button text.
        if (DeviceFeatureUtils.hasPageTurnButtons((Booklet) readerSDK.getBooklet()))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("device has Physical Page Turn Buttons");
            }
            return resBundle.getString("jitt.tutorial.turnPageByButton.text");
        }
        else if (DeviceFeatureUtils.hasWhisperTouch((Booklet) readerSDK.getBooklet()))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("device has WhisperTouch");
            }
            return resBundle.getString("jitt.tutorial.turnPageByWhishperTouch.text");
        }
        else
        {
            LOG.warning("device doesn't have whishperTouch or physical page turn buttons");
            // Null tells createTutorialConfig to leave out the hardware step.
            return null;
        }
    }

    /**
     * whether this tutorial should be shown
     * @return boolean if tutorial should be shown
     */
    @Override
    public boolean shouldShowTutorial()
    {
        BookMetadata bookMetadata = JITTUtils.getBookMetadata(readerSDK);
        if (bookMetadata == null)
        {
            LOG.warning("BookMetadata is null");
            // Missing metadata hides the tutorial rather than guessing the book type.
            return false;
        }
        //  Comic books show the page turn tutorial separately, so the JIT tutorial is not shown for them
        final boolean isComic = bookMetadata.getBookType() == 1;
        if (Log.isDebugEnabled())
        {
            LOG.logInfo(JIT_INFO_MESSAGE, new String[]{Boolean.toString(isComic)} ,"page turn tutorial is shown as separate tutorial inside comic book, disabling JIT tutorial");
        }
        // Unlike PageTurnOnBookOpenTutorial, this does not filter out fixed-layout books; only the
        // comic type returns false.
        return !isComic;
    }

    private static final LogMessage JIT_INFO_MESSAGE = new LogMessage("Content Supported for JIT Info", new String[] {"isComic"});
}

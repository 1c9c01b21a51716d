/*
 * Decides when the page-turn tutorial appears as a book opens, and hands it to the tutorial
 * service. It is offered outside server mode. shouldShowTutorial then filters out books with no
 * metadata, fixed-layout books and comics. When the tutorial is applied, a card config keyed by
 * the tutorial id and app id is paired with a freshly built PageTurnOnBookOpenDialog and passed to
 * TutorialService.showTutorial, after which the dialog is always closed.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.tutorialconfig.CardTutorialConfig;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.tutorial.TutorialService;

public class PageTurnOnBookOpenTutorial extends AbstractTutorial
{

    /**
     * Default Logger for the class
     */
    private static final Log LOG = Log.getLogger("JITT:PageTurnOnBookOpenTutorial");

    /**
     * Constructor
     * @param readerSDK reader sdk implementation
     */
    public PageTurnOnBookOpenTutorial(ReaderSDK readerSDK)
    {
        super(readerSDK, "reader.PageTurnOnBookOpen.readingToolBar.tutorial");
    }

    @Override
    public boolean isAvailable() {
        // Server mode is a static check, so the answer is the same for every instance.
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
            // No config is built without an app id, and the warning is the only trace left.
            return null;
        }
        TutorialConfig tutorialConfig = new CardTutorialConfig(tutorialId, appId);
        return tutorialConfig;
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
            return false;
        }

        boolean isFixedLayoutBook = bookMetadata.isFixedLayout();
        if (isFixedLayoutBook)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Fixed layout books have their own tutorials, not showing page turn tutorial");
            }
            // Fixed-layout books return here, before the comic check, so the info line below is
            // never logged for them.
            return false;
        }
        //  Comic books show the page turn tutorial separately, so the JIT tutorial is not shown for them
        final boolean isComic = bookMetadata.getBookType() == 1;
        if (Log.isDebugEnabled())
        {
            LOG.logInfo(JIT_INFO_MESSAGE, new String[]{Boolean.toString(isComic)} ,"page turn tutorial is shown as separate tutorial inside comic book, disabling JIT tutorial");
        }
        return !isComic;
    }

    @Override
    protected void applyConfig(final TutorialService tutorialService, TutorialConfig tutorialConfig)
    {
        // A new dialog is made on each call; its constructor reads the resource bundle, builds the
        // layout and registers rotation and screen-reader listeners.
        final PageTurnOnBookOpenDialog dialog = new PageTurnOnBookOpenDialog();
        try
        {
            tutorialService.showTutorial(tutorialConfig, dialog, false);
        }
        catch (Exception e)
        {
            LOG.warning(" Exception while showing PageTurnOnBookOpenTutorial:", e);
        }
        finally
        {
            try {
                // This runs whether showTutorial returns or throws, so the dialog's listeners are
                // always unregistered; a failure here is logged on its own and not rethrown.
                dialog.closeDialog();
            } catch (Exception e) {
                LOG.warning(" Exception while closing PageTurnOnBookOpenTutorial:", e);
            }
        }
    }

    private static final LogMessage JIT_INFO_MESSAGE = new LogMessage("Content Supported for JIT Info", new String[] {"isComic"});
}

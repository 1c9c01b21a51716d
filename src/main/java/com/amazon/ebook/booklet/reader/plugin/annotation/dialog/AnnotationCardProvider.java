/*
 * Supplies the annotations card for the go-to dialog: a tabbed view with one tab per configured
 * panel, offered only while the current book's metadata supports annotations. Book-shown events go
 * through setBook, which rebuilds and refreshes the tabs only when a different book instance
 * arrives; book-closed events only forget the current book. Every tab receives the same three
 * delegate actions created in the constructor, so actions set later through the setter methods
 * reach tabs that already exist. unregisterListeners removes exactly the three registrations that
 * registerListeners adds.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.gotodialog.GotoCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.providers.Provider;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

class AnnotationCardProvider extends GotoCardProvider implements CloseBookHandler<Book>, ShownBookHandler<Book>
{
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";

    private final ReaderSDK sdk;

    public static final String CARD_NAME = "Annotations";

    private final AnnotationDialogController controller;

    private final AnnotationTabbedDialog tabbedDialog;

    private final PrimaryDelegateAction primaryAction;

    private final SecondaryDelegateAction secondaryAction;

    private final TertiaryDelegateAction tertiaryAction;

    /**
     * Returned unchanged by getPriority.
     */
    private static final int DEFAULT_PRIORITY = 10;

    /**
     * The book last passed to setBook, used only to skip a rebuild when the same instance is shown
     * again; clearBook resets it to null so reopening that book rebuilds the tabs.
     */
    private Book currentBook = null;

    /**
     * The delegate actions are built once here and shared by all tabs that initUI creates later,
     * so they must exist before any book is shown.
     */
    public AnnotationCardProvider(AnnotationDialogController controller)
    {
        this.controller = controller;
        this.sdk = controller.getSdk();
        this.tabbedDialog = new AnnotationTabbedDialog(controller.getSdk());
        this.primaryAction = new PrimaryDelegateAction();
        this.secondaryAction = new SecondaryDelegateAction();
        this.tertiaryAction = new TertiaryDelegateAction();
    }

    /*
     * rebuilds one tab per configured panel
     */
    private synchronized void initUI()
    {
        tabbedDialog.clearTabs(); // clear the UI before reparsing it

        // A fresh configuration is read on every rebuild; its iterator is untyped and yields
        // SinglePanelConfig entries, hence the cast below.
        Iterator tabs = (new AnnotationPanelConfig(controller.getSdk())).getPanelConfigs();
        while (tabs.hasNext())
        {
            AnnotationPanelConfig.SinglePanelConfig curTabAttr = (AnnotationPanelConfig.SinglePanelConfig) tabs.next();
            String tabTitle = curTabAttr.getTitle();
            int[] collectionIds = curTabAttr.getCollectionIds();
            // Each tab gets the same shared delegate objects, not copies, so a later
            // setPrimaryAction call changes the behaviour of this tab too.
            AnnotationTab curPanel = new AnnotationTab(sdk, collectionIds, tabTitle, primaryAction, secondaryAction, tertiaryAction);
            tabbedDialog.addTab(curPanel);
        }

        // Called once, after all tabs have been added.
        tabbedDialog.finishTabs();
    }

    /**
     * {@inheritDoc}
     */
    public void registerListeners()
    {
        // The casts choose which register overload is used, registering this object once as a
        // provider and once as an event handler for the book-shown and book-closed callbacks.
        controller.getSdk().getEventRegistry().register((Provider)this);
        controller.getSdk().getEventRegistry().register((EventHandler) this);
        // The tabbed dialog is registered separately so it receives its own events.
        controller.getSdk().getEventRegistry().register(tabbedDialog);
    }

    /**
     * {@inheritDoc}
     */
    public void unregisterListeners()
    {
        controller.getSdk().getEventRegistry().unregister((Provider) this);
        controller.getSdk().getEventRegistry().unregister((EventHandler) this);
        controller.getSdk().getEventRegistry().unregister(tabbedDialog);
    }

    /**
     * {@inheritDoc}
     */
    public void update()
    {
        // Each update re-posts the tabbed dialog.
        tabbedDialog.postDialog();
    }
    
    public boolean isActive()
    {
        // No book, no metadata, or metadata without annotation support all yield false; for
        // example a null book gives null metadata and the card is inactive.
        Book book = sdk.getCurrentBook();
        BookMetadata metadata = book != null ? book.getMetadata() : null;

        if (metadata == null)
        {
            return false;
        }
        
        if (!metadata.supportsAnnotations())
        {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAlwaysOpen()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public String getTitle()
    {
        // The bundle is looked up on every call rather than cached in a field.
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        return bundle.getString("annotation.dialog.dialog.title");
    }

    /**
     * {@inheritDoc}
     */
    public int getPriority()
    {
        return DEFAULT_PRIORITY;
    }

    /**
     * {@inheritDoc}
     */
    /** The annotations card shows no subtitle. */
    public String getSubtitle()
    {
        return "";
    }

    public JComponent getView()
    {
        // The view and the content are the same tabbed dialog instance.
        return getContent();
    }

    public JComponent getContent()
    {
        return tabbedDialog;
    }

    /**
     * Set the default action used on primary events.
     * 
     * @param action
     *            to be used as primary action for all clients
     */
    public void setPrimaryAction(AbstractAction action)
    {
        // Only the delegate inside the shared action is replaced, so tabs built earlier pick up
        // the new action without being rebuilt.
        this.primaryAction.setDelegate(action);
    }

    /**
     * Set the default action used on secondary events.
     * 
     * @param action
     *            to be used as secondary action for all clients
     */
    public void setSecondaryAction(AbstractAction action)
    {
        this.secondaryAction.setDelegate(action);
    }

    /**
     * Set the default action used on tertiary events.
     * 
     * @param action
     *            to be used as tertiary action for all clients
     */
    public void setTertiaryAction(AbstractAction action)
    {
        this.tertiaryAction.setDelegate(action);
    }

    /**
     * Forwards events to a delegate that can be swapped at any time; while no delegate is set,
     * events are silently ignored.
     */
    private class PrimaryDelegateAction extends AbstractAction
    {
        private AbstractAction delegate;

        public void setDelegate(AbstractAction delegate)
        {
            this.delegate = delegate;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (delegate == null)
            {
                return;
            }
            delegate.actionPerformed(e);
        }
    }

    /**
     * Same forwarding pattern as the primary action, for secondary events.
     */
    private class SecondaryDelegateAction extends AbstractAction
    {
        private AbstractAction delegate;

        public void setDelegate(AbstractAction delegate)
        {
            this.delegate = delegate;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (delegate == null)
            {
                return;
            }
            delegate.actionPerformed(e);
        }
    }

    /**
     * Same forwarding pattern as the primary action, for tertiary events.
     */
    private class TertiaryDelegateAction extends AbstractAction
    {
        private AbstractAction delegate;

        public void setDelegate(AbstractAction delegate)
        {
            this.delegate = delegate;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (delegate == null)
            {
                return;
            }
            delegate.actionPerformed(e);
        }
    }

    public void clearBook(Book book, boolean wasBookOpened)
    {
        // The existing tabs are left in place; they are replaced only by the next setBook with a
        // different book.
        currentBook = null;
    }

    public void setBook(Book book)
    {
        // Identity comparison: showing the same instance twice does not rebuild, while a different
        // instance of the same title does.
        if (currentBook == book)
        {
            return;
        }

        currentBook = book;

        // reinitialize UI whenever a different book is shown
        initUI();
        
        // Must follow initUI so that the newly built tabs load their contents.
        tabbedDialog.refreshTabs(); // refresh the contents
    }

    public int getPreferredWidth()
    {
        // Fixed width, independent of the book or the configuration.
        return 200;
    }

    public long getUpdateInterval()
    {
        // Fixed interval reported to the caller that schedules update.
        return 100L;
    }

    public String getCardName()
    {
        return CARD_NAME;
    }

    public AccessibilityData getAccessibilityData()
    {
        return AccessibilityData.getDefault();
    }

    public void onBookShown(IBook b)
    {
        // The cast assumes the event always carries a Book; any other IBook would throw
        // ClassCastException.
        Book book = (Book) b;
        setBook(book);
    }

    @Override
    public void onBookClosed(IBook b, boolean arg1)
    {
        // The second argument is passed through as wasBookOpened, which clearBook ignores.
        Book book = (Book) b;
        clearBook(book, arg1);
    }
}

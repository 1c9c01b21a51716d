/*
 * Shows the current magazine's cover image as a fixed-size label and moves the reader to the start
 * view on a tap, a next gesture or a page-down whisper touch. setupCover builds the view for the
 * current book and size, and onResize clears and rebuilds it only when one of them has changed.
 * History goes through a shared CoverViewHistoryHandler and is saved as an empty map.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * This view displays the cover of the magazine.
 */
public class CoverView extends PeriodicalsViewContext {

    public static final String viewName = "periodicals.cover.view"; //$NON-NLS-1$

    private static final Log LOG = Log.getLogger("CoverView"); //$NON-NLS-1$

    private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources.CoverViewResources"; //$NON-NLS-1$

    private static ResourceBundle resourceBundle;

    /**
     * Joins the periodicals scope and "Cover" through ScopeBuilder, and the result is returned by
     * getScopeName.
     */
    private static final String scopeName = ScopeBuilder.build(new String[] {
            ReadingStreamsIdentifiers.PERIODICALS_SCOPE, "Cover" //$NON-NLS-1$
    });

    JLabel coverLabel;

    PeriodicalBooklet booklet3;

    PeriodicalsUI periodicalsUI;

    private Book book;

    private CoverViewHistoryHandler historyHandler = null;

    public CoverView(PeriodicalBooklet booklet) {
        super(booklet);
        this.booklet3 = booklet;
        this.historyHandler = CoverViewHistoryHandler.getInstance(booklet.getReaderSDK(),
                booklet3.getPeriodicalsUI());
    }

    @Override
    public String getName() {
        return viewName;
    }

    public synchronized void setupCover(Dimension size) {
        Book book = booklet3.getReaderSDK().getCurrentBook();
        sdk.getBackButtonController().recordDismissal("periodicals_dialog_dismiss");
        // Because && binds tighter than ||, setup is skipped when there is no book, no size, or
        // the same book at the same preferred size, and a new book at an unchanged size still
        // rebuilds.
        if (book == null || size == null || book.equals(this.book)
                && size.equals(getPreferredSize())) {
            LOG.warning("Request to initialize cover is from the same book for same dimension. Skipping initialize.");
            return;
        }
        // Recorded before the image is fetched, and applySize sets the preferred size before that
        // fetch too, so a book with no cover image still counts as set up and a repeat call for it
        // at the same size is skipped.
        this.book = book;

        resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        setBackground((Color) resourceBundle.getObject("this.color.background"));
        setLayout(new BorderLayout());

        periodicalsUI = booklet3.getPeriodicalsUI();

        applySize(size);

        // The same dispatcher is attached to the view here and to the cover label further down, so
        // both components feed one dispatcher.
        GestureDispatcher dispatcher = new GestureDispatcher();
        addMouseListener(dispatcher);

        getActionMap().put(resourceBundle.getString("event.gesture.tap"), new AbstractAction() { //$NON-NLS-1$

            public void actionPerformed(ActionEvent e) {
                // System gestures are handled first and end the tap, and any other tap moves on to
                // the start view.
                if (FrameworkUtil.handleSystemGesture(sdk, (GestureEvent) e)) {
                    return;
                }
                new GotoHomeAction().actionPerformed(e);
            }
        });

        getActionMap().put(resourceBundle.getString("event.gesture.next"), new GotoHomeAction());
        getActionMap().put(resourceBundle.getString("event.gesture.next.alternate"), new GotoHomeAction());

        Profiler profiler = new Profiler("Cover Image"); //$NON-NLS-1$
        Image coverImage = book.getMetadata().getCoverImage(size);
        profiler.dump("Obtained cover image from metadata"); //$NON-NLS-1$
        // Without a cover image the view falls back to the start view and no label is added,
        // although the background, layout and actions are already in place.
        if (coverImage == null) {
            periodicalsUI.showStartView();
            return;
        }
        profiler.mark();
        ImageIcon image = new ImageIcon(coverImage);
        profiler.dump("Loaded cover image"); //$NON-NLS-1$

        profiler.mark();
        coverLabel = new JLabel(image);

        profiler.dump("Loaded final scaled cover image"); //$NON-NLS-1$

        add(coverLabel, BorderLayout.CENTER);
        // The label gets the dispatcher only when a periodicals UI exists, since the actions it
        // would trigger call periodicalsUI.showStartView.
        if (booklet3.getPeriodicalsUI() != null) {
            coverLabel.addMouseListener(dispatcher);
        }

    }

    /**
     * Saves an empty map under the handler's ID, so restoring cover history carries no data, which
     * fits applyHistory ignoring its map.
     */
    @Override
    public void saveHistory() {
        booklet3.getReaderSDK().getHistoryStore().save(historyHandler.getID(),
                new HashMap<String, String>());
    }

    public ReaderHistoryHandler getHistoryHandler() {
        return historyHandler;
    }

    public Map getEmptyMap() {
        return Collections.EMPTY_MAP;
    }

    /**
     * Returns null, so getReaderActions also returns null, and casting null to the array type does
     * not throw.
     */
    public ReaderAction[] getActions(IReaderSessionContext context) {
        return null;
    }

    /**
     * Reports the first table of contents entry of the current book, or null if there is no book
     * or no table of contents.
     */
    @Override
    public TableOfContentsEntry getCurrentEntry() {
        Book book = booklet3.getReaderSDK().getCurrentBook();
        if (book != null) {
            TableOfContents contents = book.getTableOfContents();
            if (contents != null) {
                return contents.getFirstEntry();
            }
        }
        return null;
    }

    public void addLabel() {
        add(coverLabel);
    }

    /**
     * Computes a fit-inside ratio: a 600x800 image in a 300x300 box gives min(0.5, 0.375) = 0.375,
     * so the height limits the scale.
     */
    private double scaleRatio(int width, int height, int maxWidth, int maxHeight) {
        return Math.min((double) maxWidth / width, (double) maxHeight / height);
    }

    /**
     * Pins the preferred, minimum and maximum size to one value so layouts cannot stretch or
     * shrink the view, and a null size leaves all three unchanged.
     */
    public void applySize(Dimension size) {
        if (size == null) {
            return;
        }
        setPreferredSize(size);
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());
    }

    /**
     * Returns the book's first top-level entry if its type is periodical, and otherwise searches
     * from that root for a periodical entry with the true flag. A BookException is logged and
     * yields null.
     */
    protected TableOfContentsEntry findPeriodicalEntry(Book book) {
        TableOfContents contents = book.getTableOfContents();
        try {
            TableOfContentsEntry rootEntry = contents
                    .getFirstChild((TableOfContentsEntry) null);
            if (rootEntry != null && "periodical".equals(rootEntry.getType())) {
                return rootEntry;
            }
            return contents.findEntryOfType(rootEntry,
                    "periodical", true);
        } catch (BookException e) {
            LOG.error("Exception when getting periodical entry", e); //$NON-NLS-1$
        }
        return null;
    }

    @Override
    public void onResize(Dimension size) {
        // Existing children are cleared before setup adds a new label. If the book and size have
        // not changed, the current cover is kept as it is.
        Book current = booklet3.getReaderSDK().getCurrentBook();
        if (current != null && current.equals(this.book) && size != null
                && size.equals(getPreferredSize())) {
            return;
        }
        removeAll();
        setupCover(size);
    }

    @Override
    public JComponent getContentComponent() {
        return this;
    }

    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.NEXT_ONLY;
    }

    /**
     * Only a press of page down moves on, and key releases and other keys are ignored, which
     * matches the NEXT_ONLY mode above.
     */
    public void onWhisperTouch(WhisperTouchEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN && e.getID() == KeyEvent.KEY_PRESSED) {
            new GotoHomeAction().actionPerformed(null);
        }
    }

    public String getScopeName() {
        return scopeName;
    }

    @Override
    public AbstractReaderAction[] getReaderActions(IReaderSessionContext context) {
        return (AbstractReaderAction[]) getActions(context);
    }

    /**
     * Moves from the cover to the start view, and needs periodicalsUI to have been set by
     * setupCover first.
     */
    public class GotoHomeAction extends AbstractAction {

        private static final long serialVersionUID = 4340213593269415737L;

        public void actionPerformed(ActionEvent e) {
            periodicalsUI.showStartView();
        }
    }
}

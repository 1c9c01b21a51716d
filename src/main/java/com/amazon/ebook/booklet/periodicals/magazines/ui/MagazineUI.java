/*
 * Runs the magazine reading UI by creating its cover, home, contents, section start and reading
 * pane views on demand and showing them through the base class. The home view is created and laid
 * out under the shared lock, so the prelayout thread started by onPrepare and calls from the UI
 * thread reuse each other's instances. The layoutPending flag links the two paths, because
 * whichever caller of refreshHome runs first does the layout and clears the flag.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.CoverView;
import com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.MagazineHome;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.SectionStart;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalReadingPane;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;

public class MagazineUI extends AbstractUI {

    protected MagazineHome magazineHome;

    protected CoverView coverView;

    public MagazineUI(PeriodicalBooklet booklet, GestureDispatcher dispatcher) {
        super(booklet, dispatcher);
    }

    @Override
    public void showCoverView() {
        synchronized (lock) {
            if (coverView == null) {
                coverView = new CoverView(booklet);
            }
        }
        // Setup and display run outside the lock, and setupCover itself skips the work when the
        // book and size are unchanged.
        coverView.setupCover(viewSize);
        showContext(coverView, false);
    }

    @Override
    public void showEntry(TableOfContentsEntry entry, boolean forward) {
        synchronized (lock) {
            if (magazineHome == null) {
                magazineHome = new MagazineHome(booklet);
            }
        }
        // Lays out the home view first if a layout is still pending, so that navigation happens on
        // a view sized for the current viewSize.
        refreshHome();
        magazineHome.navigateToEntry(entry);
        showContext(magazineHome, forward);
    }

    /**
     * Does nothing unless layoutPending is set, and it needs magazineHome to exist, which both
     * callers ensure just before calling it.
     */
    private void refreshHome() {
        synchronized (lock) {
            if (layoutPending) {
                magazineHome.initialize(viewSize);
                layoutPending = false;
            }
        }
    }

    @Override
    public void onPrepare() {

        // Builds the views in the background and checks the closing flag between steps, so a UI
        // that starts closing stops the work at the next check. The refreshHome call re-enters the
        // same lock, which Java monitors allow.
        prelayoutThread = new ThreadPoolRunnable("Magazine UI Prelayout") {
            public void run() {
                initActions();

                synchronized (lock) {
                    if (MagazineUI.this.closing) {
                        return;
                    }
                    if (magazineHome == null) {
                        magazineHome = new MagazineHome(booklet);
                    }
                    refreshHome();

                    if (MagazineUI.this.closing) {
                        return;
                    }
                    if (MagazineUI.this.readingPane == null) {
                        MagazineUI.this.readingPane = new PeriodicalReadingPane(booklet);
                    }

                    if (MagazineUI.this.closing) {
                        return;
                    }

                    if (MagazineUI.this.closing) {
                        return;
                    }
                    if (MagazineUI.this.sectionStart == null) {
                        MagazineUI.this.sectionStart = new SectionStart(booklet);
                    }
                    if (MagazineUI.this.contentsView == null) {
                        MagazineUI.this.contentsView = new ContentsView(booklet);
                    }
                    if (MagazineUI.this.closing) {
                        return;
                    }
                    MagazineUI.this.contentsView.initialize(viewSize);
                }

            }
        };

        // Cleared before the thread starts, so that a flag left set by an earlier close does not
        // end the new run at its first check.
        closing = false;
        prelayoutThread.start();
    }

    @Override
    public void clearCache() {
        if (magazineHome != null) {
            magazineHome.clearCache();
        }
    }

    /**
     * Counts as navigable only when the current book and its metadata exist and the metadata
     * reports a cover, which is what lets goToBeginning open the cover view.
     */
    @Override
    public boolean isNavigable() {

        Book book = booklet.getReaderSDK().getCurrentBook();
        if (book == null) {
            return false;
        }

        BookMetadata metadata = book.getMetadata();
        if (metadata == null) {
            return false;
        }

        return metadata.hasCover();
    }

    @Override
    public void goToBeginning() {
        if (isNavigable()) {
            showCoverView();
        } else {
            showStartView();
        }
    }

    /**
     * Disabled only while the contents view is the view manager's current view, and enabled before
     * that view has been created.
     */
    @Override
    public boolean isContentsEnabled() {
        return contentsView == null || !contentsView.equals(booklet.getReaderSDK().getViewManager().getCurrentView());
    }

    /**
     * Enabled unless home is the current view with no back history. For example, showing home with
     * canGoBack true keeps it enabled, while the same view with canGoBack false disables it.
     */
    @Override
    public boolean isHomeEnabled() {
        return magazineHome == null || !magazineHome.equals(booklet.getReaderSDK().getViewManager().getCurrentView())
                || magazineHome.canGoBack();
    }

}

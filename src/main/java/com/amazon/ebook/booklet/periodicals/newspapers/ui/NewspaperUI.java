/*
 * Drives the newspaper UI with a MagazineHome as its home view. onPrepare builds the home, reading
 * pane, section start and contents views on a background thread, all under the shared lock, so
 * that showEntry can run at any point against the same lazily created home. A pending layout flag
 * is consumed once, by whichever path reaches clearHomeView first. The closing flag is checked
 * between build steps so a close can stop the prelayout partway. The enabled-state queries compare
 * the views against the reader's current context.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.MagazineHome;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.SectionStart;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalReadingPane;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;

public class NewspaperUI extends AbstractUI {

    private MagazineHome magazineHome;

    public NewspaperUI(PeriodicalBooklet periodicalBooklet, GestureDispatcher gestureDispatcher) {
        super(periodicalBooklet, gestureDispatcher);
    }

    @Override
    public void showEntry(TableOfContentsEntry entry, boolean animate) {
        Profiler profiler = new Profiler("Goto periodicals home");

        // The lock is shared with the prelayout thread, so whichever caller arrives first creates
        // the home and only one instance exists.
        synchronized (lock) {
            if (magazineHome == null) {
                magazineHome = new MagazineHome(booklet);
            }
        }

        // Applies any deferred layout before navigating, so the entry is placed in a home sized to
        // the current view size.
        clearHomeView();

        magazineHome.navigateToEntry(entry);

        profiler.dump("Done removing and initializing");
        profiler.mark();

        showContext(magazineHome, animate);

        profiler.dump("Done with show view");
    }

    /**
     * Needs magazineHome to be non-null; both callers create it first. It is also entered while
     * already holding the lock, which Java monitors allow because they are reentrant.
     */
    private void clearHomeView() {
        synchronized (lock) {
            if (layoutPending) {
                magazineHome.initialize(viewSize);
                layoutPending = false;
            }
        }
    }

    @Override
    public void onPrepare() {
        // Create and lay out the views on a background thread.
        prelayoutThread = new ThreadPoolRunnable("Newspaper UI Prelayout") {
            public void run() {
                initActions();

                synchronized (lock) {
                    if (closing) {
                        return;
                    }

                    if (magazineHome == null) {
                        magazineHome = new MagazineHome(booklet);
                    }
                    clearHomeView();

                    if (closing) {
                        return;
                    }

                    if (readingPane == null) {
                        readingPane = new PeriodicalReadingPane(booklet);
                    }

                    if (closing) {
                        return;
                    }

                    if (sectionStart == null) {
                        sectionStart = new SectionStart(booklet);
                    }

                    if (contentsView == null) {
                        contentsView = new ContentsView(booklet);
                    }

                    if (closing) {
                        return;
                    }

                    contentsView.initialize(viewSize);
                }
            }
        };

        // The flag is reset before the thread starts, so a close from an earlier session does not
        // stop this build immediately.
        closing = false;

        prelayoutThread.start();
    }

    @Override
    public void clearCache() {
        if (magazineHome != null) {
            magazineHome.clearCache();
        }
    }

    @Override
    public boolean isNavigable() {
        return false;
    }

    @Override
    public boolean isContentsEnabled() {
        // Enabled unless the contents view is the current context; a view that is not built yet
        // counts as enabled.
        return (contentsView == null || !contentsView.equals(booklet.getReaderSDK().getContextManager().getCurrentContext()));
    }

    @Override
    public boolean isHomeEnabled() {
        // Disabled only when the home is the current context and has no back history.
        return (magazineHome == null
                || !magazineHome.equals(booklet.getReaderSDK().getContextManager().getCurrentContext()) || magazineHome.canGoBack());
    }
}

/*
 * Provides the blog reading UI on top of the shared periodical UI, routing entry, beginning and
 * home-view requests to one lazily built BlogHome. Either the background task from onPrepare or
 * the first showEntry creates it, under the shared lock, and whichever reaches it first pushes any
 * pending view size into it.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.BlogHome;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalReadingPane;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;

public class BlogUI extends AbstractUI {
    
    BlogHome blogHome;
    
    public BlogUI(PeriodicalBooklet booklet, GestureDispatcher dispatcher) {
        super(booklet, dispatcher);
    }
    
    @Override
    public boolean isNavigable() {
        return false;
    }
    
    @Override
    public void showEntry(TableOfContentsEntry entry, boolean animate) {
        Profiler metricProfiler = new Profiler("Goto blog home");
        
        synchronized(lock) {
            if (blogHome == null) {
                blogHome = new BlogHome(booklet);
            }
        }
        
        // Runs once the home is known to exist; if the prelayout task already used the pending
        // size, this does nothing.
        applyPendingSize();
               
        // Only entries of type article set the starting entry; any other type, or a null entry,
        // resets the home with no entry.
        if (entry != null && "article".equals(entry.getType())) {
            blogHome.resetToEntry(entry);
        }else {
        	blogHome.resetToEntry(null);
        }
        metricProfiler.dump("Done removing and initializing");
        metricProfiler.mark();

        showContext(blogHome, animate);     
        
        metricProfiler.dump("Done with show view");
    }
    
    private void applyPendingSize() {
        if(layoutPending) {
            blogHome.initializeForBook(viewSize);
            layoutPending = false;
        }
    }
    
    @Override
    public void onPrepare() {
        // Builds the home and the reading pane off the caller's thread; closing is checked again
        // after the layout step because the UI may start closing while that layout runs.
        prelayoutThread = new ThreadPoolRunnable("Blog UI Prelayout") {
            public void run() {
                initActions();
                synchronized(lock) {
                    if(closing) {
                        return;
                    }
                    
                    if (blogHome == null) {
                        blogHome = new BlogHome(booklet);
                    }
                    applyPendingSize();
                    if(closing) {
                        return;
                    }
                    
                    if (readingPane == null) {
                        readingPane = new PeriodicalReadingPane(booklet); 
                    }
                }
            }
        };
        // Cleared before the start, so a closing flag left over from an earlier close does not
        // make the new task return at once.
        closing = false;
        prelayoutThread.start();
    }
    
    @Override
    public void goToView(Book book, String viewID, TableOfContentsEntry entry, Position pos) {
        // Home is shown only for its own view ID with a non-null position; every other request
        // goes to the shared handling.
        if (viewID != null && pos != null && viewID.equals(BlogHome.BLOG_HOME_VIEW_ID)) {
            showHome(entry);
        } else {
            super.goToView(book, viewID, entry, pos);
        }
    }
    
    @Override
    public void clearCache() {
        if (blogHome != null) {
            blogHome.clearCache();
        }
    }
    
    @Override
    public boolean isContentsEnabled() {
        return false;
    }
    
    @Override
    public void goToBeginning() {
        Profiler metricProfiler = new Profiler("Go To beginning");
        
        showStartView(); 
        
        metricProfiler.dump();
    }
    
    @Override
    public boolean isHomeEnabled() {
        // Home is enabled unless the home view is already current and on its first page; while no
        // home exists yet, it stays enabled.
        return (blogHome == null || !blogHome.equals(booklet.getReader().getUiState().getCurrentView()) || blogHome.hasPreviousPage());
    }
}

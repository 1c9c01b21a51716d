package com.amazon.ebook.booklet.reader.common.screeninfo;

import com.amazon.ebook.booklet.reader.sdk.internal.BookController;

/**
 * A screen info manager that schedules the computation of the primary screen info after it has been notified of a
 * screen update
 *
 */
public class DelayedScreenInfoManager extends LazyScreenInfoManager {
    BookController bookController;

    /**
     * Initialize the screen info manger with both necessary components
     *
     * @param factory
     *            a creator for the screen info
     * @param bookController
     *            the controller managing this screen info
     */
    public DelayedScreenInfoManager(ScreenInfoFactory factory, BookController bookController) {
        super(factory);
        this.bookController = bookController;
    }

    @Override
    public synchronized void onScreenUpdate(ScreenUpdate update) {
        // The base call runs first, so a refreshing update has already cleared the cached primary
        // info and marked the manager initialized before the deferred recompute reads it.
        super.onScreenUpdate(update);

        // retrieve primary screen info now so we don't have to on demand (unscheduled recompute)
        bookController.getEventQueue().invokeLater(new Runnable(){
            @Override
            public void run() {
                // This runs on the event queue after this synchronized method returns, and it
                // takes the same lock as any other getter.
                getPrimaryScreenInfo();
            }
        });
    }
}

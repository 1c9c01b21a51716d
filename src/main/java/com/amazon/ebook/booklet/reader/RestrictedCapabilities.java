/*
 * Turns the content SDK's UI settings on or off for the current book. Sample books get them
 * disabled; other books get them enabled unless lowFlashActive is set and ReaderUtils.g still
 * returns true for the active context. Callbacks from the power and user-store services, and from
 * book open and shown events, all lead into updateForBook and checkLowFlashMemory. Both boolean
 * flags are static, so every instance shares them.
 */
package com.amazon.ebook.booklet.reader;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.SystemAlert;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * Restricted Capabilities Warning for Low Flash Memory
 */
public class RestrictedCapabilities implements PowerManagementStateListener, UserStoreListener, OpenBookHandler<Book>,
       ShownBookHandler<Book> 
{

    private final ReaderSDK sdk;
    
    /**
     * Set only by checkLowFlashMemory and cleared only by enableRestricted, once ReaderUtils.g
     * returns false again.
     */
    private static boolean lowFlashActive = false;
    
    private final static String LOW_FLASH_MEMORY_ALERT = "lowFlashMemoryAlert";
    
    /**
     * Read and written only inside the invokeLater runnable; it is true only while the aj call is
     * running.
     */
    private static boolean alertShowing = false;
    
    public RestrictedCapabilities(ReaderSDK readerSdk){
        this.sdk = readerSdk;
        // Either service may be missing. A null lookup just skips that registration, so the
        // matching callbacks never arrive.
        PowerService pm = (PowerService)readerSdk.getService(PowerService.class);
        if (pm != null) {
            pm.a(this);
        }
        UserStoreService user = (UserStoreService)readerSdk.getService(UserStoreService.class);
        if (user != null){
            user.a(this);
        }
    }
    
    private void disableRestricted(){
        sdk.getContentSDK().getUiSettings().setEnabled(false);
    }
    
    private void enableRestricted(){
        // While the flag is set, the settings stay disabled until ReaderUtils.g returns false for
        // the active context. Then the flag is cleared and enabling goes ahead.
        if(lowFlashActive){
            // check for low flash if already set
            if(ReaderUtils.g((BookletContext)sdk.getActiveBookletContext())){
                return;
            }
            else{
                lowFlashActive = false;
            }
        }
        sdk.getContentSDK().getUiSettings().setEnabled(true);
    }
    
    public void updateForBook(final Book book){
        if(book.getMetadata().isSample()){
            disableRestricted();
        }
        else {
            enableRestricted();
        }
    }
    
    private void refreshForBook(final Book book){
        updateForBook(book);
        checkLowFlashMemory(book);
    }
    
    /**
     * Sample books also set the flag and disable the settings here, but only non-sample books post
     * the event and schedule the alert.
     */
    private void checkLowFlashMemory(final Book book){
        final BookletContext context = (BookletContext)sdk.getActiveBookletContext();
        if (ReaderUtils.g(context)) { 
            lowFlashActive = true;
            disableRestricted();
            if(!book.getMetadata().isSample()){
                sdk.a(ReaderEvent.dBr, null);
                // The alert runs later through sdk.invokeLater rather than inline. The active
                // booklet is looked up when the runnable runs, not when it is scheduled.
                sdk.invokeLater(new Runnable() {
                    
                    @Override
                    public void run() {
                        if(!alertShowing){
                            alertShowing = true;
                            SystemAlert alert = ((AbstractBooklet) sdk.getActiveBooklet()).getBookletContext().getService(SystemAlert.class);
                            alert.aj(LOW_FLASH_MEMORY_ALERT, true);
                            alertShowing = false;
                        }
                    }
                });
            }
        }
    }
    
    public void onOpenBook(final Book book, boolean succeeded) {
        updateForBook(book);
    }

    @Override
    public void a(PowerManagementStateEvent event) {
        final Book book = sdk.getCurrentBook();
        if(sdk.getActiveBookletContext() != null && book != null){
            final String id = event.bQQ();
            // Only these two ids trigger a refresh. Other ids are ignored, as are events with no
            // active context or no current book.
            if("outOfScreenSaver".equals(id) || "outOfShutdown".equals(id)){
                refreshForBook(book);
            }
        }
    }

    @Override
    public void a(UserStoreEvent event) {
        final Book book = sdk.getCurrentBook();
        if(sdk.getActiveBookletContext() != null && book != null){
            // Refreshes only for the hPb event kind with state 0; any other kind or state is
            // ignored.
            if(UserStoreEvent.Event.hPb == event.bRi() && 0 == event.getState()){
                refreshForBook(book);
            }
        }
    }

    public int cf() {
        return 300;
    }

    public long cg() {
        return 0;
    }

    public void onShown(Book book) {
        checkLowFlashMemory(book);
        
    }
    
    // Forward the IBook callbacks to the Book-typed handlers
    @Override
    public void a(IBook book, boolean flag) throws EventInvalidException {
        // The cast assumes every IBook passed in is a Book.
        onOpenBook((Book) book, flag);
    }

    @Override
    public void b(IBook book) {
        onShown((Book) book);
    }

}

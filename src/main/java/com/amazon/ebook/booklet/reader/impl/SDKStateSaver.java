/*
 * Saves the open book's reader state when the device signals a risk of losing it: USB mode entry,
 * screen saver, user shutdown, an imminent restart, or a fonts-updated LIPC event. Each save runs
 * saveReaderState, which notifies listeners, writes the book sidecar and marks ReaderStateData
 * saved. Restart and USB saves go through saveWithDeferral, where a timer thread keeps requesting
 * deferrals until saveCompleted turns true. initialize registers the listeners, and shutdown
 * removes the user store and power ones.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class which reflects PowerDeamonEvents related to the state
 * of the device the booklet is running on.
 */
public class SDKStateSaver extends ReaderPlugin implements PowerManagementStateListener, UserStoreListener
{

    private static final Log LOG = Log.getLogger("SDKStateSaver");
    private ReaderSDKImpl sdkImpl;
    /**
     * Set by the thread in saveWithDeferral and read by the timer thread in DeferTask.run, which
     * stops requesting deferrals once it is true.
     */
    private boolean saveCompleted = false;

    private static final String ABOUT_TO_RESTART = "aboutToRestart";

    public SDKStateSaver(ReaderSDKImpl sdkImpl){
        this.sdkImpl = sdkImpl;
    }

    /**
     * The two flags choose which deferral, restart and/or unmount, each tick requests.
     */
    private class DeferTask extends TimerTask{
        private boolean deferUnmount = false;
        private boolean deferRestart = false;

        public DeferTask(boolean unmount, boolean restart){
            this.deferUnmount = unmount;
            this.deferRestart = restart;
        }

        public void run(){
            // A tick that fires after the save has finished cancels the task instead.
            if(SDKStateSaver.this.saveCompleted){
                SDKStateSaver.LOG.info("PostSave Completed, reset timer");
                this.cancel();
                return;
            }

            SDKStateSaver.LOG.info("Request defer 1s for restart");
            PowerService pwrService = (PowerService) SDKStateSaver.this.sdkImpl.getService( PowerService.class );
            if (pwrService != null && this.deferRestart){
                // Requested by setting the deferRestart LIPC property to "1" on the
                // com.torvolor.powerd target, only for restart tasks while a PowerService is
                // present.
                FrameworkUtil.setLipcStringProperty("com.torvolor.powerd", "deferRestart", "1");
            } else {
                SDKStateSaver.LOG.error("Cannot request ");
            }

            SDKStateSaver.LOG.info("Request defer 1s for unmount");
            UserStoreService userStoreService = (UserStoreService) SDKStateSaver.this.sdkImpl.getService(UserStoreService.class);
            if (userStoreService != null && this.deferUnmount){
                // Only for unmount tasks while the user store service is present; otherwise an
                // error is logged.
                userStoreService.requestDeferUnmount();
            }else{
                SDKStateSaver.LOG.error("Cannot request defer unmount.");
            }
        }
    }

    private void saveWithDeferral( boolean deferUnmount, boolean deferRestart ){
        // While the state is being saved, request a deferral every second
        // until the save has completed.
        this.saveCompleted = false;
        
        // Each call gets a new Timer and so its own timer thread; saveCompleted was reset above,
        // so a true value left by an earlier save cannot cancel this task.
        Timer postSaveTimer = new Timer();
        try
        {
            TimerTask deferTask = new DeferTask( deferUnmount, deferRestart );
            // The first request comes after 500 ms, then one every 1000 ms: a save taking 2.2 s
            // gets requests at 0.5 s and 1.5 s, and the 2.5 s tick never runs because the timer is
            // cancelled at 2.2 s.
            postSaveTimer.scheduleAtFixedRate(
                    deferTask, 500, 1000
            );
            
            saveReaderState();
            
            this.saveCompleted = true;
        }
        finally
        {
            // In finally, so the timer thread stops and the deferral requests end even if the save
            // throws.
            postSaveTimer.cancel();
        }

    }

    public synchronized void userStoreChanged( UserStoreEvent event )
    {
        // Only ENTER_USB_MODE with a context and a current book triggers a save; other events are
        // ignored.
        if (sdkImpl.getContext() != null && sdkImpl.getCurrentBook() != null  && (event.getEvent() == UserStoreEvent.Event.ENTER_USB_MODE)) {
            LOG.info("enter usb mode");
            saveWithDeferral( true, false );
        }
    }

    public String getName()
    {
        return "storage";
    }


    protected void initialize( ReaderSDK sdk ) throws BookException
    {
        // A LipcException while adding this listener is only logged, and initialization continues,
        // so the user store and power listeners are registered either way.
        LipcTarget target = LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.contentpackd");
        try
        {
            target.addLipcEventListener(new LipcEventListener() {
                @Override
                public void onLipcEvent( LipcEvent evt )
                {
                    // Checks only for a current book, not for a context, and saves without
                    // deferral.
                    if (evt.getEventName().equals(FONTS_UPDATED) && sdkImpl.getCurrentBook() != null)
                    {
                        LOG.info("Font Updated Event Triggered, saving state for the current Book");
                        saveReaderState();
                    }
                    
                }});
        }
        catch (LipcException lipcE)
        {
            LOG.error("Error while listening to fontsUpdated LipcEvent", lipcE);
        }
        
        // A missing service is skipped, and this saver then gets no events from it.
        UserStoreService userStoreService = (UserStoreService)sdk.getService(UserStoreService.class);
        if(userStoreService != null ){
            userStoreService.addUserStoreListener(this);
        }
        PowerService powerService = (PowerService)sdk.getService(PowerService.class);
        if( powerService != null ){
            powerService.addPowerManagementStateListener(this);
        }
    }


    protected void shutdown() 
    {
        UserStoreService userStoreService = (UserStoreService)this.sdkImpl.getService(UserStoreService.class);
        if( userStoreService != null ){
            userStoreService.removeUserStoreListener( this );
        }
        PowerService powerService = (PowerService)sdkImpl.getService(PowerService.class);
        if( powerService != null ){
            powerService.removePowerManagementStateListener(this);
        }
    }

    protected void initializeContent( ReaderContentSDK sdk ) throws BookException
    {}

    protected void shutdownContent()
    {}

    public void powerManagementStateChanged( PowerManagementStateEvent event )
    {
        // Events that arrive with no context or no open book are ignored.
        if (sdkImpl.getContext() != null && sdkImpl.getCurrentBook() != null) {
            String event_type = event.getState();
            // Screen saver and user shutdown save without deferral; only ABOUT_TO_RESTART holds
            // off the restart while saving.
            if( event_type.equals( "goingToScreenSaver" )){
                LOG.info("Saving state before input lock (screen saver)");
                saveReaderState();
            } else if (event_type.equals( "userShutdown" )){
                LOG.info("Saving state before pending shutdown");
                saveReaderState();
            } else if (event_type.equals( ABOUT_TO_RESTART )){
                LOG.info("Saving state before pending restart");
                saveWithDeferral( false, true );
            }
        }
    }

    /**
     * When the user store is unavailable, nothing is written and only an error is logged.
     */
    private void saveReaderState()
    {
        UserStoreService userStoreService = (UserStoreService) this.sdkImpl.getService(UserStoreService.class);
        if (userStoreService.isAvailable()) {
            LOG.debug("Saving reader state");
            Book book = this.sdkImpl.getCurrentBook();
            // Listeners hear of the save before the sidecar write, even if that write then fails.
            this.sdkImpl.getEventManager().notifySaving(book);
            try {
                book.saveSidecar();
                ReaderStateData state = this.sdkImpl.getReaderStateData();
                // Reached only when saveSidecar returned without an IOException; otherwise the
                // saved flag is left unchanged.
                state.setSaved(true);
                LOG.debug("Reader state saved successfully");
            }
            catch (IOException e) {
                LOG.error("Error while saving book sidecar, data could be lost", e);
            }
        } else {
            LOG.error("Userstore unavailable when attempting to save state, data may be lost");
        }
    }
    
    
    private static final String FONTS_UPDATED = "fontsUpdated";
    private static final String CONTENT_PACKAGE_DAEMON = "com.torvolor.contentpackd";
}

package com.amazon.ebook.booklet.reader.plugin.buyfromsample;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyAsinResponseFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PurchaseStateFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyFromContentServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.ContentPriceServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.VerifyLatestPriceCachedTask;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.ui.UnbuyDialogHandler;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers the buy-from-content services and, while a sample book is shown,
 * keeps its price cache refreshed.
 */
public class BuyFromSampleProvider extends ReaderPlugin implements CloseBookHandler<Book>, ShownBookHandler<Book> {

    private static final Log LOG = Log.getLogger("BuyFromSampleProvider");
    private static final String logTag = "BuyFromSampleProvider";
	public static final long timerPeriodMillis = 1000L * 60L * 10L;
    private ReaderSDK readerSdk;
	private BuyFromContentServiceImpl contentService;
	private ContentPriceServiceImpl contentPriceService;
	private SampleDownloadHandler sampleDownloadHandler;
	private PowerService powerService;
	private PowerManagementStateListener powerStateListener;
	private Timer cacheTimer;
	private UnbuyDialogHandler unbuyDialogHandler;

	@Override
    protected void initialize(final ReaderSDK configuration) throws BookException {
    	this.readerSdk = configuration;
    	
		//Register this plugin's book handlers
		final Registry registry = this.readerSdk.getRegistry();
		registry.addHandler(this);
		
        //Sample download handler
        sampleDownloadHandler = new SampleDownloadHandler(readerSdk, this);
        registry.addHandler(sampleDownloadHandler);
        
        //Unbuy dialog handler
        unbuyDialogHandler = new UnbuyDialogHandler(readerSdk);
        registry.addHandler(unbuyDialogHandler);

        // Register property factories
        registry.registerFactory(new PriceInfoFactory());
        registry.registerFactory(new BuyAsinResponseFactory());
        registry.registerFactory(new PurchaseStateFactory());
        
        // Power state listener for the price cache timer
        powerService = (PowerService) readerSdk.getService(PowerService.class);
        powerStateListener = new PowerStateListener();
        
        // Initialize services/clients        
        contentService = new BuyFromContentServiceImpl(readerSdk);
        contentPriceService = new ContentPriceServiceImpl(contentService);
        
		// A registration failure is only logged; initialization still completes.
		try {
			// Register services
			readerSdk.registerService(contentPriceService);
			readerSdk.registerService(contentService);
		} catch (final Exception ex) {
			LOG.error("Exception while registering BuyFromSampleService", ex);
		}
    }

    @Override
    protected void start() { }

    @Override
    protected void shutdown() {
    	final Registry registry = readerSdk.getRegistry();    

        registry.removeHandler(this);
        
        // Remove property factories
        registry.unregisterFactory(new PriceInfoFactory());
        registry.unregisterFactory(new BuyAsinResponseFactory());
        registry.unregisterFactory(new PurchaseStateFactory());
        
		try {
			// Deregister the price service
			readerSdk.unregisterService(contentPriceService);
		} catch (final Exception ex) {
			LOG.error("Exception while deregistering BuyFromSampleService", ex);
		}
    }

    @Override
    protected void initializeContent(final ReaderContentSDK readerContentSDK) throws BookException { }

    public void onBookShown(final Book book) {
        // Only sample books start the refresh and the power listener; other books return here.
        if (!book.getMetadata().isSample()) {
            return;
        }
        
        contentService.refresh();
        powerService.addListener(powerStateListener);
        startTimer();
    }

	@Override
	public String getName() {
		return logTag;
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public long getTimeout() {
		return 0L;
	}

	/**
	 * Runs for every closed book, sample or not, so the timer is stopped and the listener removed
	 * even if they were never started.
	 */
	public void onBookClosed(final Book book, final boolean closeFlag) {
		stopTimer();	
		powerService.removeListener(powerStateListener);
	}
	
	/**
     * Stops the price cache timer, if it is running.
     */
    private void stopTimer()
    { 
    	if (Log.isDebugEnabled()) {
    		LOG.debug("Cancelling CacheUpdatingTask timer event");
    	}    	
		if(cacheTimer != null) {
			cacheTimer.cancel();
			cacheTimer = null;
		}      
    }
    
    /**
     * Starts a timer which goes off every 10 minutes to refresh the price cache. 
     */
    private void startTimer() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Starting CacheUpdatingTask timer event");
        }
        // A daemon timer does not keep the runtime alive on exit.
        cacheTimer = new Timer(true);
        // The first refresh runs at once, then every timerPeriodMillis, that is 1000 * 60 * 10 =
        // 600000 ms.
        cacheTimer.schedule(new CacheUpdateTask(), 0, timerPeriodMillis);
    }
    
    /**
     * Timer task which refreshes the price cache for the current book.
     */
    private class CacheUpdateTask extends TimerTask
    {
          @Override
          public void run() {
        	  // Refreshes whatever book is current when the timer fires, which may differ from the
        	  // one that started the timer.
        	  refreshPriceCache(readerSdk.getCurrentBook());
          }
    }
    
    /**
     * Refreshes the price cache for the given book using a {@link VerifyLatestPriceCachedTask}.
     */
    public void refreshPriceCache(final Book book) {
		final VerifyLatestPriceCachedTask task = 
			new VerifyLatestPriceCachedTask(book, contentService, contentPriceService.getPriceCache());
		task.execute();
    }

	@Override
	public void onShownBook(final IBook book) {
		onBookShown((Book) book);
	}

	@Override
	public void onCloseBook(final IBook book, final boolean closeFlag) {
		onBookClosed((Book) book, closeFlag);
	}
    
    /**
     * Class which listens to power state changed events using {@link PowerManagementStateListener}
     * If device goes into screen saver state then {@link BuyFromSampleProvider} stops a timer
     * which updates the price cache. When device comes out of screen saver state timer is started.
     */
    private class PowerStateListener implements PowerManagementStateListener
    {

		@Override
		public void stateChanged(final PowerManagementStateEvent e) {
			// States are compared by contents, so any string instance with the same text matches.
			if("goingToScreenSaver".equals(e.getState())) {
				// Leaving the screen saver restarts the timer, which also refreshes immediately
				// because the first run has zero delay.
				stopTimer();
			}
			if("outOfScreenSaver".equals(e.getState())) {
				startTimer();
			}
		}
    	
    }

}

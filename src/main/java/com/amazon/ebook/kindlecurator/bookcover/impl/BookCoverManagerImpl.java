/*
 * A lazily created singleton that turns the book cover feature on or off according to the device's
 * DTCP ad state. The constructor always subscribes to the ad manager's adEvent over lipc, and it
 * calls init only while ads are disabled. init wires up preferences, the handler, the lipc source,
 * the setting state and the reader and household listeners; teardown undoes this and nulls them,
 * so public methods check for nulls and fall back to false, null or no-op. Ad events move between
 * these two states and broadcast BookCoversFeatureStateChanged. Setting changes broadcast
 * BookCoversSettingChanged with a single Boolean argument.
 */
package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverErrorCode;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverPreferences;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;
import com.amazon.ebook.kindlecurator.bookcover.metrics.BookCoverFastMetricsUtils;
import com.amazon.ebook.kindlecurator.util.BookCoverUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.DeviceUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An implementation of the {@link BookCoverManager} interface.
 */
public class BookCoverManagerImpl implements BookCoverManager, HouseholdListener
{

	private static final Log LOG = Log.getLogger(BookCoverManagerImpl.class.getSimpleName());

	/**
	 * Static but assigned by init and cleared by teardown; null means the feature is torn down.
	 */
	private static BookCoverPreferences preferences;
	private LipcSource lipcSource;
	/**
	 * In-memory copy of the persisted enabled flag, read by isCoverEnabled; null while torn down.
	 */
	private AtomicBoolean settingState;
	private BookCoverHandler handler;
	/**
	 * Item cached between calls; getBookCoverItem(false) returns it without any checks.
	 */
	private BookCoverItem currentItem;
	private AdEventListener adListener;

	/**
	 * Class initialization of the holder creates the instance on the first getInstance call, and
	 * the JVM runs that initialization once.
	 */
	private static final class InstanceHolder {
		private static final BookCoverManagerImpl INSTANCE = new BookCoverManagerImpl();
	}

	/**
	 * The ad listener is registered whatever the current ad state is, so a later ad event can
	 * still start the feature.
	 */
	private BookCoverManagerImpl() {
		LipcSource defaultSource = LipcService.getInstance().getDefaultSource();
		LipcTarget adManagerTarget = defaultSource.getTarget("com.torvolor.adManager");
		adListener = new AdEventListener();
		if(adManagerTarget != null){
			try{
				adManagerTarget.addLipcEventListener("adEvent", adListener);
			}catch (LipcException e) {
				LOG.error("Exception while adding admanager target listener", e);
			}
		}
		if(isDtcpAdDisabled()){
			init();
		}
	}

	/**
	 * Also runs from the ad listener on an ad state event while ads are disabled and the feature
	 * is torn down.
	 */
	private void init(){
		// settingState must exist before syncSettingState runs at the end of this method.
		preferences = BookCoverPreferences.getInstance();
		handler = new BookCoverHandler(this);
		lipcSource = LipcService.getInstance().getDefaultSource();
		settingState = new AtomicBoolean();
		final ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
		if (readerSDK != null)
		{
			readerSDK.getEventRegistry().register(handler);
		}
		// This registration makes profile switches and household updates reach
		// onFeatureAvailabilityChanged.
		HouseholdService householdService = Framework.getService(HouseholdService.class);
		householdService.addHouseholdListener(this);
		syncSettingState();
	}

	/**
	 * The handler is unregistered and cleaned up before being nulled; the nulled fields then steer
	 * every public method to its fallback.
	 */
	private void teardown(){
		final ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
		if (readerSDK != null)
		{
			readerSDK.getEventRegistry().unregister(handler);
		}
		HouseholdService householdService = Framework.getService(HouseholdService.class);
		if(householdService != null){
			householdService.removeHouseholdListener(this);
		}
		if(handler != null){
			handler.cleanUp();
			handler = null;
		}
		lipcSource=null;
		preferences=null;
		settingState=null;
	}

	/**
	 * Does nothing while torn down. Otherwise it cleans the preferences, reloads the in-memory
	 * flag from them and broadcasts the resulting enabled value.
	 */
	public void onFeatureAvailabilityChanged(){
		if(preferences != null){
			preferences.clean();
			syncSettingState();
			try{
				LOG.info("Broadcast implicit changes due to feature availability change");
				if(lipcSource != null)
					lipcSource.postEvent(new LipcEvent(lipcSource, "BookCoversSettingChanged", buildEventArgs(isCoverEnabled())));
			} catch (LipcException exception) {
				LOG.error("unable to post LIPC event on Book Cover Status Change.");
			}
		}
	}

	@Override
	public void onHouseholdEvent(HouseholdEvent e) {
		// Only profile switches and household updates are acted on; other household events are
		// ignored.
		if(e.getEvent().equals(HouseholdEvent.Event.PROFILE_SWITCHED) || e.getEvent().equals(HouseholdEvent.Event.HOUSEHOLD_UPDATED))
			onFeatureAvailabilityChanged();
	}

	public static BookCoverManagerImpl getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	/**
	 * Does nothing when torn down or when the value is unchanged. Example: state false, call with
	 * true, then the preference becomes true, the state becomes true, an event with [true] is
	 * posted, and user-modified is set. A second call with true does nothing. Exceptions are
	 * logged, not rethrown.
	 */
	@Override
	public void setBookCoverStatus(boolean isEnabled){
		try{
			if(settingState == null || preferences==null) return;

			if(settingState.get() != isEnabled){
				preferences.setEnabled(isEnabled);
				settingState.set(isEnabled);
				LOG.info("BookCover status has changed");
				try{
					if(lipcSource != null)
						lipcSource.postEvent(new LipcEvent(lipcSource, "BookCoversSettingChanged", buildEventArgs(isCoverEnabled())));
				} catch (LipcException exception) {
					LOG.error("unable to post LIPC event on Book Cover Status Change.");
				}

				if(!preferences.isUserModified()){
					preferences.setUserModified(true);
				}
			}
		}catch(Exception e){
			LOG.error("Exception while updating the book cover setting status - "+e.getMessage());
		}
	}

	/**
	 * Copies the persisted enabled flag into the in-memory state.
	 */
	private void syncSettingState(){
		if(settingState == null && preferences == null){
			LOG.error("Unable to update book cover setting status");
			return;
		}
		settingState.set(preferences.isEnabled());
	}

	/**
	 * Reports false rather than failing while the feature is torn down.
	 */
	@Override
	public boolean isCoverEnabled(){
		if (settingState != null){
			return settingState.get();
		}else{
			LOG.debug("Returning null since setting state is not initialized");
			return false;
		}
	} 

	/** Whether the user has opened the book cover setting (stored in the preferences; false while torn down). */
	@Override
	public boolean isSettingAccessed() {
		return preferences != null && preferences.isSettingAccessed();
	}

	/** Whether the unsupported-cover card has been shown (stored in the preferences; false while torn down). */
	@Override
	public boolean isUnsupportedBookCoverShown() {
		return preferences != null && preferences.isUnsupportedBookCoverShown();
	}

	/**
	 * The inverse of the device flag: true means ads are off, which is the state in which the
	 * feature runs.
	 */
	@Override
	public boolean isDtcpAdDisabled(){
		return !DeviceUtils.isDtcpAdEnabled();
	}

	/**
	 * Gives the same answer as isDtcpAdDisabled, and also logs when the feature is unsupported.
	 */
	@Override
	public boolean isFeatureSupported(){
		if(!isDtcpAdDisabled()){
			LOG.info("Book cover feature not supported - dtcp enabled");
			return false;
		}
		return true;
	}

	/**
	 * Lipc event arguments: a one-element list holding the Boolean.
	 */
	private List buildEventArgs(boolean bEnabled) {
		List args = new ArrayList(1);
		args.add(Boolean.valueOf(bEnabled));
		return args;
	}
 
	public void setCurrentItem(BookCoverItem currentItem) {
		if(currentItem!=null)
			this.currentItem = currentItem;
		else
			this.currentItem = null;
		LOG.debug("Updated book cover Item UI string : "+ (this.currentItem!=null?this.currentItem.getUIString():"null"));
	}
 
	/**
	 * Drops the cached item and deletes the cover directory and the item-data file, logging one
	 * error if either deletion reports failure.
	 */
	public void clearCache() {
		currentItem = null;
		if(!FileSystemUtil.deleteRecursively(new File(BookCoverUtils.getCoverDirectory()))
				|| !FileSystemUtil.deleteFile("/var/local/kindlecurator/bookcovers/bcItemData/" + BookCoverUtils.getItemDataFileName()))
			LOG.error("Unable to clear book cover cache");
	}

	@Override
	public BookCoverItem getBookCoverItem(boolean isTrackMetrics) {
		try {
			if(isTrackMetrics){
				if (!isFeatureSupported() || !isCoverEnabled()){
					return null;
				}
				// The cache is rebuilt when there is no cached item or when the handler reports
				// the cache as invalid.
				boolean shouldRebuildCache = (currentItem == null || !handler.isCacheValid());
				if(!shouldRebuildCache){
					handler.refreshCoverModel();
                    // On the cached path, the item is returned only when the handler says the
                    // unsupported cover should be shown.
                    if(!handler.shouldShowUnsupportedCover()){
                        return null;
                    }
				}else{
					BookCoverItem coverItem = handler.getCoverItem();
					setCurrentItem(coverItem);
					
                    // A freshly built item that uses the unsupported template is held back when
                    // the handler says not to show it, but it stays cached.
                    if (coverItem.getBookCoverTemplate() == BookCoverTemplate.DEFAULT_UNSUPPORTED_BOOK_TEMPLATE &&
                    handler.shouldShowUnsupportedCover() == false){

						return null;
					}


					String lastOpenedBook = BookCoverUtils.readLastOpenedBook(BookCoverUtils.getLastOpenedBookFileName());
    				if (currentItem == null && StringUtil.isNullOrEmpty(lastOpenedBook)) {
    					BookCoverFastMetricsUtils.recordImpressionWithReason(coverItem, null , "Book not opened");
    				}
					
				}
			}

		} catch (Exception e) {
			LOG.error("Exception occurred while returning Book Cover Item - "+e.getMessage());
			BookCoverFastMetricsUtils.recordError("", BookCoverErrorCode.BOOK_COVER_RETRIEVAL_ERROR, "Exception while retrieving book cover data", null);
			return null;
		}

		return currentItem;
	}

	/**
	 * Both ad_enabled and ad_disabled trigger a fresh read of the device flag instead of trusting
	 * the argument. With ads disabled, the listener runs init only when torn down (handler null)
	 * and posts true. Otherwise it posts false and then tears down.
	 */
	private class AdEventListener implements LipcEventListener {
		@Override
		public void onLipcEvent(final LipcEvent lipcEvent) {
			if (lipcEvent != null && "adEvent".equals(lipcEvent.getEventName())) {
				if(lipcEvent.getArgCount() > 0) {
					LOG.info("DTCP State change : - " + lipcEvent.getEventName() + ", value - " + lipcEvent.getArg(0));
					String eventState = (String)lipcEvent.getArg(0);
					if("ad_enabled".equals(eventState) || "ad_disabled".equals(eventState)){
						if(isDtcpAdDisabled()){
							if(handler == null){
								init();
							}
							postFeatureState(true);
						} else {
							postFeatureState(false);
							teardown();
						}
					}else{
						LOG.warning("Unsupported ad event");
					}
				}
			}
		}
	}

	/**
	 * Fetches the default source again, because the lipcSource field is null after teardown.
	 */
	private void postFeatureState(boolean state) {
		LipcSource lipcSource = LipcService.getInstance().getDefaultSource();
		try{
			lipcSource.postEvent(new LipcEvent(lipcSource, "BookCoversFeatureStateChanged", buildEventArgs(state)));
		} catch (LipcException exception) {
			LOG.error("Unable to post LIPC event when on Book Cover Feature state changed");
		}
	}
}

package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart;

import com.amazon.ebook.booklet.periodicals.common.history.SingleSourceViewHistoryHandler;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

/**
 * History handler for Section Start view
 */
public class SectionStartHistoryHandler extends SingleSourceViewHistoryHandler {

	//Singleton
	private static SectionStartHistoryHandler instance = null;

	/**
	 * Gets the instance of the history handler. Creates one if required.
	 */
	public static SectionStartHistoryHandler getInstance(ReaderSDK readerSDK, PeriodicalsUI periodicalUI) {
	
		// One handler is shared by every SectionStart, and each call rebinds it to the latest UI.
		if (instance == null) 
			instance = new SectionStartHistoryHandler();

		// The handler is registered with a history manager only when the ReaderSDK changes, so
		// repeated calls with the same SDK do not add it again.
		if((readerSDK != null) && (!readerSDK.equals(instance.readerSdk))) {
			instance.readerSdk = readerSDK;
			readerSDK.getHistoryManager().addHistoryHandler(instance);
		}

		instance.periodicalsUI = periodicalUI;
		// periodicalUI must not be null, since it is dereferenced here.
		periodicalUI.setHistoryHandler(instance);
		
		return instance;
	}

	private SectionStartHistoryHandler() {
		super(null, null);
	}
	
	
	/** 
	 * Removes the stored view start entry.
	 */
	@Override
	protected boolean clearEntry() {
		// The navigation controller's stored position is cleared before the entry is dropped, and
		// the method always reports success.
		periodicalsUI.getNavigationController().clearPosition(viewStartEntry);
		viewStartEntry = null;
		return true;
	}
}

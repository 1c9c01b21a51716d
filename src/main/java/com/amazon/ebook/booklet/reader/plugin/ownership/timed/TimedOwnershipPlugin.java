/*
 * Plugin that connects a book open/close handler to the reader SDK's event manager and passes
 * footer show and hide requests on to the UI object. The constructor builds the handler and the
 * UI, and each keeps a reference back to this plugin. The SDK is stored only in load, so anything
 * that calls getSdk needs load to have run first. unload removes the same handler from the event
 * manager.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed;

import com.amazon.ebook.booklet.reader.plugin.ownership.timed.handlers.TimedOwnershipHandler;
import com.amazon.ebook.booklet.reader.plugin.ownership.timed.ui.TimedOwnershipUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

public class TimedOwnershipPlugin extends ReaderPlugin {

	private static final Log LOG = Log.getLogger("TimedOwnershipPlugin");

	private static final String PLUGIN_NAME = "TimedOwnershipPlugin";
	
	private TimedOwnershipHandler handler;
	
	private TimedOwnershipUI ui;
	
	private ReaderSDK sdk;
	
	public TimedOwnershipPlugin() {
		handler = new TimedOwnershipHandler(this);
		ui = new TimedOwnershipUI(this);
	}
	
	@Override
	protected void load(ReaderSDK sdk) throws BookException {
		this.sdk = sdk;
		
		// The handler receives open and close events only while it is registered here.
		this.sdk.getEventManager().addHandler(handler);
	}

	@Override
	protected void unload() {
		// If unload runs before load, sdk is still null, so this logs and returns without touching
		// any event manager.
		if (sdk == null) {
			LOG.error("ReaderSDK is null when unloading plugin. Unload unsuccessful");
			return;
		}		
		this.sdk.getEventManager().removeHandler(handler);
	}

	@Override
	protected void onContentLoad(ReaderContentSDK readersdk) throws BookException {
	}

	@Override
	protected void onContentUnload() {
	}

	@Override
	public String getName() {
		return PLUGIN_NAME;
	}

	public void showFooter() {
		ui.showFooter();
	}
	
	public void hideFooter() {
		ui.hideFooter();
	}
	
	/**
	 * The UI reaches the toolbar manager, invokeLater and the ownership timer through this getter,
	 * so it returns null until load has run.
	 */
	public ReaderSDK getSdk() {
		return sdk;
	}
	
	
}

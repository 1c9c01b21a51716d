/*
 * Holds an ASIN and marketplace fixed at construction and, when its Gk method runs, opens the
 * Store detail page for that pair through SwitchAppUtils.
 */
package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;

/**
 * Command for opening the Store detail page for the specified ASIN and
 * market-place.
 */
	public class BacchusViewDetailPageCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {

	    private final String asin;
	    private final String marketplace;
	    
	    public BacchusViewDetailPageCommand(String asin, String marketplace) {
	        this.asin = asin;
	        this.marketplace = marketplace;
	    }
	    
	    @Override
	    public void Gk() {
	        // The first argument is passed as null; only the stored ASIN and marketplace are
	        // supplied.
	        SwitchAppUtils.openStoreDetailWithRef(null, asin, marketplace); 
	    }
	}

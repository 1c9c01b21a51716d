package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Localisable strings for the purchase cancellation dialogs.
 */
public class UnbuyDialogResources extends KindleResourceBundle {
	
	/**
	 * Fills CONTENTS_DEFAULT with the default-locale strings and gives the per-resolution tables
	 * no entries of their own. The {0} in each message is a placeholder for where the user can
	 * check order status.
	 */
	public UnbuyDialogResources() {
		super();
		 /**
		 * declaration for all densities with default locale
		 */
		CONTENTS_DEFAULT = new Object[][] { 
				{ "unbuy.dialog.cancel.failed.title", "Problem Canceling Purchase"},
				{ "unbuy.dialog.cancel.failed.message", "There was a problem canceling your purchase. To check the status of your purchase, go to {0}."},
				{ "unbuy.dialog.cancel.succeeded.title", "Purchase Canceled" },
				{ "unbuy.dialog.cancel.succeeded.message", "Your purchase has been canceled. To view the status of your orders, go to {0}." },					
	
		};
		
		 /**
		 * declaration for 600x800
		 */
		CONTENTS_600x800_167 = new Object[][] { 
				};
		/**
		 * declaration for 758x1024
		 */
		CONTENTS_758x1024_212 = new Object[][] { 
				};		
		/**
		 * declaration for 1072x1448
		 */
		CONTENTS_1072x1448_300 = new Object[][] { 
				};
	}

}

/*
 * Supplies the French overlay that asks whether to review pending orders now: its width as an
 * Integer 540, a header, a body question and a later-button label, all read through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_fr extends ListResourceBundle
{
	protected Object[][] getContents() {
		return contents;
	}
	static final Object[][] contents =
	{
		
        {"pendingPurchasesOverlay.overlay.width", new Integer(540)}, 
		{"pendingPurchasesOverlay.header.text", "Commandes en cours"}, 
		{"pendingPurchasesOverlay.body.text", "Vous avez une ou plusieurs commandes AmazonLocal en attente. Souhaitez-vous v\u00E9rifier vos commandes maintenant ?"},
		{"pendingPurchasesOverlay.button.label.later", "plus tard"}
										   
	};
}

/*
 * Chooses the sharing-limits policy from the current marketplace id. The two listed marketplace
 * ids get the 5% quota variant, and other ids get the default implementation.
 */
package com.amazon.ebook.readersharing.limits;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;

public class SharingLimitsManagerFactory {
	public static SharingLimitsManager create(final Book book, final SharedText sharedText) {
		final Marketplace marketplace = Framework.getService(Marketplace.class);
		final String obfuscatedId = marketplace.getProperty("marketplace.obfuscated.id");
		// The property value must be non-null here, because equals is called on it and not on the
		// constants.
		if (obfuscatedId.equals(cnMarketplaceId) || obfuscatedId.equals(jpMarketplaceId)) {
			return new SharingLimitsManagerCNJPImpl(book, sharedText);
		} else {
			return new SharingLimitsManagerDefaultImpl(book, sharedText);
		}
	}

	/**
	 * Delegates to create with the same arguments.
	 */
	public static SharingLimitsManager a(final Book book, final SharedText sharedText) { return create(book, sharedText); }

	static final String cnMarketplaceId = "AAHKV2X7AFYLW";
	static final String jpMarketplaceId = "A1VC38T7YXB528";
}

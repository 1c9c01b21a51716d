package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.xray;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.apps.util.sidecar.SidecarAction;

import javax.swing.Action;

/**
 * Customized x-ray action which is disabled for restricted books.
 */
class XRayEnabledAction extends SidecarAction
{
	/** reference to owning feature */
	private final XRayFeature xrayHost;

	/**
	 * Create a new action
	 * 
	 * @param host the feature scope
	 * @param delegate the action to wrap
	 * @param key the category name to use
	 * @param itemKey the item name to use
	 * @param mustBeTrue the client property which must be set to true to enable
	 *        the action
	 * @param readerSdk the reader sdk to get book data from
	 */
	XRayEnabledAction( XRayFeature host, Action delegate, String key, String itemKey, String mustBeTrue, ReaderSDK readerSdk )
	{
		// This feature passes null for mustBeTrue, so no client property is required.
		super( delegate, key, itemKey, mustBeTrue, readerSdk );
		xrayHost = host;
	}

	/**
	 * Enabled unless the book's metadata marks it as restricted.
	 */
	@Override
	protected boolean isBookEnabled( Book b )
	{
		// A null book or null metadata counts as enabled. Only metadata explicitly marked
		// restricted disables the action.
		if( b != null && b.getMetadata() != null && b.getMetadata().isRestricted() )
		{
			return false;
		}

		return true;
	}
}

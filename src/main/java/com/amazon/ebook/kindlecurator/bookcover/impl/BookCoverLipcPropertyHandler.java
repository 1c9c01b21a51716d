/*
 * Serves the lipc property calls of the book cover feature by delegating to the BookCoverManager,
 * which it fetches once from the curator service when constructed. getUiString asks the manager
 * for the item with tracking on and returns its JSON string. logImpression and logError parse a
 * JSON payload into a BookCoverMetricModel and forward it to the fast-metrics utilities along with
 * the cached item. With a null service, every call returns null or does nothing.
 */
package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.ebook.kindlecurator.bookcover.BookCoverErrorCode;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;
import com.amazon.ebook.kindlecurator.bookcover.metrics.BookCoverFastMetricsUtils;
import com.amazon.ebook.kindlecurator.bookcover.metrics.BookCoverMetricModel;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorService;
import com.amazon.ebook.util.log.Log;

import java.util.Objects;

/**
 *This class will handle all the logic for the lipc property calls of the book cover feature
 */

public class BookCoverLipcPropertyHandler {
	private static final Log LOG = Log.getLogger(BookCoverLipcPropertyHandler.class.getSimpleName());
	private BookCoverManager bookCoverManager;
	
	public BookCoverLipcPropertyHandler(KindleCuratorService bookCoverService)
	{
		// Fetched only once; a null service leaves the manager null, and each method below then
		// short-circuits.
		bookCoverManager = (bookCoverService != null) ? bookCoverService.getBookCoverManager() : null;
	}

	/**
	 * Return the UI String of the current book cover item
	 */
	public String getUiString()
	{
		if (bookCoverManager != null) {
			// Passing true makes the manager check that the feature is supported and enabled, and
			// it may rebuild its cached item; the result can therefore be null even when the
			// manager exists.
			BookCoverItem bookCoverItem=bookCoverManager.getBookCoverItem(true);
			return (bookCoverItem!=null)?bookCoverItem.getUIString():null;
		} else {
			return null;
		}
	}
	
	/**
	 * Uses the cached item without the manager's checks, and records only when the item and the
	 * parsed model are non-null and the feature is supported. Parse or recording exceptions are
	 * logged and swallowed, so the lipc caller never sees them.
	 */
	public void logImpression(String value) {
		try {
			if (Log.isDebugEnabled()) {
				LOG.debug("Impression json : "+value);
			}
			if (bookCoverManager != null) {
				BookCoverMetricModel model = BookCoverMetricModel.fromJson(value);
				BookCoverItem bookCoverItem = bookCoverManager.getBookCoverItem(false);
				if(Objects.nonNull(bookCoverItem) && Objects.nonNull(model) && bookCoverManager.isFeatureSupported()) {
					BookCoverFastMetricsUtils.recordImpression(
							bookCoverItem,
							BookCoverTemplate.fromName(model.getTemplateName()),
							model.getImpressionReason(),
							model.getImpressionSource(),
							model.getImpressionDetails());
				}
			}
		} catch (Exception exception) {
			LOG.error("Unable to log the book cover impression metric", exception);
		}
	}

	/**
	 * Gated the same way as logImpression, and keyed by the cached item's cde key, with the error
	 * code mapped through BookCoverErrorCode.fromCode; exceptions are logged and swallowed.
	 */
	public void logError(String value) {
		try {
			if (Log.isDebugEnabled()) {
				LOG.debug("Error json : "+value);
			}
			if (bookCoverManager != null) {
				BookCoverMetricModel model = BookCoverMetricModel.fromJson(value);
				BookCoverItem bookCoverItem = bookCoverManager.getBookCoverItem(false);
				if(Objects.nonNull(bookCoverItem) && Objects.nonNull(model) && bookCoverManager.isFeatureSupported()) {
					BookCoverFastMetricsUtils.recordError(
							bookCoverItem.getCdeKey(),
							BookCoverErrorCode.fromCode(model.getErrorCode()),
							model.getErrorMessage(),
							model.getErrorDetails());
				}
			}
		} catch (Exception exception) {
			LOG.error("Unable to log the book cover impression metric", exception);
		}
	}
}

/*
 * Turns book mention activity into metrics, sending each record down two paths: an event or
 * performance action carrying an entity map, and an on-device count through DeviceMetricsCapture.
 * Each record method builds a fresh HashMap with the mention ASIN and location where given. Most
 * also add the open book's ASIN and format, which the two private helpers read from the
 * ReaderSDK's current book on every call. Event names come from BMMetricsIdentifiers and count
 * names from BMDeviceMetricsIdentifiers; recordMetric alone uses the fast-metrics schema, adds no
 * source book details and records no device count. All methods are static and keep no state
 * between calls.
 */
package com.amazon.ebook.reader.bookmentions.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Metrics for the Book Mentions feature
 * 
 * Records performance events and entities for book mentions
 * 
 */
public class BookMentionsMetrics {

	// default increment count for metrics
	private static final int DEFAULT_COUNT = 1;

	/**
	 * @return source ASIN of book being read
	 */
	private static String getSourceAsin() {
		// Looks up the ReaderSDK service on each call, so the value reflects whichever book is
		// open at the moment the metric is recorded.
		final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
		final Book book = readerSdk.getCurrentBook();
		// With no open book this returns an empty string rather than null, so the source ASIN key
		// is still present in the entity map.
		return book == null ? "" : book.getMetadata().getASIN();
	}

	/**
	 * @return ASIN format of book being read
	 */
	private static String getSourceAsinFormat() {
		final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
		final Book book = readerSdk.getCurrentBook();
		// The format is stored as its toString() text; like the ASIN, it falls back to an empty
		// string when no book is open.
		return book == null ? "" : book.getFormat().toString();
	}

	/**
	 * Record an event for a particular ASIN of a Book Mention
	 * 
	 * @param asin
	 *            ASIN of the book mention
	 * @param bmAction
	 *            The particular activity performed by the reader on the
	 *            particular book mention
	 * @param location
	 *            The location of the Book Mention on the page
	 */
	public static void recordAction(final String asin, final String bmAction,
			final String location) {
		// The map carries both the mentioned book's ASIN and location and the open book's ASIN and
		// format, so one record ties a mention to the book it appears in.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_LOCATION, location);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN, getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT, getSourceAsinFormat());
		// Published under the e-ink metrics group with BM_ACTION as the action and the caller's
		// bmAction as its name, for example BMActionTrySampleAction.
		MetricsPublisherUtils.publishPerformAction(
				BMMetricsIdentifiers.EINK_METRICS_GROUP,
				BMMetricsIdentifiers.DEFAULT_FLAGS,
				BMMetricsIdentifiers.BM_ACTION, bmAction, entityMap);
		// The same action is also counted on the device, adding 1 under BM_ACTION keyed by
		// bmAction.
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ACTION, bmAction, 1, false);
	}

	/**
	 * Records a fast metric for a particular ASIN of a Book Mention
	 * 
	 * @param asin
	 *            ASIN of the book mention
	 * @param bmAction
	 *            The particular activity performed by the reader on the
	 *            particular book mention
	 * @param location
	 *            The location of the Book Mention on the page
	 */
	public static void recordMetric(final String asin, final String bmAction,
			final String location) {
		// Unlike recordAction, this fast metric holds only the action, the mentioned ASIN and the
		// location, with no source book details.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMFastMetricsSchema.ACTION_KEY, bmAction);
		entityMap.put(BMFastMetricsSchema.MENTIONED_ASIN_KEY, asin);
		// The location must be a decimal integer string: "1520" is stored as the Integer 1520,
		// while a value such as "12a" or null makes Integer.parseInt throw NumberFormatException
		// before anything is published.
		entityMap.put(BMFastMetricsSchema.LOCATION, Integer.parseInt(location));
		MetricsPublisherUtils.publishMetric(
				BMFastMetricsSchema.BOOK_MENTIONS_ACTIONS_EVENT,
				BMFastMetricsSchema.DEFAULT_FLAGS, entityMap);
	}

	/**
	 * The report methods that take an action share one pattern. They build a map with the mention
	 * ASIN, the source book's ASIN and format, and the action that failed. They record it as a
	 * ReadingStreams event under BM_ERROR with a specific error name, then count it once on the
	 * device under the matching names.
	 */
	public static void reportInvalidUrlError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BM_ACTION, action);

		ReadingStreams.recordEvent(
				BMMetricsIdentifiers.BM_ERROR,
				BMMetricsIdentifiers.BM_ERROR_INVALID_URL, entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_INVALID_URL, 1, false);
	}

	/**
	 * Same pattern as reportInvalidUrlError, recorded as BMErrorInvalidEndpoint.
	 */
	public static void reportInvalidEndpointError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BM_ACTION, action);

		ReadingStreams.recordEvent(
				BMMetricsIdentifiers.BM_ERROR,
				BMMetricsIdentifiers.BM_ERROR_INVALID_ENDPOINT, entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_INVALID_ENDPOINT, 1, false);
	}

	/**
	 * Same pattern, recorded as BMErrorInvalidResponse.
	 */
	public static void reportInvalidResponseError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BM_ACTION, action);

		ReadingStreams.recordEvent(
				BMMetricsIdentifiers.BM_ERROR,
				BMMetricsIdentifiers.BM_ERROR_INVALID_RESPONSE, entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_INVALID_RESPONSE, 1, false);
	}

	/**
	 * Same pattern, recorded as BMErrorParsingException.
	 */
	public static void reportParsingError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BM_ACTION, action);

		ReadingStreams.recordEvent(
				BMMetricsIdentifiers.BM_ERROR,
				BMMetricsIdentifiers.BM_ERROR_PARSING_EXCEPTION, entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_PARSING_EXCEPTION, 1, false);
	}

	/**
	 * Same pattern, recorded as BMErrorUnregisteredDevice.
	 */
	public static void reportUnregisteredDeviceError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BM_ACTION, action);

		ReadingStreams
				.recordEvent(BMMetricsIdentifiers.BM_ERROR,
						BMMetricsIdentifiers.BM_ERROR_UNREGISTERED_DEVICE,
						entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_UNREGISTERED_DEVICE, 1,
				false);
	}

	/**
	 * Differs from the other report methods: the action is not put in the map but becomes the
	 * event name, with BM_ERROR_ACTION_FAILED as the category, so a failed BMActionTrySampleAction
	 * is recorded with category BMErrorActionFailed and name BMActionTrySampleAction.
	 */
	public static void reportActionFailedError(String asin, String action) {
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());

		ReadingStreams.recordEvent(BMMetricsIdentifiers.BM_ERROR_ACTION_FAILED, action,
				entityMap);
		// The device count mirrors this, using the error name as the group and the action as the
		// key.
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR_ACTION_FAILED, action, 1,
				false);
	}

	/**
	 * record number of mentions in a page
	 * 
	 * @param countMentions
	 *            the number of mentions in the page
	 * @param location
	 *            The location of the page containing the mentions
	 */
	public static void recordMentionsPerPage(final int countMentions,
			final String location) {
		// No mention ASIN here, since the metric describes a whole page rather than one mention.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTIONS_PER_PAGE,
				countMentions);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_LOCATION, location);
		// Published as action BOOK_MENTIONS_INFORMATION with name book_mentions_per_page; the
		// count also sits in the map under that same key.
		MetricsPublisherUtils.publishPerformAction(
				BMMetricsIdentifiers.EINK_METRICS_GROUP,
				BMMetricsIdentifiers.DEFAULT_FLAGS,
				BMMetricsIdentifiers.BOOK_MENTIONS_INFORMATION,
				BMMetricsIdentifiers.BOOK_MENTIONS_PER_PAGE, entityMap);
		// The device count adds countMentions rather than 1, so a page with 3 mentions adds 3
		// under BookMentionsPerPage.
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BOOK_MENTIONS_INFORMATION,
				BMDeviceMetricsIdentifiers.BOOK_MENTIONS_PER_PAGE,
				countMentions, false);
	}

	/**
	 * Integer location overload: it converts with String.valueOf, so location 1520 is recorded as
	 * "1520", then delegates to the String version.
	 */
	public static void recordMentionsPerPage(final int countMentions, final int location) {
		recordMentionsPerPage(countMentions, String.valueOf(location));
	}

	/**
	 * Records general information about book mentions that don't require ASIN
	 * data
	 * 
	 * @param bookMentionsAction
	 *            Identifies the metric data for the general information
	 */
	public static void recordMentionsInformation(
			final String bookMentionsAction) {
		// Only the source book's ASIN and format go into the map; the caller's bookMentionsAction
		// becomes the event name under category BookMentionsInformation.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());

		ReadingStreams.recordEvent(BMMetricsIdentifiers.BOOK_MENTIONS_INFORMATION,
				bookMentionsAction, entityMap);
		// Counted once, using DEFAULT_COUNT, under the same group and key as the event.
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BOOK_MENTIONS_INFORMATION,
				bookMentionsAction, DEFAULT_COUNT, false);
	}

	/**
	 * Records error when the default MP is returned
	 * 
	 */
	public static void reportDefaultMpReturnedError() {

		// Takes no mention ASIN, so the map holds only the open book's ASIN and format.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());

		ReadingStreams
				.recordEvent(BMMetricsIdentifiers.BM_ERROR,
						BMMetricsIdentifiers.BM_ERROR_DEFAULT_MP_RETURNED,
						entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_DEFAULT_MP_RETURNED, 1,
				false);
	}

	/**
	 * Records error when offers cannot be collected
	 * 
	 * @param asin
	 *            Book mention asin
	 * 
	 */
	public static void reportOffersRequestFailedError(String asin) {
		// Same shape as the action-based report methods but with no action key in the map,
		// recorded as BMErrorOffersRequestFailed.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());

		ReadingStreams
				.recordEvent(BMMetricsIdentifiers.BM_ERROR,
						BMMetricsIdentifiers.BM_ERROR_OFFERS_REQUEST_FAILED,
						entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_OFFERS_REQUEST_FAILED, 1,
				false);
	}

	/**
	 * Records error when book mention description is blank
	 * 
	 * @param asin
	 *            Book mention asin
	 * 
	 */
	public static void reportEmptyDescriptionError(String asin) {
		// Same shape as reportOffersRequestFailedError, recorded as BMErrorEmptyDescription.
		final Map<String, Object> entityMap = new HashMap<String, Object>();
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_ASIN, asin);
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN,
				getSourceAsin());
		entityMap.put(BMMetricsIdentifiers.BOOK_MENTION_SOURCE_ASIN_FORMAT,
				getSourceAsinFormat());
		ReadingStreams
				.recordEvent(BMMetricsIdentifiers.BM_ERROR,
						BMMetricsIdentifiers.BM_ERROR_EMPTY_DESCRIPTION,
						entityMap);
		DeviceMetricsCapture.recordCount(
				BMDeviceMetricsIdentifiers.BM_ERROR,
				BMDeviceMetricsIdentifiers.BM_ERROR_EMPTY_DESCRIPTION, 1, false);
	}

}

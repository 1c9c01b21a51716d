/*
 * Times reader operations such as downloads, book opens and page turns, and reports one duration
 * per batch through DeviceMetricsCapture. Starting an event stores a start time in pendingEvents
 * under its type, and ending it stamps the end time and moves it into a per-type list in
 * completedEvents. Reporting removes that list and picks one sample: the only one, or the one at
 * the 90th percentile of duration. It then builds a name from the event type, the current book and
 * the first-open flag, and sends it with ASIN and count parameters. The first-open flag is
 * refreshed from stored metrics whenever handleOpenBook runs.
 */
package com.amazon.ebook.booklet.reader.utils.metrics;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all timing state in one shared object, so every caller records into the same pending and
 * completed events.
 */
public final class PerfMetricsCollector implements OpenBookHandler<Book>{

	/**
	 * Event type codes key both maps and choose the metric name and parameters; EVENT_PAGE_TURN is
	 * a start with no direction that endEvent later retypes.
	 */
	public static final int EVENT_DOWNLOAD_TIME                       = 1;
	public static final int EVENT_BOOK_OPEN                           = 2;
	public static final int EVENT_PAGE_TURN_PREV                      = 3;
	public static final int EVENT_PAGE_TURN_NEXT                      = 4;
	public static final int EVENT_PAGE_TURN                           = 5;
	
	public static final String METRICS_STORAGE_KEY         			  = "ReaderMetrics";
	public static final String BOOK_LAUNCHED_BEFORE_KEY	   			  = "booklaunchedbefore";
	
	private static final String HD_SUFFIX                             = "HD";

	/**
	 * Used by selectPercentileEvent when a type has more than one completed sample.
	 */
	private static final double PERCENTILE                            = 0.9; 
	
	private static PerfMetricsCollector instance                      = null;
	
	private static final Log LOG                                      = Log.getLogger("PerfMetricsCollector");
	
	private static final LogMessage METRIC_FAILED_MESSAGE            = 
		new LogMessage("HandleMetricEventFailed", new String[] {"eventType", "reason"});

	
	/**
	 * Maps the event type, as an Integer, to the one MetricEvent being timed; starting the same
	 * type again replaces it and restarts the clock.
	 */
	private Map pendingEvents                                         = null;
	
	/**
	 * Maps the event type to a List of ended MetricEvents not yet reported; samples pile up across
	 * endEvent calls until reportMetricFull or reset removes them.
	 */
	private Map completedEvents                                       = null;
	
	/**
	 * Read by MetricEvent.getMetricName at report time to choose the first-time book-open name.
	 */
	private boolean firstBookOpen                                     = false;
	private ReaderSDK  readerSdk                                      = null; 
	
	private PerfMetricsCollector() {
		pendingEvents                                                 = new HashMap();
		completedEvents                                               = new HashMap();
	}
	
	/**
	 * Creates the instance on first call; later calls return the same object.
	 */
	public static PerfMetricsCollector getInstance() {
		if (instance == null) {
			instance = new PerfMetricsCollector();
		}
		return instance;
	}
	
	/**
	 * Events created after this call capture this SDK for the name suffix and ASIN; events already
	 * started keep the SDK they were given.
	 */
	public void setReaderSdk(ReaderSDK readerSdk) {
		this.readerSdk = readerSdk;
	}

	public void a(int eventType, String nameSuffix, Map extraMeterValues) { reportMetricWithExtras(eventType, nameSuffix, extraMeterValues); }
	/**
	 * recordStart maps to startEvent, and both recordEvent and recordEnd map to endEvent.
	 */
	public void recordStart(int eventType) { startEvent(eventType); }
	public void recordEvent(int eventType) { endEvent(eventType); }
	public void recordEnd(int eventType) { endEvent(eventType); }
	/** Ends a pending event; with report true its samples are reported at once. */
	public void stopEvent(int eventType, boolean report) {
		endEvent(eventType);
		if (report) {
			reportMetric(eventType);
		}
	}

	public void startEvent(int eventType) {
		// The MetricEvent constructor records the start time, so timing begins here.
		PerfMetricsCollector.MetricEvent event = new PerfMetricsCollector.MetricEvent(eventType, readerSdk);
		pendingEvents.put(new Integer(eventType), event);
	}

	public void endEvent(int eventType) {
		Integer eventKey                                              = new Integer(eventType);
		PerfMetricsCollector.MetricEvent matchedEvent                 = 
			(PerfMetricsCollector.MetricEvent) pendingEvents.remove(eventKey);

		// No pending event of this exact type exists.
		if (matchedEvent == null) {
			// A page turn started as a generic page turn takes the direction it ended with
			if (this.isPageTurnEvent(eventType)) {
				matchedEvent = (PerfMetricsCollector.MetricEvent) pendingEvents.remove(new Integer(EVENT_PAGE_TURN));
			}

			if (matchedEvent == null) {
				return;
			} 
			
			// Retyping the generic page turn makes its name follow the ending direction; for
			// example, startEvent(5) then endEvent(4) files it under 4 as a next-page turn.
			matchedEvent.setEventType(eventType);
		}
		
		matchedEvent.markEndTime();

		// Samples are filed under the type passed in, not the type started, and are reported under
		// that type.
		List eventList                                                 = (List) completedEvents.get(eventKey);
		if (eventList == null) {
			eventList                                                  = new ArrayList();
		}
		eventList.add(matchedEvent);
		completedEvents.put(eventKey, eventList);
	}
	
	public void reportMetric(int eventType) {
		reportMetricFull(eventType,"",null,true);
	}
	
	public void reportMetricEnding(int eventType, boolean bEnding) {
		reportMetricFull(eventType,"",null,bEnding);
	}

	
	public void  reportMetricWithExtras(int eventType, String nameSuffix, Map extraMeterValues){
		reportMetricFull(eventType,nameSuffix,extraMeterValues,true);
	}	
	
	public void  reportMetricFull(int eventType, String nameSuffix, Map extraMeterValues, boolean bEnding){
		// Ending first allows stop and report in one call; if nothing of this type is pending,
		// endEvent returns and only earlier samples are reported.
		if (bEnding){
			endEvent(eventType);
		}
		Integer eventTypeKey                                          = new Integer(eventType);
		
		if (completedEvents == null || completedEvents.get(eventTypeKey) == null) {
			return;
		}
		
		// The list is removed before naming, so its samples are discarded even if no metric name
		// is found below.
		List eventList                                                = (List) completedEvents.remove(eventTypeKey);
		if (eventList == null || eventList.isEmpty()) {
			return;
		}

		PerfMetricsCollector.MetricEvent selectedEvent=null;
		if (eventList.size() == 1) {
			selectedEvent                                             = (PerfMetricsCollector.MetricEvent) eventList.get(0);
		}
		else {
			// With several samples, one representative duration is reported rather than each one.
			selectedEvent                                             = selectPercentileEvent(eventList, PERCENTILE);
		}
		
		if (selectedEvent != null) {
			String baseMetricName                                     = selectedEvent.getMetricName();
			if (baseMetricName == null) {
				return;
			}
			StringBuffer sMetricName                                  = new StringBuffer(baseMetricName);
			if (StringUtil.isNotEmpty(nameSuffix)) {
				sMetricName.append("_").append(nameSuffix);
			}
			
			// Extra values override built parameters that share a key; for types with no built
			// parameters only the extras are sent.
			Map meterValues                                           = this.buildMetricParams(eventType, eventList);
			if (meterValues == null) {
				meterValues = extraMeterValues;
			} else if (extraMeterValues != null) {
				meterValues.putAll(extraMeterValues);
			}
			
			// Sends the chosen sample's end minus start time in milliseconds.
			DeviceMetricsCapture.recordLongMetricWithMap("RdrPerfMetrics", 
					sMetricName.toString(), selectedEvent.getDuration(), meterValues, false);
		}
	}

	
	public void reset() {
		pendingEvents.clear();
		completedEvents.clear();
	}
	
	private boolean isPageTurnEvent(int eventType) {
		return ((eventType == EVENT_PAGE_TURN_PREV) || (eventType == EVENT_PAGE_TURN_NEXT) || (eventType == EVENT_PAGE_TURN));
	}
	private Map buildMetricParams(int eventType, List eventList) {
		
		switch (eventType) {
		
		// The ASIN is read from the SDK's current book at report time, so any sample in the list
		// gives the same value.
		case EVENT_BOOK_OPEN: {
				Map metricData                                        = new HashMap();
				metricData.put("Asin", ((PerfMetricsCollector.MetricEvent) eventList.get(0)).getAsin());
				return metricData;
			}
		
		case EVENT_PAGE_TURN_NEXT:
		case EVENT_PAGE_TURN_PREV: {
				Map metricData                                        = new HashMap();
				metricData.put("Asin", ((PerfMetricsCollector.MetricEvent) eventList.get(0)).getAsin());
				// Counts every sample in the batch, not only the one whose duration is reported.
				metricData.put("NumPageTurn", String.valueOf(eventList.size()));
				return metricData;
			}
		
		// Other types, such as download time, log an error and get no built parameters.
		default: {
			LOG.error(METRIC_FAILED_MESSAGE, new String[] { String.valueOf(eventType),
					"unknown metric" }, "getMetadata");
			return null;
					}
		}
	}

	// Sorts the events by duration and picks the one at the given percentile
	private PerfMetricsCollector.MetricEvent selectPercentileEvent(List eventList, double percent) {

		if (eventList == null || eventList.isEmpty()) {
			return null;
		}

		// Sorts the caller's list in place, shortest duration first, using MetricEvent.compareTo.
		Collections.sort(eventList);
		// The index is ceil(size × percent) − 1: five samples give ceil(4.5) − 1 = 4, the longest,
		// and two give ceil(1.8) − 1 = 1, the longer one.
		return (PerfMetricsCollector.MetricEvent) eventList.get((int) (Math.ceil((eventList.size() * percent))  - 1));
	}

	public void updateFirstBookOpen(Book book, boolean restore)
			throws EventInvalidException {
		// Reads every value stored under METRICS_STORAGE_KEY; a null map is treated like a missing
		// key.
		Map meterValues = StorageFactory.create(METRICS_STORAGE_KEY, readerSdk)
								.getAll();
		String firstBookOpenStr = null;
		if (meterValues != null) {
			firstBookOpenStr = (String) meterValues.get(BOOK_LAUNCHED_BEFORE_KEY);
		}

		// A missing value, or any value other than "true" in any letter case, counts as a first
		// open.
		if (firstBookOpenStr == null || !(new Boolean(firstBookOpenStr)).booleanValue()) {
			firstBookOpen = true; 
		} else {
			firstBookOpen = false;
		}
	}
	
	/**
	 * As an OpenBookHandler, this only refreshes the first-open flag; it does not start any
	 * timing.
	 */
	public void handleOpenBook(IBook book, boolean restore) throws EventInvalidException {
		updateFirstBookOpen((Book)book,restore);
	}
	
	
	/**
	 * One timed sample; its start time is fixed at construction and its end time stays 0 until
	 * markEndTime.
	 */
	class MetricEvent implements Comparable {
		private ReaderSDK readerSdk                                   = null; 
		private long startTime                                        = System.currentTimeMillis();
		private long endTime                                          = 0;
		private int eventType                                         = 0;
		
		MetricEvent(int eventType, ReaderSDK readerSdk) {
			this.eventType                                            = eventType;
			this.readerSdk                                            = readerSdk;
		}
		
		public void setEventType(int eventType) {
			this.eventType                                            = eventType;
		}
		
		void markEndTime() {
			endTime                                                   = System.currentTimeMillis();
		}
		
		String getMetricName() {
			StringBuffer metricName                                   = null;
			switch (eventType) {
				case EVENT_DOWNLOAD_TIME:
					return "RdrDownloadTime";
				case EVENT_BOOK_OPEN:
					// The flag is read at naming time, so it reflects the latest handleOpenBook,
					// not the state when timing began.
					if (PerfMetricsCollector.getInstance().firstBookOpen) {
						metricName                                    = new StringBuffer("RdrPerfMetricsBookOpenFirstTime");
					} else {
						metricName                                    = new StringBuffer("RdrPerfMetricsBookOpen");
					}
					break;
				case EVENT_PAGE_TURN_PREV: 
					metricName                                        = new StringBuffer("RdrPerfMetricsPageTurnPrev");
					break;
				case EVENT_PAGE_TURN_NEXT: 
					metricName                                        = new StringBuffer("RdrPerfMetricsPageTurnNext");
					break;
				default:
					LOG.error(PerfMetricsCollector.METRIC_FAILED_MESSAGE, new String[] { String.valueOf(eventType), 
							"unknown metric" }, "getMetricName");
					return null;
			}
			
			// Without an SDK or a current book, the base name is returned with no suffix.
			if (readerSdk == null) {
				return metricName.toString();
			}
			Book book                                                 = readerSdk.getCurrentBook();
			if (book == null) {
				return metricName.toString();
			}
			BookMetadata bookMetadata                                 = book.getMetadata();
			String contentType                                        = null;
			// For content type code 5 the metadata's own name is used; other codes are mapped by
			// DeviceMetricsCapture.
			if (bookMetadata.getContentType() == 5) {
				contentType                                           = bookMetadata.getContentTypeName();
			} else {
				contentType                                           = DeviceMetricsCapture.getContentTypeString(bookMetadata.getContentType());
			}
			int bookType                                              = book.getType();
			
			// Book type 6 keeps the base name with no suffix.
			if (bookType == 6) {
				return metricName.toString();
			}
			
			// The suffix is an underscore, the book type string, the content type if not empty,
			// then HD when the book's path has optional attachables.
			metricName.append("_")
					.append(DeviceMetricsCapture.getBookTypeString(bookType))
					.append((StringUtil.isEmpty(contentType) ? "" : contentType))
					.append((YJFileUtil.hasOptAttachables(book.getPath()) ? HD_SUFFIX : ""));
			return metricName.toString();
		}
		
		long getDuration() {
			return (endTime - startTime);
		}
		
		String getAsin() {
			if (readerSdk == null) {
				return null;
			}
			Book book                                                 = readerSdk.getCurrentBook();
			if (book == null) {
				return null;
			}
			
			return book.getMetadata().getASIN();
		}

		/**
		 * Orders by duration, shortest first; equal durations compare as 0.
		 */
		public int compareTo(Object obj) {
			if (((PerfMetricsCollector.MetricEvent) obj).getDuration() > getDuration()) {
				return -1;
			} else if (((PerfMetricsCollector.MetricEvent) obj).getDuration() < getDuration()) {
				return 1;
			}
			
			return 0;
		}
		
	}
	


}

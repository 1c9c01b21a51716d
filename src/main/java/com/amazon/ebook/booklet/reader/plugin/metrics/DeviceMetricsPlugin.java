/*
 * A reader plugin that gathers device metrics. initialize subscribes to power-state changes,
 * registers this plugin, the shared PerfMetricsCollector and a download logger as handlers, adds a
 * content update saver factory and opens the "ReaderMetrics" storage. shutdown removes the power
 * listener, the handlers for itself and the collector, the logger's state listener and the
 * factory, and closes the storage. Page turns start perf events and record time on page and input
 * type; the pageChanged flag tells resetPageMetrics, called on book close and on listed power
 * states, whether those events need stopping. Errors become exception and crash metrics, and
 * showing a book stores a launch flag and counts launches by book type.
 */
package com.amazon.ebook.booklet.reader.plugin.metrics;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLFixedLayoutBookNavigator;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.status.ContentUpdateSaverFactory;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PostErrorHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceMetricsPlugin extends ReaderPlugin implements NextPageHandler,
PostErrorHandler, PreviousPageHandler, PowerManagementStateListener, CloseBookHandler<Book>,
ShownBookHandler<Book> {

	private static final String TAG = "DeviceMetricsPlugin";

	private static final Log LOG = Log.getLogger(TAG);

	private static final String CRASH_METRIC_NAME = "eink_reader_crashes";

	/**
	 * Sent as the crash metric's value; the error details travel in the accompanying map.
	 */
	private static final int CRASH_METRIC_VALUE = 0;

	private ReaderSDKImpl readerSdk;

	private PowerService powerService;

	/**
	 * Set by either page-turn handler and cleared by resetPageMetrics, which uses it to decide
	 * whether events 4 and 3 need stopping.
	 */
	private boolean pageChanged = false;

	/**
	 * Holds lowercased power state names; stateChanged lowercases the incoming state before the
	 * lookup, so matching ignores case.
	 */
	private List screenSaverEvents;

	private SimpleStorage metricsStorage;

	private ContentUpdateSaverFactory contentUpdateSaverFactory;

	private DownloadMeticsLogger downloadMetricsLogger;

	/** {@inheritDoc} */
	@Override
	protected void initialize(final ReaderSDK sdk) throws BookException {
		// initialize requires the concrete ReaderSDKImpl; any other ReaderSDK fails this cast with
		// ClassCastException.
		this.readerSdk = (ReaderSDKImpl) sdk;

		this.powerService = (PowerService) this.readerSdk.getService(PowerService.class);

		// Without a power service this only logs and carries on with the other registrations, so
		// stateChanged never receives power events.
		if ( this.powerService != null ) {
			this.powerService.addStateListener(this);
		} else {
			LOG.error("can not get Power service");
		}

		// register this plugin's event handlers
		Registry registry = this.readerSdk.getRegistry();
		registry.registerHandler((EventHandler) this);

		// register performance metric collector
		PerfMetricsCollector.getInstance().setReaderSdk(this.readerSdk);
		// The collector is a shared singleton that received the SDK just above, before it can
		// receive events through the registry.
		registry.registerHandler(PerfMetricsCollector.getInstance());

		// register download content metrics logger
		downloadMetricsLogger = new DownloadMeticsLogger(sdk);
		// The logger is both a state listener and an event handler; shutdown removes it from the
		// state manager.
		StateManagerImpl.getInstance().addStateListener(downloadMetricsLogger);
		registry.registerHandler(downloadMetricsLogger);

		// register UpdateSaverFactory
		this.contentUpdateSaverFactory = new ContentUpdateSaverFactory();
		// Kept in a field so shutdown removes this same factory instance.
		registry.addUpdateSaverFactory(this.contentUpdateSaverFactory);

		// Power states that reset the page metrics
		this.screenSaverEvents = new ArrayList();
		// Stored lowercased to match the lowercased state looked up in stateChanged.
		this.screenSaverEvents.add("goingToScreenSaver".toLowerCase());
		this.screenSaverEvents.add("aboutToRestart".toLowerCase());
		this.screenSaverEvents.add("readyToSuspend".toLowerCase());
		this.screenSaverEvents.add("PowerButtonHeld".toLowerCase());
		this.screenSaverEvents.add("suspending".toLowerCase());
		this.screenSaverEvents.add("aboutToRestart".toLowerCase());
		this.screenSaverEvents.add("userShutdown".toLowerCase());

		// open the reader metrics storage
		this.metricsStorage = StorageFactory.getStorage("ReaderMetrics", this.readerSdk);
		// Opened here and closed in shutdown; bookShown obtains its own handle under the same
		// storage name.
		this.metricsStorage.open();
	}

	/** {@inheritDoc} */
	@Override
	protected void shutdown() {
		if ( this.powerService != null ) {
			// Removed first, before screenSaverEvents is cleared and set to null below.
			this.powerService.removeStateListener(this);
		} else {
			LOG.error("Could not get Power service");
		}
		this.readerSdk.getEventDispatcher().unregisterHandler((EventHandler) this);
		StateManagerImpl.getInstance().removeStateListener(downloadMetricsLogger);
		this.readerSdk.getRegistry().removeUpdateSaverFactory(this.contentUpdateSaverFactory);
		this.readerSdk.getEventDispatcher().unregisterHandler(PerfMetricsCollector.getInstance());
		this.screenSaverEvents.clear();
		this.screenSaverEvents = null;
		this.metricsStorage.close();
	}

	/** {@inheritDoc} */
	@Override
	protected void initializeContent(final ReaderContentSDK sdkImpl) throws BookException {
		// no-op
	}

	/** {@inheritDoc} */
	@Override
	protected void shutdownContent() {
		// no-op
	}

	@Override
	public String getName() {
		return TAG;
	}

	/** {@inheritDoc} */

	public void stateChanged(final PowerManagementStateEvent powerManagementStateEvent) {
		// Book reports need a current book, but the reset check below runs even when none is open.
		final Book book = this.readerSdk.getCurrentBook();
		if ( book != null ) {
			// Only these two states trigger reports, compared ignoring case, so
			// "GOINGTOSCREENSAVER" also matches.
			if ( "goingToScreenSaver".equalsIgnoreCase( powerManagementStateEvent.getState() )
					|| "userShutdown".equalsIgnoreCase( powerManagementStateEvent.getState() ) ) {
				// Fixed-layout books shown by HTMLFixedLayoutBookNavigator report through the
				// navigator; every other book, including fixed layout under another navigator,
				// reports font preferences. Orientation is reported either way.
				if ( book.getMetadata().isFixedLayout() && this.readerSdk.getNavigator() instanceof HTMLFixedLayoutBookNavigator ) {
					((HTMLFixedLayoutBookNavigator) this.readerSdk.getNavigator()).reportMetrics();
				} else {
					this.reportFontPreferences();
				}
				this.reportOrientation();
			}
		}

		// For example "Suspending" becomes "suspending" and resets page metrics;
		// "goingToScreenSaver" both reports above and resets here.
		if ( this.screenSaverEvents.contains( powerManagementStateEvent.getState().toLowerCase() ) ) {
			this.resetPageMetrics();
		}
	}

	private void reportOrientation() {
		final Book book = this.readerSdk.getCurrentBook();
		if ( null == book ) {
			return;
		}

		ScreenRotationService.Orientation orientation = FrameworkUtil.getOrientation(this.readerSdk);
		String orientationToBookMetadata = book.getMetadata().getPreferredOrientation();

		// Only PORTRAIT and LANDSCAPE_RIGHT record a metric; any other orientation records
		// nothing.
		if (ScreenRotationService.Orientation.PORTRAIT.equals(orientation)) {
			// The forced variant is chosen only when the book's preferred orientation is exactly
			// the lowercase string, so "Portrait" counts as unforced.
			if ("portrait".equals(orientationToBookMetadata)) {
				DeviceMetricsCapture.recordMetric("RdrOrientation", "RdrOrientationForcedPortrait", 1, false);
			} else {
				DeviceMetricsCapture.recordMetric("RdrOrientation", "RdrOrientationPortrait", 1, false);
			}
		}
		if (ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(orientation)) {
			if ("landscape".equals(orientationToBookMetadata)) {
				DeviceMetricsCapture.recordMetric("RdrOrientation", "RdrOrientationForcedLandscape", 1, false);
			} else {
				DeviceMetricsCapture.recordMetric("RdrOrientation", "RdrOrientationLandscape", 1, false);
			}
		}
	}

	/**
	 * sends font preference report
	 */
	private void reportFontPreferences() {
		// Each preference is recorded as a count of 1 with the value carried as metadata; the
		// family name has spaces replaced, e.g. "Sans Serif" becomes "Sans_Serif", and margin uses
		// only the left inset.
		final FontPreferences fp = this.readerSdk.getContentController().getFontPreferences();
		// Font Family
		DeviceMetricsCapture.recordMetricWithMetadata("FontPreferences", "RdrFontFamily", 1, fp.getFontFamily(this.readerSdk.getLocale()).replace(' ', '_'), null, false);
		// Font Size
		DeviceMetricsCapture.recordMetricWithMetadata("FontPreferences", "RdrFontSizeIndex", 1, Integer.toString( fp.getFontSizeIndex() ), null, false);
		// Font Line spacing
		DeviceMetricsCapture.recordMetricWithMetadata("FontPreferences", "RdrFontLineSpacingIndex", 1, Integer.toString( fp.getLineSpacingIndex() ), null, false);
		// Font Margins
		DeviceMetricsCapture.recordMetricWithMetadata("FontPreferences", "RdrFontMarginSpacing", 1, Integer.toString( fp.getMargin().left ), null, false);
		// Justification
		DeviceMetricsCapture.recordMetricWithMetadata("FontPreferences", "RdrFontJustification", 1, Integer.toString( fp.getJustification() ), null, false);
	}

	/**
	 * Resets page metrics first, then reports on whatever getCurrentBook returns, not on
	 * closedBook; the boolean argument is not used.
	 */
	public void bookClosed(final Book closedBook, boolean b) {
		this.resetPageMetrics();

		final Book book = this.readerSdk.getCurrentBook();
		if ( book != null ) {
			if ( book.getMetadata().isFixedLayout() && this.readerSdk.getNavigator() instanceof HTMLFixedLayoutBookNavigator ) {
				((HTMLFixedLayoutBookNavigator) this.readerSdk.getNavigator()).reportMetrics();
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onNextPage(final ScreenInfo currentScreen, final Viewport viewport) {
		// Next page starts event 4 and previous page starts event 3; resetPageMetrics stops both
		// once pageChanged is set.
		PerfMetricsCollector.getInstance().startEvent(4);
		this.pageChanged = true;
		String inputType = null;

		final ContentPanel contentPanel = (ContentPanel) this.readerSdk.getContentController().getContentPanel();
		// Time on page is recorded for every page turn, even when the input type below is not
		// recognised.
		DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrOnPageTime", contentPanel.getTimeOnPage(), false );

		// Checked in order tap, then east or west swipe, then WhisperTouchEvent; the first match
		// wins and an unmatched input records no counter.
		if ( contentPanel.isLastInputEvent("tap") ) {
			inputType = "NextPageWithTap";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPageNextWithTap", 1, false );
		} else if ( contentPanel.isLastInputEvent("east") || contentPanel.isLastInputEvent("west") ) {
			inputType = "NextPageWithSwipe";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPageNextWithSwipe", 1, false );
		} else if ( contentPanel.isLastInputEvent("WhisperTouchEvent") ) {
			inputType = "NextPageWithWhisperTouch";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPageNextWithWhisperTouch", 1, false );
		}

		// The action is published only when one of the three input types matched.
		if (inputType != null) {
			MetricsPublisherUtils.publishPerformAction("ereader_book_linear_page_actions", MetricsIdentifiers.LINEAR_PAGE_ACTION_CONTEXT, MetricsIdentifiers.LINEAR_PAGE_ACTION_TYPE, inputType);
		}

	}

	/** {@inheritDoc} */
	@Override
	public void onPreviousPage(final ScreenInfo currentScreen, final Viewport viewport) {
		// Mirrors onNextPage with event 3 and the Prev metric names.
		PerfMetricsCollector.getInstance().startEvent(3);
		this.pageChanged = true;
		String inputType = null;
		final ContentPanel contentPanel = (ContentPanel) this.readerSdk.getContentController().getContentPanel();
		DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrOnPageTime", contentPanel.getTimeOnPage(), false );

		if ( contentPanel.isLastInputEvent("tap") ) {
			inputType = "PrevPageWithTap";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPagePrevWithTap", 1, false );
		} else if ( contentPanel.isLastInputEvent("east") || contentPanel.isLastInputEvent("west") ) {
			inputType = "PrevPageWithSwipe";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPagePrevWithSwipe", 1, false );
		} else if ( contentPanel.isLastInputEvent("WhisperTouchEvent") ) {
			inputType = "PrevPageWithWhisperTouch";
			DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "ContentPanel", "RdrPagePrevWithWhisperTouch", 1, false );
		}
		if (inputType != null) {
			MetricsPublisherUtils.publishPerformAction("ereader_book_linear_page_actions", MetricsIdentifiers.LINEAR_PAGE_ACTION_CONTEXT, MetricsIdentifiers.LINEAR_PAGE_ACTION_TYPE, inputType);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onPostError(final ReaderException contentException) {
		// The first stack frame becomes the metadata of both exception records below.
		StackTraceElement[] elements = contentException.getStackTrace();
		int code = contentException.getCode();
		// The code is used as an ordinal index into the enum, so it must lie between 0 and
		// values().length - 1.
		ReaderExceptionCodes.ReaderExceptionEnum errorCode = ReaderExceptionCodes.ReaderExceptionEnum.values()[code];
		String shortErrorString = errorCode.getShortErrorString();
		String type;
		// Recovery mode 0 is recorded as non-recoverable; any other value is recorded as quiet.
		if ( contentException.getRecoveryMode() == 0 ) {
			type = "RdrExceptionNonRecover";
		} else {
			type = "RdrExceptionQuiet";
		}
		// Recorded twice, first without the short error string and then with it, so the exception
		// type is counted both overall and per error.
		DeviceMetricsCapture.recordMetricWithMetadata( "ReaderException", type, 1, null,  elements[0].toString(), false);
		DeviceMetricsCapture.recordMetricWithMetadata( "ReaderException", type, 1, shortErrorString,  elements[0].toString(), false);

		Map map = new HashMap();
		map.put(MetricsIdentifiers.ERROR_CODE, shortErrorString);
		map.put(MetricsIdentifiers.ERROR_TYPE, type);
		// Extra data is merged after the code and type, so any entry using the same keys replaces
		// them.
		if (contentException.getExtraData() != null) {
			map.putAll(contentException.getExtraData());
		}
		MetricsPublisherUtils.publishMetric(CRASH_METRIC_NAME, CRASH_METRIC_VALUE, map);
	}

	public void bookShown(final Book book) {
		// A separate handle obtained by storage name rather than the metricsStorage field.
		final SimpleStorage ss = StorageFactory.getStorage("ReaderMetrics", this.readerSdk);

		Map settings = ss.getSettings( );
		// With no saved settings a new map is used, so the flag is still saved on first launch;
		// existing keys are kept.
		if (null == settings) {
			settings = new HashMap( );
		}

		// Stored as the string "true".
		settings.put("booklaunchedbefore", Boolean.TRUE.toString());

		ss.saveSettings(settings);

		String launchMetric = null;

		// Types 0 to 4 each map to a launch metric; any other type leaves launchMetric null and
		// the method returns before recording.
		switch( book.getType() ) {
			case 0: {
				launchMetric = "RdrBookShownMobi7";
				break;
			}
			case 1: {
				launchMetric =  "RdrBookShownMobi8";
				break;
			}
			case 2: {
				launchMetric =  "RdrBookShownTopaz";
				break;
			}
			case 3: {
				launchMetric =  "RdrBookShownPDF";
				break;
			}
			case 4: {
				launchMetric =  "RdrBookShownYJ";
				break;
			}

		}

		if ( StringUtil.isEmpty(launchMetric) ) {
			return;
		}
		DeviceMetricsCapture.recordReaderMetric( this.readerSdk, "RdrBookShown", launchMetric , 1, false );

	}

	/** {@inheritDoc} */
	@Override
	public int getPriority() {
		return 200;
	}

	@Override
	public long getDelay() {
		return 100L;
	}


	/**
	 * Events 4 and 3 are stopped, with a false flag, only if a page turned since the last reset;
	 * the collector's reset runs every time.
	 */
	private void resetPageMetrics() {
		if ( this.pageChanged ) {
			PerfMetricsCollector.getInstance().stopEvent(4, false);
			PerfMetricsCollector.getInstance().stopEvent(3, false);
			this.pageChanged = false;
		}
		PerfMetricsCollector.getInstance().reset();
	}

	@Override
	public void onBookShown(IBook book) {
		// Casts to Book, so an IBook of another type throws ClassCastException.
		this.bookShown((Book) book);
	}

	@Override
	public void onBookClosed(IBook closedBook, boolean b) {
		// Casts to Book like onBookShown and passes the flag through, though bookClosed does not
		// use it.
		this.bookClosed((Book) closedBook, b);
	}
}

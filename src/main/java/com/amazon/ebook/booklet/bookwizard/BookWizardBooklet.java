package com.amazon.ebook.booklet.bookwizard;

import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.DataProviderLipc;
import com.amazon.ebook.bookwizard.config.views.WelcomePanelConfig;
import com.amazon.ebook.bookwizard.controller.CustomerUpsellController;
import com.amazon.ebook.bookwizard.data.PrefetchedData;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.ConnectionHelper;
import com.amazon.ebook.bookwizard.util.FileUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.OOBEUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.config.AppConfig;
import com.amazon.kindle.control.config.ViewConfig;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.device.KindleSystemListener;
import com.amazon.kindle.util.AppmgrUtils;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * This is the main booklet class for BookWizard
 *
 */
public class BookWizardBooklet extends DCBooklet implements KindleSystemListener {

    private static final Log LOG = Log.getLogger("BookWizard:BookWizardBooklet");

    public static final String historyView = "historyView";

    /**
     * Set in onCreate and cleared in destroy, so getInstance returns null before creation and
     * after destruction.
     */
    private static BookWizardBooklet instance;
    private static final String refKey = "ref";
    private static final String sourceHome = "home";
    private static final String sourceOobe = "OOBE";
    private static final String sourceReadingList = "reading_list";
    private DataProviderLipc dataProvider;
    /**
     * Changes only when the open URI carries a ref parameter; otherwise it keeps its value until
     * stop resets it to false.
     */
    private boolean reEntry;

    private static final String prefetchGenresThreadName = "prefetchGenresThread";
    private static final String customerUpsellThreadName = "CustomerUpsellPrepareThread";

    private static final String primeValue = "prime";
    private static final String kindleUnlimitedValue = "kindleunlimited";
    private static final String unknownValue = "unknown";

    private static final LogMessage bookletStartMessage =
            new LogMessage("BookletStart", new String[]{"time", "URI"});

    /**
     * Returns the singleton instance of the BookWizard Booklet.
     *
     * @return the instance of BookWizardBooklet if it is available; otherwise <code>null</code>
     */
    public static final BookWizardBooklet getInstance() {
        return instance;
    }

    /**
     * Method is called when this <code>BookWizardBooklet</code> is created
     *
     * @param context the booklet context
     */
    @Override
    public void onCreate(final BookletContext context) {
        super.onCreate(context);
        // The instance is published before the data directories are created.
        this.setInstance();
        this.createDataDirectories();
    }

    /**
     * set the BookWizard booklet instance.
     */
    public void setInstance() {
        BookWizardBooklet.instance = this;
    }

    /**
     * Creates all the necessary files and directories in file system <br/>
     * while starting the BookWizard
     */
    private void createDataDirectories() {
        FileUtil.createFolder(FileUtil.getBookWizardDir());
        FileUtil.createFolder(FileUtil.getImagesDir());
    }

    /**
     * Called when the booklet is opened; records the launch source and
     * starts the asynchronous genre and upsell preparation.
     *
     * @param uri The URI the booklet was opened with.
     */
    @Override
    public void onOpen(final URI uri) {
        // The timestamp is taken before super.onOpen, so the logged start time includes the base
        // class open work.
        LogUtil.PERF_LOG.logPerf(bookletStartMessage, new String[]{Long.toString(System.currentTimeMillis()), uri.toString()}, null);

        super.onOpen(uri);

        // Connection state is reset on every open and again in stop, so nothing carries over
        // between sessions.
        ConnectionHelper.getInstance().reset();

        String source = null;

        Map params = URIUtility.parseQuery(uri);
        if (params.containsKey(refKey)) {
            source = (String) params.get(refKey);
            // Any ref other than OOBE, including home and reading_list, counts as a re-entry.
            reEntry = !sourceOobe.equals(source);
        }

        // clear any residual views
        ViewController.clearViews(this, "welcomePanel");
        // Chosen after reEntry is settled, so the transitions below and the current scenario use
        // the same id.
        final String scenarioId = reEntry ? "BookWizardRE" : "BookWizard";
        // Only the three known ref values record a transition and a launch metric; any other
        // source records neither.
        if (StringUtil.isEqual(sourceHome, source)) {
            ReadingStreams.recordTransition("EInkHome", scenarioId);
            DeviceMetricsCapture.recordMetric(BookWizardBooklet.class.getSimpleName(),
                    "LaunchBookWizardFromHome");
        } else if (StringUtil.isEqual(sourceOobe, source)) {
            ReadingStreams.recordTransition("EinkOOBE", scenarioId);
            DeviceMetricsCapture.recordMetric(BookWizardBooklet.class.getSimpleName(),
                    "LaunchBookWizardFromOOBE");
        } else if (StringUtil.isEqual(sourceReadingList, source)) {
            ReadingStreams.recordTransition("EInkReadingList", scenarioId);
            DeviceMetricsCapture.recordMetric(BookWizardBooklet.class.getSimpleName(),
                    "LaunchBookWizardFromReadingList");
        }
        // set the current scenario id
        ReadingStreams.setCurrentScenario(scenarioId);

        // kicking off asynchronous prefetching and caching genres
        prefetchGenres();

        // Read on every open but consulted only when the booklet was opened from OOBE.
        String upsellShown = OOBEUtils.getOobeUpsellType();
        if (StringUtil.isEqual(sourceOobe, source)) {
            // A Kindle Unlimited or unknown OOBE upsell sets the solicit flag and leaves the prime
            // flag false.
            if (StringUtil.isEqual(kindleUnlimitedValue, upsellShown) || StringUtil.isEqual(unknownValue, upsellShown)) {
                LOG.info("Upsell shown in OOBE: " + upsellShown);
                prepareCustomerUpsell(false, true);
            } else {
                // Any other value sets the prime flag only when it equals "prime"; solicit stays
                // false.
                final boolean primeShown = StringUtil.isEqual(primeValue, upsellShown);
                LOG.info("prime upsell shown in OOBE = " + primeShown);
                prepareCustomerUpsell(primeShown, false);
            }
        } else {
            // default upsell for non OOBE scenario
            prepareCustomerUpsell(false, false);
        }

        // set up the dataProvider
        dataProvider = new DataProviderLipc();
    }

    /**
     * Method to prefetch some data related to customer upsell
     *
     * @param primeUpsellShownInOOBE
     * @param setForSolicit
     */
    private void prepareCustomerUpsell(final boolean primeUpsellShownInOOBE, final boolean setForSolicit) {
        // prefetch customer upsell object asynchronously
        ThreadPool.getInstance().execute(new Runnable() {
            // Runs on a pool thread and may finish after onOpen returns; stop calls reset on the
            // same controller.
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Preparing customer upsell Key");
                }
                // setting the key for corresponding upsell message
                CustomerUpsellController.getInstance().prepare(primeUpsellShownInOOBE, setForSolicit);
            }
        }, customerUpsellThreadName);
    }

    /**
     * Getter method to check whether the BookWizard was opened from somewhere other than OOBE
     *
     * @return true if the booklet was opened with a ref other than OOBE
     */
    public boolean isReEntry() {
        return reEntry;
    }

    /**
     * Method to prefetch and store the genres asynchronously
     */
    private void prefetchGenres() {
        // asynchronously prefetch and store the genres
        ThreadPool.getInstance().execute(new Runnable() {
            // Genres are cleared first, so a list from an earlier open is never served when this
            // fetch is skipped or fails.
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("clearing the prefetched genres");
                }
                // clear the prefetched genres.
                PrefetchedData.getInstance().clearGenres();
                // With no network the genres stay cleared and no service call is made.
                if (!CommunicationUtils2.isNetworkAvailable(true, true)) {
                    LOG.warning("not prefetching the genres since there is no network connection available");
                    return;
                }
                // Every failure is caught and logged, so the pool thread never sees an exception
                // and the genres stay cleared.
                try {
                    List genres = BWServiceAdapter.getGenres();
                    PrefetchedData.getInstance().setGenres(genres);
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Logging the prefetched genres from Bookwizard SARS service");
                        LogUtil.logGenres(LOG, genres);
                    }
                } catch (InterruptedException e) {
                    LOG.warning("network call to prefetch genres got interrupted", e);
                } catch (ExecutionException e) {
                    LOG.warning("network call to prefetch genres got unexpected error", e);
                } catch (TimeoutException e) {
                    LOG.warning("network call to prefetch genres got timed out", e);
                } catch (BookWizardServiceConnectionException e) {
                    LOG.warning("unable to connect to network while prefetching genres", e);
                } catch (Exception e) {
                    LOG.warning("unexpected error happened while prefetching genres", e);
                }
            }
        }, prefetchGenresThreadName);
    }

    /**
     * <p>
     * Called by the booklet manager when this <code>Booklet</code>
     * should pause its operation.
     * </p>
     */
    @Override
    public void stop() {
        super.stop();
        // Cleared so a later open without a ref parameter counts as a first entry.
        reEntry = false;
        AppmgrUtils.clearAppmgrdHistory();
        // onOpen creates a new provider, so this runs once per open/stop pair.
        dataProvider.cleanUp();
        dataProvider = null;

        // reset the customer upsell instance
        CustomerUpsellController.getInstance().reset();

        // clear any residual views
        ViewController.clearViews(this, "kudownloads");

        ConnectionHelper.getInstance().reset();
    }

    /**
     * <p>
     * Called when the <code>Booklet</code> is destroyed.
     * </p>
     */
    @Override
    public void destroy() {
        // The instance is cleared before the base class tears down.
        BookWizardBooklet.instance = null;
        super.destroy();

        // cleanup ReadingStreams context info
        ReadingStreams.clearContext("BookWizard");
    }

    /**
     * Initializes the appConfig field
     */
    public void initAppConfig() {
        appConfig = new AppConfig(this);
    }

    /**
     * Does nothing.
     */
    public void noop() {
    }

    /*-------------------------- Views -------------------------------- */

    /**
     * Method to create instance for Welcome Screen
     *
     * @return created instance of Welcome Screen
     */
    public DisplayController createWelcomePanel() {
        return ViewController.createController(this, WelcomePanelConfig.getConfig());
    }

    /**
     * Method called when resuming booklet
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used to trigger the start of a view.
     * <p/>
     * The Controller must be created
     * in order to receive this event.
     */
    @Override
    protected void onStartView(final Map context) {
        // Dumped at the end of this method, so the timing covers the transitions, the base start
        // view and the header update.
        final Profiler perfProfiler = new Profiler("LoadStartView", LogUtil.PERF_LOG);
        String startViewScenarioId = "BookWizard";
        String scenarioIdFirst = "BookWizardWelcomeScreen";
        String scenarioIdFirstSuffix = "LaunchBookWizardWelcomeScreen";
        // Re-entry switches all three scenario names to their RE variants.
        if (reEntry) {
            startViewScenarioId = "BookWizardRE";
            scenarioIdFirst = "BookWizardREWelcomeScreen";
            scenarioIdFirstSuffix = "LaunchBookWizardWelcomeScreenRE";
        }

        // The transition is recorded before super.onStartView; the current scenario is set only
        // after it.
        ReadingStreams.recordTransition(startViewScenarioId, scenarioIdFirst);
        super.onStartView(context);
        // set the last used scenario id to scenarioIdFirst
        ReadingStreams.setCurrentScenario(scenarioIdFirst);
        ReadingStreams.recordAction(scenarioIdFirst, "ShowView");
        DeviceMetricsCapture.recordMetric(BookWizardBooklet.class.getSimpleName(), scenarioIdFirstSuffix);
        // define the resource bundle for header
        final ResourceBundle rb = ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.WelcomePanelResources");

        // Update the header title
        chromeHeader.setTitles(rb.getString("chromeHeader.primaryTitle"), "", null, false);
        perfProfiler.dump();
    }

    /**
     * Creates the display controller for the view configured under the given key.
     *
     * @param key the view key
     * @return the controller, or <code>null</code> if no view is configured for the key
     */
    protected DisplayController createDisplayController(final String key) {
        final ViewConfig config = getViewConfig(key);
        // Returns null, not an exception, when no view is configured for the key.
        return config == null ? null : ViewController.createController(this, config);
    }

}

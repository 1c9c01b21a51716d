/*
 * Hands control from the reader to other apps: the home screen, settings, the store, the browser,
 * a discovery app and a settings view for language learning. Store, browser and discovery requests
 * each go through one shared SwitchAppAction per target, which first has its query set and is then
 * fired with a null event, so the query set just before each actionPerformed call is the one sent.
 * Menu-facing actions extend ReaderAction and report a priority and a type (TYPE_ACTION or
 * TYPE_NAVIGATION); the store menu actions are wrapped by a device-policy check. Home, settings
 * and wireless actions are looked up in one lazily created ActionManager held in a static field.
 * The one-line static methods at the end forward to these entry points under other names.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.util.lang.TableMap;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.swing.actions.ActionManager;
import com.amazon.kindle.swing.actions.SwitchAppAction;
import com.amazon.kindle.swing.actions.WirelessOnOffAction;
import com.amazon.kindle.util.UXFlavorUtils;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Utilities and actions to switch to other applications
 */
public class SwitchAppUtils {

    /**
     * Shared by every nested action for its info and debug output.
     */
    private static final Log LOG = Log.getLogger("SwitchAppUtils");

    // priorities for reader actions
    public static final int WIRELESS_ACTION_PRIORITY = 0;
    /**
     * Values returned by getPriority of the matching actions below; the wireless action uses 0,
     * and the language-learning action returns Integer.MAX_VALUE, outside this list.
     */
    public static final int KINDLE_STORE_ACTION_PRIORITY = 10;
    public static final int BUY_NOW_ACTION_PRIORITY = 20;
    public static final int BROWSER_ACTION_PRIORITY = 30;
    public static final int SHOW_DETAILS_ACTION_PRIORITY = 140;
    public static final int SETTINGS_ACTION_PRIORITY = 7020;

    // Home
    public static final String HOME_APP_PACKAGE = "com.torvolor.booklet.home";

    // Settings
    public static final String SETTINGS_APP_PACKAGE = "com.torvolor.booklet.settings";

    // Store constants
    public static final String STORE_APP_PACKAGE = "com.torvolor.store";
    /**
     * Keys and values of the query maps sent to the store app; buy queries carry action, asin,
     * price, currency and an optional ref, while detail queries carry the same without price and
     * currency.
     */
    private static final String ACTION_KEY = "action";
    private static final String DETAIL_ACTION_VALUE = "detail";
    private static final String BUY_ACTION_VALUE = "buy";
    private static final String ASIN_KEY = "asin";
    private static final String PRICE_KEY = "price";
    private static final String CURRENCY_KEY = "currency";
    /**
     * Used only by buildSearchQuery: the action-style search sends query, action=search and
     * source=pillow, and the navigation-style search sends searchType=content and searchTerm.
     */
    private static final String SEARCH_ACTION_VALUE = "search";
    private static final String PILLOW_SOURCE_VALUE = "pillow";
    private static final String READER_SOURCE_VALUE = "reader";
    private static final String SOURCE_KEY = "source";
    private static final String QUERY_KEY = "query";
    private static final String REF_KEY = "ref";
    private static final String SEARCH_TYPE_KEY = "searchType";
    private static final String CONTENT_SEARCH_TYPE_VALUE = "content";
    private static final String SEARCH_TERM_KEY = "searchTerm";

    // Browser constants
    public static final String BROWSER_APP_PACKAGE = "com.torvolor.browser";
    /**
     * Query key whose value is the trimmed URL the browser app should show.
     */
    public static final String VIEW_KEY = "view";
    /**
     * Ref tag used by openStoreDetail and by ShowDetailsAction when no other ref is given.
     */
    private static final String KINT_SP_DP_REF = "kint_sp_dp";

    // GroK constants
    public static final String DISCOVERY_APP_PACKAGE = "com.torvolor.booklet.discovery";
    /**
     * Keys of the discovery app query, holding the book's ASIN and its current Position object,
     * which is not converted to a string.
     */
    public static final String ASIN_PARAM_KEY = "ASIN";
    public static final String LOCATION_IN_BOOK_KEY = "LocationInBook";

    // general
    private static final StoreAction STORE_ACTION = new StoreAction();
    private static final BrowserAction BROWSER_ACTION = new BrowserAction();
    private static final GrokAction GROK_ACTION = new GrokAction();
    /**
     * Debug message template whose four fields buyAsinForPrice fills with the target app, the
     * ASIN, the price text and the currency code, in that order.
     */
    private static final LogMessage BUY_ASIN_FOR_PRICE_LOG_MESSAGE = new LogMessage("BuyAsinForPrice", new String[] {
            QUERY_KEY, ASIN_KEY, PRICE_KEY, "currencyCode" });
    /**
     * Created on first need by getSwitchToHomeAction or by the settings or wireless constructors,
     * then shared for every later lookup.
     */
    private static ActionManager actionManager;

    /**
     * Returned by getType, and also the action codes accepted by buildSearchQuery.
     */
    public final static int TYPE_ACTION = 1;
    public final static int TYPE_NAVIGATION = 2;

    /**
     * Fires the home action at once with a null event.
     */
    public static void openHomeScreen() {
        SwitchAppUtils.getSwitchToHomeAction().actionPerformed((ActionEvent) null);
    }

    /**
     * Looks up the home action by name in the shared ActionManager, creating the manager first if
     * none exists yet.
     */
    public static Action getSwitchToHomeAction() {
        if (actionManager == null) {
            actionManager = new ActionManager();
        }
        return actionManager.get("SWITCH_TO_HOME_ACTION");
    }

    /**
     * Settings menu action kept as one shared instance; it records a tap metric and then runs the
     * settings action found in the ActionManager.
     */
    public static class SettingsAction extends ReaderAction {

        private Action actionDelegate;
        /**
         * Singleton built on the first getSettingsAction call.
         */
        private static SettingsAction instance = null;

        /**
         * Synchronized so only one instance is ever built; every call sets the display name on
         * that shared instance, so the latest caller's name is what all holders see.
         */
        public static synchronized SettingsAction getSettingsAction(final String name) {
            if (instance == null) {
                instance = new SettingsAction();
            }
            
            instance.putValue(Action.NAME, name);
            return instance;
        }

        /** Same as {@link #getSettingsAction(String)}. */
        public static SettingsAction create(final String name) {
            return getSettingsAction(name);
        }

        @Override
        public int getKind() {
            return 2;
        }

        /**
         * Resolves the delegate once, so the manager lookup happens only when the singleton is
         * first built.
         */
        private SettingsAction() {
            if (actionManager == null) {
                actionManager = new ActionManager();
            }
            this.actionDelegate = actionManager.get("SWITCH_TO_SETTINGS_ACTION");
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The metric is recorded before delegating, so it is logged whatever the delegate then
            // does.
            FastMetricsUtils.recordEvent("tapSettings", "Reader", "Tap", "null");
            this.actionDelegate.actionPerformed(e);
        }

        @Override
        public int getPriority() {
            return SETTINGS_ACTION_PRIORITY;
        }

        @Override
        public int getType() {
            return SwitchAppUtils.TYPE_ACTION;
        }
    }

    /**
     * Action to turn Wireless On/Off
     */
    public static class WirelessAction extends ReaderAction implements PropertyChangeListener {

        /**
         * Action that does the actual toggling; this class mirrors its name and forwards clicks to
         * it.
         */
        private WirelessOnOffAction wirelessOnOffAction;
        /**
         * Shared instance built on the first getWirelessAction call.
         */
        private static WirelessAction instance = null;

        /**
         * Returns the shared instance after setting the close-chrome flag: TRUE when the reader
         * chrome is not in quick-panel mode, null when it is. The readerSdk is consulted on every
         * call, not only the first.
         */
        public static synchronized WirelessAction getWirelessAction(final ReaderSDK readerSdk) {
            if (instance == null) {
                instance = new WirelessAction();
            }
            
            if (!readerSdk.getReaderUI().getChrome().isQuickPanelMode()) {
                instance.putValue("key.close.chrome.action", Boolean.TRUE);
            }
            else {
                instance.putValue("key.close.chrome.action", null);
            }
            return instance;
        }

        /** Same as {@link #getWirelessAction(ReaderSDK)}. */
        public static WirelessAction create(final ReaderSDK readerSdk) {
            return getWirelessAction(readerSdk);
        }

        private WirelessAction() {
            if (actionManager == null) {
                actionManager = new ActionManager();
            }

            // Copies the delegate's current name so the menu shows the same label from the start.
            this.wirelessOnOffAction = (WirelessOnOffAction) actionManager
                    .get("TURN_WIRELESS_ON_OFF_ACTION");
            this.putValue(NAME, this.wirelessOnOffAction.getValue(NAME));

            // Registers for the delegate's property changes; propertyChange below copies each new
            // NAME so later relabels show up here too.
            this.wirelessOnOffAction.addPropertyChangeListener(this);
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            this.wirelessOnOffAction.actionPerformed(e);
        }

        /**
         * Only NAME changes are copied; every other property change is ignored.
         */
        public void propertyChange(final PropertyChangeEvent evt) {
            if (NAME.equals(evt.getPropertyName())) {
                this.putValue(NAME, this.wirelessOnOffAction.getValue(NAME));
            }
        }

        @Override
        public int getPriority() {
            return WIRELESS_ACTION_PRIORITY;
        }

        @Override
        public int getType() {
            return SwitchAppUtils.TYPE_ACTION;
        }
    }

    /**
     * Opens the Store main page
     */
    public static void openStore() {
        // Forwards to the shared StoreAction, which clears its query so the store opens its main
        // page.
        STORE_ACTION.openStore();
    }

    /**
     * Sends the default detail ref tag, unlike StoreAction.openStoreDetail, which sends no ref.
     */
    public static void openStoreDetail(Book book, String asin) {
        STORE_ACTION.openStoreDetailWithRef(book, asin, KINT_SP_DP_REF);
    }

    public static void openStoreDetailWithRef(Book book, String asin, String ref) {
        STORE_ACTION.openStoreDetailWithRef(book, asin, ref);
    }

    public static void openStoreBuy(Book book, String asin) {
        STORE_ACTION.openStoreBuy(book, asin);
    }

    public static void openStoreBuyWithRef(Book book, String asin, String ref) {
        STORE_ACTION.openStoreBuyWithRef(book, asin, ref);
    }

    /**
     * The four-argument form sends no ref; the five-argument form adds the given one.
     */
    public static void buyAsinForPrice(Book book, String asin, float price, String currencyCode) {
        STORE_ACTION.buyAsinForPrice(book, asin, price, currencyCode);
    }

    public static void buyAsinForPrice(Book book, String asin, float price, String currencyCode, String ref) {
        STORE_ACTION.buyAsinForPrice(book, asin, price, currencyCode, ref);
    }

    /**
     * Action to switch to Store
     *
     */
    public static class StoreAction extends SwitchAppAction {

        /**
         * The target app comes from the UX flavor override key when one is set, otherwise the
         * store package constant; it is resolved once, when the shared instance is built.
         */
        public StoreAction() {
            super("", UXFlavorUtils.getOverride("SwitchAppUtils.StoreAction::TARGET_URI")
                    .map(x -> (String) x).orElse(STORE_APP_PACKAGE));
        }

        /**
         * Queries Store to open to main page
         */
        public void openStore() {
            // Clears the query left by any earlier detail or buy request before firing.
            this.setQuery((Map) null);
            this.actionPerformed((ActionEvent) null);
        }

        /**
         * Queries Store to open the detail page for provided asin
         */
        public void openStoreDetail(Book book, String asin) {
            queryStore(DETAIL_ACTION_VALUE, book, asin, null);
        }

        public void openStoreDetailWithRef(Book book, String asin, String ref) {
            queryStore(DETAIL_ACTION_VALUE, book, asin, ref);
        }

        /**
         * Queries Store to open the buy detail page for provided asin
         */
        public void openStoreBuy(Book book, String asin) {
            queryStore(BUY_ACTION_VALUE, book, asin, null);
        }

        public void openStoreBuyWithRef(Book book, String asin, String ref) {
            queryStore(BUY_ACTION_VALUE, book, asin, ref);
        }

        public void buyAsinForPrice(Book book, String asin, float price, String currencyCode) {
            // Delegates with a null ref, so no ref key goes into the query.
            this.buyAsinForPrice(book, asin, price, currencyCode, null);
        }

        public void buyAsinForPrice(Book book, String asin, float price, String currencyCode, String ref) {

            // A non-null asin wins over the book's own ASIN, and the book is read only when asin
            // is null. If both are null nothing is sent or logged.
            String storeAsin = asin != null ? asin : book.getMetadata().getASIN();

            if (storeAsin != null) {

                // Surrounding whitespace is trimmed, e.g. " abc " becomes "abc".
                storeAsin = storeAsin.trim();
                Map query = new TableMap();
                query.put(ACTION_KEY, BUY_ACTION_VALUE);
                query.put(ASIN_KEY, storeAsin);
                // The price is stored as a Float object and the currency as given; e.g. price 4.99
                // with "USD" yields price=4.99 and currency=USD next to action=buy.
                query.put(PRICE_KEY, new Float(price));
                query.put(CURRENCY_KEY, currencyCode);
                if (ref != null) {
                    query.put(REF_KEY, ref);
                }
                this.setQuery(query);

                // Guarded so the argument array and price text are built only when debug logging
                // is on.
                if (Log.isDebugEnabled()) {
                    LOG.logMessage(
                            SwitchAppUtils.BUY_ASIN_FOR_PRICE_LOG_MESSAGE,
                            new String[] { this.getTargetApp(), storeAsin, Float.toString(price), currencyCode },
                            null);
                }

                LOG.info("BUY_ASIN_FOR_PRICE");

                // perform the action
                this.actionPerformed((ActionEvent) null);
            }
        }

        /*
         * Assemble and send the store query.
         */
        private void queryStore(final String action, final Book book, final String asin,
                final String ref) {

            // Same ASIN fallback and trim as buyAsinForPrice; without an ASIN the store is not
            // opened.
            String storeAsin = asin != null ? asin : book.getMetadata().getASIN();
            if (storeAsin != null) {

                storeAsin = storeAsin.trim();
                // The query holds the action (detail or buy) and the asin, plus ref only when one
                // is given.
                Map query = new TableMap();
                query.put(ACTION_KEY, action);
                query.put(ASIN_KEY, storeAsin);

                if (ref != null) {
                    query.put(REF_KEY, ref);
                }
                this.setQuery(query);
                if (Log.isDebugEnabled()) {
                    LOG.debug("QUERY for Store:" + this.getTargetApp() + "asin:" + storeAsin);
                }
                LOG.info("QUERY for Store and asin ");
                this.actionPerformed((ActionEvent) null);
            }
        }
    }


    /**
     * Returns action that allows going to Kindle Store
     * 
     * @return the store action, enforced by the device policy
     */
    public static Action getKindleStoreAction(String name) {
        // Wraps the menu action with the device policy checked under the store-disabled key; what
        // is returned is decided by DevicePolicyUtils.
        return DevicePolicyUtils.getPolicyEnforcedMenuAction(
                "isKindleStoreDisabled", new KindleStoreMenuAction(name));
    }

    
    /**
     * Menu entry that records a tap metric and then opens the store main page through the shared
     * StoreAction.
     */
    private static class KindleStoreMenuAction extends ReaderAction {

        public KindleStoreMenuAction(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            FastMetricsUtils.recordEvent("tapKindleStore", "Reader", "Tap", "null");
            openStore();
        }

        @Override
        public int getPriority() {
            return KINDLE_STORE_ACTION_PRIORITY;
        }

        @Override
        public int getType() {
            return SwitchAppUtils.TYPE_ACTION;
        }

        @Override
        public int getKind() {
            return 2;
        }
    }

    
    /**
     * Same policy wrapping as getKindleStoreAction, around a new BuyNowAction.
     */
    public  static Action getBuyNowAction(String name,ReaderSDK readerSDK) {
        return DevicePolicyUtils.getPolicyEnforcedMenuAction(
                "isKindleStoreDisabled",
               new BuyNowAction(name,readerSDK));
   }


    /**
     * Queries Store to open the buy detail page for currently read book
     *
     */
    public static class BuyNowAction extends ReaderAction {
        /**
         * Kept so the current book is read again at click time.
         */
        protected ReaderSDK readerSDK;

        /**
         * Disabled at construction when the book has no ASIN, an empty ASIN, no content type, or
         * type PDOC or PSNL; e.g. a book with an ASIN and type EBOK stays enabled.
         */
        public BuyNowAction(final String name, ReaderSDK readerSDK) {
            super(name);

            this.readerSDK = readerSDK;
            BookMetadata metadata = readerSDK.getBook().getMetadata();
            String asin = metadata.getASIN();
            String cdeType = metadata.getCdeType();
            if ((asin == null)
                    || (asin.length() == 0)
                    || (cdeType == null)
                    || (cdeType.equals("PDOC") || cdeType
                            .equals("PSNL"))) {
                this.setEnabled(false);
            }
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            // Passes a null asin so StoreAction falls back to the book's ASIN, and sends no ref.
            openStoreBuy(readerSDK.getBook(), null);
        }

        @Override
        public int getPriority() {
            return BUY_NOW_ACTION_PRIORITY;
        }

        @Override
        public int getType() {
            return SwitchAppUtils.TYPE_ACTION;
        }
    }

    /**
     *
     * @param url to load
     */
    public static void openBrowser(String url) {
        // Forwards to the shared BrowserAction; a null url opens nothing.
        BROWSER_ACTION.openUrl(url);
    }

    /**
     * Opens the browser at specified url.
     * This method does nothing under the kiosk UX flavor.
     *
     */
    public static class BrowserAction extends SwitchAppAction {
        public BrowserAction() {
            super("", BROWSER_APP_PACKAGE);
        }

        /**
         * The flavor check comes first, so under the kiosk flavor even a valid URL is only logged
         * at debug level and never opened.
         */
        public void openUrl(String url) {
            // Suppress opening external web links under this flavor.
            if (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.KIOSK)) {
                LOG.debug("Maru_Backlog-304: External link to " + url + " supressed");
                return;
            }

            if (url != null) {
                // The view key carries the URL with surrounding whitespace trimmed.
                HashMap<String, String> q = new HashMap<String, String>();
                q.put(VIEW_KEY, url.trim());
                this.setQuery(q);

                LOG.info("opening browser");

                this.actionPerformed((ActionEvent) null);
            }
        }
    }


    /**
     * Opens GroK at the current page, if the book is eBook otherwise
     * without invoking for any specific book.
     * Add the current page asin and LocationInBook, to GroK intent
     * @param readerSDK the reader SDK
     *
     */

    public static void openGrok(ReaderSDK readerSDK) {
        // Metadata and current position are read up front; the position is read even when the
        // no-book path ignores it.
        BookMetadata metadata = readerSDK.getBook().getMetadata();
        String asin = metadata.getASIN();
        String cdeType = metadata.getCdeType();

        Position position = readerSDK.getBook()
                .getCurrentPosition();

        // The book query is sent only for a non-empty ASIN with content type EBOK or EBSP; e.g. a
        // PDOC document, or an EBOK without an ASIN, opens the discovery app with just the reader
        // source.
        if (StringUtil.isNotEmpty(asin) && StringUtil.isNotEmpty(cdeType)
                && (cdeType.equals("EBOK") || cdeType
                        .equals("EBSP"))) {
            GROK_ACTION.openGrokForBook(asin, position);
        }
        else {
            GROK_ACTION.openGrokWithoutBook();
        }
    }

    /**
     * Switch action aimed at the discovery app package; both methods tag the query with
     * source=reader.
     */
    public static class GrokAction extends SwitchAppAction {
        public GrokAction() {
            super("", DISCOVERY_APP_PACKAGE);
        }

        public void openGrokWithoutBook() {
            HashMap<String, String> q = new HashMap<String, String>();
            q.put(SOURCE_KEY, READER_SOURCE_VALUE);
            this.setQuery(q);

            LOG.info("Opening GroK from Reader. Not ebook so invoking without parameters");

            this.actionPerformed((ActionEvent) null);
        }

        public void openGrokForBook(String asin, Position position) {
            // Values are typed Object because the Position goes in as is, beside the string
            // values.
            HashMap<String, Object> q = new HashMap<String, Object>();
            q.put(SOURCE_KEY, READER_SOURCE_VALUE);
            q.put(ASIN_PARAM_KEY, asin);
            q.put(LOCATION_IN_BOOK_KEY, position);
            this.setQuery(q);

            LOG.info("Opening GroK from Reader. Invoking with Asin and current reading position");

            this.actionPerformed((ActionEvent) null);
        }
    }

    /**
     * Store detail menu action built either from a ReaderSDK, whose book is read at click time, or
     * from a fixed ASIN and content type.
     */
    public static class ShowDetailsAction extends ReaderAction {
        protected ReaderSDK readerSDK;

        private String asin;

        private String refTag;

        /**
         * With no open book the action is disabled and the constructor returns early, leaving asin
         * and refTag null.
         */
        public ShowDetailsAction(String name, ReaderSDK readerSDK) {
            super(name);
            this.readerSDK = readerSDK;
            Book book = readerSDK.getBook();
            if (book == null) {
               this.setEnabled(false);
               return;
            }
            BookMetadata metadata = book.getMetadata();
            String asin = metadata.getASIN();
            String cdeType = metadata.getCdeType();
            // Only decides enabled or disabled; the ASIN is not stored, since actionPerformed
            // reads the book again.
            this.validateAsinAndType(asin, cdeType);
        }

        /**
         * Defaults the ref tag to the detail ref constant.
         */
        public ShowDetailsAction(String name, String asin, String cdeType) {
            this(name, asin, cdeType, KINT_SP_DP_REF);
        }

        /**
         * readerSDK stays null here, which sends actionPerformed down the fixed-ASIN branch.
         */
        public ShowDetailsAction(String name, String asin, String cdeType, String refTag) {
            super(name);
            this.validateAsinAndType(asin, cdeType);
            this.asin = asin;
            this.refTag = refTag;
        }

        /**
         * Same disabling rule as BuyNowAction: missing or empty ASIN, missing type, or type PDOC
         * or PSNL.
         */
        private void validateAsinAndType(String asin, String cdeType) {
            if ((asin == null)
                    || (asin.length() == 0)
                    || (cdeType == null)
                    || (cdeType.equals("PDOC") || cdeType
                            .equals("PSNL"))) {
                this.setEnabled(false);
            }
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The SDK branch wins over a stored ASIN, and its null asin makes StoreAction use the
            // book's ASIN; with neither set nothing is sent.
            if (this.readerSDK != null) {
                openStoreDetailWithRef(readerSDK.getBook(), null, this.refTag);
            }
            else if (this.asin != null) {
                openStoreDetailWithRef(null, this.asin, this.refTag);
            }
        }

        @Override
        public int getPriority() {
            return SHOW_DETAILS_ACTION_PRIORITY;
        }

        @Override
        public int getType() {
            return SwitchAppUtils.TYPE_NAVIGATION;
        }
    }

    /**
     * e.g. buildSearchQuery("cats", TYPE_ACTION) gives query=cats, action=search, source=pillow,
     * while TYPE_NAVIGATION gives searchType=content, searchTerm=cats. Any other code logs a
     * warning and returns an empty map.
     */
    public static Map buildSearchQuery(String searchTerm, int action) {
        Map query = new HashMap();
        if (action == TYPE_ACTION) {
            query.put(QUERY_KEY, searchTerm);
            query.put(ACTION_KEY, SEARCH_ACTION_VALUE);
            query.put(SOURCE_KEY, PILLOW_SOURCE_VALUE);
        }
        else if (action == TYPE_NAVIGATION) {
            query.put(SEARCH_TYPE_KEY, CONTENT_SEARCH_TYPE_VALUE);
            query.put(SEARCH_TERM_KEY, searchTerm);
        }
        else {
            LOG.warning("Unknown search request");
        }
        return query;
    }

    public static class LanguageLearningAction extends ReaderAction {
        /**
         * Raw query strings given to setQuery instead of a map; the reading-options one is used
         * for a child profile.
         */
        private static final String VIEW_REQUEST_LANGUAGE_LEARNING = "viewRequest=VIEW_REQUEST_ID_LANGUAGE_LEARNING";
        private static final String VIEW_REQUEST_READING_OPTIONS = "viewRequest=VIEW_REQUEST_ID_READING_OPTIONS";
        private final SwitchAppAction settingsSwitchAction;

        public LanguageLearningAction(final String name) {
            super(name);
            // Anonymous subclass whose initializer sets the settings app as destination and picks
            // the query once, at construction, from whether the current profile is a child
            // profile; a later profile change does not alter it.
            this.settingsSwitchAction = new SwitchAppAction(name) {

                {
                    setDestinationApp(SETTINGS_APP_PACKAGE);
                    setQuery(ProfileManager.getInstance().isChildProfile() ? VIEW_REQUEST_READING_OPTIONS : VIEW_REQUEST_LANGUAGE_LEARNING);
                }
            };
            // Attaches the language-learning accessibility data as an action property.
            putValue("accessibility_property", AccessibilityData.forLanguageLearning());
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            this.settingsSwitchAction.actionPerformed(e);
        }

        @Override
        public int getType() {
            return 32;
        }

        /**
         * Integer.MAX_VALUE, above every priority constant in this class.
         */
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * These four, like switchToPreviousApp below, all just open the home screen.
     */
    public static void goHome() { openHomeScreen(); }
    public static void switchToHome() { openHomeScreen(); }
    public static void switchApp() { openHomeScreen(); }
    public static void switchToDefaultApp() { openHomeScreen(); }
    /** Brings the reader app back to the front (e.g. over the data table viewer). */
    public static void switchToReader() { new SwitchAppAction("", "com.torvolor.booklet.reader").actionPerformed((ActionEvent) null); }
    public static void switchToPreviousApp() { openHomeScreen(); }
    /**
     * Detail-page aliases pass the ref unchanged to openStoreDetailWithRef, so the offline and
     * fallback names behave exactly like the others.
     */
    public static void openDetailPage(Book book, String asin, String ref) { openStoreDetailWithRef(book, asin, ref); }
    public static void openDetailPageOffline(Book book, String asin, String ref) { openStoreDetailWithRef(book, asin, ref); }
    public static void openFallbackPage(Book book, String asin, String ref) { openStoreDetailWithRef(book, asin, ref); }
    public static void viewDetailPage(Book book, String asin, String ref) { openStoreDetailWithRef(book, asin, ref); }
    /**
     * Sends a buy query with the given ref; the two-argument aliases below send no ref for buy
     * pages but the default detail ref for detail pages.
     */
    public static void buyAsin(Book book, String asin, String ref) { openStoreBuyWithRef(book, asin, ref); }
    public static void showDetailPage(Book book, String asin) { openStoreDetail(book, asin); }
    public static void openStorePage(Book book, String asin) { openStoreDetail(book, asin); }
    public static void showBuyPage(Book book, String asin) { openStoreBuy(book, asin); }
    /**
     * Price-based purchase aliases, all forwarding to the five-argument buyAsinForPrice.
     */
    public static void openPurchaseStep(Book book, String asin, float price, String currencyCode, String ref) { buyAsinForPrice(book, asin, price, currencyCode, ref); }
    public static void buyNowWithPrice(Book book, String asin, float price, String currencyCode, String ref) { buyAsinForPrice(book, asin, price, currencyCode, ref); }
    public static void launchStorePurchase(Book book, String asin, float price, String currencyCode, String ref) { buyAsinForPrice(book, asin, price, currencyCode, ref); }
    /**
     * The one-argument form yields the policy-wrapped store menu action, the two-argument form the
     * policy-wrapped buy-now action.
     */
    public static Action createStoreAction(String name) { return getKindleStoreAction(name); }
    public static Action createStoreAction(String name, ReaderSDK readerSDK) { return getBuyNowAction(name, readerSDK); }
    /**
     * Discovery and browser aliases; both URL aliases go through the same kiosk check.
     */
    public static void openDiscovery(ReaderSDK readerSDK) { openGrok(readerSDK); }
    public static void openUrl(String url) { openBrowser(url); }
    public static void openUrlInBrowser(String url) { openBrowser(url); }
    /**
     * Same result as buildSearchQuery for every action code.
     */
    public static Map buildQuery(String searchTerm, int action) { return buildSearchQuery(searchTerm, action); }
}

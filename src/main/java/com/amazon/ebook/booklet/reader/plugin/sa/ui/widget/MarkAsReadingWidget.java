/*
 * Lets the user put the current book on the Goodreads currently-reading shelf and keeps the row in
 * step with that shelf. The constructor seeds marked from the cached shelves or a locally stored
 * shelf, whichever is fresher. updateUI uses marked to rebuild the panel as a plain label when
 * marked, or as a tappable link otherwise. createComponent builds the panel, then starts a
 * two-step Goodreads lookup over WiFi: profile link first, then the library book by ASIN. The
 * result is saved locally and flips marked, with a UI rebuild on the Swing thread, when it
 * differs. Tapping the link sets marked, saves the shelf and sends an update-shelf message.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LinkRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.util.OdotUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileLinkRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceTransaction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Widget that lets the user mark the current book as currently reading
 * on Goodreads.
 */
public class MarkAsReadingWidget extends WidgetBase {

    private static final Log LOG =
        Log.getLogger("MarkAsReadingWidget");

    private static final boolean ENABLED = false;

    /**
     * This shelf name is what every check compares against: the cached shelves list, the locally
     * stored shelf and the shelf name from the library response.
     */
    private static final String SHELF_CURRENTLY_READING = "currently-reading";

    private static final String SHELF_TO_READ = "to-read";
    
    private static final String SHELF_READ = "read";

    /**
     * This is the message type handed to OdotUtil along with the JSON built in
     * MarkAsReadingAction.
     */
    private static final String ODOT_MARK_AS_READING_TYPE =
        "Goodreads.StartActions.MarkAsReading";


    private static final String KEY_VERSION = "version"; // NON-NLS

    private static final String KEY_TYPE = "type";

    private static final String KEY_PAYLOAD = "payload";

    private static final String PROTOCOL_VERSION = "1.0";

    private static final String KEY_ACTION = "action";

    private static final String ACTION_KEY_NAME = "action";

    private static final String KEY_DATA = "data";

    private static final String ACTION_UPDATE_SHELF = "updateshelf";

    private static final String KEY_ASIN = "asin";

    /**
     * This key does two jobs: it names the shelf inside the outgoing message, and it selects the
     * shelf object in the library-book response.
     */
    private static final String ODOT_SHELF_KEY = "shelf";

    /**
     * This is the profile-link response field; the text after its last slash is used as the
     * Goodreads library ID.
     */
    private static final String KEY_GOODREADS_URI = "goodreads_uri"; // NON-NLS

    // NOTE: keys used when parsing the library book response
    private static final String SHELF_KEY = "shelf";

    private static final String KEY_NAME = "name";



    /**
     * List of shelves zero or more to which the book belongs.
     */
    private final List shelves;

    /**
     * Time when the data used by this widget was retrieved from the cache.
     */
    private final long timestamp;

    /**
     * Whether this book is currently marked as reading
     */
    private volatile boolean marked = false;

    /**
     * The panel is null until createComponent runs, and both updateUI and the tap action depend on
     * it being set.
     */
    private StretchyBoxPanel panel;

    public static MarkAsReadingWidget create(LayoutResolver layout,
                                             JSONObject layoutStringsBlock,
                                             String widgetName,
                                             String name,
                                             JSONObject params) {
        // Find the data associated with this widget
        JSONObject data =
            (JSONObject) layout.dataMap.get((String)
                                                       params.get("dataKey"));
        // shelves is null when there is no data for the key or no shelves entry.
        // isCurrentlyReading then falls back to local storage.
        List shelves = data == null ? null : (List) data.get("shelves"); // NON-NLS

        // This cache timestamp is compared against the locally stored timestamp to decide which
        // shelf source is fresher.
        long timestamp = JsonUtil.getLong(layout.cacheMetadata, "timestamp");

        // Only the linked state is checked. Missing shelf data does not invalidate the widget; the
        // widget simply starts unmarked unless local storage says otherwise.
        if (!GoodreadsUtil.isGoodreadsLinked()) {
            if (Log.isDebugEnabled()) {
                LOG.debug(
                    "Goodreads is not linked or not supported; Mark As Reading Widget is invalid.");
            }

            return null;
        }

        return new MarkAsReadingWidget(layout.context, widgetName, name,
                                       shelves, timestamp);

    }

    public MarkAsReadingWidget(Context context,
                               String widgetName,
                               String name,
                               List shelves,
                               long timestamp) {
        super(context, widgetName, name, "");
        this.timestamp = timestamp;
        this.shelves = shelves;
        // This call must come after shelves and timestamp are assigned, because isCurrentlyReading
        // reads both fields.
        marked = isCurrentlyReading();
    }

    /**
     * Record the display of this widget for DMC  metrics.
     */
    @Override
    public void onDisplayed() {
        super.onDisplayed();

        // This adds one to the display count every time the widget is shown, in addition to the
        // base-class handling.
        DeviceMetricsCapture.recordCount(
            "DisplayedMarkAsReadingWidget",
            "Count", 1, false);
    }

    @Override
    protected Component createComponent() {
        // The panel is created before updateUI, which fills it, and before the shelf lookup, whose
        // callback may rebuild it.
        this.panel = new StretchyBoxPanel(1);
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.FALSE);

        updateUI();
        // The lookup starts after the first build, so the locally known state is shown at once and
        // is corrected later if the server disagrees.
        checkGoodreadsShelf();

        return panel;
    }

    void updateUI() {

        final Context ctx = getContext();
        final ResourceLoader loader = ctx.getResourceLoader();

        // Clearing the panel first means repeated calls replace the logo and row instead of
        // appending duplicates.
        panel.removeAll();

        // Add Goodreads logo
        ImageIcon imgIcon = new ImageIcon(
            getClass()
                .getResource(
                    ResourceLoader
                        .getString("goodreads.logo.image")));
        JLabel imgLabel = new JLabel(imgIcon);
        int inset = ResourceLoader.getInt("widgets.inset");
        imgLabel
            .setBorder(BorderFactory
                           .createEmptyBorder(inset, inset, ResourceLoader
                                                                .getInt("widgets.inset.less"),
                                              inset));
        panel.add(imgLabel);

        RowItem markAsReadingItem;

        // Create the MarkAsReading row
        // IMPORTANT: Row item type must match value of marked boolean below
        Map temp = new HashMap(getProperties());

        // When marked, the row is a TextRowItem with no bound action, so it cannot be tapped.
        // Otherwise a LinkRowItem is bound to MarkAsReadingAction, with the ASIN read from the
        // current book at build time.
        if (marked) {
            // Show "Reading"
            markAsReadingItem =
                new TextRowItem(loader,
                                ResourceLoader
                                    .getString("markasreading.button.text.marked"),
                                "");
            ((TextRowItem) markAsReadingItem).setTitleFont(ResourceLoader.getFont("font.dialog.plain.eight")); // NON-NLS
            temp.put("MarkAsReadingDisabled", Boolean.TRUE);
        }
        else {
            // Show "Mark as Reading"
            markAsReadingItem =
                new LinkRowItem(loader,
                                ResourceLoader
                                    .getString("markasreading.button.text.mark"),
                                getIndex());
            markAsReadingItem
                .bindAction(
                    new MarkAsReadingAction(getContext().getBook()
                                                        .getMetadata().getASIN()),
                    "tap", false, false);
            ((LinkRowItem) markAsReadingItem).setTextFont(ResourceLoader.getFont("font.dialog.plain.eight")); // NON-NLS
            temp.put("MarkAsReadingDisabled", Boolean.FALSE);
        }

        markAsReadingItem.setWidgetName("mark.as.reading.link"); // NON-NLS
        // The accessible label is the string form of marked, either "true" or "false".
        markAsReadingItem.setAccessibleLabel(Boolean.toString(marked));
        // Use minimum height (this is how other links display)
        markAsReadingItem.resetHeight();
        // Don't show top highlight
        markAsReadingItem.setTopHighlight(false);
        // do show bottom highlight
        markAsReadingItem.setBottomHighlight(true);

        // The state, including whether the action is disabled, is recorded on every rebuild, both
        // the first one and each later refresh.
        ReadingStreams.recordWidgetState(
            "AnyActionsMarkAsReadingWidget",
            temp);

        panel.setName("mark.as.reading.widget"); // NON-NLS
        panel.add(markAsReadingItem);

        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(markAsReadingItem, "accessible", Boolean.FALSE);

        // The children are replaced while the panel may already be on screen, so layout and paint
        // are requested again.
        panel.revalidate();
        panel.repaint();
    }

    /**
     * Check if book is currently marked as reading
     *
     * @return true if the book is on the currently-reading shelf
     */
    private boolean isCurrentlyReading() {
        // Each source is tri-state: null means that source has no data, and TRUE or FALSE means it
        // does.
        Boolean fromShelves = null;
        if (shelves != null) {
            fromShelves = shelves.contains(SHELF_CURRENTLY_READING) ? Boolean.TRUE :
                              Boolean.FALSE;
        }

        LocalStorageHelper localStorage = getContext()
                                              .createLocalStorageHelper();
        String shelf = localStorage.get("markasreading.shelf"); // NON-NLS
        Boolean fromLocalStorage =
            shelf == null ? null : Boolean.valueOf(shelf.equals
                                                       (SHELF_CURRENTLY_READING));
        Long localStorageTimeStamp =
            localStorage.getLong("markasreading.timestamp"); // NON-NLS

        /*
         * Figure out whose data is fresher: the data in the cache or the data in
         * local storage. Local storage timestamp should always be set when the
         * book is marked as reading. If neither source has data, return false.
         */
        if (fromShelves != null && fromLocalStorage != null &&
                localStorageTimeStamp != null) {
            // When both sources exist, the strictly newer one wins. Example: cache timestamp 5000,
            // local 4000, cached shelves without currently-reading, and a local shelf of
            // currently-reading gives 5000 > 4000, so the result is false. With equal timestamps,
            // local storage wins.
            final boolean fresherDataExists =
                timestamp > localStorageTimeStamp.longValue() ? fromShelves
                                                                   .booleanValue() :
                    fromLocalStorage.booleanValue();

            return fresherDataExists;
        }
        else if (fromShelves != null) {
            return fromShelves.booleanValue();

            // LocalStorage used only when there is no value from the cache.
        }
        else if (fromLocalStorage != null) {
            return fromLocalStorage.booleanValue();
        }

        // With no data from either source, the book counts as not being read.
        return false;
    }

    /**
     * Save the shelf and the current time to local storage.
     */
    void saveShelf(final String asin, final String shelf) {
        // Cache the shelf in LocalStorage
        LocalStorageHelper localStorage = getContext()
                                              .createLocalStorageHelper();
        localStorage.put("markasreading.shelf", shelf); // NON-NLS
        // The save time is stored as text; isCurrentlyReading later reads it as a Long and
        // compares it with the cache timestamp.
        localStorage.put("markasreading.timestamp", // NON-NLS
                         String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onComponentCreated() {
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed
            ("DisplayedMarkAsReadingWidget", this);
    }


    /**
     * Every return path below, in both this method and its two nested handlers, closes the metric
     * before leaving.
     */
    private void checkGoodreadsShelf() {
        final Metric metric = new Metric(
            "GetGoodReadsShelfStatus");

        // First check the wireless connectivity
        final Wireless wireless = Framework
                                                 .getService(Wireless.class);
        // The metrics below treat connection type 0 as no connectivity, 1 as WAN and 2 as WiFi.
        int wirelessConfig = wireless.getConnectionType();
        metric.setBoolean(
            "WirelessSwitchOn",
            wireless.isWirelessOn());

        metric.setBoolean(
            "HasNetworkConnectivity",
            wirelessConfig != 0);

        metric.setBoolean(
            "WirelessInterface:WiFi",
            wirelessConfig == 2);

        metric.setBoolean(
            "WirelessInterface:WAN",
            wirelessConfig == 1);

        // Only a WiFi connection lets the lookup go ahead; a WAN connection or none skips it after
        // the metrics are recorded.
        if (wirelessConfig != 2) {
            LOG.warning(
                "WiFi is not connected; Skipping GoodReads status check"); // NON-NLS
            metric.close();
            return;
        }

        final Book book = getContext().getBook();

        if (book == null) {
            LOG.warning(
                "Current book is null; Skipping GoodReads shelf status"); // NON-NLS
            metric.close();
            return;
        }

        final String asin = book.getMetadata().getASIN();

        final GrokService grok = Framework
                                                   .getService(GrokService.class);

        // creating the transaction
        GrokServiceTransaction tx = grok.createTransaction();
        // performing requests
        final GetProfileLinkRequest profileRequest =
            new GetProfileLinkRequest();
        tx.addRequest(profileRequest);
        metric.initBoolean(
            "GetProfileLinkSuccess");

        // execute all requests with a single call to
        // GrokService, but passing it handlers to parse results
        tx.execute(new GrokServiceTransaction.TransactionResultsHandler() {
            public void onResults(Map responses) {
                GrokServiceResponse response =
                    (GrokServiceResponse) responses
                                              .get(profileRequest);

                if (response == null) {
                    LOG.error(
                        "No response for GetProfileLinkRequest; Unable to get GoodReads shelf status"); // NON-NLS
                    metric.close();
                    return;
                }

                // Any response code other than 200 ends the lookup and leaves marked unchanged.
                if (response.getResponseCode() != 200) {
                    LOG.error("GetProfileLinkRequest failed; status = " +
                                  response.getResponseCode() +
                                  ", body = " + response.getBody());
                    metric.close();
                    return;
                }

                final JSONObject json;

                // Parse the JSON returned to get the Goodreads name/id and library base URL.
                try {
                    json = (JSONObject) (new JSONParser())
                                            .parse(response.getBody());
                } catch (ParseException ex) {
                    LOG.error(
                        "Invalid response from GetProfileLinkRequest", ex); // NON-NLS
                    metric.close();
                    return;
                }

                final String goodreadsURI = JsonUtil.getString(json, KEY_GOODREADS_URI);
                final String goodreadsID;

                if (goodreadsURI == null) {
                    LOG.error(
                        "GetProfileLinkRequest response did not include goodreads_uri"); // NON-NLS
                    metric.close();
                    return;
                }

                // The ID is the text after the last slash. For example, "a/b/123" gives "123". A
                // value with no slash gives lastIndexOf -1, so the substring starts at 0 and the
                // whole string is kept.
                goodreadsID = goodreadsURI.substring(goodreadsURI
                                                         .lastIndexOf('/') + 1);
                metric.setBoolean(
                    "GetProfileLinkSuccess", true);

                if (Log.isDebugEnabled()) {
                    LOG.debug("GoodReads library ID: " + goodreadsID);
                }


                final GetLibraryBookByAsinRequest libraryRequest =
                    new GetLibraryBookByAsinRequest(goodreadsID, asin);
                GrokServiceTransaction libraryTx = grok.createTransaction();

                libraryTx.addRequest(libraryRequest);
                metric.initBoolean(
                    "GetLibraryBookByAsinSuccess");

                libraryTx
                    .execute(new GrokServiceTransaction.TransactionResultsHandler() {

                        public void onResults(Map responses) {
                            GrokServiceResponse response =
                                (GrokServiceResponse) responses
                                                          .get(libraryRequest);

                            if (response == null) {
                                LOG.error(
                                    "No response for GetLibraryBookByAsinRequest; Unable to get GoodReads shelf status"); // NON-NLS
                                metric.close();
                                return;
                            }

                            final String shelfName;

                            // A 404 still counts as success. The shelf name is null, which saves a
                            // null shelf and sets marked to false.
                            if (response.getResponseCode() == 404) {
                                // This means there was no record of the book in the library so we'll consider it not on shelf.
                                shelfName = null;
                            }
                            else {
                                if (response.getResponseCode() == 200) {
                                    JSONObject json;

                                    // Parse the JSON returned to get the shelf name
                                    try {
                                        json =
                                            (JSONObject) (new JSONParser())
                                                             .parse(response
                                                                        .getBody());
                                    } catch (ParseException ex) {
                                        LOG.error(
                                            "Invalid response from GetLibraryBookByAsinRequest",
                                            ex); // NON-NLS
                                        metric.close();
                                        return;
                                    }

                                    // The shelf name sits one level down: the response's shelf
                                    // object holds a name field.
                                    json = JsonUtil.getObject(json, ODOT_SHELF_KEY);

                                    if (json == null) {
                                        LOG.error(
                                            "GetLibraryBookByAsinRequest response did not include shelf"); // NON-NLS
                                        metric.close();
                                        return;
                                    }

                                    shelfName = JsonUtil.getString(json, KEY_NAME);
                                }
                                else {
                                    LOG.error(
                                        "GetLibraryBookByAsinRequest failed; status = " +
                                            response.getResponseCode() +
                                            ", body = " + response.getBody());
                                    metric.close();
                                    return;
                                }
                            }

                            metric
                                .setBoolean(
                                    "GetLibraryBookByAsinSuccess",
                                    true);
                            LOG.info(
                                "Current GoodReads shelf: " + shelfName); // NON-NLS

                            // Save off the shelf no matter the state
                            saveShelf(asin, shelfName);

                            final boolean currentlyReading =
                                SHELF_CURRENTLY_READING.equals(shelfName);

                            // The UI is rebuilt only when the state changes. For example, if
                            // marked is true and the server reports to-read, marked becomes false
                            // and the link row returns.
                            if (marked != currentlyReading) {
                                marked = currentlyReading;
                                // Update the UI on the Swing event thread.
                                SwingUtilities
                                    .invokeLater(new Runnable() {

                                        public void run() {
                                            updateUI();
                                        }
                                    });
                            }

                            metric.close();
                        }
                    });
            }
        });
    }

    /**
     * Private class to handle mark as reading action
     */
    private class MarkAsReadingAction extends AbstractAction {

        private final String asin;

        /**
         * Construct action
         */
        public MarkAsReadingAction(String asin) {
            this.asin = asin;
        }

        /**
         * Handle mark per action
         */
        public void actionPerformed(ActionEvent e) {
            // This guard makes repeated taps no-ops once the book is marked, even before the
            // rebuilt row replaces the link.
            if (marked) {
                if (Log.isDebugEnabled()) {
                    LOG.debug(
                        "Mark As Reading action fired, but already marked as reading. Doing nothing.");
                }

                return;
            }

            // For Metrics capture
            ReadingStreams.recordAction(
                "AnyActionsMarkAsReadingWidget",
                "MarkAsReading",
                getProperties());

            // The state and local storage are updated at once, without waiting for any reply to
            // the message sent below.
            marked = true;
            saveShelf(asin, SHELF_CURRENTLY_READING);

            JSONObject msgObject = new JSONObject();
            msgObject.put(KEY_VERSION, PROTOCOL_VERSION);
            msgObject.put(KEY_TYPE, "action"); // NON-NLS

            JSONObject msgData = new JSONObject();
            msgData.put(ACTION_KEY_NAME, ACTION_UPDATE_SHELF);

            JSONObject msgDatum = new JSONObject();
            msgDatum.put(KEY_ASIN, asin);
            msgDatum.put(ODOT_SHELF_KEY, SHELF_CURRENTLY_READING);

            // msgData is placed in the payload before its data entry is added. It is the same
            // object, so the message still ends up as
            // {"version":"1.0","type":"action","payload":{"action":"updateshelf","data":{"asin":…,"shelf":"currently-reading"}}}.
            msgObject.put(KEY_PAYLOAD, msgData);
            msgData.put(KEY_DATA, msgDatum);

            OdotUtil odotUtil = new OdotUtil();
            odotUtil.sendMessage(ODOT_MARK_AS_READING_TYPE, msgObject,
                       "AnyActionsMarkAsReadingWidget");

            if (Log.isDebugEnabled()) {
                LOG.debug(new StringBuffer(
                    "Sent ODOT message to mark ").append(asin).append(
                    " as reading.").toString());
            }

            // The rebuild swaps the link for the plain Reading row, and paintImmediately draws it
            // at once instead of waiting for a queued repaint.
            updateUI();
            panel.paintImmediately(panel.getBounds());
            panel.revalidate();
        }
    }
}

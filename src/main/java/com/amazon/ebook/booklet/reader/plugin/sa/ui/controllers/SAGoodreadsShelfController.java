/*
 * Start-actions form of the Goodreads shelf controller: it decides whether automatic shelving
 * applies to the open book, shows a one-time blocking tutorial anchored to the auto-shelving
 * toggle, and picks which subtle JIT row, if any, to build. Stored user preferences tie the steps
 * together. The toggle preference drives isShelfSupported and the counter choice, and the
 * tutorial-shown flag written by refreshRowItems gates isJitDismissed. The tutorial's two buttons
 * choose which counter of the owned SASubtleJITController starts counting, and getRowItem consults
 * that controller on each call. Manual shelving and tutorial clicks are reported through
 * ReadingStreams and DeviceMetricsCapture under one metric prefix.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.controllers;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.SubtleJITController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial.AnchoredTutorial;
import com.amazon.ebook.booklet.reader.plugin.common.ui.widgets.GoodreadsShelfWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsMetadata;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.SubtleJITRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITAssets;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITType;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.json.simple.JSONObject;

public class SAGoodreadsShelfController extends GoodreadsShelfController {

    private static final Log LOG = Log.getLogger("SAGoodreadsShelfController");
    private static final String metricPrefix = "StartActions_J6.1:";
    /**
     * Instance initializers run after the superclass constructor returns, so this reads whatever
     * value the inherited isSensitive field holds at that point.
     */
    private final SASubtleJITController subtleJitController = new SASubtleJITController(isSensitive);
    /**
     * Set only while the blocking tutorial exists. Each button handler sets it back to null, and
     * syncAutoShelving closes the dialog if it is still showing.
     */
    private AnchoredTutorial tutorial;

    public SAGoodreadsShelfController(final String appId, final GoodreadsShelfWidget shelfWidget, final JSONObject book, GoodreadsShelfManager manager, boolean isSensitive) {
        super(appId, shelfWidget, book, manager, isSensitive);
    }

    /**
     * Whether the auto shelving toggle preference is on.
     */
    @Override
    public boolean isShelfSupported() {
        // False until the user turns the toggle on through setAutoShelvingPreference. getRowItem
        // passes this value on to choose the enabled or disabled JIT counter.
        return userPreferences.getBoolean(
            "autoshelving.toggle.preference", false);
    }

    /**
     * Records the metrics for a manual shelving action.
     * @param targetShelf
     */
    @Override
    protected void applyShelf(final GoodreadsShelf targetShelf) {
        // Starts from the common attributes and adds the chosen shelf's name, so each
        // manual-shelving log carries the same context fields.
        final Map<String, Object> attributes = getShelfAttributes();
        attributes.put("ShelfAction", targetShelf.getName());
        ReadingStreams.logActionWithAttributes("AnyActionsAutoShelvingWidget", "PerformManualShelving", attributes);
        // Two counts are recorded: one generic manual-shelving count and one per target shelf,
        // named by getMetricName.
        DeviceMetricsCapture.recordMetric(metricPrefix.concat("ManualShelvingPerformed"), "Count", 1,
                false);
        DeviceMetricsCapture.recordMetric(metricPrefix.concat(getMetricName(targetShelf)), "Count", 1, false);
    }

    @Override
    public Map getShelfAttributes() {
        // Builds a new map on every call, so a caller such as applyShelf can add keys without
        // affecting other calls.
        final Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.putAll(buildMetricsParams());
        // enabled true means the widget was opened from the hamburger menu; false means it
        // appeared when the book opened.
        attributes.put("WidgetInvokedBy", enabled ? "InvokedByHamburgerMenu"
                : "InvokedByBookOpen");
        attributes.put("JitWasShown", pending);
        attributes.put("IsSensitive", isSensitive);
        attributes.put("SubtleJitWasShown", pending);
        attributes.put("JitWasShown", failed);
        return attributes;
    }

    /**
     * Helper to check the auto shelving is active or not
     */
    @Override
    public boolean isAutoShelvingActive() {
        // Auto shelving is active when:
        // 1. Shelf is none or to-read
        // 2. Not enabled
        // 3. Not Sample Book
        final GoodreadsShelf currentShelf = getCurrentShelf();
        // Example: a book on TO_READ, a widget not opened from the menu and a non-sample book give
        // true. A book on CURRENTLY_READING gives false whatever the other two are.
        return (GoodreadsShelf.NONE.equals(currentShelf) || GoodreadsShelf.TO_READ.equals(currentShelf)) &&
                !enabled && !BookUtil.isCurrentBookSample();
    }

    /**
     * Persists the toggle state and moves the JIT controller to the matching counter.
     * switchCounter resets the counter being left, so its progress does not carry over.
     */
    public void setAutoShelvingPreference(boolean flag) {
        userPreferences
                .setProperty("autoshelving.toggle.preference", flag);
        subtleJitController.switchCounter(flag);
    }

    @Override
    public void bindToggle(final JToggleButton toggle) {

        // Unsupported books get no tutorial, and the toggle is left unbound.
        if (!ReaderUtils.isSupportedBook(context.getBook())) {
            return;
        }

        if (toggle != null) {
            // Marks that the blocking tutorial was set up; getShelfAttributes reports this flag.
            failed = true;
            tutorial = AnchoredTutorial.create(appId, toggle,
                resourceLoader, EndActionsPluginController.readerSdk);
            tutorial.setTitleText(resourceLoader.getString("autoshelving.tutorial.startactions.title"));
            tutorial.setDetailText(resourceLoader.getString("autoshelving.tutorial.startactions.text"));
            // The tutorial takes modality as the string "true".
            tutorial.setModality("true");

            tutorial.addAction(resourceLoader.getString("autoshelving.tutorial.action.negative"),
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        tutorial.closeDialog();
                        // Both buttons call refreshRowItems. It records the tutorial as shown, so
                        // isJitDismissed turns true and getRowItem may begin offering subtle JITs.
                        refreshRowItems();
                        // Declining restarts the disabled-state counter at one step.
                        subtleJitController.activateCounter(false);
                        ReadingStreams.logAction("AnyActionsBlockingJIT", "AutoShelvingJitCancel");
                        DeviceMetricsCapture.recordMetric(
                                metricPrefix.concat("ClickedJITCancelButton"), "Count", 1, false);
                        // Cleared last because the handler still uses the reference above.
                        // Afterwards syncAutoShelving has nothing to close.
                        tutorial = null;
                    }
                });

            tutorial.addAction(resourceLoader.getString("autoshelving.tutorial.action.positive"),
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        tutorial.closeDialog();
                        // Clicks only when the toggle is off, so an already-on toggle is not
                        // flipped off. doClick fires the toggle's own listeners, as a user click
                        // would.
                        if (!toggle.isSelected()) {
                            toggle.doClick();
                        }
                        refreshRowItems();
                        // Accepting restarts the enabled-state counter at one step.
                        subtleJitController.activateCounter(true);
                        ReadingStreams.logAction("AnyActionsBlockingJIT", "AutoShelvingJitConfirm");
                        DeviceMetricsCapture.recordMetric(
                                metricPrefix.concat("ClickedJITEnableButton"), "Count", 1, false);
                        tutorial = null;
                    }
                });

            // The UI is built now, but the dialog is posted later by the timer.
            tutorial.initUI();

            // Post the tutorial dialog after a 100 ms delay
            final javax.swing.Timer timer = new Timer(100, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Swing timers already fire on the event thread, so invokeLater only defers
                    // the post to a later event cycle.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // If the toggle was hidden during the delay, the dialog is never
                            // posted and no display metric is recorded.
                            if (toggle != null && toggle.isVisible()) {
                                tutorial.postDialog();
                                DeviceMetricsCapture
                                        .recordMetric(metricPrefix.concat("DisplayedBlockingJIT"),
                                                "Count",
                                                1, false);
                            }
                        }
                    });
                }
            });
            // One-shot: the timer fires once, 100 ms after start.
            timer.setRepeats(false);
            timer.start();
        }
    }

    @Override
    public void refreshRowItems() {
        // Sets only the persisted tutorial-shown flag that isJitDismissed reads. It changes no row
        // items here.
        userPreferences.setProperty("autoshelving.startactions.tutorial.shown", true);
    }

    @Override
    public boolean isJitDismissed() {
        return userPreferences.getBoolean("autoshelving.startactions.tutorial.shown", false);
    }

    /**
     * A default shelf resolves to CURRENTLY_READING.
     * @param sourceShelf
     * @return
     */
    @Override
    protected GoodreadsShelf resolveShelf(final GoodreadsShelf sourceShelf) {
        if (sourceShelf.isDefault()) {
            return GoodreadsShelf.CURRENTLY_READING;
        }

        return sourceShelf;
    }

    @Override
    public SubtleJITRowItem getRowItem(final int index) {
        // While auto shelving is active, no JIT appears until the tutorial has been shown; after
        // that, each call advances the counter for the current toggle state. While auto shelving
        // is inactive, the type comes from a per-ASIN lookup instead.
        if (GoodreadsShelfController.isGoodreadsEnabled()) {
            SubtleJITType jitType = SubtleJITType.NONE;
            if (isAutoShelvingActive()) {
                if (isJitDismissed()) {
                    // Counts this call as one step on the chosen counter. It runs before
                    // getJitType, so the bound check sees the incremented count.
                    subtleJitController.selectCounter(isShelfSupported());
                    jitType = subtleJitController.getJitType(isNoNetwork(), isShelfSupported());
                }
            } else {
                jitType = subtleJitController.getJitTypeForKey(BookUtil.getCurrentBookAsin());
            }

            // Recorded for every type, including NONE.
            DeviceMetricsCapture.recordMetric(metricPrefix.concat(jitType.metricName), "Count", 1,
                    false);

            final SubtleJITAssets assets = SubtleJITAssets.forType(jitType, resourceLoader);
            // When forType yields no assets, control falls through to clear pending and return
            // null.
            if (assets != null) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Show JIT: " + jitType.metricName);
                }
                // pending records that a subtle JIT row was returned; getShelfAttributes reports
                // it.
                pending = true;
                return new SubtleJITRowItem(assets, index, resourceLoader);
            }
        }
        // Reached when Goodreads is disabled or the chosen type has no assets.
        pending = false;
        return null;
    }

    @Override
    public SubtleJITController getJitController() {
        return subtleJitController;
    }

    @Override
    public GoodreadsMetadata.Origin getOrigin() {
        return GoodreadsMetadata.Origin.SA;
    }

    @Override
    public void syncAutoShelving() {
        // Closes the dialog only if it is still showing; the tutorial reference itself is not
        // cleared here.
        if (tutorial != null && tutorial.isShowing()) {
            tutorial.closeDialog();
        }
    }
}

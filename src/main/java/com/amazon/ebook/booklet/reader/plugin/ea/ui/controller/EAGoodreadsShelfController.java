/*
 * Drives the Goodreads shelf row shown with end actions: it maps an inferred to-read or
 * currently-reading shelf to READ, decides when auto-shelving applies, and picks which subtle JIT
 * row, if any, to show. bindToggle posts the auto-shelving tutorial and then marks it shown in
 * user preferences, which isJitDismissed reads back, so later getRowItem calls on the
 * auto-shelving path ask the JIT controller for a type. getRowItem sets the inherited pending
 * flag, which getShelfAttributes reports as JitWasShown on each manual-shelving event that
 * applyShelf records.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.controller;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.SubtleJITController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial.EndActionsAutoShelvingTutorial;
import com.amazon.ebook.booklet.reader.plugin.common.ui.widgets.GoodreadsShelfWidget;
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

import java.util.HashMap;
import java.util.Map;

import javax.swing.JToggleButton;

import org.json.simple.JSONObject;

public class EAGoodreadsShelfController extends GoodreadsShelfController
{
    private static final Log LOG = Log.getLogger(EAGoodreadsShelfController.class.getSimpleName());
    /**
     * Prefixed to every device metric recorded here, so a count such as ManualShelvingPerformed is
     * filed as EndActions:ManualShelvingPerformed.
     */
    private static final String endActionsMetricPrefix = "EndActions:";

    /**
     * The EA variant picks the auto-shelving JIT type from network state alone; the manual path
     * uses its key-based lookup instead.
     */
    private final SubtleJITController subtleJITController = new EASubtleJITController();
    /**
     * Null until bindToggle posts the tutorial; syncAutoShelving checks for null before closing
     * it.
     */
    private EndActionsAutoShelvingTutorial autoShelvingTutorial;

    public EAGoodreadsShelfController(final String appId, final GoodreadsShelfWidget shelfWidget,
                                      final JSONObject endActions, final GoodreadsShelfManager shelfManager,
                                      final boolean enabled) {

        super(appId, shelfWidget, endActions, shelfManager, enabled);
    }

    @Override
    public boolean isShelfSupported() {
        // In EA, this is always true
        return true;
    }

    @Override
    public boolean isAutoShelvingActive() {
        // For the EA implementation, we auto-shelve when on the TO_READ or CURRENTLY_READING shelves (see resolveShelf()),
        // when the controller flag is not set and when the current book is not a sample
        final GoodreadsShelf currentShelf = getCurrentShelf();
        return (GoodreadsShelf.TO_READ.equals(currentShelf) || GoodreadsShelf.CURRENTLY_READING.equals(currentShelf))
                && !enabled
                && !BookUtil.isCurrentBookSample();
    }

    /**
     * Maps the two in-progress shelves to READ and passes any other value through, so
     * CURRENTLY_READING becomes READ while READ or NONE stay as they are; a null input comes back
     * null because equals is called on the constant.
     */
    @Override
    protected GoodreadsShelf resolveShelf(final GoodreadsShelf inferredShelf) {
        return GoodreadsShelf.TO_READ.equals(inferredShelf) || GoodreadsShelf.CURRENTLY_READING.equals(inferredShelf)
            ? GoodreadsShelf.READ
            : inferredShelf;
    }

    /*
     * The tutorial displays when the EA end-actions are invoked, under the following conditions:
     *      1. Auto-shelving is allowed for the current book
     *      2. Goodreads is enabled
     */
    @Override
    public void bindToggle(final JToggleButton showEndActions) {
        // A null toggle, a book that disallows auto-shelving or Goodreads being off each skip both
        // the tutorial and its metric.
        boolean isAllowAutoShelving = ReaderUtils.isAutoShelvingAllowed(context.getBook());
        if ((showEndActions != null) && isAllowAutoShelving && isGoodreadsEnabled()) {
            final String dialogMessage = resourceLoader.getString("autoshelving.tutorial.endactions.text");

            autoShelvingTutorial = new EndActionsAutoShelvingTutorial(appId, dialogMessage, showEndActions);
            autoShelvingTutorial.postDialog(true);

            // Writes the shown flag right after posting, so isJitDismissed is true from here on
            // even while the dialog is still open.
            refreshRowItems();

            // Count displays of the tutorial
            DeviceMetricsCapture.record(endActionsMetricPrefix + "DisplayedBlockingJIT", "Count",
                1, false);
        }
    }

    /**
     * Only persists the tutorial-shown flag that isJitDismissed reads; it rebuilds no rows.
     */
    @Override
    public void refreshRowItems() {
        // Mark the EA tutorial as shown
        userPreferences.setProperty("autoshelving.endactions.tutorial.shown", true);
    }

    @Override
    public boolean isJitDismissed() {
        // Defaults to false, so on a device that never saw the tutorial the auto-shelving path in
        // getRowItem keeps the type at NONE.
        return userPreferences.getBoolean("autoshelving.endactions.tutorial.shown", false);
    }

    @Override
    public SubtleJITRowItem getRowItem(final int width) {
        // Stays null unless Goodreads is on and the chosen type has assets; a null result clears
        // pending below.
        SubtleJITRowItem rowItem = null;
        if (isGoodreadsEnabled()) {
            SubtleJITType sjitType = SubtleJITType.NONE;
            // On the auto-shelving path the type stays NONE until the tutorial has been shown,
            // then comes from the network check (OFFLINE with no network); the manual path looks
            // the type up by the current book's ASIN.
            if (isAutoShelvingActive()) {
                // Auto-shelving
                if (isJitDismissed()) {
                    sjitType = subtleJITController.getJitType(isNoNetwork(), isShelfSupported());
                }
            } else {
                // Manual-shelving sJIT
                sjitType = subtleJITController.getJitTypeForKey(BookUtil.getCurrentBookAsin());
            }

            // Counted on every Goodreads-enabled call, NONE included, before knowing whether a row
            // is built.
            DeviceMetricsCapture.record(endActionsMetricPrefix + sjitType.metricName, "Count", 1, false);

            final SubtleJITAssets sjitAssets = SubtleJITAssets.forType(sjitType, resourceLoader);
            if (sjitAssets != null) {
                if (Log.isDebugEnabled()) LOG.debug("Show JIT: " + sjitType.metricName);
                rowItem = new SubtleJITRowItem(sjitAssets, width, resourceLoader);
                // Stays true while a JIT row is out and is reported as JitWasShown by
                // getShelfAttributes.
                pending = true;
            }
        }

        if (rowItem == null) {
            pending = false;
        }

        return rowItem;
    }

    @Override
    public SubtleJITController getJitController() {
        return subtleJITController;
    }

    @Override
    public GoodreadsMetadata.Origin getOrigin() {
        return GoodreadsMetadata.Origin.EA;
    }

    @Override
    protected void applyShelf(final GoodreadsShelf shelf) {
        // A fresh map per call, so adding ShelfAction here does not leak into other callers'
        // attributes.
        final Map shelfDataAttributes = getShelfAttributes();
        shelfDataAttributes.put("ShelfAction", shelf.getName());
        // Records the manual shelving as one reading-streams event and two counts, the second
        // named by getMetricName for the chosen shelf.
        ReadingStreams.recordEvent("AnyActionsRateAndShelveWidget", "PerformManualShelving", shelfDataAttributes);
        DeviceMetricsCapture.record(endActionsMetricPrefix + "ManualShelvingPerformed", "Count", 1, false);
        DeviceMetricsCapture.record(endActionsMetricPrefix + getMetricName(shelf), "Count", 1, false);
    }

    @Override
    public Map getShelfAttributes() {
        final Map shelfDataAttributes = new HashMap();
        shelfDataAttributes.putAll(buildMetricsParams());
        // With enabled set the widget is tagged as opened from the hamburger menu; otherwise it is
        // tagged InvokedByERL.
        shelfDataAttributes.put("WidgetInvokedBy", (enabled ? "InvokedByHamburgerMenu" : "InvokedByERL"));
        // Reflects pending as left by the latest getRowItem call.
        shelfDataAttributes.put("JitWasShown", pending);
        return shelfDataAttributes;
    }

    @Override
    public void syncAutoShelving() {
        // Closes the tutorial only when bindToggle created it and it is still on screen.
        if (autoShelvingTutorial != null && autoShelvingTutorial.isShowing()) {
            autoShelvingTutorial.closeDialog();
        }
    }
}

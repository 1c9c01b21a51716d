/*
 * Holds the state of one shelving event in flag and string fields set through setters, and maps it
 * onto fixed keys and values in buildEventMap; publish sends that map under the metric name. Two
 * flags each drive more than one entry: manual picks both event_type and action_id, and endActions
 * picks both context and the default invoker, which invokedByMenu can override. Boolean flags are
 * encoded as the integers 1 and 0. The static normalizeShelfStatus is shared with the ratings
 * emitter for its context id.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Goodreads Auto-shelving metrics event helper class.
 * Provides encapsulation and abstraction over a predefined set of keys and values.
 */
public class GoodreadsShelvingMetricsEmitter {
    // Metric params
    private final String metricName = "goodreads_autoshelvings";
    private final int metricFlags = 0;

    // Event map keys and values
    public final String eventTypeKey = "event_type";
    public final String contextKey = "context";
    public final String actionIdKey = "action_id";
    public final String jitWasShownKey = "jit_was_shown";
    public final String kindleAsinKey = "kindle_asin";
    public final String isSensitiveKey = "is_sensitive";
    public final String isGoodreadsUserKey = "is_goodreads_user";
    public final String widgetInvokedByKey = "widget_invoked_by";
    public final String isOfflineKey = "is_offline";
    public final String shelfStatusKey = "shelf_status";

    public final String autoShelvingValue = "AutoShelving";
    public final String manualShelvingValue = "ManualShelving";
    public final String performAutoShelvingValue = "PerformAutoShelving";
    public final String performManualShelvingValue = "PerformManualShelving";
    public final String startActionsValue = "start_actions";
    public final String endActionsValue = "end_actions";
    public final String invokedByBookOpenValue = "InvokedByBookOpen";
    public final String invokedByBookFinishValue = "InvokedByBookFinish";
    public final String invokedByMenuValue = "InvokedByMenu";

    // Data members
    private boolean manual = false;
    /**
     * All flags start false, so an emitter with nothing set reports an automatic shelving at start
     * actions, invoked by book open, online and not sensitive.
     */
    private boolean offline = false;
    private boolean sensitive = false;
    private boolean invokedByMenu = false;
    private boolean endActions = false;
    private boolean jitWasShown = false;
    private String asin;
    private String contextId;

    public void setJitWasShown(final boolean jitWasShown) {
        this.jitWasShown = jitWasShown;
    }

    public void setEndActions(final boolean endActions) {
        this.endActions = endActions;
    }

    public void setManual(final boolean manual) {
        this.manual = manual;
    };

    public void setOffline(final boolean offline) {
        this.offline = offline;
    };

    public void setAsin(final String asin) {
        this.asin = asin;
    };

    public void setContextId(final String contextId) {
        this.contextId = contextId;
    }

    public void setSensitive(final boolean sensitive) {
        this.sensitive = sensitive;
    };

    public void setInvokedByMenu(final boolean invokedByMenu) {
        this.invokedByMenu = invokedByMenu;
    };

    public Map<String, Object> buildEventMap() {
        Map<String, Object> eventMap = new HashMap<String, Object>();

        // manual sets both this entry and action_id, so they always agree: true gives
        // ManualShelving with PerformManualShelving.
        eventMap.put(this.eventTypeKey,
            manual ? manualShelvingValue : autoShelvingValue);

        eventMap.put(this.contextKey,
            endActions ? this.endActionsValue : this.startActionsValue);

        eventMap.put(this.actionIdKey,
            manual ? performManualShelvingValue : performAutoShelvingValue);

        // Stored as Integer 1 or 0, not Boolean, for each flag-valued entry.
        eventMap.put(this.jitWasShownKey, jitWasShown ? 1 : 0);

        // An unset asin is stored as a null value, which HashMap allows.
        eventMap.put(this.kindleAsinKey, asin);

        eventMap.put(this.isSensitiveKey, sensitive ? 1 : 0);

        // Always reported as a Goodreads user.
        eventMap.put(this.isGoodreadsUserKey, 1);

        String invokedBy;
        // The default invoker follows the same flag as context: end actions gives
        // InvokedByBookFinish, start actions gives InvokedByBookOpen.
        if (endActions) {
        invokedBy = this.invokedByBookFinishValue;
        } else {
        invokedBy = this.invokedByBookOpenValue;
        }

        // A menu invocation takes precedence, giving InvokedByMenu whatever endActions holds.
        eventMap.put(this.widgetInvokedByKey, invokedByMenu ? this.invokedByMenuValue : invokedBy);

        eventMap.put(this.isOfflineKey, offline ? 1 : 0);

        eventMap.put(this.shelfStatusKey, normalizeShelfStatus(this.contextId));

        // Unlike the ratings emitter's map, this one is returned mutable.
        return eventMap;
    }

    public void publish() {
        MetricsPublisherUtils.publishMetric(metricName, metricFlags, buildEventMap());
    }

    /**
     * Lowercases with the default locale and turns each space into a hyphen, e.g. "Currently
     * Reading" gives "currently-reading" and a double space gives two hyphens. Other whitespace is
     * left alone, and null or empty input returns null.
     */
    public static String normalizeShelfStatus(final String shelfStatus) {
        return (shelfStatus == null || shelfStatus.isEmpty()) ? null :
                      shelfStatus.toLowerCase().replaceAll(" ", "-");
    }

}

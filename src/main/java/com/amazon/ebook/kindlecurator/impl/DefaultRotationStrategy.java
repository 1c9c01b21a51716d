/*
 * Decides which curator items may be shown in rotation by tracking per-item impression counts and
 * times in a RotationStatMap backed by the rotation stat file. The inherited getNextItem walks the
 * list up to its size and calls isValidRotation on each item. An item passes when it is not
 * expired, not marked for deletion, ready, and under its impression limit; its impressions are
 * reset once its configured interval in days has passed. addItem records an impression and
 * publishes a metric, but only for items that already have a stat entry, which isValidRotation
 * creates. A REFRESH event on the list purges the stats of items that are due for reset.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.constants.KindleCuratorConstants;
import com.amazon.ebook.kindlecurator.metrics.FMRotationStrategySchema;
import com.amazon.ebook.kindlecurator.metrics.KindleCuratorFastMetricsUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.kindle.device.DeviceMetricLogger;

import java.time.Clock;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DefaultRotationStrategy extends AbstractRotationStrategy {

    /**
     * Per-item impression statistics keyed by each item's unique id and backed by the rotation
     * stat file.
     */
    private RotationStatMap rotationStats;
    /**
     * System clock in the default zone, passed to the expiry check for impression resets.
     */
    private Clock clock = Clock.systemDefaultZone();

    private static final String METRICS_SOURCE_NAME = "KindleCurator";

    private static final String VALID_ROTATION_METRIC = "isValidRotation";

    /**
     * Creates a {@code DefaultRotationStrategy} that adds itself as an observer of the passed in {@link KindleCuratorItemsList}
     * to operate on and the persisted statistics file.
     * @param kcItemsList - the {@code KindleCuratorItemsList} for this strategy to operate on.  Must not be {@code null}
     */
    public DefaultRotationStrategy(KindleCuratorItemsList kcItemsList) {
        super(kcItemsList);

        // The stats are created before the listener is registered, so a REFRESH event cannot reach
        // clearExpiredStats while the map is still null.
        rotationStats = new RotationStatMap(KindleCuratorConstants.ROTATION_STAT_FILE);
        // register for the list changing event to refresh stats
        kcItemsList.addListChangingListener(new KindleCuratorItemsList.ListChangingListener() {
            @Override
            public void onListChanged(KindleCuratorItemsList.ListChangeEventType listChangeEventType) {
                // Only REFRESH events purge stats; other change types leave them untouched.
                if(KindleCuratorItemsList.ListChangeEventType.REFRESH == listChangeEventType) {
                    clearExpiredStats();
                }
            }
        });
    }

    /**
     * Tests one item for the rotation walk in findValidItem; a false result makes the walk move on
     * to the next item.
     */
    @Override
    protected boolean isValidRotation(final KindleCuratorItem item) {
        if (item == null) {
            return false;
        }

        // Hard rejections come first and return before any stat entry is created, so an expired,
        // deleted or unready item gets no statistics.
        if (item.hasExpired() || item.isMarkedForDeletion() || !item.isReady()) {
            DeviceMetricLogger.logMetric(METRICS_SOURCE_NAME, VALID_ROTATION_METRIC, getInvalidReason(item), 1, null, 0, 0);
            return false;
        }

        // isDueForReset also adds an empty stat entry for an item seen for the first time, so the
        // limit check and addItem find one.
        if (isDueForReset(item)){
            rotationStats.get(item.getUniqueId());
            // Resets the item's stat through RotationStat.reset before the limit is checked, so an
            // item past its interval is judged afresh.
            resetImpressions(item);
        }

        // With a limit of 3, an item whose count is 2 passes, and one whose count is 3 is rejected
        // until its reset interval passes.
        if (isImpressionLimitReached(item)) {
            rotationStats.get(item.getUniqueId());
            return false;
        }

        return true;
    }

    private boolean isImpressionLimitReached(KindleCuratorItem item) {
        RotationStatMap.RotationStat stat = rotationStats.get(item.getUniqueId());

        // A missing entry means no recorded impressions: an empty one is added and the item
        // passes.
        if (stat == null) {
            rotationStats.put(item.getUniqueId(), rotationStats.new RotationStat());
            return false;
        }

        // Without a rotation config there is no limit to apply, so the item passes this check.
        if (item.getRotationStrategyConfig() == null) {
            return false;
        }
        // check if impression limit reached
        if (stat.getImpressionCount() < item.getRotationStrategyConfig().getImpressionLimit()) {
            return false;
        }

        return true;
    }

    private void resetImpressions(KindleCuratorItem item) {
        RotationStatMap.RotationStat stat = rotationStats.get(item.getUniqueId());
        if (stat == null) {
            rotationStats.put(item.getUniqueId(), rotationStats.new RotationStat());
            stat = rotationStats.get(item.getUniqueId());
        }
        stat.reset();
    }

    private boolean isDueForReset(KindleCuratorItem item){
        RotationStatMap.RotationStat stat = rotationStats.get(item.getUniqueId());
        if (stat == null) {
            rotationStats.put(item.getUniqueId(), rotationStats.new RotationStat());
            stat = rotationStats.get(item.getUniqueId());
        }
        // Without a rotation config no reset is due, though the stat entry has still been created
        // above.
        if (item.getRotationStrategyConfig() == null) {
            return false;
        }
        int resetIntervalDays = item.getRotationStrategyConfig().getResetIntervalDays();
        // get impression date and check if expired
        return KindleCuratorUtils.isExpired(stat.getImpressionTime(), TimeUnit.DAYS.toMillis(resetIntervalDays), clock);
    }

    @Override
    public void addItem(KindleCuratorItem item) {
        if(item == null){
            return;
        }
        // Only items that already have a stat entry are counted; isValidRotation creates that
        // entry, so an item that never went through validation is not recorded.
        RotationStatMap.RotationStat stat = rotationStats.get(item.getUniqueId());
        if (stat == null) {
            return;
        }
        // The impression is marked before the metric reads the count, so the published count
        // includes this showing.
        stat.markImpression();

        KindleCuratorFastMetricsUtils.publishRotationStrategyMetric(item, stat.getImpressionCount(), FMRotationStrategySchema.ROTATION_STRATEGY_CONTEXT.SUCCESSFUL_ROTATION);
    }

    @Override
    public void reset() {
        // Drops every item's statistics, so all items start again with no impressions.
        rotationStats.clear();
    }

    /**
     * Checks in the same order as isValidRotation, so an item that is both expired and marked for
     * deletion is reported as expired; ITEM_INVALID is the fallback when none of these applies.
     */
    private String getInvalidReason(KindleCuratorItem item) {
        if (item.hasExpired()) {
            return KindleCuratorConstants.ITEM_EXPIRED;
        }
        if (item.isMarkedForDeletion()) {
            return KindleCuratorConstants.ITEM_MARKED_FOR_DELETION;
        }
        if (!item.isReady()) {
            return KindleCuratorConstants.ITEM_NOT_READY;
        }
        return KindleCuratorConstants.ITEM_INVALID;
    }

    private void clearExpiredStats() {
        // Gathers the ids of items past their reset interval and removes them in one call;
        // isDueForReset also adds empty entries for items it has not seen before.
        Set<String> items = new HashSet<>();
        for(KindleCuratorItem item : itemsList){
            if(isDueForReset(item)){
                items.add(item.getUniqueId());
            }
        }

        // The remove call is skipped when no item is due for reset.
        if(!items.isEmpty()) {
            rotationStats.remove(items);
        }
    }
}

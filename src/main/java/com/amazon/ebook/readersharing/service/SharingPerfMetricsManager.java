package com.amazon.ebook.readersharing.service;

/**
 * The Manager to provide perf metrics on sharing.
 */
public interface SharingPerfMetricsManager {
    /**
     * Takes the whole ShareMetadata, so its type, entry point and targets are available when the
     * share is recorded.
     */
    default void recordShare(ShareMetadata shareMetadata) { reportShare(shareMetadata); }

    /** Records a share. */
    void reportShare(ShareMetadata shareMetadata);

    default void recordEntryPoint(ShareEntryPointEnum entryPoint, ShareTypeEnum shareType) {
        reportShareFrom(entryPoint, shareType);
    }

    void reportShareFrom(ShareEntryPointEnum entryPoint, ShareTypeEnum shareType);

    default void recordShareStart(ShareEntryPointEnum entryPoint, ShareTypeEnum shareType) {
        recordEntryPoint(entryPoint, shareType);
    }

    /**
     * Record sharing funnel event, ex. sharing menu dialog, target Dialog, etc.
     */
    default void recordUserFlowStage(SocialSharingAppEnum networkApp, SharingUserFlowStage stage) {
        reportUserFlow(networkApp, stage);
    }

    void reportUserFlow(SocialSharingAppEnum networkApp, SharingUserFlowStage stage);

    default void a(SocialSharingAppEnum networkApp, SharingUserFlowStage stage) { recordUserFlowStage(networkApp, stage); }

    /** Sends what is kept; the metrics are recorded as they come, so nothing by default. */
    default void flush() { }

    /**
     * Create metrics timer for recording timing.
     * @param firstNameFragment The first string of the timer's name.
     * @param secondNameFragment The second string of the timer's name.
     */
    default MetricsTimer startTimer(String firstNameFragment, String secondNameFragment) {
        return startLatencyTimer(firstNameFragment, secondNameFragment);
    }

    MetricsTimer startLatencyTimer(String firstNameFragment, String secondNameFragment);

    default MetricsTimer db(String firstNameFragment, String secondNameFragment) {
        return startTimer(firstNameFragment, secondNameFragment);
    }

    /** Counts one occurrence of the metric key with the value. */
    void recordMetric(String key, String value);

    /**
     * Increment the counter with the given name.
     *
     * @param nameFragment The counter's name.
     */
    default void incrementCounter(String nameFragment) { recordEvent(nameFragment, "Count"); }

    /**
     * An action is named with a free-form name and label, not an enum.
     */
    default void recordEvent(String actionName, String actionLabel) { recordMetric(actionName, actionLabel); }

    default void recordError(String errorLabel) { recordEvent("Error", errorLabel); }

    /** Records an error of the named call. */
    default void recordError(String name, String errorLabel) { recordMetric(name, errorLabel); }

    default void recordFailure(String name, String errorLabel) { recordError(name, errorLabel); }

    void reportConnectivityType(String connectivityType);

    default void recordConnectionType(String connectivityType) { reportConnectivityType(connectivityType); }

    /** Records that the user was sent to link an account of the social network. */
    void reportAccountLinking(String type);

    default void setSocialNetwork(String type) { reportAccountLinking(type); }

    void reportDialogDismissed();

    /**
     * Returns the share type name to be used for perf metrics.
     */
    String getShareTypeName(ShareTypeEnum shareType);

    default String getShareTypeLabel(ShareTypeEnum shareType) { return getShareTypeName(shareType); }
}

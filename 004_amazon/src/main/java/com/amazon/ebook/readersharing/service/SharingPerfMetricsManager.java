package com.amazon.ebook.readersharing.service;

/**
 * The Manager to provide perf metrics on sharing.
 */
public interface SharingPerfMetricsManager {
    /**
     * Takes the whole ShareMetadata, so its type, entry point and targets are available when the
     * share is recorded.
     */
    void recordShare(ShareMetadata shareMetadata);

    void recordEntryPoint(ShareEntryPointEnum entryPoint, ShareTypeEnum shareType);

    /**
     * Record sharing funnel event, ex. sharing menu dialog, target Dialog, etc.
     */
    void recordUserFlowStage(SocialSharingAppEnum networkApp, SharingUserFlowStage stage);

    void flush();

    /**
     * Create metrics timer for recording timing.
     * @param firstNameFragment The first string of the timer's name.
     * @param secondNameFragment The second string of the timer's name.
     */
    MetricsTimer startTimer(String firstNameFragment, String secondNameFragment);

    /**
     * Increment the counter with the given name.
     *
     * @param nameFragment The counter's name.
     */
    void incrementCounter(String nameFragment);

    /**
     * An action is named with a free-form name and label, not an enum.
     */
    void recordEvent(String actionName, String actionLabel);

    void recordError(String errorLabel);

    /**
     * Returns the share type name to be used for perf metrics.
     */
    String getShareTypeName(ShareTypeEnum shareType);
}

package com.amazon.ebook.booklet.reader.impl.experiment.metrics;

/**
 * Records whether a named experiment was enabled or disabled.
 */
public interface ExperimentMetricsRecorder {

    void recordEnabled(final String experimentName);

    void recordDisabled(final String experimentName);
}

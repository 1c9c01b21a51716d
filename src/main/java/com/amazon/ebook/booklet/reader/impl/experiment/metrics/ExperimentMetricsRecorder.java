/*
 * Contract for reporting an experiment's state; the treatment defaults map in-treatment to enabled
 * and not-in-treatment to disabled.
 */
package com.amazon.ebook.booklet.reader.impl.experiment.metrics;

public interface ExperimentMetricsRecorder {

    void recordEnabled(final String experimentName);

    void recordDisabled(final String experimentName);

    default void recordInTreatment(final String experimentName) { recordEnabled(experimentName); }

    default void recordNotInTreatment(final String experimentName) { recordDisabled(experimentName); }
}

/*
 * Publishes one fast-metrics payload per experiment check, holding the experiment name and whether
 * it was enabled. Each record call takes a fresh builder from the injected supplier, adds two
 * string fields, builds the payload and hands it to the injected publisher. DEFAULT_RECORDER wires
 * these to a builder for METRIC_NAME at version 0 and to MetricsPublisherUtils. Any exception
 * while building or publishing is logged and swallowed, so callers never see it.
 */
package com.amazon.ebook.booklet.reader.impl.experiment.metrics;

import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.IteratorFastMetricsRecorder;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.fastmetrics.service.MetricsPayload;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class ExperimentFastMetricsRecorder implements ExperimentMetricsRecorder {

    static final String METRIC_NAME = "non_fiction_experience_reader_experiment";
    static final int METRIC_VERSION = 0;
    private static final String EXPERIMENT_NAME_KEY = "experiment_name";
    private static final String IS_ENABLED_KEY = "is_enabled";
    private static final Log LOG = Log.getLogger(IteratorFastMetricsRecorder.class.getSimpleName());

    /**
     * Shared default wiring; INSTANCE below refers to this same object rather than creating a
     * second recorder.
     */
    public static final ExperimentFastMetricsRecorder DEFAULT_RECORDER =
            new ExperimentFastMetricsRecorder(
                    () -> new MetricsPayload.FMPayloadBuilder(METRIC_NAME, METRIC_VERSION),
                    (MetricsPayload payload) ->
                            MetricsPublisherUtils.publishMetricsPayload(payload)
            );

    public static final ExperimentFastMetricsRecorder INSTANCE = DEFAULT_RECORDER;

    private final Supplier<MetricsPayload.FMPayloadBuilder> payloadBuilderSupplier;
    private final Consumer<MetricsPayload> payloadPublisher;

    /**
     * Both collaborators are passed to Validate.notNull once here, so recordExperiment does not
     * check them on each call.
     */
    public ExperimentFastMetricsRecorder(
            Supplier<MetricsPayload.FMPayloadBuilder> payloadBuilderSupplier,
            Consumer<MetricsPayload> payloadPublisher) {

        Validate.notNull(payloadBuilderSupplier, "Payload builder must not be null.");
        Validate.notNull(payloadPublisher, "Payload consumer must not be null.");

        this.payloadBuilderSupplier = payloadBuilderSupplier;
        this.payloadPublisher = payloadPublisher;
    }

    private void recordExperiment(final String experimentName, final Boolean isEnabled) {
        try {
            // A new builder for each call keeps fields from one experiment out of the next
            // payload.
            final MetricsPayload.FMPayloadBuilder builder = payloadBuilderSupplier.get();
            builder.addField(EXPERIMENT_NAME_KEY, experimentName);
            // Stored as the text "true" or "false"; isEnabled comes only from the Boolean
            // constants passed by recordEnabled and recordDisabled, so it is never null here.
            builder.addField(IS_ENABLED_KEY, isEnabled.toString());
            payloadPublisher.accept(builder.build());
        } catch (Exception e) {
            LOG.error("Encountered error while attempting to record experiment " + experimentName
                    + " having an enabled value of " + isEnabled.toString(), e);
        }
    }

    @Override
    public void recordEnabled(String experimentName) {
        recordExperiment(experimentName, Boolean.TRUE);
    }

    @Override
    public void recordDisabled(String experimentName) {
        recordExperiment(experimentName, Boolean.FALSE);
    }
}

package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.fastmetrics.service.MetricsPayload;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Implementation of search result iterator metrics recorder that uses Fast Metrics.
 */
public class IteratorFastMetricsRecorder implements IteratorMetricsRecorder {

	/**
	 * Every payload built by the default recorder carries this metric name and version.
	 */
	final static String metricsName = "reader_iterator_actions";
	final static int payloadVersion = 0;
	
	/**
	 * Default recorder that records search result iterator related actions.
	 * This is intended to be the implementation used in production and 
	 * using this recorder should be the typical use case.
	 */
	public final static IteratorFastMetricsRecorder DEFAULT_RECORDER =
			new IteratorFastMetricsRecorder(
					() -> new MetricsPayload.FMPayloadBuilder(metricsName, payloadVersion),
					payload -> MetricsPublisherUtils.publishMetricsPayload(payload));
	
	/**
	 * These strings are the values reported under the "action" key, so renaming one changes the
	 * recorded data.
	 */
	private static final String ACTION = "action";
	private static final String NEXT = "Next";
	private static final String PREVIOUS = "Previous";
	private static final String CLOSE = "Close";
	private static final String BACK_TO_RESULTS = "Back_To_Results";
	private static final String BACK_TO_READING = "Back_To_Reading";
	private static final Log LOG = Log.getLogger(IteratorFastMetricsRecorder.class.getSimpleName());
	
	private final Supplier<MetricsPayload.FMPayloadBuilder> payloadBuilderSupplier;
	private final Consumer<MetricsPayload> payloadConsumer;
	
	/**
	 * Create a search iterator recorder with dependencies injected.
	 * This allows the logic of the recorder to be isolated and tested with injection of dependencies.
	 * The dependencies injected need to construct and publish a valid Fast Metrics payload.
	 * @param builderSupplier The supplier of builder to make a new valid payload
	 * @param payloadConsumer The ending consumer that will publish the payload.
	 */
	public IteratorFastMetricsRecorder(final Supplier<MetricsPayload.FMPayloadBuilder> builderSupplier,
			final Consumer<MetricsPayload> payloadConsumer) {
		// Both dependencies are checked up front, so recordAction never meets a null supplier or
		// consumer.
		Validate.notNull(builderSupplier, "Payload builder must not be null.");
		Validate.notNull(payloadConsumer, "Payload consumer must not be null.");
		this.payloadBuilderSupplier = builderSupplier;
		this.payloadConsumer = payloadConsumer;
	}

	@Override
	public void recordNext() {
		recordAction(NEXT);
	}

	/**
	 * Create the payload of a recorded action in the search result iterator.
	 * @param name The name of the action recorded
	 */
	private void recordAction(final String name) {
		// Any exception from building or publishing is logged and dropped, so a metrics failure
		// never reaches the caller's navigation path.
		try {
			// A fresh builder is taken for each action, so payloads never share state.
			MetricsPayload.FMPayloadBuilder builder = payloadBuilderSupplier.get();
			builder.addString(ACTION, name);
			MetricsPayload payload = builder.build();
			payloadConsumer.accept(payload);	
		} catch (Exception e) {
			LOG.error("Encountered error while attempting to record iterator action " + name, e);
		}
	}

	@Override
	public void recordClose() {
		recordAction(CLOSE);
	}

	@Override
	public void recordBackToResults() {
		recordAction(BACK_TO_RESULTS);
	}

	@Override
	public void recordBackToReading() {
		recordAction(BACK_TO_READING);
	}

	@Override
	public void recordPrevious() {
		recordAction(PREVIOUS);
	}

}

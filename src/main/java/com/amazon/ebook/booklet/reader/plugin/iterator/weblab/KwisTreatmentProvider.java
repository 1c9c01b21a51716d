/*
 * Caches whether the user is in one experiment's treatment, held in an atomic three-state value.
 * isEnabled fetches the treatment through ReaderUtils only while the state is NEEDS_UPDATE, stores
 * IN_TREATMENT or CONTROL, and records assignment metrics for that fetch. refreshTreatment and
 * registration or deregistration events put the state back to NEEDS_UPDATE, so the next isEnabled
 * fetches again. initialize registers an extra identifier for the context and starts a background
 * load of the treatment.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.weblab;

import com.amazon.ebook.booklet.reader.impl.experiment.metrics.ExperimentFastMetricsRecorder;
import com.amazon.ebook.booklet.reader.impl.experiment.metrics.ExperimentMetricsRecorder;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.concurrent.atomic.AtomicReference;

public class KwisTreatmentProvider implements RegistrationListener {
    static final Log LOG = Log.getLogger(KwisTreatmentProvider.class.getSimpleName());
    /**
     * Passed as the timeout argument of every getKWISTreatment call made by isEnabled.
     */
    static final int TIMEOUT_MS = 100;

    /**
     * NEEDS_UPDATE is the initial state and the only one that triggers a fetch; the other two are
     * cached results.
     */
    private enum TreatmentState {
        IN_TREATMENT,
        CONTROL,
        NEEDS_UPDATE
    }

    private final String experimentName;
    private final String weblabContext;
    private final String controlTreatment;
    private final String treatmentValue;
    /**
     * Shared across threads: isEnabled updates it with updateAndGet, while the reset paths
     * overwrite it with set.
     */
    private final AtomicReference<TreatmentState> state;

    public KwisTreatmentProvider(final String experimentName, final String weblabContext,
            final String controlTreatment, final String treatmentValue) {
        super();

        this.experimentName = experimentName;
        this.weblabContext = weblabContext;
        this.controlTreatment = controlTreatment;
        this.treatmentValue = treatmentValue;
        state = new AtomicReference<TreatmentState>(TreatmentState.NEEDS_UPDATE);
    }

    /**
     * Returns true if kwis is updated and treatmentValue is considered a treatment, false otherwise. Also records
     * metrics if the user is assigned to the experiment.
     * @return whether the experiment is enabled or disabled
     */
    public boolean isEnabled() {
        // Under contention updateAndGet may apply the function again, so one call can fetch and
        // record metrics more than once.
        return state.updateAndGet((treatmentState) -> {
            if (TreatmentState.NEEDS_UPDATE == treatmentState) {
                String treatment = ReaderUtils.getKWISTreatment(weblabContext, experimentName,
                        controlTreatment, TIMEOUT_MS);

                // Example with controlTreatment "C" and treatmentValue "T1": a fetched "T1" gives
                // IN_TREATMENT and an in-treatment metric; "T2" gives CONTROL and a
                // not-in-treatment metric; "C" or null gives CONTROL with no metric.
                final boolean assignedToExperiment = treatment != null
                        && !treatment.equals(controlTreatment);
                final boolean inTreatment = assignedToExperiment && treatment.equals(treatmentValue);
                final TreatmentState newState = (inTreatment ? TreatmentState.IN_TREATMENT : TreatmentState.CONTROL);
                recordMetrics(assignedToExperiment, inTreatment);
                return newState;
            } else {
                return treatmentState;
            }
        }) == TreatmentState.IN_TREATMENT;
    }

    /** The treatment is fetched again on the next isEnabled. */
    public void refreshTreatment() {
        state.set(TreatmentState.NEEDS_UPDATE);
    }

    private void recordMetrics(final boolean assignedToExperiment, final boolean inTreatment) {
        final ExperimentMetricsRecorder DEFAULT_RECORDER = ExperimentFastMetricsRecorder.INSTANCE;
        // Users not assigned to the experiment produce no metric at all.
        if (assignedToExperiment && inTreatment) {
            DEFAULT_RECORDER.recordInTreatment(experimentName);
        } else if (assignedToExperiment) {
            DEFAULT_RECORDER.recordNotInTreatment(experimentName);
        }
    }

    /**
     * Initializes the provider.
     */
    public void initialize() {
        registerExtraIdentifier();
        loadTreatmentInBackground();
    }

    private boolean registerExtraIdentifier() {
        return ReaderUtils.registerKWISExtraIdentifier(weblabContext);
    }

    private void loadTreatmentInBackground() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading search result iterator treatment in background");
        }

        ReaderUtils.loadKWISTreatmentInBackground(weblabContext, experimentName);
    }

    @Override
    public void onRegistrationInfoChanged(final RegistrationEvent event) {
        // Event types other than these two leave the cached state untouched.
        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Registration event : reloading treatment and resetting refetch flag");
            }

            // reload the treatment.
            loadTreatmentInBackground();
            // Resetting the state makes the next isEnabled fetch the treatment again instead of
            // reusing the value cached before registration.
            state.set(TreatmentState.NEEDS_UPDATE);
        } else if (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Deregistration event : resetting refetch flag");
            }

            // Unlike registration, no background load is started here; the next isEnabled simply
            // fetches again.
            state.set(TreatmentState.NEEDS_UPDATE);
        }
    }
}

/*
 * Decides whether the search result iterator experiment is on for this device by looking up the
 * KWIS treatment once and caching the answer in an atomic state that starts as NEEDS_UPDATE. The
 * first isInTreatment call resolves NEEDS_UPDATE into IN_TREATMENT or CONTROL, records an
 * experiment metric when a non-control assignment came back, and later calls return the cached
 * state without a lookup. Registration and deregistration events put the state back to
 * NEEDS_UPDATE, so the next query fetches again; a registration also starts a background load
 * first. The single shared instance comes from getInstance.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.weblab;

import com.amazon.ebook.booklet.reader.impl.experiment.metrics.ExperimentFastMetricsRecorder;
import com.amazon.ebook.booklet.reader.impl.experiment.metrics.ExperimentMetricsRecorder;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.concurrent.atomic.AtomicReference;

public class SearchResultIteratorKwisTreatmentProvider implements SearchResultIteratorTreatmentProvider, RegistrationListener {

    private static final Log LOG = Log.getLog(SearchResultIteratorKwisTreatmentProvider.class.getSimpleName());
    private static final String FEATURE_NAME = "SearchResultIterator";
    private static final String EXPERIMENT_ID = "EREADER_SEARCH_RESULT_ITERATOR_270092";
    private static final String CONTROL_TREATMENT = "C";
    private static final String IN_TREATMENT_CODE = "T2";
    /**
     * Passed straight to ReaderUtils.getKWISTreatment as its timeout argument.
     */
    private static final int FETCH_TIMEOUT = 100;

    private enum TreatmentState {
        IN_TREATMENT,
        CONTROL,
        NEEDS_UPDATE
    };

    /**
     * Only NEEDS_UPDATE triggers a lookup; the other two values are final answers until a
     * registration event resets this.
     */
    private AtomicReference<TreatmentState> treatmentState = new AtomicReference<>(TreatmentState.NEEDS_UPDATE);

    private SearchResultIteratorKwisTreatmentProvider() {}

    @Override
    public boolean isInTreatment() {
        // updateAndGet swaps in the resolved state atomically, but under contention the function
        // may be applied more than once, so the lookup and metric call can repeat.
        TreatmentState state = this.treatmentState.updateAndGet(t -> {
            if (TreatmentState.NEEDS_UPDATE == t) {
                String treatment = ReaderUtils.getKWISTreatment(FEATURE_NAME, EXPERIMENT_ID, CONTROL_TREATMENT, FETCH_TIMEOUT);
                // A null or "C" result counts as unassigned; for example "T1" is assigned but not
                // "T2", so it ends in CONTROL and records a not-in-treatment metric, while null
                // ends in CONTROL with no metric.
                boolean assigned = treatment != null && !treatment.equals(CONTROL_TREATMENT);
                boolean inTreatment = assigned && treatment.equals(IN_TREATMENT_CODE);
                TreatmentState newState = (inTreatment) ? TreatmentState.IN_TREATMENT : TreatmentState.CONTROL;
                recordMetrics(assigned, inTreatment);
                return newState;
            } else {
                return t;
            }
        });
        return TreatmentState.IN_TREATMENT == state;
    }

    /**
     * Records nothing for unassigned users, so the metrics count only devices given a real
     * non-control treatment.
     */
    private void recordMetrics(boolean assigned, boolean inTreatment) {
        ExperimentMetricsRecorder recorder = ExperimentFastMetricsRecorder.INSTANCE;
        if (assigned && inTreatment) {
            recorder.recordInTreatment(EXPERIMENT_ID);
        } else if (assigned) {
            recorder.recordNotInTreatment(EXPERIMENT_ID);
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * lazily and once under the JVM's class-initialisation locking.
     */
    private static class InstanceHolder {
        private static SearchResultIteratorKwisTreatmentProvider instance = new SearchResultIteratorKwisTreatmentProvider();
    }

    public static SearchResultIteratorKwisTreatmentProvider getInstance() {
        return InstanceHolder.instance;
    }


    public boolean registerExtraIdentifier() {
        return ReaderUtils.registerKWISExtraIdentifier(FEATURE_NAME);
    }

    public void loadTreatmentInBackground() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading search result iterator treatment in background");
        }
        ReaderUtils.loadKWISTreatment(FEATURE_NAME, EXPERIMENT_ID);
    }

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent registrationEvent) {
        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(registrationEvent.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Registration event : reloading treatment and resetting refetch flag");
            }
            loadTreatmentInBackground();
            // The background load is started before the reset, so the next isInTreatment call
            // refetches after the new registration.
            this.treatmentState.set(TreatmentState.NEEDS_UPDATE);
        } else if (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(registrationEvent.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Deregistration event : resetting refetch flag");
            }
            this.treatmentState.set(TreatmentState.NEEDS_UPDATE);
        }
    }
}

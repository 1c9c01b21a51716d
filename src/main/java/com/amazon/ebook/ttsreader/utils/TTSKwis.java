/*
 * Keeps one lazily created instance that reads this reader's experiment treatment through
 * ReaderUtils and caches it in a static field. The constructor hands the instance to the
 * registration service's a method, when that service exists. register sets the extra identifier
 * and loads the bootup treatment, and registration events of three types reload the experiment.
 * Only fetchTreatment or refresh replaces the cached value.
 */
package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

/**
 * Helper class for KWIS events related to TTSReader.
 */
public class TTSKwis implements RegistrationListener {
    private static final String APP_NAME         = "TTSReader";
    private static final String EXPERIMENT_NAME  = "KINDLE_EINK_CN_TTS_READER_223949";
    public static final String TREATMENT_CONTROL = "C";

    public static final String TREATMENT_T1      = "T1";
    public static final String TREATMENT_T2      = "T2";

    private static final int DEFAULT_TREATMENT_VALUE = 100;

    private static String treatment = null;

    private TTSKwis() {
        AmazonRegistrationService service = Framework.getService(AmazonRegistrationService.class);
        if (service != null) {
            service.a(this);
        }
    }

    // Lazy holder pattern
    private static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, so the constructor's registration-service
         * hookup runs once, on the first getInstance call.
         */
        private static final TTSKwis INSTANCE = new TTSKwis();
    }

    public static TTSKwis getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register() {
        registerExtraIdentifier();
        registerExperiment();
    }

    public String getTreatment() {
        // A null cache means no fetch has happened yet; if getKWISTreatment itself returns null,
        // every call fetches again.
        if (treatment == null) {
            fetchTreatment();
        }
        return treatment;
    }

    private void registerExtraIdentifier() {
        ReaderUtils.registerKWISExtraIdentifier(APP_NAME);
    }

    private void registerExperiment() {
        ReaderUtils.loadBootupTreatment(APP_NAME, EXPERIMENT_NAME);
    }

    public void refresh() { fetchTreatment(); }

    public void fetchTreatment() {
        treatment = ReaderUtils.getKWISTreatment(APP_NAME, EXPERIMENT_NAME, TREATMENT_CONTROL, DEFAULT_TREATMENT_VALUE);
    }

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent event) {
        // Only these three event types trigger a reload, and the cached treatment is left as it
        // is.
        if (RegistrationEvent.RegistrationEventType.mNX.equals(event.dmL())
            || RegistrationEvent.RegistrationEventType.mOc.equals(event.dmL())
            || RegistrationEvent.RegistrationEventType.mNY.equals(event.dmL())) {
            this.registerExperiment();
        }
    }
}

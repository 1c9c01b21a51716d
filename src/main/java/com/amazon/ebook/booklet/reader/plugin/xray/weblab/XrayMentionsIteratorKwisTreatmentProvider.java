/*
 * Reports whether the Xray mentions iterator is on, through one shared instance that forwards
 * every call to a KwisTreatmentProvider built from the weblab ID, the iterator name and the
 * treatment labels C and T2. refreshTreatment, getRegistrationListener and isEnabled all act on
 * that same delegate.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.weblab;

import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.KwisTreatmentProvider;
import com.amazon.kindle.webservices.registration.RegistrationListener;

/**
 * Treatment provider for the Xray mentions iterator weblab, backed by a KwisTreatmentProvider:
 * 
 *  EREADER_XRAY_MENTIONS_ITERATOR_288608
 */
public class XrayMentionsIteratorKwisTreatmentProvider implements XrayMentionsIteratorTreatmentProvider {

    private static final String TREATMENT_ID   = "EREADER_XRAY_MENTIONS_ITERATOR_288608";
    private static final String ITERATOR_NAME = "XrayMentionsIterator";
    private static final String TREATMENT_C  = "C";
    private static final String TREATMENT_T2 = "T2";

    /**
     * Sole state; since only the holder calls the private constructor, one delegate exists per
     * class.
     */
    private final KwisTreatmentProvider kwisProvider = new KwisTreatmentProvider(TREATMENT_ID, ITERATOR_NAME, TREATMENT_C, TREATMENT_T2);

    private XrayMentionsIteratorKwisTreatmentProvider() {}
    
    /**
     * Holder for the lazily initialized singleton instance.
     */
    private static class SingletonHolder {
        /**
         * The JVM builds this once, on first access to the holder.
         */
        private static final XrayMentionsIteratorKwisTreatmentProvider INSTANCE = new XrayMentionsIteratorKwisTreatmentProvider();
    }

    public static XrayMentionsIteratorKwisTreatmentProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void refreshTreatment() {
        this.kwisProvider.refreshTreatment();
    }

    public RegistrationListener getRegistrationListener() {
        // Returns the delegate itself, so registration callbacks reach the provider isEnabled
        // reads.
        return this.kwisProvider;
    }

    @Override
    public boolean isEnabled() {
        return this.kwisProvider.isEnabled();
    }
}

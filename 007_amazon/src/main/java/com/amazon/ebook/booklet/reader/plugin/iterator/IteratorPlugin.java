/*
 * Wires search-result iteration metrics and treatments into the reader. When e receives a
 * ReaderSDK, it builds a metric-recording event handler and adds it to the reader's EventManager,
 * and publishes a recorder from the same factory in a static field of
 * ResultIteratorComponentFactory. It then calls agc and agd on the shared
 * SearchResultIteratorKwisTreatmentProvider, and registers that provider with
 * AmazonRegistrationService when the framework offers one. tG drops the handler reference, while
 * tF and a do nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.DefaultIteratorMetricsRecorderFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.IteratorMetricRecordingEventHandler;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.ResultIteratorComponentFactory;
import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.SearchResultIteratorKwisTreatmentProvider;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.Optional;

/**
 * <code>IteratorPlugin</code> plugin for navigating through the results of <code>Iterator</code>, 
 * i.e result of search.
 * 
 */
public class IteratorPlugin extends ReaderPlugin {
    /**
     * Null until e has run, and null again after tG.
     */
    public IteratorMetricRecordingEventHandler metricRecordingHandler;

    @Override
    protected void tF() {
    }

    @Override
    public String getName() {
        return "IteratorPlugin";
    }

    @Override
    protected void a(final ReaderContentSDK contentSDK) throws BookException {
    }

    @Override
    protected void e(final ReaderSDK readerSDK) throws BookException {
        registerMetricsRecorder(readerSDK);
        initKwisTreatments();
        registerRegistrationListener();
    }

    private void registerMetricsRecorder(final ReaderSDK readerSDK) {
        metricRecordingHandler = new IteratorMetricRecordingEventHandler(
                DefaultIteratorMetricsRecorderFactory.INSTANCE,
                readerSDK);
        // The static field lets components built afterwards reach the recorder without a reference
        // to this plugin. The cast throws ClassCastException unless Js returns an EventManager.
        ResultIteratorComponentFactory.iteratorMetricsRecorder = Optional.of(DefaultIteratorMetricsRecorderFactory.INSTANCE.afT());
        ((EventManager) readerSDK.Js()).a(metricRecordingHandler);
    }

    private void initKwisTreatments() {
        SearchResultIteratorKwisTreatmentProvider.agb().agc();
        SearchResultIteratorKwisTreatmentProvider.agb().agd();
    }

    private void registerRegistrationListener() {
        // The framework may return null here, and ofNullable then skips the registration instead
        // of throwing NullPointerException.
        Optional.ofNullable(Framework.getService(AmazonRegistrationService.class))
                .ifPresent(reg -> reg.a(
                        SearchResultIteratorKwisTreatmentProvider.agb()));
    }


    @Override
    protected void tG() {
        metricRecordingHandler = null;
    }
}

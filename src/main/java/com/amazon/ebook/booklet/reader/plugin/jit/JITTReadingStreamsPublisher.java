/*
 * Sends just-in-time tutorial metrics to the reading streams service taken from the reader SDK and
 * bumps a device metrics counter. publishAllTutorialMetrics posts the summary totals to run
 * through the service's post method, while publishTutorialShown records a per-tutorial event on
 * the caller's thread. Both return with a warning and send nothing when the SDK or the service is
 * missing. Each event also carries whether the device was OTA updated.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

import java.util.HashMap;
import java.util.Map;

final class JITTReadingStreamsPublisher {

    private final static Log LOG = Log.getLog("JITTReadingStreamsPublisher");
    private final static String NUM_SHOWN_KEY = "numberOfTutorialsShown";
    private final static String NUM_FEATURE_USED_KEY = "numberOfTutorialsFeatureUsed";
    private final static String NUM_VALID_VERSION_KEY = "numberOfTutorialsValidForSoftwareVersion";
    private final static String OTA_UPDATED_KEY = "isOTAUpdatedDevice";
    private final ReaderSDK sdk;

    public JITTReadingStreamsPublisher(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Parameters are final because the Runnable below reads them after this method returns.
     */
    public void publishAllTutorialMetrics(final int shownCount,
                                          final int featureUsedCount,
                                          final int validCount) {
        if(null == this.sdk) {
            LOG.warning("Could not publish JITT data to reading streams, readerSDK is null");
            return;
        }

        final ReadingStreamsService readingStreamsService = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);

        if(readingStreamsService == null) {
            LOG.warning("Could not publish JITT data to reading streams, no reading streams service available");
            return;
        }

        // Recording is queued through the service's post call instead of running in this call.
        readingStreamsService.post(new Runnable() {
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("publishing all reader JIT tutorials shown");
                }
                Map map = new HashMap() {
                    {
                        put(NUM_SHOWN_KEY, new Integer(shownCount));
                        put(NUM_FEATURE_USED_KEY, new Integer(featureUsedCount));
                        put(NUM_VALID_VERSION_KEY, new Integer(validCount));
                        put(OTA_UPDATED_KEY, ReaderSDKImpl.isOTAUpdatedDevice());
                    }
                };

                // Event id JITT_ALL_TUTORIALS_SHOWN with the three totals and the OTA flag as its
                // map.
                readingStreamsService.recordEvent(ReadingStreamsIdentifiers.JITT_ALL_TUTORIALS_SHOWN, map);

                // Increments the "RdrAllJITTShownMetrics" counter by 1 in the "RdrJITTMetrics"
                // group each time a summary is published.
                DeviceMetricsCapture.incrementCounter("RdrJITTMetrics",
                        "RdrAllJITTShownMetrics", 1, false);
            }
        });
    }

    public void publishTutorialShown(final String tutorialName, final int shownCount) {
        if(null == this.sdk) {
            LOG.warning("Could not publish JITT data to reading streams, readerSDK is null");
            return;
        }
        ReadingStreamsService readingStreamsService = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);

        if(readingStreamsService == null) {
            LOG.warning("Could not publish JITT data to reading streams, no reading streams service available");
            return;
        }

        final ReadingStreamsService finalReadingStreamsService = readingStreamsService;
        Map map = new HashMap() {
            {
                put(NUM_SHOWN_KEY, new Integer(shownCount));
                put(OTA_UPDATED_KEY, ReaderSDKImpl.isOTAUpdatedDevice());
            }
        };
        // The tutorial name is used as the event id, so each tutorial records under its own name
        // with the running shown count.
        finalReadingStreamsService.recordEvent(tutorialName, map);
        // The per-tutorial counter is named by the tutorial too, giving one counter per tutorial
        // within the "RdrJITTMetrics" group.
        DeviceMetricsCapture.incrementCounter("RdrJITTMetrics", tutorialName, 1, false);
    }
}

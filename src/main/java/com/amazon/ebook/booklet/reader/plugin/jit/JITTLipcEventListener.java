/*
 * Handles LIPC events from the tutorial service and turns a reader tutorial being shown into
 * reading-streams data. Each event passes through checks in order: non-null, named tutorialShown,
 * exactly two arguments, and first argument equal to the reader app id; any failure logs a warning
 * and stops. A passing event reads the reader's shown-tutorial count from the TutorialService,
 * publishes it with the tutorial name, and notifies the SDK controller.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.tutorial.TutorialService;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;

final class JITTLipcEventListener implements LipcEventListener {
    private final static Log LOG = Log.getLog("JITTLipcEventListener");
    private final static LogMessage LIPC_EVENT_LOG = new LogMessage("JITT Lipc Event Info",
            new String[] {"lipc Event Name", "lipcEvent's argument count",
                    "app Id from Lipc Event"});
    private final static LogMessage TUTORIALS_LOG = new LogMessage("Reader JITT Tutorials Info",
            new String[] {"JITT Name", "Number of reader tutorials shown"});

    private final static String TUTORIAL_SHOWN_EVENT = "tutorialShown";
    /**
     * Package-visible so JITTPlugin can subscribe and unsubscribe this listener under the same
     * service id.
     */
    static final String TUTORIAL_SERVICE_ID = "com.torvolor.tutorialService";

    private final ReaderSDK sdk;

    public JITTLipcEventListener(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLipcEvent(LipcEvent lipcEvent) {
        if(null == lipcEvent) {
            LOG.warning("Could not publish JITT data to reading streams, lipcEvent is null");
            return;
        }
        if (!StringUtil.areEqual(TUTORIAL_SHOWN_EVENT, lipcEvent.getEventName())) {
            LOG.warnMessage(LIPC_EVENT_LOG, new String[]{lipcEvent.getEventName(), "", ""},
                    "lipc event is not tutorial shown event");
            return;
        }
        // The argument count is checked before the casts below, so getArg(0) and getArg(1) are
        // only read when both exist; argument 0 is the app id, argument 1 the tutorial name.
        if (lipcEvent.getArgCount() != 2) {
            LOG.warnMessage(LIPC_EVENT_LOG, new String[] {lipcEvent.getEventName(), Integer.toString(lipcEvent.getArgCount()), ""},
                    "lipc args count is not equal to 2");
            return;
        }
        String appId = (String) lipcEvent.getArg(0);
        String tutorialName = (String) lipcEvent.getArg(1);

        if(!StringUtil.areEqual("com.torvolor.booklet.reader", appId)) {
            LOG.warnMessage(LIPC_EVENT_LOG, new String[] {lipcEvent.getEventName(), "", appId},
                    "app Id from lipc tutorial event is not reader app Id");
            return;
        }
        TutorialService tutorialService = JITTUtils.getTutorialService();
        if (tutorialService == null) {
            LOG.warning("Could not publish JITT data to reading streams, TutorialService is null");
            return;
        }
        // The count comes from the service rather than the event, so it covers every reader
        // tutorial shown so far, not just this one.
        int numberOfTutorialsShown = tutorialService.getShownTutorialCount("com.torvolor.booklet.reader");
        LOG.infoMessage(TUTORIALS_LOG, new String[] {tutorialName, Integer.toString(numberOfTutorialsShown)},
                null);
        JITTReadingStreamsPublisher readingStreamsPublisher = new JITTReadingStreamsPublisher(this.sdk);
        readingStreamsPublisher.publishTutorialShown(tutorialName, numberOfTutorialsShown);
        ((ReaderSDKImpl) this.sdk).getController().onTutorialShown();
    }
}

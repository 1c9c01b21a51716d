package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.WebCore;
import com.amazon.ebook.pl.service.event.DrawPageEvent;
import com.amazon.ebook.pl.service.event.WebCoreListener;
import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;

/**
 * Turns events from the webreader listener LIPC service into calls on registered WebCoreListeners.
 * Events other than drawPage and processReady are ignored.
 */
public class WebCoreService extends LipcService implements WebCore {

    private static final Log LOG = Log.getInstance("WebCoreServiceImpl");

    private static final String WEBREADER_LISTENER_SERVICE  = "com.torvolor.webreaderListener";
    private static final String DRAW_PAGE_EVENT = "drawPage";
    private static final String PROCESS_READY_EVENT = "processReady";

    public WebCoreService() {
        super(WEBREADER_LISTENER_SERVICE);
    }

    /**
     * @see WebCore#addWebCoreListener(WebCoreListener)
     */
    public void addWebCoreListener(WebCoreListener listener) {
        addListener(listener);
    }

    /**
     * @see WebCore#removeWebCoreListener(WebCoreListener)
     */
    public void removeWebCoreListener(WebCoreListener listener) {
        removeListener(listener);
    }

    /**
     * @see LipcService#onLipcEvent(String, String, List, boolean)
     */
    public void onLipcEvent(String source, String event, List pargs, boolean isSystem) {

        super.onLipcEvent(source, event, pargs, isSystem);

        // Map the response of the call to a corresponding
        // callback on the client objects

        // Loop through all the listener and call their version of event
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            WebCoreListener listener = (WebCoreListener) itr.next();
            if(DRAW_PAGE_EVENT.equals(event)) {
                // A drawPage event must carry at least three Number arguments. A short or mistyped
                // list throws here, outside the per-listener try, and stops notification. With no
                // listeners the arguments are never read.
                final DrawPageEvent paramEvent = new DrawPageEvent(
                         ((Number) pargs.get(0)).intValue(),
                         ((Number) pargs.get(1)).intValue(),
                         ((Number) pargs.get(2)).intValue());
                // Listener failures are swallowed so one bad listener does not stop the others.
                try {
                    listener.onDrawPage(paramEvent);
                } catch (Throwable t) {
                }
            } else if(PROCESS_READY_EVENT.equals(event)) {
                // Don't need to send event params for processReady event
                try {
                    listener.onProcessReady();
                } catch (Throwable t) {
                }
            }
        }
    }

}

/*
 * Reports ad page-load start, completion and decline events through OdotReporter, and measures
 * latency as the time from the last recorded start to a completion or decline. Each reporting
 * handler runs under a lock on the AdPageLoadListener class, so all instances share one lock. Each
 * handler ignores any event for which getValidatedUri returns null. Completion and decline both
 * report first and then call finishRequest; progress and the other callbacks do nothing.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.BaseAdPageLoadListener;
import com.amazon.ebook.framework.ad.odot.OdotReporter;
import com.amazon.ebook.framework.ad.odot.OdotUtils;
import com.amazon.ebook.framework.browser.event.PageLoadEvent;
import com.amazon.ebook.framework.browser.event.PageLoadListener;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;

/**
 * 
 * Captures the page-load latency of an ad and reports it to OdoT.
 * 
 */
public class AdPageLoadListener
        extends BaseAdPageLoadListener
        implements PageLoadListener
{
    private static final Logger logger = Logger.getInstance("AdPageLoadListenerImpl");

    public void pageLoadStarted(PageLoadEvent pageLoadEvent)
    {
        // The shared class lock keeps this write of loadStartTime from interleaving with its read
        // in the completion and decline handlers.
        synchronized (AdPageLoadListener.class)
        {
            URI uri = getValidatedUri(pageLoadEvent);
            if (uri == null) return;

            // Store the start-time, as we will diff it in pageLoadCompleted for latency
            loadStartTime = System.currentTimeMillis();

            // Log stats into OdoT
            String familyMember = Framework.getInstance().getDeviceInfo().getFamilyMember();
            OdotReporter.reportPageLoadStarted(reportSource, reportName,
                    uri.getPath(), pageLoadEvent.getErrorCode(),
                    OdotUtils.mapFamilyMember(familyMember), Framework.getInstance());
        }
    }

    public void pageLoadProgress(PageLoadEvent pageLoadEvent)
    {
        // Do Nothing.
    }

    public void pageLoadCompleted(PageLoadEvent pageLoadEvent)
    {
        synchronized (AdPageLoadListener.class)
        {
            URI uri = getValidatedUri(pageLoadEvent);
            if (uri == null) return;

            // Log stats into OdoT
            String familyMember = Framework.getInstance().getDeviceInfo().getFamilyMember();
            // For example, a start at 1000 ms and a completion at 1250 ms report 250 ms; the
            // result depends on whichever start was recorded last.
            OdotReporter.reportPageLoadCompleted(reportSource, reportName,
                    uri.getPath(),
                    (System.currentTimeMillis() - loadStartTime), // Latency = time-delta
                    OdotUtils.mapFamilyMember(familyMember), Framework.getInstance());

            // Runs only after the report and is skipped when the URI fails validation.
            finishRequest();
        }
    }

    public void pageLoadRequestDeclined(PageLoadEvent pageLoadEvent)
    {
        synchronized (AdPageLoadListener.class)
        {
            URI uri = getValidatedUri(pageLoadEvent);
            if (uri == null) return;

            // Log stats into OdoT
            String familyMember = Framework.getInstance().getDeviceInfo().getFamilyMember();
            // Reports the same start-based latency as a completion, tagged with a fixed reason
            // string.
            OdotReporter.reportPageLoadDeclined(reportSource, reportName,
                    uri.getPath(),
                    (System.currentTimeMillis() - loadStartTime), // Latency = time-delta
                    "pageLoadRequestDeclined",
                    OdotUtils.mapFamilyMember(familyMember), Framework.getInstance());

            finishRequest();
        }
    }

    public void fileUploadDeclined()
    {
        // Ignored
    }

    public void printDeclined()
    {
        // Ignored
    }

    public void locationWithinPageChanged(URI text)
    {
        // Ignored
    }
}

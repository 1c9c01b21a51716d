/*
 * Uploads collected store metrics to the URL held in a URLMetricsData, and skips the upload when
 * nothing has been appended. doWork merges the state's request headers with those from
 * FetchXymlTask.buildHeaders, then opens the connection through FetchXymlTask.openConnection.
 * Whatever the outcome, it passes the connection to StoreMetrics.handleConsumedHeader and closes
 * the status log.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.common.ErrorCodes;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.metrics.StoreMetrics;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.StatusLog;

import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class UploadStoreMetricsTask extends AsyncTask
{
    public UploadStoreMetricsTask(AsyncTaskManager parentManager, StoreBooklet _booklet, StoreMetrics _storeMetrics, StoreMetrics.URLMetricsData urlMetricsData)
    {
        super(parentManager, _booklet);
        statusLog = new StatusLog("UploadStoreMetrics", log);
        metrics = _storeMetrics;
        metricsData = urlMetricsData;
    }

    protected void doWork()
        throws AsyncTaskCancelledException
    {
        URLConnection connection;
        Map headers;

        // A zero count returns before the try block, so handleConsumedHeader and finish are not
        // called.
        if (metricsData.getAppendedCount() == 0)
        {
            return;
        }
        connection = null;
        try
        {
            if ((headers = booklet.getState().getRequestHeaders()) == null)
            {
                headers = new HashMap();
            }
            // Keys from buildHeaders replace same-named keys already in the state's headers.
            headers.putAll(FetchXymlTask.buildHeaders(booklet));
            statusLog.log("Uploading StoreMetrics");
            connection = FetchXymlTask.openConnection(booklet.getBookletContext().getCommunicationService(), metricsData.getUrl(), headers, false);
            statusLog.log("Received response for StoreMetrics upload");
        }
        catch (CommunicationException ce)
        {
            // Failures are logged with the metrics URL and the task ends without a retry; the
            // finally block still runs.
            log.logError(ErrorCodes.COMMUNICATION_ERROR, new String[] {
                metricsData.getUrl()
            }, "CommunicationException uploading StoreMetrics", ce);
            return;
        }
        catch (IOException ioe)
        {
            log.logError(ErrorCodes.IO_ERROR, new String[] {
                metricsData.getUrl()
            }, "IOException uploading StoreMetrics", ioe);

            return;
        }
        finally{
        // connection is still null here when opening failed.
        metrics.handleConsumedHeader(connection);
        statusLog.finish(false);
        }
    }

    private static final Logger log = Logger.getInstance("UploadStoreMetricsTask");
    private final StoreMetrics metrics;
    private final StoreMetrics.URLMetricsData metricsData;
    private final StatusLog statusLog;

}

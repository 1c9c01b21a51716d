/*
 * Keeps watch on the renderer by sending a fixed ping message through YJRenderer.yjSendMsg each
 * time the task runs, and counts the pings in a row that get no reply. A reply resets the count.
 * At three misses the task runs the kill command, cancels itself and reports a RENDERER_FAILURE
 * RenderingException with source YJFF to the ReaderSDK.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.TimerTask;

import org.json.simple.JSONObject;

class PingTimerTask extends TimerTask {
    private static final Log LOG = Log.getLogger( "PingTimerTask" );

    private final int maxFailedPings = 3;
    private final String killCommand = "pkill kfxreader";
    private final ReaderSDK sdk;
    /**
     * Consecutive failed pings; cleared by any successful ping and by cancel.
     */
    private int failureCount = 0;
    final JSONObject pingMessage = new JSONObject();

    public PingTimerTask(final ReaderSDK ctx) {
        sdk = ctx;
        pingMessage.put( "cmd", "ping" );
    }

    @Override
    public void run() {
        // The reply bytes go into a throwaway stream, so only the boolean result is used.
        final boolean pongReceived = YJRenderer.yjSendMsg(
                pingMessage.toString(), new ByteArrayOutputStream() );

        if ( pongReceived ) {
            failureCount = 0;
        }
        else {
          failureCount += 1;
        }

        // terminate the renderer if pings failed
        if ( failureCount >= maxFailedPings ) {
            try {
                LOG.info( "YJFF::Going to kill kfxreader now..." );

                // exec only starts the process and does not wait for it. If it throws IOException,
                // the cancel and the error report below are skipped. The task keeps running, and
                // the count stays at three or more until a ping succeeds, so the next failed ping
                // tries the kill again.
                Runtime.getRuntime().exec( killCommand );
                // Also, cancel this ping task
                cancel();

                // Report the failure to the SDK
                RenderingException re = new RenderingException( ReaderException.RENDERER_FAILURE, "Renderer is not stable" );
                HashMap<String, Object> stats = new HashMap<String, Object>();
                stats.put( MetricsIdentifiers.SOURCE, "YJFF" );
                re.setMetadata( stats );
                sdk.reportError( re );

            } catch ( IOException ioe ) {
                LOG.warning( "YJFF::Exception occured while killing kfxreader", ioe );
            }
        }
    }

    /**
     * Clearing the count first means a task that is cancelled mid-failure leaves no leftover
     * misses.
     */
    @Override
    public boolean cancel()
    {
        // Reset failureCount.
        failureCount = 0;
        return super.cancel();
    }
}

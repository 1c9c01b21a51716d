package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.readersharing.service.PostShareServiceResponseListener;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareServiceClient;
import com.amazon.ebook.readersharing.service.ShareServiceClientFactoryImpl;
import com.amazon.ebook.readersharing.service.protocol.ServerErrorException;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.Booklet;

import java.util.ResourceBundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caller which actually makes a request on the SNHAPS API.
 */
public class SNHAPSSharingServerCaller extends GenericSharingServerCaller {
    private static final Log LOG = Log.uf("SNHAPSSharingServerCaller");
    protected static final String Xk = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";
    private final static int RESPONSE_TIMEOUT_MS = 10 * 1000;

    /**
     * Constructs a SNHAPSSharingServerCaller instance.
     *
     * @param context the booklet
     * @param sdk the reader SDK
     * @param metadata the share metadata
     */
    public SNHAPSSharingServerCaller(Booklet context,
                               ReaderSDK sdk,
                               ShareMetadata metadata) {
        super(context, sdk, metadata);
    }

    /**
     * Actually do the communication with the share service.
     *
     * @throws AmazonSocialException if the request failed or timed out
     */
    @Override
    public void amj() throws AmazonSocialException {
        // The share service client reports the response through an
        // asynchronous listener. This turns the work into a blocking call.

        // 1. Create a ShareServiceClient
        ShareServiceClient shareServiceClient =
            ShareServiceClientFactoryImpl.create();

        // 2. create our CountDownLatch
        final CountDownLatch latch = new CountDownLatch(1);
        // Holds the failure from the listener thread; it stays null on success, which is how
        // success is told apart after the wait.
        final AtomicReference<AmazonSocialException> exception = new AtomicReference<AmazonSocialException>();

        // 3. Create our listener
        PostShareServiceResponseListener listener =
            new PostShareServiceResponseListener() {

            @Override
            public void onSuccess(String response) {

                if (Log.beF()) {
                    LOG.debug("PostShare response: " + response);
                }

                // The latch is counted down on both paths, so exactly one callback releases the
                // waiting thread.
                latch.countDown();
            }

            @Override
            public void onError(SharingProtocolException e) {

                LOG.error("PostShare failed", e);
                // The bundle is loaded only on failure, so a missing resource shows up only when a
                // share fails.
                final ResourceBundle rb = ResourceBundle.getBundle(Xk);

                // Only a ServerErrorException with status 451 becomes the limit error with
                // localized text; every other failure carries the raw exception message.
                if (e instanceof ServerErrorException &&
                    ((ServerErrorException)e).getStatusCode() == 451) {
                    // Status 451 means the sharing limit was reached
                    exception.set(new AmazonSocialException(
                        AmazonSocialException.ResponseCode.fbi,
                        rb.getString("share.error.dialog.limit.total.title"),
                        rb.getString("share.error.dialog.limit.total.message")));
                } else {
                    exception.set(new AmazonSocialException(AmazonSocialException.ResponseCode.fbf,
                        "Request failure",
                        e.getMessage()));
                }
                // The exception is set before the countdown so the waiting thread sees it once
                // await returns.
                latch.countDown();
            }
        };

        // 4. Send the request (success/failure delivered to listener)
        shareServiceClient.postShare(shareMetadata, listener);

        // 5. And wait for the failure or success...
        try {
            // Wait the timeout for the listener to countDown the latch
            if (!latch.await(RESPONSE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                // A timeout is turned into an InterruptedException so that both a real interrupt
                // and a 10 second expiry take the same timeout path.
                throw new InterruptedException();
            }
        } catch (InterruptedException e) {
            LOG.error("PostShare timed out", e);
            // The interrupt flag is not restored here; the thread's interrupted state is cleared
            // by the catch.
            throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbe, "Request timeout", e.getMessage());
        }

        // Throw the exception
        if (exception.get() != null) {
            final AmazonSocialException ase = exception.get();
            LOG.error("Throwing AmazonSocialException: " + ase.getMessage());
            // This rethrows the instance built in the listener, not a new one.
            throw ase;
        }
    }

    public void share() throws AmazonSocialException { amj(); }
}

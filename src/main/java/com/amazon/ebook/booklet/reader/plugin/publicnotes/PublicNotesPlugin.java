/*
 * Plugs public notes into the reader: on start it keeps the SDK, creates a notes provider and a
 * notes service, hands the provider and a sidecar topic to the registry and registers the service.
 * The teardown method undoes these steps using the fields set at start, so it must run only after
 * that start method. Service registration and deregistration failures are logged as warnings and
 * not rethrown.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.osgi.SimpleService;

import java.util.ArrayList;
import java.util.List;

public class PublicNotesPlugin extends ReaderPlugin
{
    private static final Log LOG = Log.uf("PopularHighlightsPlugin");

    private static final LogMessage serviceFailureMessage =
        new LogMessage("ServiceFailure", new String[] { "action" });

    private static final String TODO_TOPIC = "legacy.DOWNLOAD.SA";
    /**
     * Content type codes passed with the sidecar topic when it is added to the registry.
     */
    private static final String[] contentTypes = new String[] { "EBOK", "NWPR", "MAGZ", "FEED", "PDOC" };

    /**
     * Kept between start and teardown so the same instances can be removed from the registry and
     * SDK.
     */
    private PublicNotesProvider popularNoteProvider;
    private ReaderSDK readerSdk;
    private SimpleService popularNotesService;

    public String getName()
    {
        return "Public Notes";
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#e(com.amazon.ebook.booklet.reader.sdk.ReaderSDK)
     */
    protected void e(final ReaderSDK readerSdk)
        throws BookException
    {
        // Stored for tL, which reads the registry from it and passes the service back to it.
        this.readerSdk = readerSdk;
        popularNoteProvider = new PublicNotesProvider(readerSdk);

        final List types = new ArrayList(2);
        types.add(new Integer(7));
        types.add(new Integer(8));

        final Registry registry = readerSdk.getRegistry();
        registry.a(popularNoteProvider);
        registry.a(TODO_TOPIC, true, true, contentTypes, false, false, null);

        popularNotesService = new PublicNotesServiceImpl(readerSdk);

        // A failure here is logged with action "register" and plugin start still completes,
        // leaving the provider and topic in place.
        try
        {
            readerSdk.registerService(popularNotesService);
        }
        catch (final Exception e)
        {
            LOG.logWarning(serviceFailureMessage, new String[] { "register" },
                "Failed to register Public Notes service", e);
        }
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#a(com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK)
     */
    protected void a(final ReaderContentSDK readerContentSdk)
        throws BookException
    {
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#tK()
     */
    protected void tK()
    {
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#tL()
     */
    protected void tL()
    {
        final List types = new ArrayList(2);
        types.add(new Integer(7));
        types.add(new Integer(8));

        final Registry registry = readerSdk.getRegistry();
        // Removes the provider and the topic added at start, by the same references.
        registry.unregister(popularNoteProvider);
        registry.removeSidecarTopic(TODO_TOPIC);

        try
        {
            // Failure is logged with action "deregister", after the registry entries are already
            // removed.
            readerSdk.a(popularNotesService);
        }
        catch (final Exception e)
        {
            LOG.logWarning(serviceFailureMessage, new String[] { "deregister" },
                "Failed to deregister Public Notes service", e);
        }
    }
}

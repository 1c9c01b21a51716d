// Stand-in for the device's application manager daemon (LIPC service com.torvolor.appmgrd): its app registry, and the start of the app or file set on its "start" property.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;
import com.amazon.kindle.util.lipc.impl.Lipc;
import com.torvolor.linux.arm.LipcEventListener;
import com.torvolor.linux.arm.SystemEventQueue;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

/**
 * The registry's apps are the framework's booklets: an app id names one, and an app that opens content
 * names the content (CDE) types it opens, for which the framework picks its booklet. Setting "start" to
 * an app address (app://&lt;app id&gt;[?query]) starts the app through the booklet launcher; setting it to
 * a file address (file:&lt;path&gt;[?query]) opens the file in the booklet the framework has for the
 * content type of the file's catalog entry, else in the reader. A person at the PC sets it with the line
 * "com.torvolor.appmgrd start &lt;address&gt;" in the daemons' events file.
 */
public class AppManager implements LipcPropertyProviderNew, LipcEventListener {

    static final String SERVICE = "com.torvolor.appmgrd";
    static final String READER = "com.amazon.ebook.booklet.reader.ReaderBooklet";

    private static final Log LOG = Log.getLogger("AppManager");

    /** Each app: its id, its booklet, and the content types it opens. */
    private static final String[][] APPS = {
        { "com.torvolor.booklet.home", "Home" },
        { "com.torvolor.store", "Store Booklet" },
        { "com.torvolor.booklet.reader", READER },
        { "com.torvolor.booklet.periodicals", "com.amazon.ebook.booklet.periodicals.PeriodicalBooklet",
            "NWPR", "MAGZ", "FEED" },
        { "com.torvolor.booklet.vocabbuilder", "com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet" },
        { "com.torvolor.booklet.searchreference",
            "com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceBooklet" },
        { "com.torvolor.booklet.bookwizard", "com.amazon.ebook.booklet.bookwizard.BookWizardBooklet" },
        { "com.torvolor.booklet.badges", "com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet" } };

    /** @return the booklet of the app id, else the id itself (a booklet's own name) */
    static String getBookletName(String appId) {
        for (int i = 0; i < APPS.length; i++) {
            if (APPS[i][0].equals(appId)) {
                return APPS[i][1];
            }
        }
        return appId;
    }

    /**
     * @return the framework's booklet event that starts the app of the id, as the framework's own keys and
     *     menus start it (the home's, the store's), else 0
     */
    static int getBookletEvent(String appId) {
        return "com.torvolor.booklet.home".equals(appId) ? 20 : "com.torvolor.store".equals(appId) ? 25 : 0;
    }

    /** @return the content types the booklet opens, as its content source for the framework; null for none */
    public static ContentSource getContentSource(String bookletName) {
        for (int i = 0; i < APPS.length; i++) {
            if (APPS[i][1].equals(bookletName) && APPS[i].length > 2) {
                final BookletContentType[] types = new BookletContentType[APPS[i].length - 2];
                for (int t = 0; t < types.length; t++) {
                    types[t] = new BookletContentType(APPS[i][t + 2]);
                }
                return new ContentSource() {
                    public Map getMetadata(String query) { return null; }
                    public BookletContentType[] getContentTypes() { return types; }
                };
            }
        }
        return null;
    }

    /** Puts the daemon on the bus, and takes its events from the daemons' events file. */
    static void open(Lipc lipc) {
        AppManager daemon = new AppManager();
        try {
            lipc.registerProperty(lipc.open(SERVICE), "start", daemon, 1, 2);
        } catch (LipcException e) {
            LOG.error("Cannot open " + SERVICE, e);
        }
        SystemEventQueue.getInstance().addListener(SERVICE, daemon);
    }

    /** The event "start &lt;address&gt;" sets the start property. */
    public void onLipcEvent(String source, String name, List payload, boolean verbose) {
        if ("start".equals(name) && payload.size() == 1) {
            start(String.valueOf(payload.get(0)));
        }
    }

    public void setProperty(String name, String value, Map options) throws LipcException {
        if (!"start".equals(name)) {
            throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
        }
        start(value);
    }

    public void setProperty(String name, int value, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_INVALID_ARG);
    }

    public int getIntProperty(String name, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
    }

    public String getStringProperty(String name, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
    }

    public List accessHashArrayProperty(String name, List value, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
    }

    /** Starts the app of an app address, or opens the file of a file address. */
    static void start(String address) {
        LOG.info("start " + address);
        try {
            URI uri = new URI(address);
            if (!"file".equals(uri.getScheme())) {
                ((DefaultServices) Framework.getService(com.amazon.kindle.booklet.BookletServices.class)).launch(null, uri, null);
                return;
            }
            CatalogService catalog = Framework.getService(CatalogService.class);
            CatalogEntry[] entries = catalog.query(PredicateFactory.equalTo("location", new File(uri.getPath()).getPath()),
                CollationCriteria.DEFAULT, 1, 0);
            String type = entries.length == 0 ? null : entries[0].getCDEType();
            Booklet booklet = type == null ? null : BookletManager.findBookletFramework(new ContentType(type));
            FrameworkManagerImpl.switchBookletLater(booklet == null ? READER : booklet.getName(),
                new SwitchEvent(SwitchEvent.SwitchId.VIEW, uri), new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
        } catch (URISyntaxException e) {
            LOG.error("Not an address: " + address, e);
        } catch (BookletException e) {
            LOG.error("Cannot start " + address + ": " + e.getMessage(), e);
        }
    }
}

/*
 * Starts a real OSGi framework and registers a reader SDK with a MOBI controller, a vocabulary
 * builder and a proxy reading timer. It then starts ReadingDataAggregatorServiceImpl and plays a
 * child's session through the timer listener the service attaches. The child's profile switch must
 * come before any timer update, since no listener exists until then. Each update is followed by a
 * pause and a drain of the Swing queue. Afterwards the test reads back book, day and activity
 * records and a metadata round trip.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiBookNavigator;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerUpdate;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerService;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ReadingDataAggregtorService.KFTBookMetadataUtils;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.VocabularyBuilderServiceJsonImpl;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.ServiceUtilities;
import com.torvolor.linux.arm.LipcEventListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The reading-data aggregator, started as its host starts it, records the reading session the
 * reading timer reports while a child's profile is active: the time read, the positions read to the
 * end of the book and its completion. Its database and badge rules sit at the device paths it uses
 * (/mnt/us/system/freetime, /opt/amazon/ebook/config), so the test runs where those may be written;
 * a database already there (a run's, perhaps of an older schema) is set aside and put back.
 */
public class ReadingDataAggregatorServiceImplTest {

    private static final String CHILD = "A1CHILDPROFILE";
    /**
     * Must match the ASIN written into the generated book's EXTH record, because the book info is
     * looked up by it.
     */
    private static final String ASIN = "B00TESTKFT1";
    private static final File RULES = new File("/opt/amazon/ebook/config/DefaultBadgeRules.txt");
    private static final File PREFS_RULES = new File("/var/local/java/prefs/BadgeRules.txt");
    /**
     * These tables are cleared for the child before and after the session, so counts start from
     * zero and no rows are left behind.
     */
    private static final String[] TABLES = { "bookinfo", "dayinfo", "badgesearned", "aggregateddayinfo" };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private org.osgi.framework.launch.Framework osgi;
    /**
     * The listener can be added from another thread while the test polls the list, hence the
     * synchronized wrapper.
     */
    private final List timerListeners = Collections.synchronizedList(new ArrayList());
    /**
     * Set only when the test itself created the file, so teardown deletes nothing that existed
     * before.
     */
    private boolean madeRules;
    private boolean madePrefsRules;
    private File database;
    /**
     * Where an existing database is parked during the test; null when there was none.
     */
    private File setAside;
    private ReadingDataAggregatorServiceImpl service;

    @Before
    public void start() throws Exception {
        File freetime = new File("/mnt/us/system/freetime");
        // Skips the test, rather than failing it, when the directory is missing and cannot be
        // made, or is not writable.
        Assume.assumeTrue(freetime.isDirectory() ? freetime.canWrite() : freetime.mkdirs());
        database = new File(freetime, "freetime.db");
        if (database.exists()) {
            setAside = new File(tmp.getRoot(), database.getName());
            Files.move(database.toPath(), setAside.toPath());
        }
        Assume.assumeTrue(RULES.getParentFile().isDirectory() || RULES.getParentFile().mkdirs());
        Assume.assumeTrue(new File("/var/local/java/prefs").isDirectory() || new File("/var/local/java/prefs").mkdirs());
        if (!RULES.exists()) {
            // Copied from a path relative to the working directory, so it must resolve when the
            // device file is absent.
            Files.copy(new File("config/DefaultBadgeRules.txt").toPath(), RULES.toPath());
            madeRules = true;
        }
        // Noted before the run: if the file is absent now, teardown deletes whatever appears
        // there.
        madePrefsRules = !PREFS_RULES.exists();
        Map config = new HashMap();
        config.put("org.osgi.framework.storage", tmp.newFolder("osgi").getPath());
        // Framework storage goes in a per-test folder and is wiped on first init, so no bundle
        // state carries over.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        // Takes the first FrameworkFactory that ServiceLoader finds on the class path; next()
        // throws if there is none.
        osgi = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
        osgi.start();
        // Points the static Framework helper at this context, so later registerService and
        // getService calls reach it.
        Framework.setBundleContext(osgi.getBundleContext());
    }

    @After
    public void stop() throws Exception {
        // service is null when the test stopped before the service started, and then there is
        // nothing to clear.
        if (service != null) {
            for (int i = 0; i < TABLES.length; i++) {
                service.getScorecardDataStore().clearRecords(TABLES[i], CHILD);
            }
        }
        // Returns to the owner's profile, undoing the child's switch before the services are
        // unregistered.
        switchProfile(null);
        Framework.registerService(ReaderSDK.class, null);
        Framework.registerService(VocabularyBuilderService.class, null);
        Framework.registerService(ReadingTimerService.class, null);
        if (madeRules) {
            RULES.delete();
        }
        if (madePrefsRules) {
            PREFS_RULES.delete();
        }
        if (osgi != null) {
            // The static context is unset before the framework stops, and the stop waits up to
            // 5000 ms.
            Framework.setBundleContext(null);
            osgi.stop();
            osgi.waitForStop(5000);
        }
        if (setAside != null) {
            // Done last, replacing the database that the run created at that path.
            Files.move(setAside.toPath(), database.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The household daemon's event: the profile of the id becomes active (no id: the owner's). */
    private static void switchProfile(String id) {
        // The cast requires the registered HouseholdService to also be a LipcEventListener. The
        // event is delivered by a direct call.
        List args = new ArrayList();
        if (id != null) {
            args.add(id);
        }
        ((LipcEventListener) Framework.getService(HouseholdService.class)).onLipcEvent("com.torvolor.household", "profileSwitched",
                args, true);
    }

    /** What the reader shows: the navigator's page. */
    private static ScreenInfo screen(final Viewport page) {
        return new ScreenInfo() {
            public Viewport getViewport() {
                return page;
            }

            public Element[] getElements() {
                return new Element[0];
            }
        };
    }

    /** The timer's update, as its controller hands it to its listeners, once the earlier ones are processed. */
    private void timerUpdate(Book book, ScreenInfo screen, int words, long millis, int event) throws Exception {
        ((ReadingTimerUpdate) timerListeners.get(0)).onReadingTimerUpdate(book, screen, words, millis, event);
        // The pause lets work started off the Swing thread post its events. The empty
        // invokeAndWait then returns only after every event queued before it has run.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    @Test
    public void childsReadingSessionIsRecorded() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Framework.registerService(ReaderSDK.class, sdk);
        Framework.registerService(VocabularyBuilderService.class, new VocabularyBuilderServiceJsonImpl());
        Framework.registerService(ReadingTimerService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ReadingTimerService.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("addSessionListener")) {
                            // The listener is only recorded here; timerUpdate later calls the
                            // first one directly.
                            timerListeners.add(args[0]);
                        } else if (method.getReturnType() == double.class) {
                            // A null return for a primitive type would fail when unboxed, so
                            // double methods get 0 and boolean methods get false.
                            return new Double(0);
                        }
                        return method.getReturnType() == boolean.class ? (Object) Boolean.FALSE : null;
                    }
                }));
        // The started instance is not kept; the test uses the instance the service registers in
        // the bundle context.
        new ReadingDataAggregatorServiceImpl().start(osgi.getBundleContext());
        service = (ReadingDataAggregatorServiceImpl) ServiceUtilities.getService(osgi.getBundleContext(),
                ReadingDataAggregatorService.class);
        assertNotNull(service);
        // Removes rows that an earlier run left for the child before anything is recorded.
        for (int i = 0; i < TABLES.length; i++) {
            service.getScorecardDataStore().clearRecords(TABLES[i], CHILD);
        }
        // With the owner's profile active, no listener is attached yet.
        assertTrue(timerListeners.isEmpty());

        // Entering the child's profile attaches the aggregator to the timer.
        switchProfile(CHILD);
        // Polls for up to 50 × 100 ms = 5 seconds for the listener to appear after the switch.
        for (int i = 0; i < 50 && timerListeners.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, timerListeners.size());

        // 2000 words at 20 a paragraph make 100 paragraphs, meant to fill several pages.
        Book book = sdk.openBook(mobi(tmp.newFile("tale.mobi"), 2000).getPath());
        assertTrue(controller.openBook(book, "", null));
        MobiBookNavigator navigator = (MobiBookNavigator) controller.getNavigator();

        // Reading resumes on the first page; each page is read for a minute and turned, and the
        // book is closed on the last page after a minute there.
        timerUpdate(book, null, 0, 0, 6);
        List pages = new ArrayList();
        pages.add(navigator.getViewport());
        // Pages to the end, keeping each page's viewport so every page can be reported later.
        while (navigator.canGoToNextPage()) {
            navigator.nextPage(sdk);
            pages.add(navigator.getViewport());
        }
        // A single page would leave no page turn to record.
        assertTrue(pages.size() > 1);
        for (int i = 0; i < pages.size(); i++) {
            // Each page reports 200 words and 60000 ms. The last page's update carries event 4,
            // and the others carry 0.
            timerUpdate(book, screen((Viewport) pages.get(i)), 200, 60000, i < pages.size() - 1 ? 0 : 4);
        }

        List books = service.getBookInfos(CHILD, ASIN);
        assertEquals(1, books.size());
        BookInfo recorded = (BookInfo) books.get(0);
        // Each update adds 60 seconds, so the total is 60 × pages; for 5 pages, 300.
        assertEquals(60 * pages.size(), recorded.getTotalTime());
        int end = ((Viewport) pages.get(pages.size() - 1)).getEndPosition().getIntValue();
        // The ranges are the failure message. The last range must end at the last page's end
        // position, so reading reached the end of the book.
        assertTrue(recorded.getReadRanges(), recorded.getReadRanges().endsWith("-" + end + "]"));
        assertTrue(recorded.getCompletionTime() > 0);
        DayInfo today = service.getScorecardDataStore().getDayInfo(CHILD, new Date());
        assertEquals(60 * pages.size(), today.getTotalTime());

        // The badges' Activity counts the pages and minutes read: in total, on the day and in its
        // month, and nothing on another day of the month.
        String day = KFTDateUtils.formatDate(new Date());
        // Keeps the first eight characters of today's formatted date and ends them with 01, or
        // with 02 when today already ends in -01. The other day thus shares that prefix but is
        // never today.
        String otherDay = day.substring(0, 8) + (day.endsWith("-01") ? "02" : "01");
        assertActivity(pages.size(), service.getTotalActivity(CHILD));
        assertActivity(pages.size(), service.getDailyActivity(CHILD, day));
        // The monthly query is made with the other day, so it must still count today's reading.
        assertActivity(pages.size(), service.getMonthlyActivity(CHILD, otherDay));
        assertActivity(0, service.getDailyActivity(CHILD, otherDay));

        // The Books screen's title and author: the book's catalog entry kept as its metadata and
        // read back as the entry it shows.
        MutableItem entry = new MutableItem(null);
        entry.setCDEKey(ASIN);
        entry.setTitles(new LString[] { new LString("Tale") });
        entry.setCredits(new Credit[] { new Credit(Credit.Kind.AUTHOR, new LString("Ann")) });
        // The entry is converted to metadata and stored for the child. It is then read back by
        // ASIN alone and converted into a catalog item again.
        assertTrue(service.saveBookMetadata(CHILD, KFTBookMetadataUtils.fromCatalogItem(entry)));
        CatalogItem shown = KFTBookMetadataUtils.toCatalogItem(service.getBookMetadata(ASIN));
        assertEquals("Tale", shown.getTitles()[0].getDisplay());
        assertEquals(1, shown.getCredits().length);
    }

    /** The activity record's pages read and minutes read. */
    private static void assertActivity(int pagesAndMinutes, List activity) {
        UserActivityInfo info = (UserActivityInfo) activity.get(0);
        assertEquals(pagesAndMinutes, info.getPagesRead());
        assertEquals(pagesAndMinutes, info.getTimeRead());
    }

    /** A book file of the engine's format with the ASIN and the given number of words. */
    private static File mobi(File file, int words) throws Exception {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < words; i++) {
            // Every twentieth word ends a sentence followed by a blank line. That gives 100
            // paragraphs and a body of 1900 × 6 + 100 × 8 = 12200 bytes.
            text.append(i % 20 == 19 ? "river.\n\n" : "river ");
        }
        byte[] body = text.toString().getBytes("US-ASCII");
        byte[] asin = ASIN.getBytes("US-ASCII");
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        DataOutputStream r = new DataOutputStream(record);
        // PalmDOC header: no compression, the text in one record
        r.writeShort(1);
        r.writeShort(0);
        r.writeInt(body.length);
        r.writeShort(1);
        // The record size is written as a 16-bit field, so the body must stay under 65536 bytes;
        // 12200 fits.
        r.writeShort(body.length);
        r.writeInt(0);
        // MOBI header: a book in UTF-8, English, with an EXTH block holding the ASIN (type 113)
        int mobiLength = 0xE8;
        byte[] mobi = new byte[mobiLength];
        // Four ASCII letters packed into one int, high byte first, as writeInt stores them.
        writeInt(mobi, 0, ('M' << 24) | ('O' << 16) | ('B' << 8) | 'I');
        writeInt(mobi, 4, mobiLength);
        writeInt(mobi, 8, 2);
        writeInt(mobi, 12, 65001);
        writeInt(mobi, 20, 6);
        for (int at = 24; at < 64; at += 4) {
            writeInt(mobi, at, -1);
        }
        writeInt(mobi, 64, 2);
        writeInt(mobi, 76, 9);
        writeInt(mobi, 92, -1);
        writeInt(mobi, 112, 0x40);
        r.write(mobi);
        r.writeInt(('E' << 24) | ('X' << 16) | ('T' << 8) | 'H');
        // The 11-character ASIN makes an 8 + 11 = 19-byte record, padded by (4 − 19 % 4) % 4 = 1
        // byte. With the 12 header bytes, the EXTH length is 32.
        r.writeInt(12 + 8 + asin.length + (4 - (8 + asin.length) % 4) % 4);
        r.writeInt(1);
        r.writeInt(113);
        r.writeInt(8 + asin.length);
        r.write(asin);
        // These are the padding bytes the length above counts. The outer % 4 gives 0, not 4, when
        // the record is already aligned.
        r.write(new byte[(4 - (8 + asin.length) % 4) % 4]);
        byte[] header = record.toByteArray();

        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        // The 32-byte name field holds tale followed by zero bytes.
        byte[] name = new byte[32];
        System.arraycopy("tale".getBytes("US-ASCII"), 0, name, 0, 4);
        out.write(name);
        out.write(new byte[28]);
        out.write("BOOKMOBI".getBytes("US-ASCII"));
        out.write(new byte[8]);
        // Two record entries follow. The first record starts after the 32 + 28 + 8 + 8 + 2 =
        // 78-byte header, two 8-byte entries and 2 padding bytes, at 96.
        out.writeShort(2);
        out.writeInt(78 + 16 + 2);
        out.writeInt(0);
        // The text record starts right after the header record, at 96 + header.length.
        out.writeInt(78 + 16 + 2 + header.length);
        out.writeInt(2);
        // The 2 padding bytes counted in both offsets.
        out.writeShort(0);
        out.write(header);
        out.write(body);
        out.close();
        return file;
    }

    /**
     * High byte first, the same order DataOutputStream writes, so the array-built fields match the
     * streamed ones.
     */
    private static void writeInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }
}

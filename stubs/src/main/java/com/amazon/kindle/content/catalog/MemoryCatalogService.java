// Stand-in for the device's content catalog service: keeps the entries in memory for the run, applies
// transactions at commit and tells the change listeners. Like the device's indexer it holds an entry
// for each book the framework's content catalog found in the documents folder (title and author read
// from the file where its format has them: a MOBI header, a PDF's info dictionary).
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.PBPFile;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.kos.event.FileSystemListener;
import com.amazon.ebook.util.text.LString;
import com.mobipocket.common.library.reader.book.MobiFileHeader;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryCatalogService implements CatalogService {
    /** Entries by uuid, in the order they were added. */
    private final Map<String, MutableItem> entries = new LinkedHashMap<String, MutableItem>();
    private final List<CatalogChangeListener> listeners = new ArrayList<CatalogChangeListener>();
    private int transactions;
    /** The content catalog whose books are indexed, once followed. */
    private ContentCatalog followed;

    public CatalogEntry[] query(Predicate predicate, CollationCriteria order, int limit, int offset) {
        follow();
        List<CatalogEntry> found = new ArrayList<CatalogEntry>();
        synchronized (this) {
            for (MutableItem item : entries.values()) {
                if (predicate == null || predicate.matches(item)) {
                    found.add(item);
                }
            }
        }
        if (order != null) {
            Collections.sort(found, order);
        }
        int from = Math.max(0, Math.min(offset, found.size()));
        int to = limit < 0 ? found.size() : (int) Math.min((long) from + limit, found.size());
        return found.subList(from, to).toArray(new CatalogEntry[to - from]);
    }

    public CatalogEntry[] a(Predicate predicate, CollationCriteria order, int limit, int offset) {
        return query(predicate, order, limit, offset);
    }

    /** Entries carry all their properties, so the property list and depth do not narrow them. */
    public CatalogEntry[] query(Predicate predicate, CollationCriteria order, String[] properties, int limit, int offset,
            QueryResultDepth depth) {
        return query(predicate, order, limit, offset);
    }

    /**
     * The query answered through the callback at once; a full-text search in it gives each entry found what it
     * matched there (its match info) and the query's information as the callback's extra.
     */
    public void query(Predicate predicate, CollationCriteria order, int limit, int offset, QueryResults callback,
            QueryResultDepth depth) {
        CatalogEntry[] entries = query(predicate, order, null, limit, offset, depth);
        final TextSearch text = PredicateFactory.textSearchOf(predicate);
        if (text == null) {
            callback.onResults(true, entries.length, offset, entries, null);
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            final CatalogEntry entry = entries[i];
            final Map info = text.matchInfo(entry);
            entries[i] = (CatalogEntry) java.lang.reflect.Proxy.newProxyInstance(CatalogEntry.class.getClassLoader(),
                    new Class[] { CatalogEntry.class }, new java.lang.reflect.InvocationHandler() {
                        public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) throws Throwable {
                            return m.getName().equals("getMatchInfo") ? info : m.invoke(entry, args);
                        }
                    });
        }
        callback.onResults(true, entries.length, offset, entries, text.queryInfo());
    }

    /** Indexes the framework's content catalog now and again whenever its items change. */
    private void follow() {
        ContentCatalog content = ContentCatalog.getInstance();
        synchronized (this) {
            if (content == null || content == followed) {
                return;
            }
            followed = content;
        }
        content.addFileSystemListener(new FileSystemListener() {
            public void onFileSystemEvent() {
                index();
            }
        });
        index();
    }

    /** Adds an entry for each item of the content catalog whose file has none yet. */
    void index() {
        Set<String> known = new HashSet<String>();
        synchronized (this) {
            for (MutableItem item : entries.values()) {
                known.add(item.getLocation());
            }
        }
        List<MutableItem> added = new ArrayList<MutableItem>();
        try {
            for (Iterator i = followed.catalogItemIterator(); i.hasNext();) {
                Object next = i.next();
                String path = next instanceof ContentItem ? ((ContentItem) next).getFilePath() : null;
                if (path != null && known.add(path)) {
                    added.add(entryFor(new File(path)));
                }
            }
        } catch (ConcurrentModificationException e) {
            // the catalog changed while it was walked; its change notice indexes it again
        }
        if (!added.isEmpty()) {
            apply(added, Collections.<MutableItem>emptyList(), null);
        }
    }

    /**
     * An entry for a book file, side-loaded (origin type 10): keyed and typed as its MOBI header names it (CDE
     * key or ASIN, CDE type or periodical type), else a personal document; titled by its metadata or its file name.
     */
    static MutableItem entryFor(File file) {
        MutableItem item = new MutableItem(UUID.nameUUIDFromBytes(file.getPath().getBytes()).toString());
        String name = file.getName();
        String[] meta = name.matches("(?i).*\\.(mobi|prc|azw|azw3)") ? readMobiTitleAndAuthor(file)
                : name.matches("(?i).*\\.pdf") ? readPdfTitleAndAuthor(file) : null;
        String title = meta != null && meta[0] != null && meta[0].trim().length() > 0 ? meta[0]
                : name.replaceFirst("\\.[^.]*$", "");
        item.setProperty("type", "Entry:Item");
        item.setProperty("location", file.getPath());
        item.setProperty("originType", Integer.valueOf(10));
        item.setProperty("contentSize", Integer.valueOf((int) file.length()));
        item.setProperty("mimeType", java.net.URLConnection.guessContentTypeFromName(name));
        item.setCDEKey(meta != null && meta[3] != null ? meta[3] : "*" + item.getUUID().toString().replace("-", ""));
        item.setCDEType(meta != null && meta[4] != null ? meta[4] : meta != null && meta[2] != null ? meta[2] : "PDOC");
        item.setTitles(new LString[] { new LString(title) });
        if (meta != null && meta[1] != null) {
            item.setCredits(new Credit[] { new Credit(Credit.Kind.AUTHOR, new LString(meta[1])) });
        }
        return item;
    }

    /**
     * Title (full name, or EXTH 503), author (EXTH 100), periodical content type (NWPR, FEED or MAGZ
     * for the Mobipocket types 257 to 259, else null), CDE key (EXTH 504, else the ASIN, EXTH 113) and
     * CDE type (EXTH 501) of a Mobipocket file, as the engine's MobiFileHeader reads its record 0; null when
     * unreadable.
     */
    static String[] readMobiTitleAndAuthor(File file) {
        PBPFile pdb = null;
        try {
            pdb = new PBPFile(new FileSystemImpl(), file.getPath());
            MobiFileHeader header = new MobiFileHeader(pdb);
            if (!header.hasMobiHeader) {
                return null;
            }
            int type = header.mobiType;
            String title = header.getExtra(503);
            String key = header.getExtra(504);
            return new String[] { title != null ? title : header.fullName, header.getExtra(100),
                    type >= 257 && type <= 259 ? new String[] { "NWPR", "FEED", "MAGZ" }[type - 257] : null,
                    key != null ? key : header.getExtra(113), header.getExtra(501) };
        } catch (Exception e) {
            return null;
        } finally {
            if (pdb != null) {
                pdb.close();
            }
        }
    }

    /**
     * Title and author of a PDF from the info dictionary its trailer names, found through its
     * cross-reference tables (a compressed cross-reference stream is not read); null when unreadable or
     * encrypted.
     */
    static String[] readPdfTitleAndAuthor(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(Math.max(0, in.length() - 1024));
            Matcher start = Pattern.compile("startxref\\s+(\\d+)").matcher(readText(in, 1024));
            long xref = -1;
            while (start.find()) {
                xref = Long.parseLong(start.group(1));
            }
            String info = null;
            // the newest section first, then the earlier ones its trailer names (/Prev)
            for (int sections = 0; xref >= 0 && sections < 64; sections++) {
                in.seek(xref);
                if (!"xref".equals(in.readLine().trim())) {
                    return null;
                }
                Map<String, Long> offsets = new HashMap<String, Long>();
                String line;
                while (!(line = in.readLine().trim()).startsWith("trailer")) {
                    String[] sub = line.split("\\s+");
                    int first = Integer.parseInt(sub[0]);
                    for (int i = 0, count = Integer.parseInt(sub[1]); i < count; i++) {
                        String[] entry = in.readLine().trim().split("\\s+");
                        if ("n".equals(entry[2])) {
                            offsets.put((first + i) + " " + Integer.parseInt(entry[1]), Long.valueOf(entry[0]));
                        }
                    }
                }
                String trailer = (line + readText(in, 4096)).split("startxref")[0];
                if (trailer.contains("/Encrypt")) {
                    return null;
                }
                Matcher ref = Pattern.compile("/Info\\s*(\\d+)\\s+(\\d+)\\s+R").matcher(trailer);
                if (info == null && ref.find()) {
                    info = ref.group(1) + " " + ref.group(2);
                }
                if (info != null && offsets.containsKey(info)) {
                    in.seek(offsets.get(info).longValue());
                    String dict = readText(in, 65536).split("endobj")[0];
                    return new String[] { pdfString(dict, "/Title"), pdfString(dict, "/Author"), null, null, null };
                }
                Matcher prev = Pattern.compile("/Prev\\s+(\\d+)").matcher(trailer);
                xref = prev.find() ? Long.parseLong(prev.group(1)) : -1;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Up to the count of bytes from the file's position, as Latin-1 text. */
    private static String readText(RandomAccessFile in, int count) throws java.io.IOException {
        byte[] b = new byte[count];
        int n = Math.max(0, in.read(b));
        return new String(b, 0, n, "ISO-8859-1");
    }

    /**
     * The PDF string after the key in the dictionary (literal or hexadecimal; UTF-16 where it starts with
     * its byte order mark, else taken as Latin-1), or null.
     */
    private static String pdfString(String dict, String key) throws java.io.IOException {
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s*([(<])").matcher(dict);
        if (!m.find()) {
            return null;
        }
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        int i = m.end();
        if ("<".equals(m.group(1))) {
            String hex = dict.substring(i, dict.indexOf('>', i)).replaceAll("\\s", "") + "0";
            for (int j = 0; j + 1 < hex.length(); j += 2) {
                b.write(Integer.parseInt(hex.substring(j, j + 2), 16));
            }
        } else {
            for (int depth = 1;; i++) {
                char c = dict.charAt(i);
                if (c == '\\') {
                    c = dict.charAt(++i);
                    int octal = i;
                    while (octal < i + 3 && dict.charAt(octal) >= '0' && dict.charAt(octal) <= '7') {
                        octal++;
                    }
                    if (octal > i) {
                        c = (char) Integer.parseInt(dict.substring(i, octal), 8);
                        i = octal - 1;
                    } else if ("nrtbf".indexOf(c) >= 0) {
                        c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    } else if (c == '\r' || c == '\n') {
                        continue;
                    }
                } else if (c == '(') {
                    depth++;
                } else if (c == ')' && --depth == 0) {
                    break;
                }
                b.write(c);
            }
        }
        byte[] s = b.toByteArray();
        return s.length >= 2 && (s[0] & 0xff) == 0xfe && (s[1] & 0xff) == 0xff
                ? new String(s, 2, s.length - 2, "UTF-16BE") : new String(s, "ISO-8859-1");
    }

    /** A new entry; it joins the catalog when a transaction adding it commits. */
    public MutableItem createItem(String uuid) {
        return new MutableItem(uuid);
    }

    public synchronized MutableItem getMutableItem(com.amazon.ebook.util.lang.UUID uuid) {
        return uuid == null ? null : entries.get(uuid.toString());
    }

    public CatalogTransaction createTransaction() {
        return createTransaction(null);
    }

    public CatalogTransaction createTransaction(CatalogTransaction.TransactionResultsHandler handler) {
        return new Transaction(handler);
    }

    public CatalogTransaction a(CatalogTransaction.TransactionResultsHandler handler) {
        return createTransaction(handler);
    }

    public CatalogTransaction bAY() {
        return createTransaction();
    }

    public synchronized void addCatalogChangeListener(CatalogChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeCatalogChangeListener(CatalogChangeListener listener) {
        listeners.remove(listener);
    }

    public void a(CatalogChangeListener listener) {
        addCatalogChangeListener(listener);
    }

    public void b(CatalogChangeListener listener) {
        removeCatalogChangeListener(listener);
    }

    /** Stores the items and tells the listeners of each change. */
    private void apply(List<MutableItem> added, List<MutableItem> updated, org.json.simple.JSONObject tags) {
        List<CatalogChangeEvent> events = new ArrayList<CatalogChangeEvent>();
        CatalogChangeListener[] current;
        synchronized (this) {
            for (MutableItem item : added) {
                entries.put(String.valueOf(item.getProperty("uuid")), item);
                events.add(new CatalogChangeEvent(CatalogChangeEvent.Change.ADDED, item));
            }
            for (MutableItem item : updated) {
                String uuid = String.valueOf(item.getProperty("uuid"));
                MutableItem held = entries.get(uuid);
                if (held == null) {
                    entries.put(uuid, item);
                } else if (held != item) {
                    held.properties.putAll(item.properties);
                    item = held;
                }
                if (tags != null) {
                    item.setProperty("customTags", tags);
                }
                events.add(new CatalogChangeEvent(CatalogChangeEvent.Change.MODIFIED, item));
            }
            current = listeners.toArray(new CatalogChangeListener[listeners.size()]);
        }
        for (CatalogChangeEvent event : events) {
            for (int i = 0; i < current.length; i++) {
                current[i].catalogChanged(event);
            }
        }
    }

    /** The changes of one transaction, applied together at commit. */
    private final class Transaction implements CatalogTransaction {
        private final TransactionResultsHandler handler;
        private final List<MutableItem> added = new ArrayList<MutableItem>();
        private final List<MutableItem> updated = new ArrayList<MutableItem>();
        private org.json.simple.JSONObject tags;
        private boolean committed;

        Transaction(TransactionResultsHandler handler) {
            this.handler = handler;
        }

        public void addItem(MutableItem item) { added.add(item); }
        public void a(MutableItem item) { addItem(item); }
        public void updateItem(MutableItem item) { updated.add(item); }
        public void update(MutableItem item) { updateItem(item); }
        public void updateCustomTags(org.json.simple.JSONObject tags) { this.tags = tags; }

        public TransactionResult commit() {
            int id;
            synchronized (MemoryCatalogService.this) {
                id = ++transactions;
            }
            TransactionResult result;
            if (committed) {
                result = new TransactionResult(false, "transaction already committed");
            } else {
                committed = true;
                apply(added, updated, tags);
                result = new TransactionResult(true, null);
            }
            if (handler != null) {
                handler.onTransactionResult(result.isSuccess(), id, result.getMessage());
            }
            return result;
        }

        public TransactionResult bBm() { return commit(); }
    }
}

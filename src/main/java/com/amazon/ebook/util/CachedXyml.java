/*
 * Keeps one process-wide map from page url to cache entries whose XYML text lives in files under
 * the directory named by the XYML_CACHE_DIRECTORY property of the xyml_prefs file. The single
 * instance loads those properties once. putObject strips metric parameters from the url and writes
 * the content to a file named from the host and div. It then registers the entry under that url
 * and any alias urls. Lookups go through getCachedObject, which hides expired entries when asked
 * for active ones, and readCachedFile reads the text back from the entry's file. flush deletes
 * each entry's file, empties the map and clears the cache directory.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.async.XymlCleanupTask;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.FrameworkManager;
import com.amazon.ebook.framework.device.util.DeviceFileUtil;
import com.amazon.ebook.metrics.StoreMetrics;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * CachedXyml is a singleton that caches xyml pages keyed by url. The xyml content of each
 * entry is kept in a file in the cache directory named by the XYML_CACHE_DIRECTORY preference.
 */

public class CachedXyml extends HashMap {

    private static final Logger LOG = Logger.getInstance("CachedXyml");

    /**
     * Queue shared by all entries of this cache; each file write adds a cleanup task to it through
     * getCleanupTasks.
     */
    private AsyncTaskManager xyml_cleanup_tasks = new AsyncTaskManager();

    //the static instance of the singleton
    private static CachedXyml instance;

    //prefs holds the properties loaded from the xyml_prefs file
    private Properties prefs;

    /**
     * Reads xyml_prefs from the framework data directory. Any failure is logged and leaves prefs
     * empty rather than null, because the Properties object is created before the file is opened.
     */
    private CachedXyml() {
        String prefs_path = new StringBuffer()
            .append(FrameworkManager.getInstance().getPaths().getDataDirectory())
            .append(File.separator).append("xyml_prefs").toString();
        FileInputStream prefs_stream = null;
        try {
            prefs = new Properties();
            prefs_stream = new FileInputStream(new File(prefs_path));
            prefs.load(prefs_stream);
        } catch (Exception ex) {
            LOG.error(LogLevel.PREFS_LOAD_FAILED, (String[])null, "Failed to load Preferences");
        } finally {
            try {
                if (prefs_stream != null) {
                    prefs_stream.close();
                }
            } catch (IOException ex) {
                LOG.warn("Exception when closing Store prefs file.", ex);
            }
        }
    }

    /**
     * Deletes depth first and stops at the first failure, returning false. With delete_root_too
     * false the given directory itself is kept, so flush empties the cache directory without
     * removing it; a plain file given at the top level is deleted only when delete_root_too is
     * true.
     */
    private static boolean deleteRecursively(File f, boolean delete_root_too) {
        if (f.isDirectory()) {
            String children[] = f.list();
            for (int i = 0; i < children.length; ++i) {
                if (!deleteRecursively(new File(f, children[i]), true)) {
                    return false;
                }
            }
        }

        if (delete_root_too) {
            return f.delete();
        }

        return true;
    }

    /**
     * Empty the cache and delete the contents of the cache directory
     */
    public synchronized void flush() {
        // Each entry's file is deleted before the map is cleared. An entry stored under several
        // alias keys is visited once per key, and the isFile check in deleteFile makes the repeat
        // deletions do nothing.
        Iterator i = keySet().iterator();
        while (i.hasNext()) {
            CachedObject o = (CachedObject)this.get(i.next());
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("Clearing: ").append(o).toString());
            }
            o.deleteFile();
        }

        // remove all the things from the map
        this.clear();

        //delete the files
        String cache_dir = prefs.getProperty("XYML_CACHE_DIRECTORY");
        // This also removes files in the directory that no map entry points to; a false result
        // only produces a debug message.
        if (deleteRecursively(new File(cache_dir), false)) {
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("Successfully deleted: ").append(cache_dir).toString());
            }
        }
        else if (Logger.isDebugEnabled()) {
            LOG.debug(new StringBuffer().append("Failed deleting: ").append(cache_dir).toString());
        }

        LOG.info(LogLevel.CACHE_FLUSHED, (String[])null, "Flushing Cache");
    }

    /**
     * Lazily builds the one instance; synchronized so two first callers cannot each load prefs and
     * create separate caches.
     */
    public static synchronized CachedXyml getInstance() {
        if (CachedXyml.instance == null) {
            CachedXyml.instance = new CachedXyml();
        }
        return CachedXyml.instance;
    }

    /**
     * Overrides the map check so a key counts only if it is a String whose entry has not expired;
     * an expired url gives false here while get still returns it.
     */
    public boolean containsKey(Object key) {
        return isCached(key, true);
    }

    /**
     * With isActive false the expiry time is ignored, so an expired entry still counts as cached.
     */
    public boolean isCached(Object key, boolean isActive) {
        if (!(key instanceof String)) {
            return false;
        }

        return (getCachedObject((String)key, isActive) != null);
    }

    /**
     * The stored activeDiv is left null, while active_div still names the file.
     */
    public void put2(String url, String active_div, String xyml_content, Iterator alias_urls, long expires) {
        putObject(url, active_div, xyml_content, alias_urls, null, expires);
    }

    /**
     * Caches a page made from a template under the key, with its div and expiry. The source url
     * and load time are what the page was built from; the entry is found by the key.
     */
    public void store(String key, String sourceUrl, String xyml_content, long loadTime, String active_div, long expires) {
        // Only key, content, div and expiry are passed on; active_div serves both as the file-name
        // part and as the stored activeDiv, and no alias keys are added.
        putObject(key, active_div, xyml_content, null, active_div, expires);
    }

    /**
     * Places XYML content into the cache under the url and under each of the alias urls.
     */
    public void putObject(String url, String active_div, String xyml_content, Iterator alias_urls, String activeDiv, long expires) {
        // Stays null when active_div is null, in which case nothing is written or stored.
        CachedObject o = null;

        // cache entries are keyed by the url without its metrics parameters
        String baseUrl = StoreMetrics.stripMetricParams(url);

        if (active_div != null) {
            String write_to_dir = prefs.getProperty("XYML_CACHE_DIRECTORY");
            File write_to_file = new File(write_to_dir);
            if ((write_to_file != null) && !write_to_file.isDirectory()) {
                //create the cache directory if it is missing
                write_to_file.mkdirs();
            }

            XymlLocation xymlLoc = new XymlLocation(baseUrl);
            // The file name is the getHost2 value, an underscore and the div; a host part h and
            // div top give h_top inside the cache directory, so two urls with the same host part
            // and div share one file.
            StringBuffer ftname = new StringBuffer(xymlLoc.getHost2());
            ftname.append('_').append(active_div);
            try {
                // The limit is counted in UTF-8 bytes, not characters: 150 two-byte characters
                // make 300 bytes and abort the put. If the encoding were unsupported, the check
                // would be skipped.
                if (ftname.toString().getBytes("UTF-8").length > MAX_FILENAME_LENGTH_BYTES) {
                    LOG.debug("Aborting cache put since filename would be greater than 255 bytes");
                    return;
                }
            }
            catch (UnsupportedEncodingException ute) {}

            String filename = new StringBuffer(write_to_dir).append(File.separator).append(ftname.toString()).toString();
            // Building the entry writes the content to disk at once, before the entry is in the
            // map; persistent records whether the current metrics are included in a flush.
            o = new CachedObject(baseUrl, filename , xyml_content, activeDiv, expires, StoreBooklet.metrics.isCurrentIncludedInFlush());
        }

        if (o != null) {
            if (alias_urls != null) {
                while (alias_urls.hasNext()) {
                    String adUrl = (String)alias_urls.next();
                    if (baseUrl != null && adUrl != null) {
                        XymlLocation adXymlLoc = new XymlLocation(baseUrl, adUrl);
                        // Every alias key maps to the same entry object, so they all share one
                        // file and one expiry.
                        this.put(adXymlLoc.getAdUrl(), o);
                    }
                }
            }
            this.put(baseUrl, o);
        }
    }

    /**
     * Returns null when the url is absent or expired, and throws FileNotFoundException when the
     * entry exists but its file is gone.
     */
    public String readFile(String url) throws FileNotFoundException {
        return readCachedFile(url, true);
    }

    public String readCachedFile(String url, boolean isActive) throws FileNotFoundException {
        CachedObject o = getCachedObject(url, isActive);
        if (o == null) {
            return null;
        }
        else {
            return o.readContent();
        }
    }

    public String getContent(String url) {
        return getContentIfValid(url, true);
    }

    /**
     * Returns the entry's stored url, which has its metric parameters stripped, or null when the
     * url is not cached or has expired.
     */
    public String getContentIfValid(String url, boolean isActive) {
        if (isCached(url, isActive)) {
            CachedObject o = getCachedObject(url, isActive);
            if (o == null) {
                return null;
            }
            else {
                return o.getUrl();
            }
        }

        return null;
    }

    /**
     * Looks up the exact string given, without stripping metric parameters. expires is an absolute
     * time in milliseconds: with expires 1000 and the clock at 1001 an active lookup gets null,
     * while at 1000 the entry is still returned.
     */
    public CachedObject getCachedObject(String url, boolean isActive) {
        Object retval = get(url);
        if (!(retval instanceof CachedObject)) {
            return null;
        }

        CachedObject o = (CachedObject)retval;
        if (isActive && (System.currentTimeMillis() > o.expires)) {
            return null;
        }

        return o;
    }

    /**
     * One cached page: its url, file path, div and absolute expiry. The enclosing cache is kept in
     * owner so writeFile can reach the cleanup queue and prefs.
     */
    public class CachedObject {
        final String url;
        final String filename;
        final String activeDiv;
        final long expires;
        final boolean persistent;
        private final CachedXyml owner;

        /**
         * Writing the file is part of construction; write errors are only logged, and the object
         * is still built.
         */
        public CachedObject(String url, String filename, String xymlContent, String activeDiv, long expires, boolean persistent) {
            super();
            this.owner = CachedXyml.this;

            this.url = url;
            this.filename = filename;
            this.activeDiv = activeDiv;
            this.expires = expires;
            this.persistent = persistent;

            writeFile(filename, xymlContent);
        }

        public String toString() {
            String tmpl = "<CachedObject url={0}, activeDiv={1}, filename={2}, expires={3}>";
            // Expiry is passed as a string so MessageFormat prints the raw digits rather than a
            // locale-grouped number such as 1,000.
            String[] args = new String[] {url, activeDiv, filename, Long.toString(expires)};
            return MessageFormat.format(tmpl, args);
        }

        public String getUrl() {
            return this.url;
        }

        public String getActiveDiv() {
            return this.activeDiv;
        }

        public boolean isPersistent() {
            return this.persistent;
        }

        /**
         * Deletes only a regular file, so a missing path or a directory is left alone.
         */
        public void deleteFile() {
            File delf = new File(filename);
            if ((delf != null) && (delf.isFile())) {
                delf.delete();
            }
        }

        /**
         * Lines are rejoined with single newline characters and no trailing one, so a, CR LF, b,
         * LF reads back as a, LF, b. A missing file is rethrown; any other read error is logged
         * and gives an empty string, because result is set only after the whole file has been
         * read.
         */
        public String readContent() throws FileNotFoundException {
            String result = "";
            BufferedReader appIn = null;
            try {
                appIn = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
                StringBuffer content = new StringBuffer();
                String currentLine = null;
                while ( (currentLine = appIn.readLine()) != null) {
                    if (content.length() > 0) {
                        content.append('\n');
                    }
                    content.append(currentLine);
                }
                result = content.toString();
            } catch (FileNotFoundException ex) {
                throw ex;
            } catch (IOException ex) {
                LOG.error(LogLevel.FILE_IO_ERROR, new String[] {filename}, "IOException reading file");
            } finally {
                if (appIn != null) {
                    try {
                        appIn.close();
                    } catch (IOException ex) {
                        LOG.error(LogLevel.FILE_IO_ERROR, new String[] {filename}, "IOException closing file");
                    }
                }
            }

            return result;
        }

        /**
         * Writes in UTF-8 to match readContent, then queues a new XymlCleanupTask on the owner's
         * queue after every write, including a failed one.
         */
        private void writeFile(String file, String content) {
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new OutputStreamWriter(DeviceFileUtil.getInstance().openOutputStream(new File(file)), "UTF-8"));
                writer.write(content);

            } catch (IOException ex) {
                LOG.error(LogLevel.FILE_IO_ERROR, new String[] {file}, "IOException writing file");
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ex) {
                        LOG.error(LogLevel.FILE_IO_ERROR, new String[] {file}, "IOException closing file");
                    }
                }
            }
            // Placed after the finally block, so the task is added only once the writer has been
            // closed.
            getCleanupTasks(owner).addTask(
                    new XymlCleanupTask(getCleanupTasks(owner), getPrefs(owner)));
        }
    }

    /**
     * Byte limit that putObject checks against the UTF-8 form of the cache file name, with the
     * directory excluded.
     */
    private static final int MAX_FILENAME_LENGTH_BYTES = 255;

    /** accessors used by CachedObject */
    static AsyncTaskManager getCleanupTasks(CachedXyml cache) {
        return cache.xyml_cleanup_tasks;
    }
    static Properties getPrefs(CachedXyml cache) {
        return cache.prefs;
    }
}

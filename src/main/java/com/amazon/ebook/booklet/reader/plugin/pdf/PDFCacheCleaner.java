/*
 * Keeps the PDF cache directory bounded. When the power state becomes the screen-saver state, a
 * pool thread keeps only the 50 most recently modified entries and deletes the older ones.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class PDFCacheCleaner implements PowerManagementStateListener {

    private static final Log LOG = Log.getLogger("PDFCacheCleaner");
    /**
     * This is a fixed on-device path; when it is missing or is not a directory, the trim does
     * nothing.
     */
    private final static String cacheDirPath = "/mnt/us/system/pdf/"
            ;
    private final static int maxCachedFiles = 50;
    
    @Override
    public void onPowerStateChanged(PowerManagementStateEvent event) {
        if (event.getState() != "goingToScreenSaver") {
            return;
        }
        
        // The trim runs on a ThreadPool worker, so the power-state callback returns without doing
        // the disk work.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                trimCache(maxCachedFiles);
            }
        }, "PDFCacheCleaner");
    }
    
    /**
     * The method is synchronized on the class, so two trims never interleave, and a directory with
     * at most maxFiles entries is left alone.
     */
    public synchronized static void trimCache(int maxFiles) {
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            if (Log.isDebugEnabled()) LOG.info("Cache directory does not exist");
            return;
        }
        File[] files = cacheDir.listFiles();
        int numFiles = files.length;
        if (numFiles <= maxFiles) {
            return;
        }
        // newest files first
        Arrays.sort(files, new Comparator() {
            public int compare(Object ob1, Object ob2) {
                File f1 = (File)ob1;
                File f2 = (File)ob2;
                long t1 = f1.lastModified();
                long t2 = f2.lastModified();
                if (t1 > t2)
                    return -1;
                else if (t1 < t2)
                    return 1;
                else
                    return 0;
            }
        });
        // After the newest-first sort the oldest entries sit at the highest indices: with 53
        // entries and a limit of 50, indices 52, 51 and 50 are deleted. Subdirectories count as
        // entries too.
        for (int i = files.length - 1; i >= maxFiles; --i) {
            files[i].delete();
        }
    }
}

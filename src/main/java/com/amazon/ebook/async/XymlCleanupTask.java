/*
 * Trims the XYML cache directory to a byte capacity read from properties, in the same way as the
 * image cleanup but without logging deletions. doWork builds full paths for the directory's
 * entries, sorts them with FileDateComparator, and deletes every file from the point where the
 * running size total first passes the capacity. maxCapacity and cacheDirectory are static, and
 * each new task overwrites them.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

public class XymlCleanupTask extends AsyncTask
{
    // Orders newest files first; entries that are not files go last.
    private class FileDateComparator implements Comparator
    {
        public int compare(Object obj1, Object obj2)
        {
            File f1 = (File)obj1;
            File f2 = (File)obj2;
            long res;
            if (f1 == null || !f1.isFile())
            {
                return 1;
            }
            if (f2 == null || !f2.isFile())
            {
                return -1;
            }
            // Comparing the long difference, rather than casting it to int, keeps its sign correct
            // for timestamps far apart. A positive value means f2 is newer, so f1 goes after it.
            res = f2.lastModified() - f1.lastModified();
            if (res == 0L)
            {
                return 0;
            }
            return res > 0L ? 1 : -1;
        }

        private FileDateComparator()
        {
        }

    }


    private static final Logger log = Logger.getInstance("XymlCleanupTask");
    private static long maxCapacity = 0x51615L;
    private static String cacheDirectory;

    public XymlCleanupTask(AsyncTaskManager parentManager, Properties properties)
    {
        super(parentManager);
        try
        {
            // On a parse failure, the capacity keeps the default or the value from an earlier
            // task.
            maxCapacity = Long.parseLong(properties.getProperty("MAX_XYML_CAPACITY"));
        }
        catch (Exception e)
        {
            log.error("Parsing error.", e);
        }
        cacheDirectory = properties.getProperty("XYML_CACHE_DIRECTORY");
    }

    // Keeps the newest files up to the capacity and deletes the rest.
    protected void doWork()
        throws AsyncTaskCancelledException
    {
        File dir;
label0:
        {
            long curSize = 0L;
            boolean maxReached = false;
            int j = 0;
            if ((dir = new File(cacheDirectory)) == null)
            {
                break label0;
            }
            if (!dir.isDirectory())
            {
                break label0;
            }
            int size;
            int i;
            String names[];
            File files[] = new File[size = (names = dir.list()).length];
            for (j = i = 0; j < size; j = i)
            {
                files[i] = new File((new StringBuffer()).append(cacheDirectory).append(File.separator).append(names[i]).toString());
                i++;
            }

            Arrays.sort(files, new FileDateComparator());
            for (j = i = 0; j < size; j = i)
            {
                File curFile;
                if (!maxReached && (curSize += files[i].length()) > maxCapacity)
                {
                    maxReached = true;
                }
                // The file that crosses the limit is itself deleted, as are all files after it.
                // For example, capacity 100 and newest-first sizes 60, 30, 20 give totals 60, 90,
                // 110, deleting only the third.
                if (maxReached && (curFile = files[i]) != null && curFile.isFile() && curFile.delete())
                {
                }
                i++;
            }

        }
    }


}

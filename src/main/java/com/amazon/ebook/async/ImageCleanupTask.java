/*
 * Trims the image cache directory to a byte capacity read from properties. doWork lists the
 * directory, sorts its entries with ImageComparator, then walks them adding up their sizes. It
 * deletes every file from the point where the running total first exceeds the capacity. Both
 * settings are static, so each new task overwrites them for all instances.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

public class ImageCleanupTask extends AsyncTask
{
    // Orders newest images first; entries that are not files go last.
    private class ImageComparator
        implements Comparator
    {
        public int compare(Object obj1, Object obj2)
        {
            File img1 = (File)obj1;
            File img2 = (File)obj2;
            long res;
            if (img1 == null || !img1.isFile())
            {
                return 1;
            }
            if (img2 == null || !img2.isFile())
            {
                return -1;
            }
            // The sign comes from comparing the long difference rather than casting it to int,
            // which could overflow. For example, img1 at 1000 and img2 at 2000 give 1000, so img1
            // sorts after the newer img2.
            res = img2.lastModified() - img1.lastModified();
            if (res == 0L)
            {
                return 0;
            }
            return res > 0L ? 1 : -1;
        }

    }


    public ImageCleanupTask(AsyncTaskManager parentManager, Properties properties)
    {
        super(parentManager);
        try
        {
            // If parsing fails, the capacity keeps its previous value: either the default or one
            // set by an earlier task.
            maxCapacity = Long.parseLong(properties.getProperty("MAX_IMG_CAPACITY"));
        }
        catch (Exception e)
        {
            log.error("Parsing error.", e);
        }
        cacheImageDirectory = properties.getProperty("CACHE_IMG_DIR");
    }

    // Keeps the newest images up to the capacity and deletes the rest.
    protected void doWork()
        throws AsyncTaskCancelledException
    {
        log.info("Running xyml image cleanup task...");
        File dir;
label0:
        {
            long curSize = 0L;
            boolean maxReached = false;
            int j = 0;
            if ((dir = new File(cacheImageDirectory)) == null)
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
                files[i] = new File((new StringBuffer()).append(cacheImageDirectory).append(File.separator).append(names[i]).toString());
                i++;
            }

            Arrays.sort(files, new ImageComparator());
            for (j = i = 0; j < size; j = i)
            {
                File curFile;
                // Once maxReached is set, the sum stops growing and the flag stays set, so the
                // file that crosses the limit and all files after it are removed. For example,
                // capacity 100 and newest-first sizes 40, 50, 30, 20 give totals 40, 90, 120,
                // deleting the last two.
                if (!maxReached && (curSize += files[i].length()) > maxCapacity)
                {
                    maxReached = true;
                }
                curFile = files[i];
                if (maxReached && curFile != null && curFile.isFile())
                {
                    if (Logger.isDebugEnabled())
                    {
                        log.debug((new StringBuffer()).append("Deleting cached image:").append(curFile.getAbsolutePath()).toString());
                    }
                    if (curFile.delete())
                    {
                    }
                }
                i++;
            }

        }
    }

    private static final Logger log = Logger.getInstance("ImageCleanupTask");
    private static long maxCapacity = 0x51615L;
    private static String cacheImageDirectory;


}

/*
 * Downloads the images that a set of XYML instructions needs, as a group of ImageDownloadTask jobs
 * held by an ImageTaskManager. doWork queues one task per image element that needs a download,
 * then blocks on the manager's monitor. onImageDone notifies that monitor so doWork can recheck
 * the remaining count. When all downloads are done it hides the progress indicator, and in every
 * case it then schedules an image cache cleanup.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.instructions.XymlInstructions;
import com.amazon.ebook.xyml.instructions.elements.ImageElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageGroupDownloadTask extends AsyncTask
{

    public ImageGroupDownloadTask(AsyncTaskManager parentManager, XymlInstructions xyml, StoreBooklet _booklet)
    {
        super(parentManager);
        instructions = xyml;
        storeBooklet = _booklet;
        imageGroup = new ImageTaskManager(this);
    }

    public void cancel()
    {
        log.info("Canceling image group download task.");
        cancelDownloads();
        super.cancel();
    }

    private void cancelDownloads()
    {
        imageGroup.cancelAll();
    }

    protected void doWork()
        throws AsyncTaskCancelledException
    {
        createImageTasks();
        try
        {
            synchronized (imageGroup)
            {
                // The loop rechecks both the count and the cancelled flag after each wakeup, since
                // onImageDone may wake it before the last image finishes.
                for (ImageTaskManager current = imageGroup; imageGroup.getTaskCount() > 0 && !isCancelled(); current = imageGroup)
                {
                    imageGroup.wait();
                }

            }
            if (!isCancelled())
            {
                storeBooklet.getBookletContext().getUIManager().getProgressIndicator().setVisible(false);
            }
        }
        catch (InterruptedException e)
        {
            log.info("Interrupted, cancelling image downloads.");
            cancelDownloads();
            // Restores the interrupt flag that InterruptedException cleared.
            Thread.currentThread().interrupt();
            return;
        }
        finally{
            // Runs after success, cancellation or interrupt, each time on a new AsyncTaskManager.
            AsyncTaskManager manager;
            (manager = new AsyncTaskManager()).addTask(new ImageCleanupTask(manager, storeBooklet.getState().getProperties()));
        }
    }

    public void onImageDone(ImageDownloadTask imageDownloadTask)
    {
        synchronized (imageGroup)
        {
            imageGroup.notify();
        }
    }

    private void createImageTasks()
    {
        List tasks = new ArrayList();
        for (Iterator iterator = instructions.getElements().iterator(); iterator.hasNext();)
        {
            Object o;
            ImageElement img;
            if ((o = iterator.next()) instanceof ImageElement && (img = (ImageElement)o).needsDownload())
            {
                ImageDownloadTask task = new ImageDownloadTask(imageGroup, this, img);
                tasks.add(task);
            }
        }

        StoreBooklet.metrics.setTotalCount(tasks.size());
        imageGroup.addTasks(tasks);
    }

    private static final Logger log = Logger.getInstance("ImageGroupDownloadTask");
    private final StoreBooklet storeBooklet;
    private final XymlInstructions instructions;
    private final ImageTaskManager imageGroup;

}

/*
 * Base for background jobs run as Runnables: subclasses put their work in doWork, and run wraps it
 * with cancellation and cleanup. cancel and run share the cancelled flag and the worker thread
 * under the task's own lock, so cancel can interrupt a task that is already running. When doWork
 * ends by any path, run detaches the thread and removes the task from its AsyncTaskManager.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.log.Logger;

public abstract class AsyncTask
    implements Runnable
{

    protected final StoreBooklet booklet;
    public AsyncTask(AsyncTaskManager parentManager)
    {
        this(parentManager, null);
    }

    public AsyncTask(AsyncTaskManager parentManager, StoreBooklet _booklet)
    {
        cancelled = false;
        scheduler = parentManager;
        booklet = _booklet;
    }

    /**
     * Setting the flag alone stops a task that has not started yet; the interrupt reaches a task
     * that is blocked inside doWork.
     */
    public void cancel()
    {
        synchronized (this)
        {
            cancelled = true;
            if (workerThread != null)
            {
                workerThread.interrupt();
            }
        }
    }

    public final synchronized boolean isCancelled()
    {
        return cancelled;
    }

    protected final AsyncTaskManager getScheduler()
    {
        return scheduler;
    }

    protected abstract void doWork()
        throws AsyncTaskCancelledException;

    public final void run()
    {
        synchronized (this)
        {
            if (cancelled)
            {
                return;
            }
            workerThread = Thread.currentThread();
        }
        try
        {
            doWork();
        }
        catch (AsyncTaskCancelledException e)
        {
            if (Logger.isDebugEnabled())
            {
                log.debug((new StringBuffer()).append("Task Cancelled: ").append(getClass().getName()).toString());
            }
            return;
        }
        finally{
            synchronized (this)
            {
                workerThread = null;
            }
            scheduler.removeTask(this);
            // Clears any interrupt that cancel delivered, so it does not stay set on the thread
            // after the task ends.
            Thread.interrupted();
        }
    }



    public void setStatus(String status)
    {
        if (shouldContinue() && booklet != null)
        {
            booklet.getState().getStatusDisplay().showStatus(status);
        }
    }

    protected boolean shouldContinue()
    {
        return !isCancelled();
    }


    private static final Logger log = Logger.getInstance("AsyncTask");
    private AsyncTaskManager scheduler;
    private boolean cancelled;
    private Thread workerThread;


}

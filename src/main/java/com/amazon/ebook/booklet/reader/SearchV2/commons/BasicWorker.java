/*
 * Runs a subclass's doInBackground on a new thread started by execute, and offers two delayed
 * hand-offs through one single-thread scheduler. enqueue gathers items into a list that
 * processBatch receives about 30 ms after the batch's first item. publish passes a result to
 * onResult after the same delay. cancel sets a flag that execute, both hand-offs and the scheduled
 * tasks check first, interrupts the worker thread once it is recorded, and stops the scheduler at
 * once.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BasicWorker<U, V> {
    private static final Log LOG = Log.getLogger("BasicWorker");
    private boolean cancelRequested;
    //delay in millis before scheduled tasks run.
    private static final int FLUSH_DELAY_MS = 30;
    private List<U> pendingItems;
    private FlushTask flushTask;
    private Thread workerThread;

    final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * One pending flush; done turns true once it has run, which tells enqueue to schedule a fresh
     * task for later items.
     */
    class FlushTask implements Runnable {
        private boolean done = false;
        @Override
        public void run() {
            if (isCancelled()) return;

            synchronized (BasicWorker.this) {
                if (pendingItems != null && !pendingItems.isEmpty()) {
                    // processBatch runs under the worker's lock, so enqueue waits until it
                    // returns; nulling the list first makes the next enqueue start a new batch.
                    List<U> batch = pendingItems;
                    pendingItems = null;
                    processBatch(batch);
                }
                this.done = true;
            }
        }

        public boolean isDone() {
            return this.done;
        }
    }

    protected abstract void processBatch(List<U> batch);
    protected abstract void doInBackground() throws Exception;
    protected abstract void onResult(V result);

    protected void enqueue(U item) {
        synchronized (this) {
            // Example: an item at 0 ms schedules a flush for about 30 ms; items enqueued before
            // that flush takes the lock join the same list.
            if (flushTask == null || flushTask.isDone()) {
                flushTask = new FlushTask();
                scheduler.schedule(flushTask, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
            }

            if (pendingItems == null) {
                pendingItems = new ArrayList<>();
            }
            pendingItems.add(item);
        }
    }

    protected void publish(V result) {
        if (isCancelled()) return;
        synchronized (this) {
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    if (isCancelled()) return;
                    onResult(result);
                }
            }, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
        }

        // After shutdown, tasks already scheduled still run but later schedule calls are rejected,
        // so enqueue or publish after a publish throws RejectedExecutionException.
        scheduler.shutdown();
    }

    public void cancel() {
        if (isCancelled()) return;
        this.cancelRequested = true;
        if (workerThread != null) {
            workerThread.interrupt();
        }
        scheduler.shutdownNow();
    }

    public void execute() {
        if (isCancelled()) {
            LOG.warning("Can not execute, Basic Worker has been cancelled");
            return;
        }
        new Thread(() -> {
            if (isCancelled()) {
                LOG.warning("Can not execute, Basic Worker has been cancelled");
                return;
            }
            workerThread = Thread.currentThread();
            try {
                doInBackground();
            } catch (Exception e) {
                LOG.error("Error executing worker background task ", e);
            }
        }, "BasicWorkerExecute").start();
    }

    public boolean isCancelled() {
        return cancelRequested;
    }
}

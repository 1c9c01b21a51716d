package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

/**
 * Lets a caller block until the transfer reports status 0, 9 or 8, or until the deferral limit
 * runs out.
 */
public class BlockingTransferListener implements TransferListener
{
    private boolean finished = false;
    private boolean failed = false;
    /**
     * Integer.MIN_VALUE means no deferral limit. With maxDeferrals 2, the second status-6 event
     * with deferral 15 ends the wait and failed stays false.
     */
    private int remainingDeferrals = Integer.MIN_VALUE;

    public BlockingTransferListener(int maxDeferrals)
    {
        this.remainingDeferrals = maxDeferrals;
    }

    /** Blocks until the transfer is finished or the thread is interrupted, then returns the failed flag (true when interrupted). */
    public synchronized boolean awaitCompletion()
    {
        while (!finished)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                // An interrupt ends the wait before the transfer finished, so it counts as failed.
                Thread.currentThread().interrupt();
                return true;
            }
        }

        return failed;
    }

    public synchronized void onTransferStatusChanged(TransferStatus status)
    {
        switch (status.getStatus())
        {
            case 0:
            case 9:
                this.finished = true;
                break;

            case 6:
                // count down only for deferral reason 15, and only when a limit was given
                if ((status.getDeferral() == 15) &&
                        (remainingDeferrals != Integer.MIN_VALUE))
                {
                    remainingDeferrals--;
                    if (remainingDeferrals <= 0)
                    {
                        finished = true;
                    }
                }
                break;

            case 8:
                failed = true;
                finished = true;
                break;

            default:
                break;
        }

        // notifyAll wakes every thread blocked in awaitCompletion.
        if (finished) notifyAll();
    }

    /** Blocks like awaitCompletion; true when the transfer succeeded. */
    public boolean waitForCompletion()
    {
        return !awaitCompletion();
    }

    public boolean awaitSuccess()
    {
        return waitForCompletion();
    }
}

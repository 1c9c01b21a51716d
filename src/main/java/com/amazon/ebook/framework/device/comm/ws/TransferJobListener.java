package com.amazon.ebook.framework.device.comm.ws;

/**
 * Implemented by objects listening to events generated about a {@link TransferJob}.
 */
public interface TransferJobListener
{

    /**
     * Notifies the listener that a job has completed.
     *
     * @param j The completed job.
     */
    public void onJobComplete(TransferJob j);

}

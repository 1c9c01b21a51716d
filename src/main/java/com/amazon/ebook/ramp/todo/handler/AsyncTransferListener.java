package com.amazon.ebook.ramp.todo.handler;

import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.util.concurrent.ExecutorService;

/**
 * The Class AsyncTransferListener. This class listens for transfer failures/successes, executes onFailure/onSuccess runnables
 */
public class AsyncTransferListener implements TransferListener {

	/** The on success. */
	private final Runnable onSuccess;

	/** The on failure. */
	private final Runnable onFailure;

	/** The executor to run tasks on */
	private final ExecutorService executor;

	/**
	 * Instantiates a new async transfer listener.
	 * 
	 * @param onSuccess
	 *            the on success
	 * @param onFailure
	 *            the on failure
	 * @param executor
	 *            the executor to do tasks on
	 */
	public AsyncTransferListener(final Runnable onSuccess, final Runnable onFailure, final ExecutorService executor) {
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.executor = executor;
	}

	/**
	 * Instantiates a new async transfer listener.
	 * 
	 * @param onSuccess
	 *            the on success
	 * @param onFailure
	 *            the on failure
	 */
	public AsyncTransferListener(final Runnable onSuccess, final Runnable onFailure) {
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.executor = null;
	}

	/*
	 * Runs the failure or success task on the executor, or on the shared
	 * thread pool when no executor was given.
	 */
	@Override
	public synchronized void a(TransferStatus transfer) {
		// Only statuses 0 and 9 run the failure task and only 8 runs the success task; any other
		// status does nothing.
		switch (transfer.getStatus()) {
		// statuses that run the failure task
		case 0:
		case 9:
			if (executor != null) {
				// Both constructors accept null runnables unchecked, and such a null is handed to
				// the executor as it is.
				this.executor.execute(this.onFailure);
			} else {
				// Without an executor, the task goes to the shared thread pool under a name that
				// marks it as the failure task.
				ThreadPool.getInstance().execute(this.onFailure, "AsyncTransferListenerOnFailure");
			}
			break;
		// status that runs the success task
		case 8:
			if (executor != null) {
				this.executor.execute(this.onSuccess);
			} else {
				ThreadPool.getInstance().execute(this.onSuccess, "AsyncTransferListenerOnSuccess");
			}
			break;
		}

	}

}

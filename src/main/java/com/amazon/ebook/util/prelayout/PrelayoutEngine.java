/*
 * Runs at most one background job at a time, handing caller-supplied data to the subclass's
 * doPrelayout. startPrelayout creates and starts a ThreadPoolRunnable unless one is still
 * recorded. stopPrelayout raises the terminated flag, optionally joins the job, then clears the
 * record so a new start can succeed. The flag and the thread reference are guarded by lock, and
 * subclasses poll isTerminated to cut work short.
 */
package com.amazon.ebook.util.prelayout;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPoolRunnable;

public abstract class PrelayoutEngine {	
	private static final Log LOG = Log.getLog("PrelayoutEngine");
	protected Object lock;
	private ThreadPoolRunnable prelayoutThread;
	protected CacheManager cacheManager;
	
	private boolean terminated;
	private static Profiler profiler = new Profiler("PrelayoutEngine");
	
	public PrelayoutEngine(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
		// lock is the engine itself, exposed as a protected field so subclasses can synchronize on
		// the same monitor.
		this.lock = this;
	}
	
	public void startPrelayout(Object data) {		
		try {
			if (Log.isDebugEnabled()) {
				LOG.debug("Entering startPrelayout {{{");
			}
			
			synchronized (lock) {
				// A recorded job blocks new starts; the request is dropped rather than queued, so
				// stopPrelayout must come first.
				if (prelayoutThread != null) {
					if (Log.isDebugEnabled()) {
						LOG.debug("Still running on a previous job. Call stop before start");
					}
					return;
				}
				
				// Reset before the new job exists so a stop aimed at an earlier job does not
				// cancel this one at once.
				terminated = false;
				prelayoutThread = new PrelayoutRunnable("Prelayout runnable", data);
			}
			
			// Started after the lock is released; the new thread's first step takes the same lock
			// to read terminated.
			prelayoutThread.start();
			
		} finally {
			if (Log.isDebugEnabled()) {
				LOG.debug("Exiting startPrelayout }}}");
			}
		}
	}
	
	public void stopPrelayout(boolean waitForThread) {	
		// Read before locking; if the job has already finished and cleared itself, this is null
		// and there is nothing to join.
		ThreadPoolRunnable job = prelayoutThread;
		
		synchronized (lock) {
			// Setting the flag only requests a stop; work ends early only where doPrelayout polls
			// isTerminated.
			terminated = true;
		}
		
		try {
			if (job != null && waitForThread) {				
				if (Log.isDebugEnabled()) {
					LOG.debug("Joining backgroundThread now..");
				}
				profiler.mark();
				job.join();
				profiler.dump("Joining backgroundThread took");
				if (Log.isDebugEnabled()) {
					LOG.debug("Joined backgroundThread now.");
				}
			}
		} catch (InterruptedException e) {
			LOG.error(e.getMessage());
		}
		
		synchronized (lock) {
			// Cleared after the join, or straight away when not waiting, which lets the next
			// startPrelayout proceed.
			prelayoutThread = null;
		}
	}
	
	protected boolean isTerminated() {
		synchronized(lock) {
			return terminated;
		}
	}
	
	protected abstract void doPrelayout(Object data);
	
	private class PrelayoutRunnable extends ThreadPoolRunnable {
		private Object data;
		
		public PrelayoutRunnable(String name, Object data) {
			super(name);
			this.data = data;
		}
		
		public void run() {
			String LOGTAG = "PrelayoutRunnable.run()";
			
			try {
				if (Log.isDebugEnabled()) {
					LOG.debug("Entering run {{{");
				}
				
				synchronized(lock) {
					// A stop issued between start and the thread actually running skips
					// doPrelayout entirely.
					if (terminated) {
						return;
					}
				}
				
				doPrelayout(data);

				synchronized(lock) {
					// State is only reset while this runnable is still the current job, so a newer
					// job started after a stop keeps its fields.
					if (prelayoutThread == this) {
						terminated = false;
						prelayoutThread = null;
					}
				}
			} finally {
				if (Log.isDebugEnabled()) {
					LOG.debug("Exiting run }}}");
				}
			}
		}
	}
	
}

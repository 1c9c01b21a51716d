/*
 * Single shared pool of daemon worker threads that runs named Runnables. It grows in steps up to a
 * cap and parks requests in a FIFO queue when every thread is busy. Idle workers sit in a stack at
 * the front of workers, described by threadCount and busyCount, which change under the pool lock.
 * A Worker that finishes either takes the oldest queued request or pushes itself back. A Monitor
 * thread periodically terminates idle workers beyond maxIdle.
 */
package com.amazon.ebook.util.thread;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.devicecontrols.CommonUtils;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * Pool of worker threads. Requests that find no free worker are queued
 * and run once a worker becomes available; a queued request's thread is
 * only named when it is picked up, not when it is queued.
 * Size of deferral queue is unbounded.
 */
public final class ThreadPool {
	private static final Log LOG = Log.getLog("ThreadPool");
	private static final LogMessage LOG_FINISHED_WAITING = new LogMessage("FinishedWaiting", new String[] {"CTC" ,"CTB"});
	private static final LogMessage LOG_DEFERRING_RUNNABLE = new LogMessage("DeferringRunnable", new String[] {"CTC" ,"CTB", "name", "deferCount"});
	private static final LogMessage LOG_THREADS = new LogMessage("Threads", new String[] { "count", "busy" });
	private static final LogMessage LOG_THREAD_NAME_EMPTY = new LogMessage("ThreadNameEmpty", null);

	private static final int MAX_THREADS_DEFAULT = 50;
	private static final int MIN_THREADS = 10;
	private static final int MAX_PRIORITY = 10;
	/**
	 * Thread dumps are considered only when the queue size, before the new request is added, is a
	 * multiple of this value (0, 10, 20 and so on).
	 */
	private static final int DUMP_INTERVAL = 10;
	private static final int MAX_IDLE_DEFAULT = 10;
	private static final int MIN_IDLE_DEFAULT = 9;

	/**
	 * The monitor's poll period, in ms.
	 */
	private static final int MONITOR_INTERVAL_MS = 60 * 1000;

	/**
	 * The instance is created on the first getInstance call through class initialization, which
	 * the JVM runs once.
	 */
	private static class SingletonHolder {
		private static final ThreadPool INSTANCE = new ThreadPool();
	}

	/**
	 * Stack of idle workers. Indexes 0 to threadCount-busyCount-1 hold them, and the top one is
	 * handed out next. Busy workers are not kept here.
	 */
	private Worker[] workers = null;

	private Monitor monitor;

    /**
     * Deferred requests stored as {Runnable, name, Integer priority} and taken oldest first by
     * pollPending.
     */
    private List pendingQueue = Collections.synchronizedList(
	        new LinkedList()
    		);

	private int maxThreads;
	private int growStep;
	private int maxIdle;
	/**
	 * threadCount counts live workers and busyCount those checked out; the difference is the size
	 * of the idle stack.
	 */
	private int threadCount;
	private int busyCount;

	private boolean isShutdown;

	/**
	 * Maps each worker's PoolThread to its Worker. Entries are added in the Worker constructor and
	 * removed when its run loop exits.
	 */
	private Hashtable threadMap = new Hashtable();

	public static ThreadPool getInstance() {
		return SingletonHolder.INSTANCE;
	}

    /**
     * Aliases that run at normal priority.
     */
    public void submit(Runnable runnable, String name) { execute(runnable, name); }
    public void run(Runnable runnable, String name) { execute(runnable, name); }
    public void runAsync(Runnable runnable, String name) { execute(runnable, name); }
    public void runWithPriority(Runnable runnable, String name, int priority) { executeWithPriority(runnable, name, priority); }

    public void execute(Runnable runnable, String name) {
        executeWithPriority(runnable, name, Thread.NORM_PRIORITY);
    }

    /**
     * Runs the given Runnable on a pooled thread with the given name and priority, or queues it
     * when no thread is free. The thread name will be prepended with "ThreadPool:".
     * The thread name must always be set, and priority must be within 1-10 or expect IllegalArgumentException
     * @param runnable <code>Runnable</code> to run
     * @param name Thread name
     * @param priority Priority to set the thread before running
     */
    public void executeWithPriority(Runnable runnable, String name, int priority) {
        // A null runnable or name, or a priority outside 1 to 10, throws. A blank name only logs a
        // warning.
        if(runnable != null && name != null && priority <= MAX_PRIORITY && priority >= Thread.MIN_PRIORITY) {
            if(name.trim().length() == 0) {
                LOG.logWarning(LOG_THREAD_NAME_EMPTY, null, "Thread name is Empty", new Exception("name"));
            }
        }
        else throw new IllegalArgumentException();

		// This returns null only when every thread is busy and maxThreads is reached.
		Worker worker = acquireWorker();
		if (worker == null) {
			LOG.logWarning(LOG_DEFERRING_RUNNABLE, new String[] {
					Integer.toString(threadCount),
					Integer.toString(busyCount),
                    name,
                    Integer.toString(pendingQueue.size() + 1) },
                    "No threads available, deferring run request");
			// Dumps threads at most once per DUMP_COOLDOWN_MS, and only when
			// CommonUtils.isPreGMC() holds.
			if(CommonUtils.isPreGMC() && (pendingQueue.size() % DUMP_INTERVAL) == 0
			                && (System.currentTimeMillis() - lastDumpTime) > DUMP_COOLDOWN_MS) {
			    lastDumpTime = System.currentTimeMillis();
                LOG.info("Dumping threads: " + lastDumpTime);
                CommonUtils.dumpThreads();
			}
			// Retry under the pool lock, since a worker may have been returned after the first
			// try. Workers poll the queue under this same lock, so a request either gets a worker
			// here or is queued where a finishing worker will take it.
			synchronized (this) {
				worker = acquireWorker();
				if (worker == null)
					pendingQueue.add(new Object[]{runnable, name, Integer.valueOf(priority)});
			}
		}
		// Name and priority are set before assign wakes the worker.
		if (worker != null) {
		    worker.thread.setName("ThreadPool:" + name);
		    worker.thread.setPriority(priority);
			worker.assign(runnable);
		}
    }

    /**
     * Removes and returns the oldest request, or null when none is queued.
     */
    private Object[] pollPending() {
    	return ( pendingQueue.size() > 0 ) ? (Object[]) pendingQueue.remove(0) : null;
    }

	public int getMaxThreads() {
		return maxThreads;
	}

	public int getGrowStep() {
		return growStep;
	}

	public int getMaxIdle() {
		return maxIdle;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public int getBusyCount() {
		return busyCount;
	}

    public int getPendingCount() {
        return pendingQueue.size();
    }

	private void registerThread(Thread thread, Worker worker) {
		threadMap.put(thread, worker);
	}

	private void unregisterThread(Thread thread) {
		threadMap.remove(thread);
	}

	/**
	 * Pops the top idle worker and marks it busy. If all workers are busy, it first grows by
	 * growStep (capped at maxThreads), or returns null at the cap. Throws IllegalStateException
	 * after shutdown. Example: 9 threads, 9 busy, growStep 9 grows the pool to 18 and returns the
	 * worker at index 8.
	 */
	private Worker acquireWorker() {
	    Object returnValue = null;
	    if(! isShutdown) {
    		synchronized (this) {
    			if (busyCount == threadCount) {
                    if(threadCount >= maxThreads)
                        return null;
        			ensureThreads(threadCount + growStep);
    			}

    			if (0 == threadCount || isShutdown) {
                    throw new IllegalStateException();
    			}

    			Worker worker = workers[threadCount - busyCount - 1];
    			workers[threadCount - busyCount - 1] = null;
    			busyCount++;

    			return worker;
        	}
    	}
        else throw new IllegalStateException();
	}

	/**
	 * Shutdown the pool's worker threads.
	 */
	public synchronized void shutdown() {
		if (isShutdown)
			return;

	    if (Log.isLoggingEnabled())
            LOG.debug("shutdown.");

		isShutdown = true;

		if (monitor != null) {
			monitor.terminate();
			monitor = null;
		}

		for (int idx = 0; idx < threadCount - busyCount; idx++) {
			try {
				workers[idx].terminate();
			} catch (Exception e) {
			    LOG.logError(Log.EXCEPTION_CAUGHT, null, "Ignored exception while shutting down thread pool", e);
			}
		}

		threadCount = 0;
		busyCount = 0;
		workers = null;
	}

	/**
	 * Terminates idle workers from the top of the stack until only maxIdle remain. For example, 25
	 * threads with 10 busy and maxIdle 10 frees 5, leaving threadCount at 20.
	 */
	private synchronized void freeIdleThreads() {
	    if(isShutdown) return;
		if (threadCount - busyCount > maxIdle) {
			int freeThreadsCount = threadCount - busyCount - maxIdle;
			if (Log.isLoggingEnabled())
	            LOG.debug("freeing threads, count = " + freeThreadsCount);
			for (int idx = 0; idx < freeThreadsCount; idx++) {
				workers[threadCount - busyCount - 1].terminate();
				workers[threadCount - busyCount - 1] = null;
				threadCount--;
			}
		}
	}

	/**
	 * Pushes a finished worker back as the new top and resets its name. Once busyCount drops,
	 * index threadCount-busyCount-1 is the slot just above the old top. After shutdown the worker
	 * is terminated instead.
	 */
	private synchronized void returnWorker(Worker worker) {
        if (0 == threadCount || isShutdown){
            worker.terminate();
            return;
        }
        busyCount--;
        if (Log.isLoggingEnabled())
            LOG.logDebug(
            		LOG_THREADS, 
            		new String[] { Integer.toString(threadCount), Integer.toString(busyCount) }, 
            		"Returning threads to pool");
        workers[threadCount - busyCount - 1] = worker;
        worker.thread.setName(Worker.DEFAULT_THREAD_LABEL + "Processor");
	}

	/**
	 * Drops a worker whose task threw. It is busy, so acquireWorker already cleared its slot and
	 * only the counts change.
	 */
	private synchronized void removeWorker(Worker worker) {
		busyCount--;
		threadCount--;
	}

    /**
     * Clamps settings in dependency order. maxThreads is raised to at least MIN_THREADS, or set to
     * the default when it is 0 or less. maxIdle is then capped at maxThreads, or set to half of it
     * when 0 or less. growStep is capped at maxIdle, or set to half of it when 0 or less. Example:
     * 0, 0, 0 becomes 50, 25, 12.
     */
    private void normalizeSettings() {
        if (maxThreads <= 0) {
            maxThreads = MAX_THREADS_DEFAULT;
        } else {
            if (maxThreads < MIN_THREADS) {
                maxThreads = MIN_THREADS;
            }
        }

        if (maxIdle >= maxThreads) {
            maxIdle = maxThreads;
        }

        if (maxIdle <= 0) {
            if (1 == maxThreads) {
                maxIdle = 1;
            } else {
                maxIdle = maxThreads / 2;
            }
        }

        if (growStep > maxIdle) {
            growStep = maxIdle;
        }

        if (growStep <= 0) {
            if (1 == maxIdle) {
                growStep = 1;
            } else {
                growStep = maxIdle / 2;
            }
        }
    }

	/**
	 * Starts new workers and stacks them above the current idle ones at index i - busyCount, which
	 * keeps the idle entries contiguous. The target is capped at maxThreads, the array length.
	 */
	private void ensureThreads(int newThreadCount) {
		if (newThreadCount > maxThreads) {
			newThreadCount = maxThreads;
		}

		for (int i = threadCount; i < newThreadCount; i++) {
			workers[i - busyCount] = new Worker(this);
		}

		threadCount = newThreadCount;
	}

	/**
	 * Start the thread pool.
	 */
	private void start() {
		if (Log.isLoggingEnabled())
            LOG.debug("start");

		isShutdown = false;
		threadCount = 0;
		busyCount = 0;

		normalizeSettings();

		workers = new Worker[maxThreads];

		ensureThreads(growStep);

		if (maxIdle < maxThreads) {
			monitor = new Monitor(this);
		}
	}

	/**
	 * With these defaults normalizeSettings changes nothing, so start creates 9 threads and a
	 * monitor.
	 */
	ThreadPool() {
		maxThreads = MAX_THREADS_DEFAULT;
		maxIdle = MAX_IDLE_DEFAULT;
		growStep = MIN_IDLE_DEFAULT;
		threadCount = 0;
		busyCount = 0;
		isShutdown = false;
		start();
	}

	/**
	 * Daemon thread that calls freeIdleThreads every intervalMs until it is terminated.
	 */
	static class Monitor implements Runnable {
		ThreadPool pool;
		Thread thread;
		int intervalMs = MONITOR_INTERVAL_MS;
		boolean stopped;

		Monitor(ThreadPool pool) {
			this.pool = pool;
			this.stopped = false;

			thread = new Thread(this);

			thread.setName("ThreadPool-Monitor");
			thread.setDaemon(true);
			thread.start();
		}

		void setInterval(int interval) {
			intervalMs = interval;
		}

		public void run() {
			while (true) {
				try {
					synchronized (this) {
						// Timed wait. terminate's notify ends it early; if the notify came before
						// the wait began, the timeout still ends the wait and stopped is checked
						// next.
						this.wait(intervalMs);
					}

					if (stopped) {
						break;
					}

					pool.freeIdleThreads();
				} catch (Throwable t) {
				    LOG.logError(Log.EXCEPTION_CAUGHT, null, "Unexpected exception", t);
				}
			}
		}

		void stop() {
			terminate();
		}

		synchronized void terminate() {
			stopped = true;
			this.notify();
		}
	}

	/**
	 * Owns one PoolThread that waits for an assigned task and runs it. Afterwards it takes the
	 * next queued request or returns to the idle stack.
	 */
	static class Worker implements Runnable {
	    private static final String DEFAULT_THREAD_LABEL = "ThreadPool-";
	    private ThreadPool pool;
		private PoolThread thread;
		private Runnable task;
		private boolean stopped = false;
		private boolean hasTask = false;

		Worker(ThreadPool pool) {
    		this.pool = pool;
			thread = new PoolThread(pool, this);
			thread.setDaemon(true);
			thread.setName(DEFAULT_THREAD_LABEL + "Processor");
			thread.setPriority(Thread.NORM_PRIORITY);
			this.pool.registerThread(thread, this);
			thread.start();
		}

		public void run() {
			try {
				while (true) {
					try {
						boolean hasTask;
						boolean stopped;

						// Waits on this worker's monitor until assign or terminate is called. The
						// flags are copied so the rest of the loop runs outside the lock.
						synchronized (this) {
							while (!this.hasTask && !this.stopped)
								this.wait();

							hasTask = this.hasTask;
							stopped = this.stopped;
						}

						if (stopped) {
							break;
						}

						try {
							if (hasTask) {
						        if(task != null) {
        	                        if (Log.isLoggingEnabled())
        	                            LOG.debug("run: "+task);
        	                        task.run();
        						}
                                else {
        	                        if (Log.isLoggingEnabled())
        	                            LOG.debug("No toRun ???");
                                }
							}
						} catch (Throwable e) {
						    LOG.logError(
						    		Log.CALLBACK_EXCEPTION, 
						    		new String[] { "ThreadPool-runnable"}, 
						    		"exception", 
						    		e);
							stopped = true;
							hasTask = false;
							pool.removeWorker(this);
						} finally {
							if (hasTask) {
								this.hasTask = false;
			                	Object poll;
			                	// Poll and return happen together under the pool lock. This
			                	// matches the retry in executeWithPriority, so no request can be
			                	// queued between this worker finding the queue empty and parking
			                	// itself.
			                	synchronized (pool) {
			                		poll = pool.pollPending();
			                		if(poll == null)
			                			pool.returnWorker(this);
			                	}
								// The worker stays checked out for the queued request: busyCount
								// is unchanged and the loop runs the request next without waiting.
								if(poll != null) {
								    LOG.logInfo(LOG_FINISHED_WAITING, new String[] {
											Integer.toString(pool.threadCount),
											Integer.toString(pool.busyCount)},
											"thread has become available");
									this.hasTask = true;
									Object objArr[] = (Object[])poll;
									this.task = (Runnable)objArr[0];
									this.thread.setName((String)objArr[1]);
								}
							}
						}

						// a failed task removes this worker from the pool
						if (stopped) {
							break;
						}
					} catch (InterruptedException e) {
						LOG.logError(Log.EXCEPTION_CAUGHT, null, "InterruptedException", e);
					}
				}
			} finally {
				// The thread leaves threadMap whenever the loop ends, whether it was stopped or
				// its task failed.
				pool.unregisterThread(Thread.currentThread());
			}
		}

		/**
		 * Hands the task to a worker already removed from the idle stack and wakes its thread.
		 */
		public synchronized void assign(Runnable task) {
			this.task = task;
			this.hasTask = true;
			this.notify();
		}

		public void stop() {
			terminate();
		}

		/**
		 * Sets stopped and wakes the thread. A running task finishes first, and then the loop
		 * exits.
		 */
		public synchronized void terminate() {
			stopped = true;
			this.notify();
		}
	}

    /**
     * Shared by all callers to space out thread dumps.
     */
    private static long lastDumpTime = 0;

    // 2 mins in ms
    private static final long DUMP_COOLDOWN_MS = 120000;
    public void execute(Runnable runnable, String name, int priority) { executeWithPriority(runnable, name, priority); }
    public void submit(Runnable runnable, String name, int priority) { executeWithPriority(runnable, name, priority); }
    public static ThreadPool getDefault() { return getInstance(); }
}

package com.amazon.ebook.util.thread;

/**
 * Extends the default Java Runnable adding the ability to control a thread's lifespan,
 * set it's priority and join with the main thread.  All implementations of this class
 * will need to implement run().  Starting a ThreadPoolRunnable is accomplished without
 * the need to add this to the Java Thread constructor as it is run through
 * ThreadPool.getInstance().execute
 */
public abstract class ThreadPoolRunnable implements Runnable {

    private String mName = null;
    private int priority = Thread.NORM_PRIORITY;
    private boolean running = false;
    private Thread thread;
    private ThreadPool pool;
    
    /**
     * Initialize this ThreadPoolRunnable with the given name, which is used as the name of the pooled thread.
     * @param runnableName Name of this Runnable
     */
    protected ThreadPoolRunnable(String runnableName) {
        super();
        mName = runnableName;
        pool = ThreadPool.getInstance();
    }

    /**
     * Null until the pooled task first starts. After that it keeps the pooled thread, which the
     * pool reuses.
     */
    public final Thread getThread()
    {
    	return thread;
    }
    
    /**
     * True from start() until run() returns. It does not track the pooled thread's life.
     */
    public final boolean isAlive()
    {
    	return running;
    };
    
    /**
     * Waits for this ThreadPoolRunnable to die.
     */
    public final void join() throws InterruptedException {
        synchronized (this) {
            while (running)
                wait();
        };
    }

    /**
     * Set the priority of this ThreadPoolRunnable.
     * @param priority see Thread.X
     */
    public final void setPriority(int priority) {
        synchronized (this) {
        	this.priority = priority; 

            if (thread != null)
                thread.setPriority(this.priority);
        };
    }
    
    /**
     * running is set before scheduling, so a join() right after start() waits even while the
     * request is queued. Each start() schedules a new run.
     */
    public void start()
    {
    	synchronized (this) {
            running = true;
        };
        
        pool.execute(new Runnable() {
        	 public void run()
        	 {
        		 int oldPriority;
        		 
	            synchronized(ThreadPoolRunnable.this) {
	            	thread = Thread.currentThread();

	            	oldPriority = thread.getPriority();
	                thread.setPriority(priority);
	            }
	            
	            try {
	            	ThreadPoolRunnable.this.run();
	            } finally {
	            	// Also runs when run() throws. The old priority is restored because the pooled
	            	// thread is reused, and notifyAll() wakes join().
	            	synchronized(ThreadPoolRunnable.this) {
		                running = false;
	                    thread.setPriority(oldPriority);
		                ThreadPoolRunnable.this.notifyAll();
	                }
                }
        }}, mName);
    }
}

package com.amazon.ebook.util.thread;

/**
 * A thread created with a name; subclasses put the work in run.
 */
public class NamedThread extends Thread {

    /**
     * Without an override of run, this thread does nothing when started.
     */
    public NamedThread(String name) {
        super(name);
    }

    public NamedThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}

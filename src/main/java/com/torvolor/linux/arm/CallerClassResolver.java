package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.CallerClassProvider;

import sun.misc.CVM;

/**
 * Implementation of {@link CallerClassProvider} for Embedded Linux.
 */
public class CallerClassResolver implements CallerClassProvider {

    /**
     * Returns the class of Java method on the call stack of the calling thread.
     *
     * @param depth the depth of method calls on the thread stack
     * the {@code depth=0} is the method that is calling this method,
     * {@code depth=1} is the method that logically called {@code depth=0},
     * etc.
     * @return the class or {@code null}.
     */
    @Override
    public Class getCallerClass(int depth) {
        // A negative depth returns null without asking the VM.
        return (depth < 0) ? null : CVM.getCallerClass(depth);
    }
}

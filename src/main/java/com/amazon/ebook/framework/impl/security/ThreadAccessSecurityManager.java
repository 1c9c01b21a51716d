package com.amazon.ebook.framework.impl.security;

/**
 * Wrapper for the system Security Manager. It governs which threads can access 
 * (and thus also stop) certain other threads.
 */
public class ThreadAccessSecurityManager extends SecurityManager {
    
    /**
     * Install the ThreadAccessSecurityManager to replace the current system 
     * Security Manager.
     */
    public static void install() throws SecurityException {
        // Throws SecurityException if the currently installed manager refuses to be replaced.
        System.setSecurityManager(new ThreadAccessSecurityManager());
    }

    /**
     * Determine whether the current thread can access anotherThread. We grant 
     * permission if the current thread is in the same or a parent ThreadGroup. 
     * Granting access allows the current thread to modify any aspect of 
     * anotherThread.
     * 
     * @param anotherThread the other thread.
     * @throws SecurityException if the current thread is not allowed to access 
     *         anotherThread.
     */
    public void checkAccess(Thread anotherThread) throws SecurityException {
        // The base check runs first and can already refuse access. The group check below can only
        // add a further requirement.
        super.checkAccess(anotherThread);
        ThreadGroup anotherThreadGroup = anotherThread.getThreadGroup();
        ThreadGroup currentTheadGroup = Thread.currentThread().getThreadGroup();
        // parentOf is also true for the group itself, so the same group or an ancestor passes. Any
        // other group needs modifyThread. A thread without a group, e.g. one that has terminated,
        // skips the extra check.
        if ((anotherThreadGroup != null) && (currentTheadGroup != null) && 
            (!currentTheadGroup.parentOf(anotherThreadGroup))) { 
            checkPermission(new RuntimePermission("modifyThread"));
        }
    }

    /** 
     * Check whether the current thread can access the ThreadGroup targetGroup. 
     * We grant permission if the current thread is affiliated with the the same
     * or a "higher" group in the ThreadGroup hierarchy.
     * 
     * @param targetGroup the target ThreadGroup.
     * @throws SecurityException if the current thread is not allowed to access 
     *         targetGroup.
     */
    public void checkAccess(ThreadGroup targetGroup) throws SecurityException {
        super.checkAccess(targetGroup);
        ThreadGroup currentTheadGroup = Thread.currentThread().getThreadGroup();
        // The same rule for groups: the current group or an ancestor of targetGroup passes,
        // anything else needs modifyThreadGroup.
        if (currentTheadGroup != null && 
            !currentTheadGroup.parentOf(targetGroup)) {
            checkPermission(new RuntimePermission("modifyThreadGroup"));
        }
    }
}

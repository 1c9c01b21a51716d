/*
 * Wraps a native security manager: addMachinePID forwards a PID string to native code, and
 * AndroidSDKBookManager.getContentProvider casts an instance to this class and passes it to native
 * getcontentprovider; dispose and finalize release it.
 */
package com.amazon.ebook.androidsdk;

class AndroidSDKBookSecurityManager implements BookSecurityManager {

    public AndroidSDKBookSecurityManager() {
        init();
    }

    public void dispose() {
        deletebooksecuritymanager();
        init();
    }

    public void addMachinePID(String pid) throws AndroidSDKException {
        addmachinepid(pid);
    }

    protected void finalize() {
        dispose();
    }

    private native void addmachinepid(String pid) throws AndroidSDKException;

    private void init() {
        handle = 0;
    }

    private native void deletebooksecuritymanager();

    private long handle;

}

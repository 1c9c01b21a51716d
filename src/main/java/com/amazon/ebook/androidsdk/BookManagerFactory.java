/*
 * Builds book managers and security managers by creating empty Java objects and handing them to
 * native calls. Each factory method calls init first, so the JNI library is loaded before any
 * native method runs. init is static and synchronized, and the initDone flag means the library is
 * loaded once per class, however many threads call it.
 */
package com.amazon.ebook.androidsdk;

import com.amazon.kindlepreview.common.utils.PlatformUtils;

public class BookManagerFactory {

    public BookManager getBookManager(String mobiPath) throws AndroidSDKException {
        init();
        // The native call receives the object it is to populate, together with the mobiPath given
        // by the caller.
        AndroidSDKBookManager bookMgrInst = new AndroidSDKBookManager();
        getbookmanager(bookMgrInst, mobiPath);
        return bookMgrInst;
    }

    /**
     * Like getBookManager this calls init, so the native library is loaded before the native call.
     */
    public BookSecurityManager getBookSecurityManager() throws AndroidSDKException {
        init();
        AndroidSDKBookSecurityManager bookSecurityMgrInst =
            new AndroidSDKBookSecurityManager();
        getbooksecuritymanager(bookSecurityMgrInst);
        return bookSecurityMgrInst;
    }

    public static synchronized void init() {
        if (initDone) {
            return;
        }

        // initDone is set only after loadJNILib returns. If loading throws, the flag stays false
        // and the next call tries again.
        PlatformUtils.loadJNILib(JNI_FILE);
        initDone = true;
    }

    private static final String JNI_FILE = "libk4autil.jni";
    private native void getbookmanager(
        AndroidSDKBookManager bookManagerObject,
        String mobiPath) throws AndroidSDKException;
    private native void getbooksecuritymanager(
        AndroidSDKBookSecurityManager booksecuritymanager) throws AndroidSDKException;

    private static boolean initDone = false;
}

/*
 * Opens books through native code. The static block loads the native library when the class
 * initializes, so it is loaded before any native method here can run. initialize and terminate
 * forward to native code. canOpenBook answers false for null arguments without a native call,
 * while getBook throws NullPointerException for them. getBook creates an empty DigitalBook and
 * hands it to a void native loader, so the returned book is that same instance.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookFactory;
import com.amazon.yjreadersdk.interfaces.IBookSecurity;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;
import com.amazon.yjreadersdk.utils.Metrics;

public class BookFactory implements IBookFactory {

    static {
        // Runs once per class load, ahead of the first instance method and therefore before any
        // native call from this class.
        SDKLibrary.loadLibrary();
    }

    @SdkMember
    @Override
    public void initialize() throws YJReaderSDKException{
        initializeNative();
    }

    @SdkMember
    @Override
    public void terminate() throws YJReaderSDKException{
        terminateNative();
    }

    public boolean canOpenBook(String bookPath, IBookSecurity security) {
        boolean canOpenBook = false;
        // Both the path and the security object must be non-null; if either is null, the result is
        // false without a native call.
        if ((null != bookPath) && (null != security)) {
            canOpenBook = canOpenBookNativeI(bookPath, security);
        }
        return canOpenBook;
    }

    public boolean canOpenBook(String bookPath) {
        // Null input returns false without calling into native code
        boolean canOpenBook = false;
        if (null != bookPath) {
            canOpenBook = canOpenBookNative(bookPath);
        }
        return canOpenBook;
    }

    @Override
    public IDigitalBook getBook(String bookPath) throws YJReaderSDKException{
        IDigitalBook bk = null;
        if ( null != bookPath ) {
            // The book is created before the native call, so a YJReaderSDKException thrown by
            // getBookNative propagates and this object is never returned.
            bk = new DigitalBook();
            getBookNative(bookPath,(DigitalBook)bk);
        } else {
            throw new NullPointerException ("Null arguments for getBook");
        }
        return bk;
    }

    @Override
    public IDigitalBook getBook(String bookPath, IBookSecurity security) throws YJReaderSDKException {
        IDigitalBook bk = null;
        if ( null != bookPath && null != security ) {
            bk = new DigitalBook();
            // bk is passed as IDigitalBook, matching getBookNativeI's parameter, whereas the
            // one-argument overload casts it to DigitalBook.
            getBookNativeI(bookPath,security, bk);
        } else {
            throw new NullPointerException ("Null arguments for getBook");
        }
        return bk;
    }

    @Override
    public synchronized void dispose() {}

    @Override
    public Metrics getMemoryMetrics() {
        final Metrics metrics = new Metrics();
        // The native method declares no checked exception; its result reaches the caller only
        // through the Metrics object passed in.
        getMemoryMetricsNative(metrics);
        return metrics;
    }

    /* Native methods */
    private native void getBookNative(String bookPath, DigitalBook book) throws YJReaderSDKException;

    private native void getBookNativeI(String bookPath, IBookSecurity security, IDigitalBook iBook) throws YJReaderSDKException;

    private native void initializeNative() throws YJReaderSDKException;

    private native void terminateNative() throws YJReaderSDKException;

    private native boolean canOpenBookNativeI(String bookPath, IBookSecurity security);

    private native boolean canOpenBookNative(String bookPath);

    private native void getMemoryMetricsNative(Metrics metrics);
}

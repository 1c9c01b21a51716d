package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.mobi8sdk.BookManager;
import com.amazon.ebook.mobi8sdk.BookManagerFactory;
import com.amazon.ebook.mobi8sdk.BookSecurityManager;
import com.amazon.ebook.mobi8sdk.ContentProvider;
import com.amazon.ebook.mobi8sdk.LoggerFactory;
import com.amazon.ebook.mobi8sdk.MetadataProvider;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.Base64;

public class Mobi8SDK {
    private static final Log LOG = Log.getLog(Mobi8SDK.class.getSimpleName());

    /**
     * Opens the book at the given path.
     * @param path path of the book file
     * @param sdk the reader SDK used to derive the device PIDs
     */
    Mobi8SDK(String path, ReaderSDK sdk) throws BookException {
        // All native objects are created under the class lock because the shared factory and SDK
        // calls are serialised on it.
        mPath = path;

        try {
            synchronized(Mobi8SDK.class) {
                bookManager = bookManagerFactory.getBookManager(path);
                securityManager = bookManagerFactory.getBookSecurityManager();
                metadataProvider = bookManager.getMetadataProvider();
                // Keys must be installed before the content provider is created, since the
                // provider is built from the security manager holding the PIDs.
                loadKeysFromMetadata(metadataProvider, sdk);
                contentProvider = bookManager.getContentProvider(securityManager);
                // The logger factory is installed once, and only when debug logging is enabled.
                if (Log.isDebugEnabled()) {
                    installLoggerFactory();
                }
            }
        } catch (Mobi8SDKException ex) {
            // error code 72 is reported with its own reason
            if (ex.getErrorCode() == 72) {
                throw new BookException(ReaderException.BOOK_EXPIRED, ex);
            } else {
                throw new BookException(ReaderException.BOOK_OPEN_FAILED, ex);
            }
        }
    }

    @Override
    protected void finalize() {
        synchronized(Mobi8SDK.class) {
            // The content provider is released first, and all under the lock, matching how other
            // SDK calls are guarded.
            contentProvider.dispose();
            metadataProvider.dispose();
            securityManager.dispose();
            bookManager.dispose();
        }
    }

    String getPath() {
        return mPath;
    }

    BookManager getBookManager() {
        return bookManager;
    }

    BookSecurityManager getSecurityManager() {
        return securityManager;
    }

    ContentProvider getContentProvider() {
        return contentProvider;
    }

    /** The id the renderer keeps the book's content under: its GUID, else its ASIN, else its path. */
    String computeContentId(ReaderSDK sdk) {
        try {
            synchronized(Mobi8SDK.class) {
                final com.amazon.ebook.mobi8sdk.BookMetadata metadata = metadataProvider.getBookMetadata();
                if (metadata != null && metadata.getGUID() != null && metadata.getGUID().length() > 0) {
                    return metadata.getGUID();
                }
                if (metadata != null && metadata.getASIN() != null && metadata.getASIN().length() > 0) {
                    return metadata.getASIN();
                }
            }
        } catch (Mobi8SDKException e) {
            LOG.warning("No content id in the book metadata: " + e.getMessage());
        }
        return mPath;
    }

    /** Readies the document for the renderer; answers the cache type the renderer opens it with (its content id). */
    String createDocument(ReaderSDK sdk) {
        return computeContentId(sdk);
    }

    MetadataProvider getMetadataProvider() {
        return metadataProvider;
    }

    /**
     * The key record and parts are kept so getDeviceId can derive the same PIDs later; a failure
     * to add one PID is logged and the rest are still added.
     */
    void installKeys(byte [] keysRecord, byte[][] keys, ReaderSDK sdk) {
        bookKey = keysRecord;
        bookKeyParts = keys;
        String[] pids = derivePids(keysRecord, keys, sdk);
        if (pids != null) {
            for (int i = 0; i < pids.length; i++) {
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Adding machine PID");
                    }
                    securityManager.addMachinePID(pids[i]);
                } catch (Mobi8SDKException e) {
                    LOG.error("Failed to set ID", e);
                }
            }
        }
    }

    /**
     * Returns the Base64 of the device id alone, or, once PIDs exist, the comma-separated Base64
     * of each PID instead.
     */
    String getDeviceId(ReaderSDK sdk) {
        ReaderSecurity rs = new ReaderSecurity(sdk);
        String deviceId = rs.getDeviceId();
        StringBuffer buffer = new StringBuffer(Base64.encode(deviceId.getBytes()));
        String[] pids = derivePids(bookKey, bookKeyParts, sdk);
        if (pids != null) {
            for (int i = 0; i < pids.length; i++) {
                if (i == 0) {
                    buffer = new StringBuffer(""); //$NON-NLS-1$
                }
                buffer.append(Base64.encode(pids[i].getBytes()));
                if (i < pids.length - 1) {
                    buffer.append(',');
                }
            }
        }
        return buffer.toString();
    }

    /**
     * With no key record or an empty one, the device id itself is the only PID.
     */
    String[] derivePids(byte[] keysRecord, byte[][] keys, ReaderSDK sdk) {
        ReaderSecurity rs = new ReaderSecurity(sdk);
        String deviceId = rs.getDeviceId();
        String[] pids = null;

        if ((keysRecord == null) || (keys == null) ||
            (keysRecord.length <= 0) || (keys.length <= 0)) {
            pids = new String[1];
            pids[0] = deviceId;
        } else {
            String[] serialNumbers = rs.getSerialNumbers();
            String deviceSerial = rs.getDeviceSerialNumber();
            pids = ReaderSecurity.computePids(rs.getPrimaryKeyMaterial(), rs.getSecondaryKeyMaterial(), deviceId, deviceSerial, serialNumbers, keysRecord, keys);
        }

        return pids;
    }

    /**
     * Loads the DRM key material from the book metadata and installs the
     * PIDs derived from it.
     *
     * @param metadataProvider
     *            MetadataProvider of the book
     * @param sdk
     *            the reader SDK used to derive the PIDs
     */
    private void loadKeysFromMetadata(MetadataProvider metadataProvider, ReaderSDK sdk) {
        // Books without a keys resource install no PIDs.
        byte[] drmKeysResource = HTMLBookMetaData.getKeysResource(metadataProvider);
        if (drmKeysResource != null) {
            byte[][] keyTable = HTMLBookMetaData.getKeyValues(metadataProvider, drmKeysResource);
            installKeys(drmKeysResource, keyTable, sdk);
        }
    }

    private static void installLoggerFactory() {
        // Not synchronised itself; the only caller runs inside the class lock.
        if (!loggerInstalled) {
            LoggerFactory.setLoggerFactory(loggerFactory);
            loggerInstalled = true;
        }
    }

    private final BookManager bookManager;
    private final BookSecurityManager securityManager;
    private final ContentProvider contentProvider;
    private final MetadataProvider metadataProvider;
    private final String mPath;
    /*
     * The logger factory is shared by all instances and installed only once.
     */
    private static boolean loggerInstalled = false;
    public static final int UNDEFINED = -1;

    // Static objects shared by all Mobi8SDK instances...
    private static final BookManagerFactory bookManagerFactory =
        new BookManagerFactory();
    /**
     * Level 0 passes every message through Mobi8SDKLogger.
     */
    private static final Mobi8SDKLoggerFactory loggerFactory =
        new Mobi8SDKLoggerFactory(0);

    private byte [] bookKey;
    private byte [][] bookKeyParts;
}

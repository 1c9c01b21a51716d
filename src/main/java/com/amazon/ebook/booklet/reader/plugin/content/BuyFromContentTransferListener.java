/*
 * Filters download status updates down to those for one non-sample ebook and passes them to a
 * subclass's processStatus. Updates arrive two ways: directly from the transfer service through
 * onTransferStatus, and as an LIPC event from the target named by KAF_TARGET_NAME, after which the
 * current status is read from an LIPC property as serialized bytes and deserialized. Both paths
 * meet in handleStatus, which checks the client data against expectedCdeKey before anything
 * reaches the subclass. The constructor registers for the LIPC event, so each instance listens
 * from the moment it is created.
 */
package com.amazon.ebook.booklet.reader.plugin.content;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.TransferClientData;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * BuyFrom contents specific abstract transferlistener
 *
 */
public abstract class BuyFromContentTransferListener implements TransferListener, LipcEventListener {

    private static final Log LOG = Log.getLogger("BuyFromContentTransferListener");

    /**
     * Only transfers whose client data carries this content type pass matchesTransfer.
     */
    private static final String CDE_TYPE_EBOOK = "EBOK";

    /**
     * Compared with the cde key parsed from each status's client data; a status with any other key
     * is dropped.
     */
    protected final String expectedCdeKey;

    // 1.KAF target name: com.torvolor.kaf;
    public static final String KAF_TARGET_NAME = "com.torvolor.kaf"; //$NON-NLS-1$
    // 2.lipc event name : READER_TRANSFER_STATUS
    public static final String TRANSFER_STATUS_EVENT = "READER_TRANSFER_STATUS";//$NON-NLS-1$
    // 3.lipc property name : READER_DOWNLOAD_STATUS
    public static final String DOWNLOAD_STATUS_PROPERTY = "READER_DOWNLOAD_STATUS";//$NON-NLS-1$
    // 4. map to hold status values : statusObject
    /** The key for the status object element in the map */
    public static final String STATUS_OBJECT_KEY = "statusObject"; //$NON-NLS-1$

    private LipcTarget kafTarget;

    /**
     * If registration fails it is only logged, so statuses pushed through onTransferStatus are
     * still handled but no LIPC events arrive.
     */
    public BuyFromContentTransferListener(final String expectedCdeKey) {
        this.expectedCdeKey = expectedCdeKey;
        kafTarget = LipcService.getInstance().getDefaultSource().getTarget(KAF_TARGET_NAME); //$NON-NLS-1$ 
        try {
            kafTarget.addLipcEventListener(TRANSFER_STATUS_EVENT, this); 
        } catch (LipcException e) {
            LOG.error("there was a problem in registering to kafTarget to  listen to buy from content transfer listener");
        }
    }

    @Override
    public void onTransferStatus(TransferStatus status) {
        handleStatus(status);
    }

    @Override
    public void handleStatus(TransferStatus status) {
        // A status without client data can't be matched to a book, so it is ignored.
        if (StringUtil.isNullOrEmpty(status.getClientData())) {
            return;
        }

        if (!matchesTransfer(TransferClientData.parse(status.getClientData()))) {
            return;
        }

        processStatus(status);
    }

    public abstract void processStatus(TransferStatus status);
    

    /**
     * A transfer matches only when key and type are both non-empty, the key equals expectedCdeKey,
     * the type is EBOK and the sample flag is false or absent. For example, key K with type EBOK
     * and sample null passes, while the same data with sample true is rejected. Null parsed data
     * never matches.
     */
    private boolean matchesTransfer(final TransferClientData transferClientData) {
        if (transferClientData == null)
            return false;
        final String cdeKey = transferClientData.getCdeKey();
        final String cdeType = transferClientData.getCdeType();
        final Boolean isSample = transferClientData.isSample();

        if (StringUtil.isNullOrEmpty(cdeKey) || StringUtil.isNullOrEmpty(cdeType)) {
            return false;
        }

        return cdeKey.equals(expectedCdeKey)
                && cdeType.equals(CDE_TYPE_EBOOK)
                && (isSample == null || !isSample.booleanValue());
    }

    @Override
    public void onLipcEvent(LipcEvent event) {
        // Other event names are ignored. The event carries no status itself: the status is fetched
        // from the property, whose first list element must be a map holding the serialized bytes
        // under STATUS_OBJECT_KEY. A missing list or map, a failed cast and any exception from the
        // fetch are logged and swallowed.
        if (TRANSFER_STATUS_EVENT.equals(event.getEventName())) {
            LipcSource source = LipcService.getInstance().getDefaultSource();
            List arguments = null;
            final List<Object> parameters = new ArrayList<Object>();
            try {
                final LipcTarget kafTarget = source.getTarget(KAF_TARGET_NAME);
                arguments = kafTarget.accessProperty(DOWNLOAD_STATUS_PROPERTY, null);
                if (arguments == null) {
                    throw new Exception("argument list cannot be retrieved");
                }
                Map statusMap = (Map) arguments.get(0);
                if (statusMap == null) {
                    throw new Exception("status map cannot be retrieved");
                }

                handleStatus((TransferStatus) deserializeStatus((byte[]) statusMap.get(STATUS_OBJECT_KEY)));

            } catch (Exception e) {
                LOG.error("an error occurred while processing the status:" + e);
            }
        }
    }

    /**
     * Deserializes an object from the given bytes.
     * 
     * @param receivedByte
     *            the serialized bytes
     * @return Object the de-serialized object, or null if it cannot be read
     * @throws IOException
     *             if closing a stream fails.
     */
    public static Object deserialize(byte[] receivedByte) throws IOException {
        // Reads any serialized object from the bytes. Null input, or a read or class-lookup
        // failure, gives null, while a failure when closing the streams propagates as IOException.
        if (receivedByte == null) {
            return null;
        }
        Object object = null;
        ByteArrayInputStream byteArrayinputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayinputStream = new ByteArrayInputStream(receivedByte);
            objectInputStream = new ObjectInputStream(byteArrayinputStream);
            object = objectInputStream.readObject();

        } catch (IOException | ClassNotFoundException e) {
            LOG.error("an exception Occurred in deserializing the object:" + e);
            return null;
        } finally {
            if (byteArrayinputStream != null) {
                byteArrayinputStream.close();
            }
            if (objectInputStream != null) {
                objectInputStream.close();
            }
        }
        return object;
    }

    /**
     * Works like deserialize, but the first class the stream resolves must be TransferStatus or a
     * subtype. Anything else raises InvalidClassException, which is logged and turned into null.
     */
    private static Object deserializeStatus(byte[] receivedByte) throws IOException {
        if (receivedByte == null) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new ByteArrayInputStream(receivedByte)) {
                // Set once the first class passes, so classes resolved after it (superclasses,
                // fields) go through without the check.
                private boolean rootResolved = false;

                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    final Class<?> cls = super.resolveClass(desc);
                    if (!rootResolved) {
                        if (!TransferStatus.class.isAssignableFrom(cls)) {
                            throw new InvalidClassException(desc.getName(), "unexpected type");
                        }
                        rootResolved = true;
                    }
                    return cls;
                }
            };
            return objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LOG.error("an exception Occurred in deserializing the object:" + e);
            return null;
        } finally {
            if (objectInputStream != null) {
                objectInputStream.close();
            }
        }
    }
}

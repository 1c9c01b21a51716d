// Stand-in for the device's read-now service API: helpers for read-now downloads.
package com.amazon.kindle.restricted.readNow;

import com.amazon.kindle.content.readnow.ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class ReadNowTransferUtils {

    /** @return the object serialized in the bytes, or null if they hold none */
    public static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** @return the read-now error of a transfer error code */
    public static ReadNowActionErrorCode toErrorCode(int transferErrorCode) {
        return ReadNowActionErrorCode.OTHER_ERROR;
    }

    /** @return the transferred part as a percentage, e.g. "42%" */
    public static String formatProgress(long transferred, long total) {
        long percent = total <= 0 ? 0 : Math.min(100, transferred * 100 / total);
        return percent + "%";
    }
}

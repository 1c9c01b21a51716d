// Stand-in for the device's content-protection identity module: it holds no keys and derives no book PIDs.
package com.amazon.ebook.booklet.reader.security;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

/**
 * Gives the identifiers a protected book is checked against. On the device they come from the
 * secure store; this stand-in has none, so protected books stay closed.
 */
public class ReaderSecurity implements com.amazon.system.security.Security {
    /** Names of the engine's access requests (read text, open for search); they carry no key. */
    public static final String TEXT_PERMISSION = "text";
    public static final String SECURITY_CONTEXT = "search";
    /** The key the engine reads unprotected text with; this stand-in holds no key. */
    public static final String DEFAULT_KEY = null;

    public ReaderSecurity(ReaderSDK sdk) {
    }

    public String getDeviceId() {
        return "";
    }

    public String getDeviceSerialNumber() {
        return "";
    }

    public String getSerialNumber() {
        return "";
    }

    public String[] getSerialNumbers() {
        return new String[0];
    }

    public String getImei() {
        return "";
    }

    public String getPid() {
        return "";
    }

    public String getRealPid() {
        return "";
    }

    public String getKey() {
        return null;
    }

    public String getDrmKey() {
        return null;
    }

    public byte[] getPrimaryKeyMaterial() {
        return new byte[0];
    }

    public byte[] getSecondaryKeyMaterial() {
        return new byte[0];
    }

    public String[] getAlgorithms() {
        return new String[0];
    }

    public int getEncryptionKeyType() {
        return 0;
    }

    /** No digest on this host. */
    public com.amazon.system.security.IMessageDigest getMessageDigest() {
        return null;
    }

    /** Derives no identifiers: returns an empty list, so protected books stay closed. */
    public static String[] generatePids(com.amazon.system.security.IMessageDigest digest, int keyType, String pid,
            String serialNumber, String[] algorithms, byte[] keyNames, byte[][] keys) {
        return new String[0];
    }

    /** Derives no identifiers: returns an empty list. */
    public static String[] computePids(byte[] primary, byte[] secondary, String deviceId, String deviceSerial,
            String[] serialNumbers, byte[] keysRecord, byte[][] keys) {
        return new String[0];
    }

    /** Derives no identifiers: returns an empty list. */
    public static String[] computeMachinePids(String deviceId, String imei, String realPid, String serialNumber,
            String[] serialNumbers, byte[] keysRecord, byte[][] keys) {
        return new String[0];
    }
}

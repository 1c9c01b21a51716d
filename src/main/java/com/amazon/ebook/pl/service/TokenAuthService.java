package com.amazon.ebook.pl.service;

import java.util.Map;

/**
 * Device credentials and request signing for the store's web services.
 */
public interface TokenAuthService {

    int saveDeviceCredentials(String deviceCertPath, String devicePrivKeyPath);
    String[] getDeviceCredentials();
    /**
     * The returned Map is raw, so callers cast the keys and values they read from it.
     */
    Map getProxyHeaders(String deviceType, String serialNumber, byte[] postData);
    String getSignedDigest(byte[] data);
}

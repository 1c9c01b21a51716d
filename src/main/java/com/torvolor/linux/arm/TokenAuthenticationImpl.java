package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.TokenAuthService;

import java.util.Map;

/**
 * Token authentication backed by the native tokenauthjni library.
 */
public class TokenAuthenticationImpl implements TokenAuthService {
    static {
        // Loading this class loads tokenauthjni; without it, first use fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("tokenauthjni");
    }
    
    /**
     * This class is supposed to be instantiated through the {@link AbstractServiceProvider#getTokenAuthService} 
     * method and not directly.
     */
    TokenAuthenticationImpl() {}
    
    /**
     * @see com.amazon.ebook.pl.service.TokenAuthService#saveDeviceCredentials(java.lang.String, java.lang.String)
     */
    public int saveDeviceCredentials(String deviceCertPath, String devicePrivKeyPath) {
        // The native result code is passed through unchanged.
        return saveDeviceCredentials0(deviceCertPath, devicePrivKeyPath);
    }
    
    /**
     * @see com.amazon.ebook.pl.service.TokenAuthService#getDeviceCredentials()
     */
    public String[] getDeviceCredentials() {
        return getDeviceCredentials0();
    }

    /**
     * @see com.amazon.ebook.pl.service.TokenAuthService#getProxyHeaders(java.lang.String, java.lang.String, byte[])
     */
    public Map getProxyHeaders(String deviceType, String serialNumber, byte[] postData) {
        // The header table is returned as the native call produced it, with no check here.
        return getProxyHeaders0(deviceType, serialNumber, postData);
    }
    
    /**
     * @see com.amazon.ebook.pl.service.TokenAuthService#getSignedDigest(byte[])
     */
    public String getSignedDigest(byte[] data) {
        // The length is taken from the array itself, so the whole array is signed. A null array
        // throws NullPointerException here before any native call.
        return getSignedDigest0(data, data.length);
    }
    
    /**
     * This native method saves the device credentials.
     * @param deviceCertPath path pointing to the device cert.
     * @param devicePrivKeyPath path pointing to the device private key.
     * @return the native result code.
     */
    private static native int saveDeviceCredentials0(String deviceCertPath, String devicePrivKeyPath);
    
    /**
     * This native method returns the device credentials.
     */
    private static native String[] getDeviceCredentials0();
    
    /**
     * Returns a key-value table of HTTP headers for the proxy.
     * @param deviceType the device type
     * @param serialNumber the serial number
     * @param postData content of the HTTP POST
     * @return a table of HTTP headers.
     */
    private static native Map getProxyHeaders0(String deviceType, String serialNumber, byte[] postData);
    
    /**
     * This native method signs the given content.
     * @param content what needs to be signed.
     * @param contentSizeInByte size of the content, in the unit of byte.
     * @return the signed digest.
     */
    private static native String getSignedDigest0(byte[] content, int contentSizeInByte);
}

package com.amazon.ebook.ramp.security;

import com.amazon.ebook.util.log.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digest wrapper which requires SHA1 algorithm. The digest is null
 * if SHA1 algorithm is not available, and updates are then ignored.
 */
public class SHA1MessageDigest {

    /**
     * Handle to Log object for logging lines using universal framework.
     */
    private static final Log LOG = Log.uf("SHA1MessageDigest");
    
    /**
     * Backend MessageDigest implementation. 
     */
    MessageDigest messageDigest = null;
    
    /**
     * Constructor.
     */
    public SHA1MessageDigest() {
        
        try {
            // Only a missing algorithm is caught; the field then stays null, and every later call
            // on this wrapper turns into a no-op.
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            LOG.error(e.toString());
        }
    }

    
    /**
     * @return null if SHA1 is not available, else byte[] representing the digest.
     */
    public byte[] digest() {
        
        byte[] digest = null;
        if (messageDigest != null) {
            // MessageDigest.digest() resets the backend, so a second call without new updates
            // returns the hash of empty input, not the earlier value.
            digest = messageDigest.digest();
        }
        
        return digest;
    }
    
    /**
     * @param input byte[] to be updated into the message digest.
     */
    public void update(byte[] input) {
        
        if (messageDigest != null) {
            // While SHA-1 is unavailable, input is silently dropped, so callers get no error here
            // and only see null from digest().
            messageDigest.update(input);
        }
    }
}

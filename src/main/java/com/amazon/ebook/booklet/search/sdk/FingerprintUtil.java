package com.amazon.ebook.booklet.search.sdk;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fingerprints a set of files, so a change to any of them (added, removed, touched, resized) shows
 * as a different fingerprint.
 */
public class FingerprintUtil {

    private FingerprintUtil() {
    }

    /**
     * @param files path to { modification time, length } of each file
     * @return the hex SHA-1 of the paths with their times and lengths, in path order
     */
    public static String fingerprint(Map files) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Sorting by path keeps the hash independent of the map's order; keys must be mutually
            // comparable.
            for (Iterator i = new TreeMap(files).entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                long[] info = (long[]) entry.getValue();
                // Each value must be a long[] of at least two entries. NUL separators keep fields
                // apart: path "f", time 5, length 20 hashes "f\05\020\n".
                String line = entry.getKey() + "\0" + info[0] + "\0" + info[1] + "\n";
                digest.update(line.getBytes("UTF-8"));
            }
            byte[] hash = digest.digest();
            StringBuffer hex = new StringBuffer(hash.length * 2);
            for (int i = 0; i < hash.length; i++) {
                // Two lowercase hex digits per byte, high nibble first: 0xA3 gives "a3", 40
                // characters in all.
                hex.append(Character.forDigit((hash[i] >> 4) & 0xF, 16)).append(Character.forDigit(hash[i] & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to occur.
            throw new IOException("No SHA-1 digest: " + e.getMessage());
        }
    }
}

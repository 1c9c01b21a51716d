package com.amazon.ebook.ramp.handler;

import com.amazon.kindle.identity.Marketplace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a feature's manifest (range, timestamp, signature, one a line) and maps ranges to statuses.
 */
public class RAMPManifestFileHandler {
    private final Marketplace marketplace;

    public RAMPManifestFileHandler(Marketplace mp) {
        this.marketplace = mp;
    }

    /** The local manifest file name of a feature. */
    public String E(String featureID, boolean isScfgSeed) {
        // Example: "abc" with isScfgSeed true gives "abc.scfg.manifest", otherwise "abc.manifest".
        return featureID + (isScfgSeed ? ".scfg" : "") + ".manifest";
    }

    /** The manifest's lines (range, timestamp, signature), or null when absent or short. */
    public String[] qa(String filename) {
        List lines = new ArrayList();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(filename));
            String line;
            // Only the first three lines are kept; reading stops after a fourth line is read and
            // dropped.
            while ((line = in.readLine()) != null && lines.size() < 3) {
                lines.add(line.trim());
            }
        } catch (IOException e) {
            // A missing or unreadable file gives null, the same as a file with fewer than three
            // lines.
            return null;
        } finally {
            if (in != null) {
                // A failed close is ignored; the lines already read still count.
                try { in.close(); } catch (IOException e) { }
            }
        }
        return lines.size() < 3 ? null : (String[]) lines.toArray(new String[lines.size()]);
    }

    /** The rollout range (0 to 1) from the manifest's range line. */
    public double h(String featureID, String rangeLine, boolean isScfgSeed) {
        return Double.parseDouble(rangeLine.trim());
    }

    /** Whether a device whose seed hashes to seedHash falls inside the range. */
    public boolean a(double range, int seedHash) {
        // The long cast lets Integer.MIN_VALUE become positive. Example: -123456 gives 3456, so
        // 0.3456, which falls inside a range of 0.5.
        return (Math.abs((long) seedHash) % 10000) / 10000.0 < range;
    }

    /** Signature check of a manifest entry: no verifying key is held, so it answers false for every entry. */
    public boolean a(String featureID, double range, long timestamp, String signature, boolean isScfgSeed) {
        return false;
    }
}

// Stand-in for the device's audiobook player library: a plain stand-in that answers empty.
package com.amazon.audible.sdk.audiblefile;

public class AudibleFileMetadata {
    public String getAsin() { return null; }
    public boolean isStreaming() { return false; }
}

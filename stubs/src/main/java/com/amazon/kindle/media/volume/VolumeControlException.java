// Stand-in for the device's media host API (media.volume): a plain stand-in that answers empty.
package com.amazon.kindle.media.volume;

public class VolumeControlException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public VolumeControlException() {
    }

    public VolumeControlException(String message) {
        super(message);
    }
}

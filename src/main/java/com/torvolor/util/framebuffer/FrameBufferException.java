package com.torvolor.util.framebuffer;

/**
 * Thrown when the frame buffer driver refuses an update or query.
 */
public class FrameBufferException extends Exception {

    /**
     * Keep this fixed unless the exception's serialized form changes.
     */
    private static final long serialVersionUID = 1L;

    public FrameBufferException(String message) {
        super(message);
    }
}

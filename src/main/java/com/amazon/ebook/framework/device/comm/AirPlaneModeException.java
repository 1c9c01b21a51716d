package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when airplane mode keeps the radio off.
 */
public class AirPlaneModeException extends CommunicationException {
    /**
     * Carries only a message; no server text or cause is attached.
     */
    public AirPlaneModeException(String message) {
        super(message);
    }
}

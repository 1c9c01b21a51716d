package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.event.AudioExtensionException;

/**
 * Maps the audio service's error codes to the errors of the audio extension.
 */
public final class AudioErrorCodes {

    private AudioErrorCodes() {
    }

    /**
     * @return the audio extension error of a service error: the service's codes are the
     *         extension's; an unknown code is the general error
     */
    public static int fromServiceError(int serviceError) {
        // This relies on the codes from SERVER_NOT_INITIALIZED to SHUTDOWN_STOP_ERROR being one
        // contiguous range shared by both sides. Any other code becomes GST_GENERAL_ERROR.
        return (serviceError >= AudioExtensionException.AUDIO_SERVICE_SERVER_NOT_INITIALIZED
                && serviceError <= AudioExtensionException.AUDIO_SERVICE_SHUTDOWN_STOP_ERROR)
                ? serviceError : AudioExtensionException.AUDIO_SERVICE_GST_GENERAL_ERROR;
    }
}

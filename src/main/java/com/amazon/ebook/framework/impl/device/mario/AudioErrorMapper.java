package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;

/**
 * Turns the platform audio service's error codes into the framework's. Both number their
 * errors alike; a code the framework does not define becomes AUDIO_SERVICE_ERROR_UNKNOWN.
 */
final class AudioErrorMapper
{
    private AudioErrorMapper()
    {
    }

    static int toFrameworkError(int platformError)
    {
        // Two ranges pass through unchanged because both sides share those numbers. Codes between
        // or outside them become unknown, so the bounds must move when either side adds codes.
        if ((platformError >= AudioExtensionServiceException.AUDIO_SERVICE_ERROR_UNKNOWN
                && platformError <= AudioExtensionServiceException.AUDIO_SERVICE_LOOP_BAD_LOOP_COUNT)
            || (platformError >= AudioExtensionServiceException.AUDIO_SERVICE_CANNOT_CREATE_PIPE
                && platformError <= AudioExtensionServiceException.AUDIO_SERVICE_UNSUPPORTED_OPERATION_FOR_STREAMING_SOURCE))
        {
            return platformError;
        }
        return AudioExtensionException.AUDIO_SERVICE_ERROR_UNKNOWN;
    }
}

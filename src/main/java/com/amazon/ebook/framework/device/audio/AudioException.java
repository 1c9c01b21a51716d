package com.amazon.ebook.framework.device.audio;

import com.amazon.ebook.util.log.Logger;

/**
 * Object used to report errors of the Audio packages.
 * 
 */
public class AudioException extends Exception {

    /** Audio OK, default code */
    public static final int AUD_SRV_OK = 0;

    /** Error: playback rejected by DRM */
    public static final int AUD_SRV_ERR_DRM_REJECTION = 30;

    /** Upper bound (exclusive) of the audio service error codes */
    private static final int AUD_SRV_ERR_MAX_ERROR = 37;
    private static final int INVALID_AUDIO_ERROR_CODE = -1;

    /**
     * LIPC codes for the audio service start at this base, so a LIPC code of 256 + n maps to audio
     * code n.
     */
    private static final int AUD_SRV_BEGIN = 256;

    /** For logging */
    private final static Logger LOG = Logger.getInstance("AudioException");

    private static final long serialVersionUID = 1L;

    /** Audio service native error code */
    private int mAudSrvErrorCode = INVALID_AUDIO_ERROR_CODE;

    /** LIPC error code */
    private int mLipcErrorCode = AUD_SRV_BEGIN;

    /**
     * Constructs a new <code>AudioException</code> with the specified LIPC
     * error code and cause.
     * 
     * @param errorCode
     * @param cause
     * 
     */
    public AudioException(final int errorCode, final Throwable cause) {
        // Passes an empty message rather than null.
        this("", errorCode, cause);
    }

    /**
     * Constructs a new <code>AudioException</code> with the specified message,
     * LIPC error code and cause.
     * 
     * @param message
     * @param lipcErrorCode
     * @param cause
     */
    public AudioException(final String message, final int lipcErrorCode, final Throwable cause) {
        super(message, cause);
        mLipcErrorCode = lipcErrorCode;
        // Derived once here from the LIPC code. getErrorCode returns this stored value and never
        // recomputes it.
        mAudSrvErrorCode = toAudioErrorCode(mLipcErrorCode);
    }

    /**
     * Returns the native Audio Service error code.
     * 
     * @return the error code, or -1 if it is invalid.
     */
    public int getErrorCode() {
        return mAudSrvErrorCode;
    }

    /**
     * Debugging purpose.
     * 
     */
    @Override
    public void printStackTrace() {
        // Only a failed mapping is logged, and the stack trace itself is always printed.
        if (mAudSrvErrorCode == INVALID_AUDIO_ERROR_CODE && Logger.isEnabled()) {
            LOG.log("This AudioException object has invalid audio error code");
        }
        super.printStackTrace();
    }

    /**
     * Converts LIPC error code to native Audio Service error code.
     * 
     * @param lipcErrorCode
     * @return INVALID_AUDIO_ERROR_CODE (-1) if the LIPC error code does not
     *         match one of the Audio Service's error codes.
     */
    private int toAudioErrorCode(final int lipcErrorCode) {
        // For example, LIPC 286 gives 30 (AUD_SRV_ERR_DRM_REJECTION) and 256 gives 0 (AUD_SRV_OK).
        final int audioErrorCode = lipcErrorCode - AUD_SRV_BEGIN;
        // The range is 0 up to but excluding 37. LIPC 293 gives 37 and LIPC 255 gives -1, so both
        // fall outside and are reported as -1.
        if (audioErrorCode >= AUD_SRV_OK && audioErrorCode < AUD_SRV_ERR_MAX_ERROR) {
            return audioErrorCode;
        } else {
            return INVALID_AUDIO_ERROR_CODE;
        }
    }

}

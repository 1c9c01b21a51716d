package com.amazon.ebook.framework.service.media.event;

import com.amazon.ebook.util.log.Logger;

public class AudioException extends Exception {
    public static final int AUD_SRV_OK=0;
    public static final int AUD_SRV_ERR_DRM_REJECTION=30;

    private static final int AUD_SRV_BEGIN=256;
    private static final int AUD_SRV_ERR_MAX_ERROR = 37;

    private static final int INVALID_AUDIO_ERROR_CODE=-1;

    private int mAudSrvErrorCode = INVALID_AUDIO_ERROR_CODE;

    /**
     * Starts at AUD_SRV_BEGIN, which maps to AUD_SRV_OK, but every constructor overwrites it with
     * the caller's code.
     */
    private int mLipcErrorCode = AUD_SRV_BEGIN;

    private static final Logger LOG = Logger.getInstance("AudioException");

    private static final long serialVersionUID = 1L;

    public AudioException (String message, int lipcErrorCode, Throwable cause) {
        super(message, cause);
        mLipcErrorCode = lipcErrorCode;
        mAudSrvErrorCode = toAudSrvErrorCode(mLipcErrorCode);
    }

    public AudioException (int lipcErrorCode, Throwable cause) {
        this("", lipcErrorCode, cause);
    }

    /**
     * Get error code which can be used to distinguish different errors
     * @return error code
     */
    public int getErrorCode () {
        return mAudSrvErrorCode;
    }

    // Maps a lipc error code onto the audio service range, or INVALID_AUDIO_ERROR_CODE if outside it.
    private int toAudSrvErrorCode (int lipcErrorCode) {
        // Lipc codes from 256 to 292 map to 0..36; for example 286 gives 30
        // (AUD_SRV_ERR_DRM_REJECTION), while 255 or 293 give -1.
        int audSrvErrorCode = lipcErrorCode - AUD_SRV_BEGIN;

        if (audSrvErrorCode >= AUD_SRV_OK && audSrvErrorCode < AUD_SRV_ERR_MAX_ERROR) {
            return audSrvErrorCode;
        } else {
            return INVALID_AUDIO_ERROR_CODE;
        }
    }
}

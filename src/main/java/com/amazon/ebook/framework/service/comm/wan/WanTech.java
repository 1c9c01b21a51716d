package com.amazon.ebook.framework.service.comm.wan;

/**
 * The radio technology the wide area network modem uses.
 */
public enum WanTech {
    /**
     * NONE means no technology; the others are the modem's radio kinds.
     */
    NONE, PRIMARY, SECONDARY, CDMA
}

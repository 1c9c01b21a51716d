/*
 * Lists the kinds of subtle just-in-time message. Each kind carries a fixed metric name. For NONE,
 * SubtleJITAssets.forType returns no assets.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.jit;

/**
 * Types of subtle Just In Time messaging.
 */
public enum SubtleJITType {
    
    AUTO_SHELF_EXPERIENCE_ENABLED("DisplayedAutoshelfEnabledSubtleJIT"),
    AUTO_SHELF_EXPERIENCE_DISABLED("DisplayedAutoshelfDisabledSubtleJIT"),
    SENSITIVE_BOOK_EXPERIENCE("DisplayedSensitiveSubtleJIT"),
    ERROR("DisplayedErrorSubtleJIT"),
    OFFLINE("DisplayedOfflineSubtleJIT"),
    NONE("DisplayedNoSubtleJIT");
    
    /** Metric name */
    public final String metricName;
    
    SubtleJITType(String metricName) {
        
        this.metricName = metricName;
    }
}

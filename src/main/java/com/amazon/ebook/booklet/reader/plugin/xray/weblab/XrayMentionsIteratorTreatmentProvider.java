package com.amazon.ebook.booklet.reader.plugin.xray.weblab;

/**
 * Determines whether the Xray Mentions Iterator is turned on.
 */
@FunctionalInterface
public interface XrayMentionsIteratorTreatmentProvider {
    
    /**
     * Checks if the Xray Mentions Iterator is enabled.
     */
    public boolean isEnabled();
}

package com.amazon.ebook.booklet.reader.sdk;

/**
 * The reader's capability switch: on by default; the reader turns it off for samples and while
 * flash memory is low (restricted capabilities), and on again when its UI is set up.
 */
public class UiSettings {

    /**
     * volatile, so a switch made on one thread is seen by others without locking.
     */
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}

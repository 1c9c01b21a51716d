package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

/**
 * Interface that should be implemented by JIT tutorial instances that get added through reader
 * JIT handler.
 */
public interface JITTutorial {
    /**
     * Check whether the JITT is configured to be enabled currently.
     */
    boolean isEnabled();
    /**
     * Check whether the JITT is configured to be dismissable currently.
     */
    boolean isDismissable();

    /**
     * Check whether the JITT is active on the current screen.
     */
    boolean isActive();

    /**
     * Check whether the JITT is configured to show up on book open.
     */
    boolean canShowOnBookOpen();

    /**
     * Show the JITT on the current screen.
     */
    void show();

    /**
     * Get the priority of the JITT.
     */
    int getPriority();

    /**
     * Get the id of the associated tutorial.
     */
    String getTutorialId();

    /**
     * Indicate whether the content is supported by the JITT.
     */
    boolean isContentSupported();

    /**
     * Get the number of times the JITT was shown to the user.
     */
    int getShowCount();

    /**
     * Check the validity of the tutorial.
     */
    boolean isValid();
}

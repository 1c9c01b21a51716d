package com.amazon.ebook.framework.kos.progress;

/**
 * The progress of a long operation (deleting items...) under the name its callers use.
 */
public class ProgressOptions extends ProgressTracker {
}

package com.amazon.ebook.framework.kos.progress;

/**
 * The progress of a long operation (deleting items...).
 */
public class ProgressOptions extends ProgressTracker {
}

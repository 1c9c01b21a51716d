/*
 * Declares an enabled check plus adding and removing progress listeners.
 */
package com.amazon.ebook.framework.service;

/**
 * Notifies registered {@link ProgressListener}s.
 */
public interface PlaybackListener {
	boolean isEnabled();
	void addListener(ProgressListener l);
	void removeListener(ProgressListener l);
}

/*
 * Callback contract for a start event and for progress updates carrying a time value.
 */
package com.amazon.ebook.framework.service;

public interface ProgressListener {
	void onStart();
	void onProgress(long progressTime);
}

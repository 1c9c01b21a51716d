package com.amazon.ebook.mobi8sdk;

/**
 * A resource copied out of the engine; the native side fills its bytes.
 */
/* package */class Mobi8SDKResource implements Resource {
	private byte[] content;

	public byte[] getContent() {
		return content;
	}

	/**
	 * Holds no native handle, so there is nothing to free.
	 */
	public void dispose() {
		// Only drops the bytes, so getContent returns null afterwards.
		content = null;
	}
}

/*
 * Wraps a native word iterator that hands out Mobi8SDKWord objects. next passes one empty word to
 * native next; next(int) preallocates empty words, takes a count from native nextblock, and
 * returns null when it is 0 or less. dispose calls the native deletion and resets the handle to 0.
 */
package com.amazon.ebook.mobi8sdk;

/* package */class Mobi8SDKWordIterator implements WordIterator {

	public Mobi8SDKWordIterator() {
		init();
	}

	public boolean hasNext() throws Mobi8SDKException {
		return hasnext();
	}

	public Word next() throws Mobi8SDKException {
		Word word = new Mobi8SDKWord();
		next((Mobi8SDKWord) word);
		return word;
	}

	public Word[] next(int bufferLength) throws Mobi8SDKException {
		Mobi8SDKWord[] buffer = new Mobi8SDKWord[bufferLength];

		for (int i = 0; i < bufferLength; i++) {
			buffer[i] = new Mobi8SDKWord();
		}

		int count = nextblock(buffer, bufferLength);
		if (count <= 0) {
			return null;
		} else if (count != bufferLength) {
			// Example: bufferLength 10 and count 4 give a new 4-element array holding the first
			// four words; resizeArray keeps the Mobi8SDKWord component type, so the cast holds.
			buffer = (Mobi8SDKWord[]) resizeArray(buffer, count);
		}

		return buffer;
	}

	public void gotoPosition(long position) throws Mobi8SDKException {
		gotoposition(position);
	}

	public void finalize() {
		dispose();
	}

	public void dispose() {
		deletenativehandle();
		init();
	}

	private void init() {
		handle = 0;
	}

	private static Object resizeArray(Object oldArray, int newSize) {

		int oldSize = java.lang.reflect.Array.getLength(oldArray);

		Class elementType = oldArray.getClass().getComponentType();

		Object newArray = java.lang.reflect.Array.newInstance(elementType,
				newSize);

		int preserveLength = Math.min(oldSize, newSize);

		if (preserveLength > 0) {

			System.arraycopy(oldArray, 0, newArray, 0, preserveLength);
		}

		return newArray;
	}

	private native void next(Mobi8SDKWord word);

	private native int nextblock(Mobi8SDKWord[] buffer, int bufferLength);

	private native boolean hasnext();

	private native void deletenativehandle();

	private native void gotoposition(long position);

	private long handle;
}

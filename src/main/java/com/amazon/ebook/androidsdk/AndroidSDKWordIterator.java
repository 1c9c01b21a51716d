/*
 * Java front for a native word iterator. hasNext, next and gotoPosition each forward to a native
 * instance method that is given no handle argument. next creates an empty AndroidSDKWord, lets the
 * native call fill it, and returns it. dispose deletes the native state and zeroes the handle, and
 * finalize calls dispose.
 */
package com.amazon.ebook.androidsdk;

class AndroidSDKWordIterator implements WordIterator {
    public AndroidSDKWordIterator() {
        init();
    }

    @Override
    public boolean hasNext() throws AndroidSDKException {
        return hasnext();
    }

    @Override
    public Word next() throws AndroidSDKException {
        AndroidSDKWord returnWord = new AndroidSDKWord();
        next(returnWord);
        return returnWord;
    }

    @Override
    public void gotoPosition(long position) throws AndroidSDKException {
        gotoposition(position);
    }

    public void dispose() {
        deletenativehandle();
        init();
    }

    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    /**
     * Java code here only sets this handle to 0; any other value comes from native code.
     */
    private long handle;

    private native void next(AndroidSDKWord word);

    private native boolean hasnext();

    private native void deletenativehandle();

    private native void gotoposition(long position);
}

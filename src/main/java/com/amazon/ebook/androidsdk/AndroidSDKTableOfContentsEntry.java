/*
 * Wraps one node of a native table of contents that is reached through the long handle. Java code
 * here only ever sets that handle to 0, so any nonzero value comes from the native calls. Each
 * accessor first checks that the handle is nonzero, then passes it to a private native method.
 * Navigation methods build an empty entry, give it and this handle to a native call, and turn the
 * returned status into an entry, null or an exception. dispose releases the native node and resets
 * the handle to 0, which makes every later accessor throw; finalize calls dispose.
 */
package com.amazon.ebook.androidsdk;

class AndroidSDKTableOfContentsEntry implements
        TableOfContentsEntry {
    /**
     * Status codes that the navigation methods turn into null rather than an error. Each code is
     * checked only by its own method, so a parent lookup that returned the first-child code would
     * throw.
     */
    public static int TOC_PARENT_NOT_FOUND = 36;
    public static int TOC_FIRST_CHILD_NOT_FOUND = 37;
    public static int TOC_LAST_CHILD_NOT_FOUND = 38;
    public static int TOC_NEXT_ENTRY_NOT_FOUND = 45;
    public static int TOC_PREV_ENTRY_NOT_FOUND = 46;
    /**
     * Native node handle. 0 means not yet filled by a native call, or already disposed.
     */
    private long handle;

    public AndroidSDKTableOfContentsEntry() {
        init();
    }

    @Override
    public int getLevel() throws AndroidSDKException {
        // The same guard opens every accessor, so a new or disposed entry fails in Java before any
        // native call sees a handle of 0.
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }
        return getlevel(handle);
    }

    @Override
    public int getLength() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        return getlength(handle);
    }

    @Override
    public int getPosition() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        return getposition(handle);
    }

    @Override
    public String getNodeClass() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        return getnodeclass(handle);
    }

    @Override
    public String getLabel() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        return getlabel(handle);
    }

    @Override
    public String[] getAuthors() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        String authors[] = getauthors(handle);
        return authors;
    }

    @Override
    public String[] getDescription() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        String descriptions[] = getdescription(handle);
        return descriptions;
    }

    @Override
    public Resource[] getImages() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }

        // Two-slot out array that the native loader fills: the native list handle at
        // RESOURCE_LIST_HANDLE_INDEX and the resource count at RESOURCE_LIST_COUNT_INDEX.
        long[] resourceMetadata = new long[2];
        loadResources(resourceMetadata);

        long resourceHandle = resourceMetadata[RESOURCE_LIST_HANDLE_INDEX];
        long totalResource = resourceMetadata[RESOURCE_LIST_COUNT_INDEX];

        // The array is sized from the native count cast to int, so a count of 0 gives an empty
        // array and no further work in the loop.
        AndroidSDKResource[] resources = new AndroidSDKResource[(int)totalResource];

        // copyResources is given an array that already holds one fresh AndroidSDKResource per
        // resource, with no null slots.
        for (int i = 0; i < totalResource; i++) {
            resources[i] = new AndroidSDKResource();
        }

        copyResources(resources, resourceHandle);
        // The native list is deleted only after the copy. The returned Java objects therefore
        // cannot depend on resourceHandle, which is freed at this point.
        deleteResources(resourceHandle);

        return resources;
    }


    @Override
    public TableOfContentsEntry getFirstChild() throws AndroidSDKException {

        long result = 0;
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }

        // The new entry starts with handle 0 and serves as an out-parameter for the native call.
        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();

        result = getfirstchild(tableOfContentsEntryInst, handle);

        // Status mapping, for example: a result of TOC_FIRST_CHILD_NOT_FOUND gives null, 0 returns
        // the new entry, and any other value such as 5 throws.
        if (result == TOC_FIRST_CHILD_NOT_FOUND) {
            return null;
        }
        if (result != 0) {
            throw new AndroidSDKException("Error getFirstChild Native call unsuccessful");
        }
        return tableOfContentsEntryInst;
    }

    @Override
    public TableOfContentsEntry getLastChild() throws AndroidSDKException {

        long result = 0;
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }

        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();

        result = getlastchild(tableOfContentsEntryInst, handle);

        if (result == TOC_LAST_CHILD_NOT_FOUND) {
            return null;
        }
        if (result != 0) {
            throw new AndroidSDKException("Error getLastChild Native call unsuccessful");
        }
        return tableOfContentsEntryInst;
    }

    @Override
    public TableOfContentsEntry[] getChildren() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }
        // No status is checked here. Whatever array the native call returns, including null, goes
        // straight to the caller.
        AndroidSDKTableOfContentsEntry tocHandles[] = getchildren(handle);
        return tocHandles;
    }

    @Override
    public TableOfContentsEntry getParent() throws AndroidSDKException {
        long result = 0;
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }

        // Same out-parameter and status pattern as getFirstChild, with TOC_PARENT_NOT_FOUND as the
        // null case.
        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();
        result = getparent(tableOfContentsEntryInst, handle);

        if (result == TOC_PARENT_NOT_FOUND) {
            return null;
        }
        if (result != 0) {
            throw new AndroidSDKException("Error getparent Native call unsuccessful");
        }
        return tableOfContentsEntryInst;
    }

    @Override
    public TableOfContentsEntry getNextEntry() throws AndroidSDKException {
        long result = 0;
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }

        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();
        result = getnextentry(tableOfContentsEntryInst, handle);

        if (result == TOC_NEXT_ENTRY_NOT_FOUND) {
            return null;
        }
        if (result != 0) {
            throw new AndroidSDKException("Error getNextEntry Native call unsuccessful");
        }
        return tableOfContentsEntryInst;
    }

    @Override
    public TableOfContentsEntry getPreviousEntry() throws AndroidSDKException {
        long result = 0;
        if (handle == 0) {
            throw new AndroidSDKException("Error TableOfContentsEntry not initialized");
        }

        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();
        result = getpreviousentry(tableOfContentsEntryInst, handle);

        if (result == TOC_PREV_ENTRY_NOT_FOUND) {
            return null;
        }
        if (result != 0) {
            throw new AndroidSDKException("Error getPreviousEntry Native call unsuccessful");
        }
        return tableOfContentsEntryInst;
    }

    @Override
    public void dispose() {
        // The current handle goes to native delete even when it is 0. Resetting it afterwards
        // means a second dispose, or the one from finalize, passes 0.
        deletetableofcontentsentry(handle);
        init();
    }

    /**
     * Runs dispose when the object is collected, so the native node is released even if the caller
     * never disposed the entry.
     */
    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    private native int getlevel(long nativeHandle);

    private native int getlength(long nativeHandle);

    private native int getposition(long nativeHandle);

    private native String getnodeclass(long nativeHandle);

    private native String getlabel(long nativeHandle);

    private native String[] getauthors(long nativeHandle);

    private native String[] getdescription(long nativeHandle);

    private native String[] getimages(long nativeHandle);

    private native long getfirstchild(
        AndroidSDKTableOfContentsEntry child,
        long nativeHandle);

    private native long getlastchild(
        AndroidSDKTableOfContentsEntry child,
        long nativeHandle);

    private native AndroidSDKTableOfContentsEntry[] getchildren(
        long nativeHandle);

    private native long getparent(
        AndroidSDKTableOfContentsEntry parent,
        long nativeHandle);

    private native long getnextentry(
        AndroidSDKTableOfContentsEntry nextEntry,
        long nativeHandle);

    private native long getpreviousentry(
        AndroidSDKTableOfContentsEntry previousEntry,
        long nativeHandle);

    private native void loadResources(long[] resourceMetadata);
    private native void copyResources(AndroidSDKResource[] resources, long resourceHandle);
    private native void deleteResources(long resourceHandle);
    private native void deletetableofcontentsentry(long nativeHandle);

    /**
     * Slot positions in the two-element array that loadResources fills.
     */
    private static final int RESOURCE_LIST_HANDLE_INDEX = 0;
    private static final int RESOURCE_LIST_COUNT_INDEX = 1;
}

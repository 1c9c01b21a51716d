/*
 * Wraps one native table-of-contents entry, identified by the opaque long handle, behind the
 * TableOfContentsEntry interface. The attribute and navigation methods first reject an entry whose
 * handle is 0 with Mobi8SDKException, then pass the handle to a matching native method.
 * Single-entry lookups create a fresh entry, hand it to native code with this handle, and map the
 * returned status to that entry, to null or to an exception. dispose passes the handle to the
 * native delete and resets it to 0, after which the guarded methods throw.
 */
package com.amazon.ebook.mobi8sdk;

/* package */class Mobi8SDKTableOfContentsEntry implements
		com.amazon.ebook.mobi8sdk.TableOfContentsEntry {

	/**
	 * Starts with handle 0; no Java code in this class assigns a nonzero handle.
	 */
	public Mobi8SDKTableOfContentsEntry() {
		init();
	}

	public int getLevel() throws Mobi8SDKException {
		// A handle of 0 means never bound or already disposed; the same check guards each
		// attribute and navigation method.
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error Mobi8SDKTableOfContentsEntry not initialized");
		}
		return getlevel(handle);
	}

	public int getLength() throws Mobi8SDKException {
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error Mobi8SDKTableOfContentsEntry not initialized");
		}
		return getlength(handle);
	}

	public int getPosition() throws Mobi8SDKException {
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error Mobi8SDKTableOfContentsEntry not initialized");
		}
		return getposition(handle);
	}

	public String getNodeClass() throws Mobi8SDKException {
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error Mobi8SDKTableOfContentsEntry not initialized");
		}
		return getnodeclass(handle);
	}

	public String getLabel() throws Mobi8SDKException {
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error Mobi8SDKTableOfContentsEntry not initialized");
		}
		return getlabel(handle);
	}

	public TableOfContentsEntry getFirstChild() throws Mobi8SDKException {
		long status = 0;
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}
		// The fresh entry starts with handle 0 and goes to the native call along with this entry's
		// handle; it is returned only when the status is 0.
		Mobi8SDKTableOfContentsEntry childEntry = new Mobi8SDKTableOfContentsEntry();
		status = getfirstchild(childEntry, handle);
		// The not-found status maps to null, so an entry without children yields null rather than
		// an exception; any other nonzero status throws.
		if (status == Mobi8SDKTableOfContentsEntry.TOC_FIRST_CHILD_NOT_FOUND) {
			return null;
		}
		if (status != 0) {
			String errorMsg = "Error getFirstChild Native call unsuccessful";
			throw new Mobi8SDKException(errorMsg);
		}
		return childEntry;
	}

	public TableOfContentsEntry getLastChild() throws Mobi8SDKException {
		long status = 0;
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}
		Mobi8SDKTableOfContentsEntry childEntry = new Mobi8SDKTableOfContentsEntry();
		status = getlastchild(childEntry, handle);
		// Same mapping as getFirstChild, with its own not-found code.
		if (status == Mobi8SDKTableOfContentsEntry.TOC_LAST_CHILD_NOT_FOUND) {
			return null;
		}
		if (status != 0) {
			String errorMsg = "Error getLastChild Native call unsuccessful";
			throw new Mobi8SDKException(errorMsg);
		}
		return childEntry;
	}

	public TableOfContentsEntry[] getChildren() throws Mobi8SDKException {
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}
		// The native method returns the array directly, so there is no status code to check here.
		return getchildren(handle);
	}

	public TableOfContentsEntry getParent() throws Mobi8SDKException {
		long status = 0;
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}

		Mobi8SDKTableOfContentsEntry parentEntry = new Mobi8SDKTableOfContentsEntry();
		status = getparent(parentEntry, handle);
		// An entry without a parent yields null through this status rather than an exception.
		if (status == Mobi8SDKTableOfContentsEntry.TOC_PARENT_NOT_FOUND) {
			return null;
		}
		if (status != 0) {
			String errorMsg = "Error getparent Native call unsuccessful";
			throw new Mobi8SDKException(errorMsg);
		}
		return parentEntry;
	}

	public TableOfContentsEntry getNextEntry() throws Mobi8SDKException {
		long status = 0;
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}

		Mobi8SDKTableOfContentsEntry nextEntry = new Mobi8SDKTableOfContentsEntry();
		status = getnextentry(nextEntry, handle);
		// The not-found status returns null, which ends a forward walk; any other nonzero status
		// throws.
		if (status == Mobi8SDKTableOfContentsEntry.TOC_NEXT_ENTRY_NOT_FOUND) {
			return null;
		}
		if (status != 0) {
			String errorMsg = "Error getNextEntry Native call unsuccessful";
			throw new Mobi8SDKException(errorMsg);
		}
		return nextEntry;
	}

	public TableOfContentsEntry getPreviousEntry() throws Mobi8SDKException {
		long status = 0;
		if (this.handle == 0) {
			throw new Mobi8SDKException(
					"Error TableOfContentsEntry not initialized");
		}

		Mobi8SDKTableOfContentsEntry previousEntry = new Mobi8SDKTableOfContentsEntry();
		status = getpreviousentry(previousEntry, handle);
		// The not-found status returns null, which ends a backward walk; any other nonzero status
		// throws.
		if (status == Mobi8SDKTableOfContentsEntry.TOC_PREV_ENTRY_NOT_FOUND) {
			return null;
		}
		if (status != 0) {
			String errorMsg = "Error getPreviousEntry Native call unsuccessful";
			throw new Mobi8SDKException(errorMsg);
		}
		return previousEntry;
	}

	public Resource[] getImageResourcesByTagName(String tagName)
			throws Mobi8SDKException {

		// Reads no handle of this entry; everything comes from the tag name.
		long resourceHandle, numberResources;

		long resourceParams[] = new long[2];
		// The native loader writes the resource-list handle into slot 0 and the resource count
		// into slot 1.
		loadResources(resourceParams, tagName);

		resourceHandle = resourceParams[Mobi8SDKTableOfContentsEntry.RESOURCE_LIST_HANDLE_INDEX];
		numberResources = resourceParams[Mobi8SDKTableOfContentsEntry.RESOURCE_LIST_COUNT_INDEX];

		// The count is cast to int, and a count of 0 gives an empty array; every slot is
		// preallocated before the array reaches copyResources.
		Mobi8SDKResource[] resources = new Mobi8SDKResource[(int) numberResources];
		for (int i = 0; i < numberResources; i++) {
			resources[i] = new Mobi8SDKResource();
		}
		copyResources(resources, resourceHandle);
		// The native list is deleted only after copyResources has run, so the copy still reads a
		// live list; resourceHandle is not used after this.
		deleteResources(resourceHandle);

		return resources;
	}

	public String[] getStringsByTagName(String tagName)
			throws Mobi8SDKException {
		// Passes only the tag name, not this entry's handle, to native code.
		return (getstringsbytagname(tagName));
	}

	public void finalize() {
		// Garbage collection reaches dispose here as well, so an entry disposed explicitly goes
		// through dispose a second time with handle 0.
		dispose();
	}

	public void dispose() {
		// The native delete runs before init resets the handle, so it receives the old handle, and
		// later guarded calls throw.
		deletetableofcontentsentry(handle);
		init();
	}

	private void init() {
		handle = 0;
	}

	/**
	 * Slot indexes into the two-element array written by loadResources.
	 */
	private static final int RESOURCE_LIST_HANDLE_INDEX = 0;

	private static final int RESOURCE_LIST_COUNT_INDEX = 1;

	private long handle;

	private native int getlevel(long handle);

	private native int getlength(long handle);

	private native int getposition(long handle);

	private native String getnodeclass(long handle);

	private native String getlabel(long handle);

	private native long getfirstchild(Mobi8SDKTableOfContentsEntry entry,
			long handle);

	private native long getlastchild(Mobi8SDKTableOfContentsEntry entry,
			long handle);

	private native Mobi8SDKTableOfContentsEntry[] getchildren(long handle);

	private native long getparent(Mobi8SDKTableOfContentsEntry entry,
			long handle);

	private native long getnextentry(Mobi8SDKTableOfContentsEntry entry,
			long handle);

	private native long getpreviousentry(Mobi8SDKTableOfContentsEntry entry,
			long handle);

	private native String[] getstringsbytagname(String tagName);

	private native void loadResources(long[] resourceParams, String tagName);

	private native void copyResources(Mobi8SDKResource[] resources,
			long handle);

	private native void deleteResources(long handle);

	private native void deletetableofcontentsentry(long handle);

	/**
	 * Native status codes meaning the requested neighbour does not exist; the navigation methods
	 * map each to null.
	 */
	public static int TOC_PARENT_NOT_FOUND = 36;

	public static int TOC_FIRST_CHILD_NOT_FOUND = 37;

	public static int TOC_LAST_CHILD_NOT_FOUND = 38;

	public static int TOC_NEXT_ENTRY_NOT_FOUND = 45;

	public static int TOC_PREV_ENTRY_NOT_FOUND = 46;
}

package com.amazon.ebook.framework.kos.event;

/**
 * Told of changes of the content on the device: files changed on the file system, titles to be
 * indexed again. A listener overrides the ones it cares about.
 */
public interface ContentEventListener {
}

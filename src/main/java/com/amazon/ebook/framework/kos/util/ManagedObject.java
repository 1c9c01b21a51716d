package com.amazon.ebook.framework.kos.util;

/**
 * An object the framework manages (starts and stops).
 */
public interface ManagedObject {
}

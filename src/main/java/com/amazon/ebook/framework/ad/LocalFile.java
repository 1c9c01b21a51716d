/*
 * Describes a file on the device by path, name, checksum, size and status, and offers delete,
 * existence and path-comparison calls.
 */
package com.amazon.ebook.framework.ad;

public interface LocalFile
{
    String getFilePath();
    
    String getFileName();
    
    String resolvePath(final String s);
    
    String getChecksum();
    
    long getSize();
    
    void setSize(final long p0);
    
    int getStatus();
    
    int delete();
    
    boolean exists();
    
    boolean isSameAs(final String p0);

    /** Whether the file is on the device: exists(). */
    default boolean isLocal() { return exists(); }
}

package com.amazon.ebook.framework.ad;

/**
 * One file of an ad unit (downloaded or in the package), checked against its checksum.
 */
public interface AdResource extends AdImage {

    String getSourceUrl();

    long getSize();

    void setSize(long size);

    /** Returns a status code. */
    int delete();

    /**
     * Copies only the size, not the file.
     */
    void copySizeFrom(AdResource source);

    boolean verify();

    boolean verifyIn(String baseUrl);

    String getExpectedChecksum();

    /** Deletes the folder holding the file; a status code as delete(). */
    int deleteParentDirectory();

    /** The file's expected MD5 checksum. */
    default String getMd5() { return getExpectedChecksum(); }

    /** The creative the file belongs to: its source. */
    default String getCreativeId() { return getSourceUrl(); }

    /**
     * Removes the whole folder holding the file, not just the file.
     */
    default int removeDirectory() { return deleteParentDirectory(); }
}

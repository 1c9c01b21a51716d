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

    void copySizeFrom(AdResource source);

    boolean verify();

    boolean verifyIn(String baseUrl);
}

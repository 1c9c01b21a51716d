/*
 * Exposes a rendered screen's size, byte pixels and release.
 */
package com.amazon.ebook.booklet.reader.sdk.internal;

public interface ScreenImage
{
    int getWidth();

    int getHeight();

    byte getPixel(int x, int y);

    void release();
}

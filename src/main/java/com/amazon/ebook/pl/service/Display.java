package com.amazon.ebook.pl.service;

import java.awt.Container;
import java.awt.Rectangle;

/**
 * The device's display: frame, bounds, resolution, frame buffer and repaint.
 */
public interface Display {

    Container getFrame();
    /**
     * The frame buffer service is reached only through this method. getFrameBuffer, getDriver and
     * getDisplay all return it.
     */
    FrameBufferService getEventService();
    Rectangle getBounds();
    int getPixelSize2();
    java.io.InputStream openFrameBuffer();
    int getDisplayDpi();
    String getWaveformVersion();
    void drawBarcode();

    default Container getRootContainer() { return getFrame(); }
    default FrameBufferService getFrameBuffer() { return getEventService(); }
    default java.io.InputStream getFrameBufferStream() { return openFrameBuffer(); }
    default int getDpi() { return getDisplayDpi(); }
    /**
     * This is the value getDisplayType tests. For example, 8 gives "gray" and 16 gives "color".
     */
    default int getColorDepth() { return getPixelSize2(); }
    default FrameBufferService getDriver() { return getEventService(); }
    /** The display device itself (its frame buffer: orientation, clearing). */
    default FrameBufferService getDisplay() { return getEventService(); }
    default Container getDrawingSurface() { return getFrame(); }
    /** "gray" for an e-ink panel of up to 8 bits a pixel, else "color". */
    default String getDisplayType() { return getPixelSize2() > 8 ? "color" : "gray"; }

    /** @return true: the e-ink display refreshes with the GL16 waveform */
    default boolean supportsGL16() { return true; }
    /** Whether the display shows the UI; this display is always on. */
    default boolean isEnabled() { return true; }
}

package com.amazon.ebook.pl.service;

import java.awt.Container;
import java.awt.Rectangle;

/**
 * The device's display: frame, bounds, resolution, frame buffer and repaint.
 */
public interface Display {

    Container getFrame();
    FrameBufferService getEventService();
    Rectangle getBounds();
    int getPixelSize2();
    java.io.InputStream openFrameBuffer();
    int getDisplayDpi();
    String getWaveformVersion();
    void drawBarcode();
}

/*
 * Callbacks for a scrubber over fixed-format pages; the default from
 * FixedFormatController.createScrubberController ignores scrub positions, draws nothing, and
 * returns null thumbnails and screen info.
 */
package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.awt.Graphics;
import java.awt.Insets;
import java.io.ByteArrayOutputStream;

import javax.swing.JFrame;

/**
 * FixedFormatScrubberController interface.
 * 
 */
public interface FixedFormatScrubberController {
    public void onScrubPosition(String percent, Position position);

    /**
     * The result reports whether a scrubber was drawn; the default returns false.
     */
    public boolean drawScrubber(Graphics g, JFrame frame, Insets insets);

    public ByteArrayOutputStream captureThumbnail();

    public ScreenInfo getScreenInfo();
}

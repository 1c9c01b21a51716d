/*
 * Paints a fixed image at the origin of the graphics context through ScreenHolder, and a null
 * image draws nothing.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.kgt.ScreenHolder;

import java.awt.Graphics;
import java.awt.Image;

public class ImageComponent implements Paintable
{
    private final Image image;

    public ImageComponent (Image image)
    {
        this.image = image;
    }

	public void paint (Graphics g)
    {
        if (image != null)
            ScreenHolder.drawImage (image, g, 0, 0);
    }
}

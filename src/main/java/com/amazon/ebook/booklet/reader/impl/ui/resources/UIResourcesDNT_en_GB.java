/*
 * Holds image paths and pixel geometry with no translated text. Image file names sit in the
 * default table. Tap areas, panel rectangles, a keyboard size and expand margins sit in tables
 * named for 167 and 212, which share the same seven keys.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;

/**
 * The <CODE>UIResourcesDNT</CODE> represents the ResourceBundle behind the
 * not localized UI elements.
 */
public class UIResourcesDNT_en_GB
extends KindleResourceBundle {

    /**
     * Constructor.
     */
    public UIResourcesDNT_en_GB() {


        // All four values are plain path strings, so getString works on each key.
        CONTENTS_DEFAULT = new Object[][] {
            { "annotation.decoration.bookmark.img", "resources/bookmark.gif" },
            { "image.icon.zoom.img", "resources/iconMagnifyGlass.png" },
            { "image.icon.click.img", "resources/iconHandPtr.png" },
            { "image.icon.pan.img", "resources/icon4WayPan.png" }
        };

        // Rectangle(w, h) places the bookmark tap area at origin 0,0 with a 55 by 55 size. The
        // four-argument form is x, y, width, height. The two-icon panel starts at the same 200,300
        // as the one-icon panel, with double the width: 140 against 70.
        CONTENTS_DPI_167 = new Object[][] {
            { "annotation.decoration.bookmark.tapAreaSize", new Rectangle(55, 55) },
            { "image.one.icon.panel.rect", new Rectangle(200,300,70,75) },
            { "image.two.icon.panel.rect", new Rectangle(200,300,140,75) },
            { "table.panning.exit.button.panel.rect", new Rectangle(150,725,300,40) },
            { "dialog.keyboard.size.rect", new Rectangle(0, 0, 540, 360) },
            { "book.element.expand", new Integer(20) },
            { "annotation.decoration.clickable.expand", new Integer(20) }
        };

        // Uses the same keys with larger values. The two-icon width of 180 is again twice the
        // one-icon 90, and both expand margins grow from 20 to 25.
        CONTENTS_DPI_212 = new Object[][] {
            { "annotation.decoration.bookmark.tapAreaSize", new Rectangle(70, 70) },
            { "image.one.icon.panel.rect", new Rectangle(250,380,90,95) },
            { "image.two.icon.panel.rect", new Rectangle(250,380,180,95) },
            { "table.panning.exit.button.panel.rect", new Rectangle(190,920,380,50) },
            { "dialog.keyboard.size.rect", new Rectangle(0, 0, 690, 460) },
            { "book.element.expand", new Integer(25) },
            { "annotation.decoration.clickable.expand", new Integer(25) }
        };

    }
}

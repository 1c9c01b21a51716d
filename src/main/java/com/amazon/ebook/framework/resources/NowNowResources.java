package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Resource Bundle for the Now Now dialog.
 */
public class NowNowResources extends ListResourceBundle {

    /**
     * Array of strings, and other objects, that relate to the Now Now dialog.
     */
    final static Object[][] nowNowDefaults = {
        { "prefix", "" },
        { "answer.prefix", "" },
        { "ellipses", "" },
        { "text.position", new Point(70, 30) },
        { "horozontal.margin", new Integer(70) },
        { "line.spacing", new Integer(25) },
        { "now.now.dim", new Dimension(600, 210) },
        { "nownow.default.font", FontProvider.getInstance().getFont(281) }
        
    };

    
    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        return nowNowDefaults;
    }
    
}

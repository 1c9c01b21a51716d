/*
 * Wraps a TextButton configured from a resource bundle under one key prefix. The key itself holds
 * the button's grid Point, and suffixed keys hold its width, label and sound, with a font shared
 * by all buttons. Its size is measured once, and setPosition places it at that fixed size.
 * getGridPosition gives the configured grid cell, while getPosition gives the pixel location
 * currently set on the button.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.SoundCue;
import com.amazon.ebook.framework.gui.foundation.TextButton;
import com.amazon.ebook.util.kgt.DisplayToolkit;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.util.ResourceBundle;

class SearchEntryButton extends SearchComponentBase {
    private final Point position;
    private final String soundKey;
    private final TextButton button;
    private final Dimension size;
    
    public SearchEntryButton(final String buttonKey, ResourceBundle bundle) {
        super();
        
        // The Point's x is the place within its row and y is the row, as SearchEntryPageUi reads
        // it when laying out.
        position = (Point)bundle.getObject(buttonKey);

        int width = ((Integer)bundle.getObject(buttonKey + ".width")).intValue();
    
        String title = bundle.getString(buttonKey + ".label");    
        button = new TextButton(title, width);
        button.setFont((Font)bundle.getObject("button.font"));
        
        // Measured once at construction; setPosition always uses this size and never measures
        // again.
        size = button.getPreferredSize(DisplayToolkit.getInstance().getGraphics());
        
        soundKey = bundle.getString(buttonKey + ".sound");
    }
    
    void setPosition(Point p) {
        button.setBounds(p.x, p.y, size.width, size.height);
    }
    
    Point getPosition() {
        return button.getBounds().getLocation();
    }
    
    Point getGridPosition() {
        return position;
    }
    
    int getWidth() {
        return size.width;
    }
    
    int getHeight() {
        return size.height;
    }
    
    TextButton getButton() { return button; }
    
    /**
     * Builds a new one-element array on every call, holding a cue for the key read from the .sound
     * entry.
     */
    public SoundCue[] getChildren() {
        return new SoundCue[] {
            new SoundCue(soundKey)
        };
    }
}

/*
 * Describes a display: bounds and size, a format code, labels looked up by an int usage, a
 * description and color depth, with three type constants.
 */
package com.amazon.ebook.util.display;

import java.awt.Rectangle;

public interface Screen {
	
    static final int TYPE_NONE = 0;
    
    static final int TYPE_COLOR = 1;
    
    static final int TYPE_GRAY = 2;
    
    Rectangle getBounds(); 
    
    int getWidth(); 
    
    int getHeight(); 
    
    int getFormat(); 
    
    String getLabel(int usage); 
    
    String getDescription();
    
    int getColorDepth(); 
}

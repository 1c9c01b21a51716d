package com.amazon.ebook.xyml.instructions;

/**
 *  Contract indicating that an element contains bounds
 *  and thus can set its own bounds.
 *
 */
public interface Bounded extends MovableElement {
    /**
     *  Sets the bounds of the Bounded object.
     */
    void setBounds(int x, int y, int w, int h);
    
    /** 
     *  Returns the current x value.
     */
    int getX();
    
    /** 
     *  Returns the current y value.
     */        
    int getY();
    
    /** 
     *  Returns the current width value.
     */    
    int getWidth();
    
    /** 
     *  Returns the current height value.
     */        
    int getHeight();
}

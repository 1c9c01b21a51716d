package com.amazon.ebook.xyml.instructions;

import java.awt.Graphics;
import java.util.List;

/**
 * Base class for classes which represent an XYML instruction 
 * in an XYML page description (scene). Subclasses 
 * correspond to XYML elements.
 * 
 * Responsible for:
 *   - providing position information 
 *   - drawing themseves onto a Graphics context
 *   - providing instructions they contain (ie. a Group contains other
 *   'child' Instructions.)
 *       
 */
public abstract class Instruction implements Element {
    
    /**
     * Position of the instruction on the page; subclasses may move it through the protected
     * setters.
     */
    protected int   x,
                    y;
    
    protected String id;
    

    public Instruction(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    public Instruction(int x, int y, String id) {
        this(x, y);
        this.id = id;
    }
    
    public String getId() {
        return this.id;
    }
    
    public int getX() {
        return x;
    }
    
    protected void setX(int x) {
        this.x = x;
    }
    
    public int getY() {
        return y;
    }
    
    protected void setY(int y) {
        this.y = y;
    }
    
    /**
     * Implementations may return null when there are no children, as leaf elements here do.
     */
    public abstract List getChildren();

    /** The children of an element are its link regions. */
    public List getLinkAreas() { return getChildren(); }
    public abstract void paint(Graphics g);
}

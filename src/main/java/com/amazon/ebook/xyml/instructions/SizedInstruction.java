/*
 * Adds a width and height to an Instruction's position so that an element covering a rectangle can
 * report its extent. Subclasses such as RectangleElement may assign the protected fields directly
 * or through the protected setters.
 */
package com.amazon.ebook.xyml.instructions;

/**
 * An abstract class intended to represent elements that
 * occupy space. 
 * 
 */
public abstract class SizedInstruction extends Instruction implements BoundedElement {

        /**
         * Protected so subclasses can write them directly, as RectangleElement.setBounds does; no
         * check keeps them non-negative.
         */
        protected int   width,
                        height;
                        
        public SizedInstruction(int x, int y, int width, int height) {
            super(x, y);
            this.width = width;
            this.height = height;
        }
        
        /**
         * Chains to the four-argument constructor, which leaves id unset, and then assigns id
         * here.
         */
        public SizedInstruction(int x, int y, int width, int height, String id) {
            this(x, y, width, height);
            this.id = id;
        }
        
        public int getWidth() {
            return width;
        }
        
        protected void setWidth(int width) {
            this.width = width;
        }
        
        public int getHeight() {
            return height;
        }
        
        protected void setHeight(int height) {
            this.height = height;        
        }
}

package com.amazon.ebook.common.state;

/**
 * An interface implemented by models that support rotating content.
 */
public interface RotationState extends DisplayOptions {

    /**
     * The four fixed rotations are numbered 0 to 3 in quarter-turn steps, so ROTATE_90 is 1, not
     * 90; ROTATE_AUTO lies outside that range.
     */
    public static final int ROTATE_0 = 0;

    public static final int ROTATE_90 = 1;

    public static final int ROTATE_180 = 2;

    public static final int ROTATE_270 = 3;

    public static final int ROTATE_AUTO = 4;

    /**
     * Get the rotation state of the document
     */
    public int getOrientation();
    
    /**
     * Get the locked orientation state of the document
     */
    public int getLockedOrientation();

    /**
     * Set the rotation state of the document
     * 
     * @param setting
     */
    public void setOrientation(int setting);

    /** How a rotation choice is applied (0 or 1, as the page menu offers them). */
    public int getApplyMode();

    public void setContrast(int contrast);
}

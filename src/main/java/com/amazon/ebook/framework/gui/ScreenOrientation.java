/*
 * Contract for reading and changing a screen's orientation and rotation, for locking it to one
 * orientation and for switching auto-rotation. Orientations are the int constants 0 through 4.
 */
package com.amazon.ebook.framework.gui;

public abstract interface ScreenOrientation
{
  public static final int ORIENTATION_0 = 0;
  public static final int ORIENTATION_2 = 2;
  public static final int ORIENTATION_1 = 1;
  public static final int ORIENTATION_3 = 3;
  public static final int ORIENTATION_4 = 4;
  /**
   * UNKNOWN and INVALID share the value -1, so a caller cannot tell them apart by value.
   */
  public static final int ORIENTATION_UNKNOWN = -1;
  public static final int ORIENTATION_INVALID = -1;

  public abstract int getOrientation();

  public abstract int getRotation();

  public abstract void applyOrientation(int orientation, boolean immediate);

  public abstract void setOrientationLock(int orientation);

  public abstract int getLockedOrientation();

  public abstract void setRotation(int rotation);

  public abstract void setAutoRotate(boolean enabled);
}

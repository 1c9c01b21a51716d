package com.amazon.ebook.pl.service.event;

/**
 * Class carries a touch value.
 * 
 */
public class TouchInfo {
  private int value;

  /**
   * Creates touch info class with a touch value.
   * 
   * @param value
   *          touch value.
   */
  public TouchInfo(int value) {
    // The value is stored with no range check, and there is no setter.
    this.value = value;
  }

  /**
   * Gets the touch value.
   * 
   * @return touch value.
   */
  public int getValue() {
    return value;
  }
}

package com.amazon.ebook.booklet.reader.sdk.ui.element;

import java.util.ArrayList;

public interface Column extends ZoomableElement {

  /**
   * Cells of this column; the raw list carries no element type.
   */
  public ArrayList getCells();

}

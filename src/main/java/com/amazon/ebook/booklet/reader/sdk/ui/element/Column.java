package com.amazon.ebook.booklet.reader.sdk.ui.element;

import java.util.ArrayList;

public interface Column extends ZoomableElement {

  /**
   * Cells of this column; the raw list carries no element type.
   */
  public default ArrayList getCells() { return getChildren(); }

  // The columns name their cells getChildren (screen column) or getElements (page column).
  public default ArrayList getChildren() { return getElements(); }

  public default ArrayList getElements() { return new ArrayList(); }

}

package com.amazon.ebook.framework.resources;

/**
 * Spanish keyboard resource bundle.
 */
public class KeyboardBaseResources_es extends KeyboardBaseResources {
    
  static final Object[][] contents = {
      
      { "default.symbols", "" }
  }; 

  /**
   * Returns the contents of this ResourceBundle
   * @return the contents as object[][]
   */
  protected Object[][] getContents() {
    return contents;
  }
}

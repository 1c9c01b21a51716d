package com.amazon.ebook.framework.resources;

/**
 * German keyboard resource bundle.
 */
public class KeyboardBaseResources_de extends KeyboardBaseResources {

    static final Object[][] contents = {
      
        // defines keyboard layout
        { "default.symbols", "" }, 
    }; 

    /**
     * Returns the contents of this ResourceBundle
     * @return the contents as object[][]
     */
    protected Object[][] getContents() {
      return contents;
    }
}

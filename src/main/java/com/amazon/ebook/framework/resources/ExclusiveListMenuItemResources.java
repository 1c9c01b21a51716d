package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Layout resources for exclusive list menu items.
 */
public class ExclusiveListMenuItemResources extends ListResourceBundle
{
	static final Object[][] contents = {

    //gap between the button and the label
    {"menuitem.button.gap", new Integer(10)},
    
    //the top margin
    {"menuitem.margin.top", new Integer(5)},
            
    //the bottom margin
    {"menuitem.margin.bottom", new Integer(18)},
            
    //position of the label
    {"menuitem.label.align.right", new Integer(211)},
            
    //the thickness of the cursor
    {"menuitem.cursor.thickness", new Integer(5)},
            
    //the default height of each option
    {"menuitem.default.height", new Integer(50)}

  };
	
  /**
   * Returns the contents of this ResourceBundle
   * @return the contents as object[][]
   */
  protected Object[][] getContents()
  {
		return contents;
  }
}

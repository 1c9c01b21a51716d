package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * This class contains the resources for Common widgets.
 */
public class CommonWidgetsResources extends ListResourceBundle
{

	/**
	 * The array is static and package-visible, and it is shared by every instance of this bundle
	 * and by any class in the package.
	 */
	static final Object[][] commonStrings = 
	{
		// the height of the cursor in the SelectableUnderlinedText
		{ "selectable.underlined.text.cursor.height", new Integer(5)},
		
		// the format of the string that represents the length(in sec) of the audio segment
		{ "audible.length.format", new ChoiceFormat("0#{0} sec.|60#{1} min. {0} sec.|3600#{2} hr. {1} min. {0} sec.")},
		
		{ "truncated.string.ellipsis", "..."},
	};
	
    /**
     * Overrides ListResourceBundle.getContents. This method is called by getObject,
     * which is ListResourceBundle's method, which gets an Object for a given key.
     * 
     * @return  The key/value contents of this resource bundle.
     */
	public Object[][] getContents() 
	{
		// The shared static array is returned as is, so a change made by a caller shows up in
		// every instance of this bundle.
		return commonStrings;
	}
	

}

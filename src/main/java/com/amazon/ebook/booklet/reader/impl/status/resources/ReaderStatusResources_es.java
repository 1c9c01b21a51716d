/*
 * Spanish ListResourceBundle with one pattern that prints the reader's font and layout settings.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

public class ReaderStatusResources_es extends ListResourceBundle {

	@Override
	protected Object[][] getContents() { return contents;	}

	/**
	 * Takes nine arguments: slot 0 is the font family inserted as given, and slots 1 to 8 are
	 * formatted as integers.
	 */
	static final Object[][] contents = {
		{ "FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]" }
	};
}

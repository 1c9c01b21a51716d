/*
 * Maps content-type identifiers to French display names, for example newspaper to Journal and
 * kcollection to Collection. Keys not listed here fall back to the parent bundle chain.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class MetadataResources_fr extends ListResourceBundle{
	static final Object[][] contents={
		{"ebook", "ebook"},
		{"newspaper", "Journal"},
		{"magazine", "Magazine"},
		{"now_now", "Now Now"},
		{"feed", "Fil d’actualités"},
		{"message", "Message"},
		{"dictionary", "Dictionnaire"},
		{"group", "Groupe"},
		{"dynamicapp", "Widget"},
		{"kcollection", "Collection"},
		{"audible", "Livre audible"},
		{"audio", "Audio"},
};
					
	protected Object[][] getContents() 
	{
		return contents;
	}

}

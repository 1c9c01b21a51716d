/*
 * Maps twelve content-type keys to German labels. For a type with no entry here, ResourceBundle
 * looks in a parent bundle or fails with MissingResourceException.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Display names for content types.
 */
public class MetadataResources_de extends ListResourceBundle
{
	  static final Object[][] CONTENTS =
	  {
	    {"ebook","eBook"},
	    {"newspaper","Zeitung"},
        {"magazine","Zeitschrift"},	    
	    {"now_now","Now Now"},
	    {"feed","News-Feeds"},
	    {"message","Nachricht"},
	    {"dictionary","Wörterbuch"},
	    {"group","Gruppe"},
	    {"dynamicapp","Widget"},
	    {"kcollection", "Sammlung"},
        {"audible","Audible-Hörbuch"},
        {"audio","Audio"}
	  };

	  protected Object[][] getContents()
	  {
	    return CONTENTS;
	  }
	}

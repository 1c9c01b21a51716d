/*
 * Maps region keys to French display names for time zone groups through a fixed static table.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for use with TimeZoneGroup.
 */
public class TimeZoneGroupResources_fr extends ListResourceBundle {

	/**
	 * Keys are lowercase with underscores; "us" names a country, unlike the other region keys.
	 */
	private static final Object[][] CONTENTS = {
	    {"africa", "Afrique"},
	    {"antarctica", "Antarctique"},
	    {"asia", "Asie"},
	    {"atlantic_ocean", "Océan Atlantique"},
	    {"australia", "Australie"},
	    {"europe", "Europe"},
	    {"indian_ocean", "Océan Indien"},
	    {"north_america", "Amérique du Nord"},
	    {"pacific_ocean", "Océan Pacifique"},
	    {"south_america", "Amérique du Sud"},
	    {"us", "États-Unis"},
		};

	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}
}

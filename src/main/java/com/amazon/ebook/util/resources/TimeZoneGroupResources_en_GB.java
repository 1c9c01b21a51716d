package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The bundle of key-value pairs containing localised GB English timezone group
 * name for stylistic replacement of IANA time zone categories option labels.
 * 
 */
public class TimeZoneGroupResources_en_GB extends ListResourceBundle {

  // English (GB)
  // The mapping of IANA time zone category name to localised group label
  private static final Object[][] contents = {

    {"africa", "Africa"},
    {"antarctica", "Antarctica"},
    {"asia", "Asia"},
    {"atlantic_ocean", "Atlantic Ocean"},
    {"australia", "Australia"},
    {"europe", "Europe"},
    {"indian_ocean", "Indian Ocean"},
    {"north_america", "North America"},
    {"pacific_ocean", "Pacific Ocean"},
    {"south_america", "South America"},
    {"us", "United States"}
  };

  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents() {
    // The keys are lowercase with underscores. Callers must look up these exact strings to find
    // the GB labels.
    return contents;
  }

}

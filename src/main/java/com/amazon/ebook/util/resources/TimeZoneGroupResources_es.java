/*
 * Maps time-zone group keys, continents, oceans and us, to Spanish display names that getContents
 * returns unchanged.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return fEx;
    }

    /**
     * Keys here are lower-case with underscores, such as indian_ocean, unlike the shorter region
     * keys in the time-zone utility bundle.
     */
    private static final Object[][] fEx =
    {
    	{"africa", "África"},
    	{"antarctica", "Antártida"},
    	{"asia", "Asia"},
    	{"atlantic_ocean", "Océano atlántico"},
    	{"australia", "Australia"},
    	{"europe", "Europa"},
    	{"indian_ocean", "Océano Índico"},
    	{"north_america", "Norteamérica"},
    	{"pacific_ocean", "Océano Pacífico"},
    	{"south_america", "Sudamérica"},
    	{"us", "Estados Unidos"},
    };

}

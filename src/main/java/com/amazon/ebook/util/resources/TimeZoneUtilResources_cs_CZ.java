/*
 * Supplies Czech names for time zone regions, display patterns and lookup data through one shared
 * static table that getContents returns. The zone-to-country map in that table is built once, when
 * the class initializes, from ICU's country and zone lists.
 */
package com.amazon.ebook.util.resources;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Hashtable;
import java.util.ListResourceBundle;

/**
 * The Czech resources for TimeZoneUtil.
 */

public class TimeZoneUtilResources_cs_CZ extends ListResourceBundle {

    /**
     * The two entries ending in .dnt hold a String array and a Hashtable, not strings, so callers
     * must read them with getObject.
     */
    static final Object[][] zoneContents = {
		{"promote.time.zones.dnt",		new String[] {	"America/Halifax",
														"America/Montreal",
														"America/Winnipeg"
													}
		},
		{"zone.display.empty.pattern",	"{0}" 			},
        {"zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}"			},
        {"zone.country.map.dnt",		buildZoneCountryMap()					},
        {"africa",						"Afrika"			},
        {"america",						"Amerika"			},
        {"antarctica",					"Antarktida"		},
        {"arctic",						"Arktida"			},
        {"asia",						"Asia"				},
        {"atlantic",					"Atlantik"			},
        {"australia",					"Australia"			},
        {"europe",						"Evropa"			},
        {"indian",						"Indick\u00fd"			},
        {"pacific",						"Pacifick\u00fd"			},
        {"utc",							"UTC"				},
    };

	// Maps every time zone ID to the ISO country code it belongs to
	private static Hashtable buildZoneCountryMap() {
		String[] countryCodes = ULocale.getISOCountries();
		Hashtable<String, String> map = new Hashtable<String, String>();
		String[] timeZones;

		for (int i=0; i < countryCodes.length; i++) {
			timeZones = TimeZone.getAvailableIDs(countryCodes[i]);
			for (int j=0; j < timeZones.length; j++) {
				// A zone ID listed under several countries keeps the last country in
				// getISOCountries order, since each put overwrites the earlier one.
				map.put(timeZones[j], countryCodes[i]);
			}
		}
		return map;
	}

    protected Object[][] getContents() {
    	return zoneContents;
    }
}

/*
 * Supplies German time zone resources: zone ID lists that promote zones or stand for a country's
 * zones, a list of zone IDs treated as ambiguous, display-name patterns, and German names for area
 * keys. The ambiguous list is filled once in the static initializer. The table holds a reference
 * to that same List object, so every lookup of ambiguous.zone.name.list returns it. Entries whose
 * keys end in .dnt hold zone or country IDs rather than German text.
 */
package com.amazon.ebook.util.resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

/**
 * All values are fixed when the class loads and there is no instance state, so every instance
 * returns the same table.
 */
public class TimeZoneUtilResources_de extends ListResourceBundle {

    /**
     * A raw ArrayList, filled only by the static block below. CONTENTS stores this reference, so
     * the names added there are what lookups of ambiguous.zone.name.list see. Callers receive this
     * same mutable list.
     */
    private static final List AMBIGUOUS_ZONE_NAMES = new ArrayList();

    static {
        // Several names here, such as America/Chicago and Pacific/Honolulu, also appear in the
        // representative and exclusion lists of the table below.
        String[] ambiguousZoneNames = {
            "Africa/Ceuta", "America/Adak", "America/Anchorage", "America/Araguaina",
            "America/Argentina/La_Rioja", "America/Argentina/Rio_Gallegos",
            "America/Argentina/San_Juan", "America/Argentina/San_Luis", "America/Argentina/Tucuman",
            "America/Argentina/Ushuaia", "America/Bahia", "America/Belem", "America/Blanc-Sablon",
            "America/Boa_Vista", "America/Boise", "America/Buenos_Aires", "America/Cambridge_Bay",
            "America/Campo_Grande", "America/Cancun", "America/Catamarca", "America/Chicago",
            "America/Chihuahua", "America/Coral_Harbour", "America/Cordoba", "America/Cuiaba",
            "America/Dawson", "America/Dawson_Creek", "America/Denver", "America/Detroit",
            "America/Edmonton", "America/Eirunepe", "America/Fortaleza", "America/Glace_Bay",
            "America/Goose_Bay", "America/Halifax", "America/Hermosillo", "America/Indiana/Knox",
            "America/Indiana/Marengo", "America/Indiana/Petersburg", "America/Indiana/Tell_City",
            "America/Indiana/Vevay", "America/Indiana/Vincennes", "America/Indiana/Winamac",
            "America/Indianapolis", "America/Inuvik", "America/Iqaluit", "America/Jujuy",
            "America/Juneau", "America/Kentucky/Monticello", "America/Louisville",
            "America/Maceio", "America/Manaus", "America/Mazatlan", "America/Mendoza",
            "America/Menominee", "America/Merida", "America/Mexico_City", "America/Moncton",
            "America/Monterrey", "America/Montreal", "America/New_York", "America/Nipigon",
            "America/Nome", "America/North_Dakota/Center", "America/North_Dakota/New_Salem",
            "America/Pangnirtung", "America/Phoenix", "America/Porto_Velho",
            "America/Rainy_River", "America/Rankin_Inlet", "America/Recife",
            "America/Regina", "America/Resolute", "America/Rio_Branco", "America/Santarem",
            "America/Sao_Paulo", "America/Shiprock", "America/Swift_Current",
            "America/Thunder_Bay", "America/Toronto", "America/Vancouver",
            "America/Whitehorse", "America/Winnipeg", "America/Yakutat", "America/Yellowknife",
            "Asia/Almaty", "Asia/Aqtau", "Asia/Aqtobe",
            "Asia/Chongqing", "Asia/Harbin", "Asia/Jakarta",
            "Asia/Kashgar", "Asia/Kuala_Lumpur", "Asia/Kuching",
            "Asia/Oral", "Asia/Pontianak", "Asia/Qyzylorda",
            "Asia/Riyadh87", "Asia/Riyadh88", "Asia/Riyadh89",
            "Asia/Samarkand", "Asia/Shanghai", "Asia/Tashkent",
            "Asia/Urumqi", "Atlantic/Madeira", "Australia/Adelaide",
            "Australia/Brisbane", "Australia/Broken_Hill", "Australia/Currie",
            "Australia/Darwin", "Australia/Hobart", "Australia/Lindeman",
            "Australia/Melbourne", "Australia/Sydney", "Europe/Kiev",
            "Europe/Lisbon", "Europe/Madrid", "Europe/Simferopol",
            "Europe/Uzhgorod", "Europe/Zaporozhye", "Pacific/Honolulu",
            "Pacific/Kwajalein", "Pacific/Majuro",
        };

        // addAll copies the names out of the fixed-size Arrays.asList view into the ArrayList, so
        // the bundle holds a growable list. A repeated name would be kept twice, since a List does
        // not drop duplicates.
        AMBIGUOUS_ZONE_NAMES.addAll(Arrays.asList(ambiguousZoneNames));
    }

    /**
     * Time zone groupings, display patterns and area names.
     */
    static final Object[][] CONTENTS = {
        {
            "promote.time.zones.dnt", new String[] {
                "America/Halifax",
                "America/Montreal",
                "America/Winnipeg",
            }
        },

        {
            "time.zone.representatives.us.dnt", new String[] {
                "America/New_York", "America/Chicago", "America/Denver", "America/Los_Angeles",
                "America/Phoenix", "America/Anchorage", "Pacific/Honolulu", "America/Adak"
            }
        },
        {
            "time.zone.representatives.aq.dnt", new String[] {
                "Antarctica/McMurdo", "Antarctica/DumontDUrville", "Antarctica/Casey", "Antarctica/Davis", "Antarctica/Vostok",
                "Antarctica/Mawson", "Antarctica/Syowa", "Antarctica/Troll", "Antarctica/Palmer"
            }
        },
        {
            "time.zone.representatives.au.dnt", new String[] {
                "Australia/Sydney", "Australia/Lord_Howe", "Australia/Brisbane", "Australia/Adelaide", "Australia/Darwin",
                "Australia/Eucla", "Australia/Perth"
            }
        },
        {
            "time.zone.representatives.br.dnt", new String[] {
                "America/Noronha", "America/Sao_Paulo", "America/Bahia", "America/Campo_Grande",
                "America/Manaus", "America/Rio_Branco"
            }
        },
        {
            "time.zone.representatives.ca.dnt", new String[] {
                "America/St_Johns", "America/Goose_Bay", "America/Halifax", "America/Toronto", "America/Blanc-Sablon",
                "America/Winnipeg", "America/Coral_Harbour", "America/Edmonton", "America/Regina", "America/Vancouver",
                "America/Dawson_Creek"
            }
        },
        {
            "special.cases.america", new String[] {
                "Pacific/Honolulu"
            }
        },
        {
            "ambiguous.zone.name.list", AMBIGUOUS_ZONE_NAMES
        },

        // Patterns for the display name of a time zone
        {
            "zone.display.format.long.pattern",
            "{0,choice,0#{3}|1#{2} ({1})|2#{2} ({1})}"
        },
        {
            "zone.display.format.short.pattern",
            "{0,choice,0#{3}|1#{1}|2#{2} ({1})}"
        },
            
        {
           "africa", "Afrika"           
        },
        {
            "america", "Amerika"           
        },
        {
            "antarctica", "Antarktis"           
        },
        {
            "arctic", "Arktis"           
        },
        {
            "asia", "Asien"           
        },
        {
            "atlantic", "Atlantik"           
        },
        {
            "australia", "Australien"           
        },
        {
            "europe", "Europa"           
        },
        {
            "indian", "Indien"           
        },
        {
            "pacific", "Pazifik"           
        },
        {
            "other", "Andere"           
        },
        {
            "utc", "UTC"           
        },
        //
        // Countries whose zones are handled together during exclusion processing.
        //   
        {
            "exclusion.processing.countries.dnt", new String [] {
                "US", "CA", "AR"
            }
        },
        {
            "exclusion.processing.include.zones.dnt", new String [] {
                "America/New_York", 
                "America/Chicago", 
                "America/North_Dakota/Beulah", 
                "America/Denver",
                "America/Phoenix", 
                "America/Los_Angeles", 
                "America/Metlakatla", 
                
                "America/Anchorage",
                "America/Adak", 
                "Pacific/Honolulu", 
                //
                // Canada
                //                
                "America/St_Johns", 
                "America/Halifax", 
                "America/Goose_Bay", 

                "America/Blanc-Sablon", 
                "America/Toronto", 
                "America/Montreal", 
                "America/Coral_Harbour", 
                "America/Winnipeg", 
                "America/Regina", 
                "America/Edmonton", 
                "America/Dawson_Creek", 
                "America/Vancouver", 
                
                //
                // Argentina
                //                
                "America/Buenos_Aires",
                "America/Argentina/San_Luis",
                "America/Jujuy"
            }
        },
    };

    /**
     * The two display patterns choose on {0} with ChoiceFormat limits 0, 1 and 2. Values below 1
     * print {3} alone, and values of 2 or more print {2} ({1}). The value 1 prints {2} ({1}) in
     * the long pattern but only {1} in the short one. With arguments (1, X, Y, Z) the long pattern
     * gives Y (X) and the short pattern gives X.
     */
    @Override
    protected Object[][] getContents() {
        // The table is returned by reference. exclusion.processing.include.zones.dnt groups its
        // zones under the same three countries named in exclusion.processing.countries.dnt. The
        // area-name keys here, such as america and utc, are a different key set from the group
        // keys such as north_america in the group bundle.
        return CONTENTS;
    }
}

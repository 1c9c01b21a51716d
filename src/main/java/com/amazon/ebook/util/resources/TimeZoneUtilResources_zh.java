/*
 * Supplies Simplified Chinese time-zone data as a ListResourceBundle. It holds lists of IANA zone
 * IDs grouped by purpose, two choice patterns for showing a zone, and Chinese names for the
 * regions that begin those IDs. The ambiguous-name list is assembled once in a static initializer
 * and stored as a List, while every other zone list is a String[]. Readers must therefore fetch
 * each key with the matching type. Per-country keys embed a lowercase country code, as in
 * time.zone.representatives.ca.dnt, while the exclusion country list uses uppercase codes.
 */
package com.amazon.ebook.util.resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

/**
 * Provides Simplified Chinese locale support for `com.amazon.ebook.util.TimeZoneUtil`.
 *
 */
public class TimeZoneUtilResources_zh extends ListResourceBundle {

    /**
     * <code>ambiguous.zone.name.list</code> time zones whose names are ambiguous.
     *
     */
    private static final List AMBIGUOUS_ZONES;
    static {
        // Built in a local first because AMBIGUOUS_ZONES is final and may be assigned only once.
        // With the raw List type, elements come back as Object and must be cast to String.
        List tempList = new ArrayList();
        // Arrays.asList gives a fixed-size view of the array, and copying it into the ArrayList
        // yields a list that supports add and remove. America/Halifax, America/Montreal and
        // America/Winnipeg appear here and also in promote.time.zones.dnt.
        tempList.addAll(Arrays.asList(new String[] {
            "Africa/Ceuta",
            "America/Adak",
            "America/Anchorage",
            "America/Araguaina",
            "America/Argentina/La_Rioja",
            "America/Argentina/Rio_Gallegos",
            "America/Argentina/San_Juan",
            "America/Argentina/San_Luis",
            "America/Argentina/Tucuman",
            "America/Argentina/Ushuaia",
            "America/Bahia",
            "America/Belem",
            "America/Blanc-Sablon",
            "America/Boa_Vista",
            "America/Boise",
            "America/Buenos_Aires",
            "America/Cambridge_Bay",
            "America/Campo_Grande",
            "America/Cancun",
            "America/Catamarca",
            "America/Chicago",
            "America/Chihuahua",
            "America/Coral_Harbour",
            "America/Cordoba",
            "America/Cuiaba",
            "America/Dawson",
            "America/Dawson_Creek",
            "America/Denver",
            "America/Detroit",
            "America/Edmonton",
            "America/Eirunepe",
            "America/Fortaleza",
            "America/Glace_Bay",
            "America/Goose_Bay",
            "America/Halifax",
            "America/Hermosillo",
            "America/Indiana/Knox",
            "America/Indiana/Marengo",
            "America/Indiana/Petersburg",
            "America/Indiana/Tell_City",
            "America/Indiana/Vevay",
            "America/Indiana/Vincennes",
            "America/Indiana/Winamac",
            "America/Indianapolis",
            "America/Inuvik",
            "America/Iqaluit",
            "America/Jujuy",
            "America/Juneau",
            "America/Kentucky/Monticello",
            "America/Louisville",
            "America/Maceio",
            "America/Manaus",
            "America/Mazatlan",
            "America/Mendoza",
            "America/Menominee",
            "America/Merida",
            "America/Mexico_City",
            "America/Moncton",
            "America/Monterrey",
            "America/Montreal",
            "America/New_York",
            "America/Nipigon",
            "America/Nome",
            "America/North_Dakota/Center",
            "America/North_Dakota/New_Salem",
            "America/Pangnirtung",
            "America/Phoenix",
            "America/Porto_Velho",
            "America/Rainy_River",
            "America/Rankin_Inlet",
            "America/Recife",
            "America/Regina",
            "America/Resolute",
            "America/Rio_Branco",
            "America/Santarem",
            "America/Sao_Paulo",
            "America/Shiprock",
            "America/Swift_Current",
            "America/Thunder_Bay",
            "America/Toronto",
            "America/Vancouver",
            "America/Whitehorse",
            "America/Winnipeg",
            "America/Yakutat",
            "America/Yellowknife",
            "Asia/Almaty",
            "Asia/Aqtau",
            "Asia/Aqtobe",
            "Asia/Chongqing",
            "Asia/Harbin",
            "Asia/Jakarta",
            "Asia/Kashgar",
            "Asia/Kuala_Lumpur",
            "Asia/Kuching",
            "Asia/Oral",
            "Asia/Pontianak",
            "Asia/Qyzylorda",
            "Asia/Riyadh87",
            "Asia/Riyadh88",
            "Asia/Riyadh89",
            "Asia/Samarkand",
            "Asia/Shanghai",
            "Asia/Tashkent",
            "Asia/Urumqi",
            "Atlantic/Madeira",
            "Australia/Adelaide",
            "Australia/Brisbane",
            "Australia/Broken_Hill",
            "Australia/Currie",
            "Australia/Darwin",
            "Australia/Hobart",
            "Australia/Lindeman",
            "Australia/Melbourne",
            "Australia/Sydney",
            "Europe/Kiev",
            "Europe/Lisbon",
            "Europe/Madrid",
            "Europe/Simferopol",
            "Europe/Uzhgorod",
            "Europe/Zaporozhye",
            "Pacific/Honolulu",
            "Pacific/Kwajalein",
            "Pacific/Majuro",
        }));
        // Static initializers run in textual order, so this block finishes before CONTENTS below
        // is built. Moving the CONTENTS declaration above this block would store null under
        // ambiguous.zone.name.list. The same ArrayList instance goes into CONTENTS, so every
        // lookup of that key receives this one object.
        AMBIGUOUS_ZONES = tempList;
    }

    /**
     * Both zone.display.format patterns switch on argument 0 with limits 0, 1 and 2. With 0, both
     * print argument 3 alone. With 1, the short pattern prints argument 1 alone, while the long
     * pattern prints argument 2 followed by argument 1 in parentheses. With 2, both print that
     * parenthesized form. Values above 2 use the 2 branch and negative values use the 0 branch, as
     * ChoiceFormat picks the first branch below its first limit. The region-name keys match the
     * lowercased first segment of the zone IDs here, such as pacific for Pacific/Honolulu, and utc
     * has its own name.
     */
    final static Object[][] CONTENTS = {

        /**
         * provides the list of zones whose daylight savings time version is promoted over
         * the standard time version.
         */
        {"promote.time.zones.dnt",
            new String[]{
                "America/Halifax",
                "America/Montreal",
                "America/Winnipeg",
            }},
        /**
         * provides the list of zones that represent a given country.
         */
        {"time.zone.representatives.us.dnt",
            new String[]{
                "America/New_York",
                "America/Chicago",
                "America/Denver",
                "America/Los_Angeles",
                "America/Phoenix",
                "America/Anchorage",
                "Pacific/Honolulu",
                "America/Adak",
            }},
        {"time.zone.representatives.aq.dnt",
            new String[]{
                "Antarctica/McMurdo",
                "Antarctica/DumontDUrville",
                "Antarctica/Casey",
                "Antarctica/Davis",
                "Antarctica/Vostok",
                "Antarctica/Mawson",
                "Antarctica/Syowa",
                "Antarctica/Troll",
                "Antarctica/Palmer",
            }},
        {"time.zone.representatives.au.dnt",
            new String[]{
                "Australia/Sydney",
                "Australia/Lord_Howe",
                "Australia/Brisbane",
                "Australia/Adelaide",
                "Australia/Darwin",
                "Australia/Eucla",
                "Australia/Perth",
            }},
        {"time.zone.representatives.br.dnt",
            new String[]{
                "America/Noronha",
                "America/Sao_Paulo",
                "America/Bahia",
                "America/Campo_Grande",
                "America/Manaus",
                "America/Rio_Branco",
            }},
        {"time.zone.representatives.ca.dnt",
            new String[]{
                "America/St_Johns",
                "America/Goose_Bay",
                "America/Halifax",
                "America/Toronto",
                "America/Blanc-Sablon",
                "America/Winnipeg",
                "America/Coral_Harbour",
                "America/Edmonton",
                "America/Regina",
                "America/Vancouver",
                "America/Dawson_Creek",
            }},
        /**
         * provides the zones handled as special cases for "America".
         */
        {"special.cases.america",
            new String[]{
                "Pacific/Honolulu",
            }},
        /**
         * provides the list of time zones whose names are ambiguous.
         */
        {"ambiguous.zone.name.list",
            AMBIGUOUS_ZONES,
        },
        {"zone.display.format.long.pattern", "{0,choice,0#{3}|1#{2} ({1})|2#{2} ({1})}",},
        {"zone.display.format.short.pattern", "{0,choice,0#{3}|1#{1}|2#{2} ({1})}",},
        {"africa", "非洲",},
        {"america", "美洲",},
        {"antarctica", "南极洲",},
        {"arctic", "北极",},
        {"asia", "亚洲"},
        {"atlantic", "大西洋"},
        {"australia", "澳洲"},
        {"europe", "欧洲"},
        {"indian", "印度"},
        {"pacific", "太平洋"},
        {"other", "其他"},
        {"utc", "世界标准时间",},
        {"exclusion.processing.countries.dnt",
            new String[]{
                "US",
                "CA",
                "AR",
            },
        },
        {
            "exclusion.processing.include.zones.dnt",
            new String[]{
                "America/New_York", //    Eastern (most areas)
                "America/Chicago", //     Central (most areas)
                "America/North_Dakota/Beulah", //         Central (North Dakota, Oliver County)
                "America/Denver", //              Mountain (most areas)
                "America/Phoenix", //     MST (most areas)
                "America/Los_Angeles", //        Pacific (most areas)
                "America/Metlakatla", // Pacific time - Annette Island, Alaska
                "America/Anchorage", //   Alaska (most areas)
                "America/Adak", //        Hawaii-Aleutian Islands (most areas)
                "Pacific/Honolulu", //    Hawaii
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
                "America/Buenos_Aires",
                "America/Argentina/San_Luis",
                "America/Jujuy",
            },
        },

    };

    /**
     * The representative lists differ in size per country: us has eight zones, aq nine, au seven,
     * br six and ca eleven. special.cases.america holds Pacific/Honolulu, a zone outside the
     * America/ prefix that is also a us representative. exclusion.processing.include.zones.dnt
     * names only zones from US, CA and AR, the three codes in exclusion.processing.countries.dnt.
     */
    protected Object[][] getContents() {
        // Returns the table without a copy. Its arrays and the ambiguous list remain mutable, so a
        // change made by any caller would be seen by every later lookup.
        return CONTENTS;
    }

}

/*
 * Provides time-zone resources for this locale: zone IDs to promote, per-country representative
 * zones, a list of zone IDs marked ambiguous, two display patterns, region names and exclusion
 * settings. The ambiguous list is filled in a static initializer and stored, as the list object
 * itself, in the CONTENTS table. Static initializers run in textual order, so the list already
 * exists and is filled when CONTENTS is built. getContents returns that table directly to
 * ListResourceBundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

public class TimeZoneUtilResources_pt extends ListResourceBundle {
    /**
     * Shared by reference with the ambiguous.zone.name.list entry, so that key yields a raw List
     * rather than a String array; getObject returns it, but getStringArray would throw
     * ClassCastException.
     */
    private static final List ambiguousZones = new ArrayList();

    static {
        // Arrays.asList gives a fixed-size view, so its entries are copied with addAll into the
        // growable ArrayList, which stays mutable after loading.
        ambiguousZones.addAll(Arrays.asList("Africa/Ceuta", "America/Adak", "America/Anchorage", "America/Araguaina", "America/Argentina/La_Rioja", "America/Argentina/Rio_Gallegos", "America/Argentina/San_Juan", "America/Argentina/San_Luis", "America/Argentina/Tucuman", "America/Argentina/Ushuaia", "America/Bahia", "America/Belem", "America/Blanc-Sablon", "America/Boa_Vista", "America/Boise", "America/Buenos_Aires", "America/Cambridge_Bay", "America/Campo_Grande", "America/Cancun", "America/Catamarca", "America/Chicago", "America/Chihuahua", "America/Coral_Harbour", "America/Cordoba", "America/Cuiaba", "America/Dawson", "America/Dawson_Creek", "America/Denver", "America/Detroit", "America/Edmonton", "America/Eirunepe", "America/Fortaleza", "America/Glace_Bay", "America/Goose_Bay", "America/Halifax", "America/Hermosillo", "America/Indiana/Knox", "America/Indiana/Marengo", "America/Indiana/Petersburg", "America/Indiana/Tell_City", "America/Indiana/Vevay", "America/Indiana/Vincennes", "America/Indiana/Winamac", "America/Indianapolis", "America/Inuvik", "America/Iqaluit", "America/Jujuy", "America/Juneau", "America/Kentucky/Monticello", "America/Louisville", "America/Maceio", "America/Manaus", "America/Mazatlan", "America/Mendoza", "America/Menominee", "America/Merida", "America/Mexico_City", "America/Moncton", "America/Monterrey", "America/Montreal", "America/New_York", "America/Nipigon", "America/Nome", "America/North_Dakota/Center", "America/North_Dakota/New_Salem", "America/Pangnirtung", "America/Phoenix", "America/Porto_Velho", "America/Rainy_River", "America/Rankin_Inlet", "America/Recife", "America/Regina", "America/Resolute", "America/Rio_Branco", "America/Santarem", "America/Sao_Paulo", "America/Shiprock", "America/Swift_Current", "America/Thunder_Bay", "America/Toronto", "America/Vancouver", "America/Whitehorse", "America/Winnipeg", "America/Yakutat", "America/Yellowknife", "Asia/Almaty", "Asia/Aqtau", "Asia/Aqtobe", "Asia/Chongqing", "Asia/Harbin", "Asia/Jakarta", "Asia/Kashgar", "Asia/Kuala_Lumpur", "Asia/Kuching", "Asia/Oral", "Asia/Pontianak", "Asia/Qyzylorda", "Asia/Riyadh87", "Asia/Riyadh88", "Asia/Riyadh89", "Asia/Samarkand", "Asia/Shanghai", "Asia/Tashkent", "Asia/Urumqi", "Atlantic/Madeira", "Australia/Adelaide", "Australia/Brisbane", "Australia/Broken_Hill", "Australia/Currie", "Australia/Darwin", "Australia/Hobart", "Australia/Lindeman", "Australia/Melbourne", "Australia/Sydney", "Europe/Kiev", "Europe/Lisbon", "Europe/Madrid", "Europe/Simferopol", "Europe/Uzhgorod", "Europe/Zaporozhye", "Pacific/Honolulu", "Pacific/Kwajalein", "Pacific/Majuro"));
    }

    @Override
    protected Object[][] getContents() {
        // Returns the shared table itself, so every lookup sees the same list and arrays.
        return CONTENTS;
    }

    /**
     * Keys ending in .dnt hold zone IDs or, for exclusion.processing.countries.dnt, two-letter
     * country codes rather than display text; representative lists are keyed by a two-letter code
     * such as us or br. Both display patterns branch on argument 0: 0 shows argument 3 alone and 2
     * shows argument 2 with argument 1 in parentheses, while 1 gives that same form in the long
     * pattern but argument 1 alone in the short one. With arguments 2, X, Y, Z the short pattern
     * yields Y (X). The region keys from africa to utc map to display names.
     */
    static final Object[][] CONTENTS = {new Object[]{"promote.time.zones.dnt", new String[]{"America/Halifax", "America/Montreal", "America/Winnipeg"}}, new Object[]{"time.zone.representatives.us.dnt", new String[]{"America/New_York", "America/Chicago", "America/Denver", "America/Los_Angeles", "America/Phoenix", "America/Anchorage", "Pacific/Honolulu", "America/Adak"}}, new Object[]{"time.zone.representatives.aq.dnt", new String[]{"Antarctica/McMurdo", "Antarctica/DumontDUrville", "Antarctica/Casey", "Antarctica/Davis", "Antarctica/Vostok", "Antarctica/Mawson", "Antarctica/Syowa", "Antarctica/Troll", "Antarctica/Palmer"}}, new Object[]{"time.zone.representatives.au.dnt", new String[]{"Australia/Sydney", "Australia/Lord_Howe", "Australia/Brisbane", "Australia/Adelaide", "Australia/Darwin", "Australia/Eucla", "Australia/Perth"}}, new Object[]{"time.zone.representatives.br.dnt", new String[]{"America/Noronha", "America/Sao_Paulo", "America/Bahia", "America/Campo_Grande", "America/Manaus", "America/Rio_Branco"}}, new Object[]{"time.zone.representatives.ca.dnt", new String[]{"America/St_Johns", "America/Goose_Bay", "America/Halifax", "America/Toronto", "America/Blanc-Sablon", "America/Winnipeg", "America/Coral_Harbour", "America/Edmonton", "America/Regina", "America/Vancouver", "America/Dawson_Creek"}}, new Object[]{"special.cases.america", new String[]{"Pacific/Honolulu"}}, new Object[]{"ambiguous.zone.name.list", ambiguousZones}, new Object[]{"zone.display.format.long.pattern", "{0,choice,0#{3}|1#{2} ({1})|2#{2} ({1})}"}, new Object[]{"zone.display.format.short.pattern", "{0,choice,0#{3}|1#{1}|2#{2} ({1})}"}, new Object[]{"africa", "\u00c1frica"}, new Object[]{"america", "Am\u00e9rica"}, new Object[]{"antarctica", "Ant\u00e1rtica"}, new Object[]{"arctic", "\u00c1rtico"}, new Object[]{"asia", "\u00c1sia"}, new Object[]{"atlantic", "Atl\u00e2ntico"}, new Object[]{"australia", "Austr\u00e1lia"}, new Object[]{"europe", "Europa"}, new Object[]{"indian", "\u00cdndico"}, new Object[]{"pacific", "Pac\u00edfico"}, new Object[]{"other", "Outro"}, new Object[]{"utc", "UTC"}, new Object[]{"exclusion.processing.countries.dnt", new String[]{"US", "CA", "AR"}}, new Object[]{"exclusion.processing.include.zones.dnt", new String[]{"America/New_York", "America/Chicago", "America/North_Dakota/Beulah", "America/Denver", "America/Phoenix", "America/Los_Angeles", "America/Metlakatla", "America/Anchorage", "America/Adak", "Pacific/Honolulu", "America/St_Johns", "America/Halifax", "America/Goose_Bay", "America/Blanc-Sablon", "America/Toronto", "America/Montreal", "America/Coral_Harbour", "America/Winnipeg", "America/Regina", "America/Edmonton", "America/Dawson_Creek", "America/Vancouver", "America/Buenos_Aires", "America/Argentina/San_Luis", "America/Jujuy"}}};
}

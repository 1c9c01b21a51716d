package com.amazon.ebook.util.resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListResourceBundle;

/**
 * Italian time zone names and the zone ID lists used to group and pick zones.
 */
public class TimeZoneUtilResources_it extends ListResourceBundle {

    /**
     * Raw list filled once at class load; it is handed out by key and shared by every caller.
     */
    static final private List AMBIGUOUS_ZONE_NAMES = new ArrayList();

    static {
        // The values are zone IDs and must match what the time zone tables contain, so they are
        // never translated.
        AMBIGUOUS_ZONE_NAMES.addAll(Arrays.asList(new String[] { //$NON-NLS-1$
            "Africa/Ceuta", //$NON-NLS-1$
            "America/Adak", //$NON-NLS-1$
            "America/Anchorage", //$NON-NLS-1$
            "America/Araguaina", //$NON-NLS-1$
            "America/Argentina/La_Rioja", //$NON-NLS-1$
            "America/Argentina/Rio_Gallegos", //$NON-NLS-1$
            "America/Argentina/San_Juan", //$NON-NLS-1$
            "America/Argentina/San_Luis", //$NON-NLS-1$
            "America/Argentina/Tucuman", //$NON-NLS-1$
            "America/Argentina/Ushuaia", //$NON-NLS-1$
            "America/Bahia", //$NON-NLS-1$
            "America/Belem", //$NON-NLS-1$
            "America/Blanc-Sablon", //$NON-NLS-1$
            "America/Boa_Vista", //$NON-NLS-1$
            "America/Boise", //$NON-NLS-1$
            "America/Buenos_Aires", //$NON-NLS-1$
            "America/Cambridge_Bay", //$NON-NLS-1$
            "America/Campo_Grande", //$NON-NLS-1$
            "America/Cancun", //$NON-NLS-1$
            "America/Catamarca", //$NON-NLS-1$
            "America/Chicago", //$NON-NLS-1$
            "America/Chihuahua", //$NON-NLS-1$
            "America/Coral_Harbour", //$NON-NLS-1$
            "America/Cordoba", //$NON-NLS-1$
            "America/Cuiaba", //$NON-NLS-1$
            "America/Dawson", //$NON-NLS-1$
            "America/Dawson_Creek", //$NON-NLS-1$
            "America/Denver", //$NON-NLS-1$
            "America/Detroit", //$NON-NLS-1$
            "America/Edmonton", //$NON-NLS-1$
            "America/Eirunepe", //$NON-NLS-1$
            "America/Fortaleza", //$NON-NLS-1$
            "America/Glace_Bay", //$NON-NLS-1$
            "America/Goose_Bay", //$NON-NLS-1$
            "America/Halifax", //$NON-NLS-1$
            "America/Hermosillo", //$NON-NLS-1$
            "America/Indiana/Knox", //$NON-NLS-1$
            "America/Indiana/Marengo", //$NON-NLS-1$
            "America/Indiana/Petersburg", //$NON-NLS-1$
            "America/Indiana/Tell_City", //$NON-NLS-1$
            "America/Indiana/Vevay", //$NON-NLS-1$
            "America/Indiana/Vincennes", //$NON-NLS-1$
            "America/Indiana/Winamac", //$NON-NLS-1$
            "America/Indianapolis", //$NON-NLS-1$
            "America/Inuvik", //$NON-NLS-1$
            "America/Iqaluit", //$NON-NLS-1$
            "America/Jujuy", //$NON-NLS-1$
            "America/Juneau", //$NON-NLS-1$
            "America/Kentucky/Monticello", //$NON-NLS-1$
            "America/Louisville", //$NON-NLS-1$
            "America/Maceio", //$NON-NLS-1$
            "America/Manaus", //$NON-NLS-1$
            "America/Mazatlan", //$NON-NLS-1$
            "America/Mendoza", //$NON-NLS-1$
            "America/Menominee", //$NON-NLS-1$
            "America/Merida", //$NON-NLS-1$
            "America/Mexico_City", //$NON-NLS-1$
            "America/Moncton", //$NON-NLS-1$
            "America/Monterrey", //$NON-NLS-1$
            "America/Montreal", //$NON-NLS-1$
            "America/New_York", //$NON-NLS-1$
            "America/Nipigon", //$NON-NLS-1$
            "America/Nome", //$NON-NLS-1$
            "America/North_Dakota/Center", //$NON-NLS-1$
            "America/North_Dakota/New_Salem", //$NON-NLS-1$
            "America/Pangnirtung", //$NON-NLS-1$
            "America/Phoenix", //$NON-NLS-1$
            "America/Porto_Velho", //$NON-NLS-1$
            "America/Rainy_River", //$NON-NLS-1$
            "America/Rankin_Inlet", //$NON-NLS-1$
            "America/Recife", //$NON-NLS-1$
            "America/Regina", //$NON-NLS-1$
            "America/Resolute", //$NON-NLS-1$
            "America/Rio_Branco", //$NON-NLS-1$
            "America/Santarem", //$NON-NLS-1$
            "America/Sao_Paulo", //$NON-NLS-1$
            "America/Shiprock", //$NON-NLS-1$
            "America/Swift_Current", //$NON-NLS-1$
            "America/Thunder_Bay", //$NON-NLS-1$
            "America/Toronto", //$NON-NLS-1$
            "America/Vancouver", //$NON-NLS-1$
            "America/Whitehorse", //$NON-NLS-1$
            "America/Winnipeg", //$NON-NLS-1$
            "America/Yakutat", //$NON-NLS-1$
            "America/Yellowknife", //$NON-NLS-1$
            "Asia/Almaty", //$NON-NLS-1$
            "Asia/Aqtau", //$NON-NLS-1$
            "Asia/Aqtobe", //$NON-NLS-1$
            "Asia/Chongqing", //$NON-NLS-1$
            "Asia/Harbin", //$NON-NLS-1$
            "Asia/Jakarta", //$NON-NLS-1$
            "Asia/Kashgar", //$NON-NLS-1$
            "Asia/Kuala_Lumpur", //$NON-NLS-1$
            "Asia/Kuching", //$NON-NLS-1$
            "Asia/Oral", //$NON-NLS-1$
            "Asia/Pontianak", //$NON-NLS-1$
            "Asia/Qyzylorda", //$NON-NLS-1$
            "Asia/Riyadh87", //$NON-NLS-1$
            "Asia/Riyadh88", //$NON-NLS-1$
            "Asia/Riyadh89", //$NON-NLS-1$
            "Asia/Samarkand", //$NON-NLS-1$
            "Asia/Shanghai", //$NON-NLS-1$
            "Asia/Tashkent", //$NON-NLS-1$
            "Asia/Urumqi", //$NON-NLS-1$
            "Atlantic/Madeira", //$NON-NLS-1$
            "Australia/Adelaide", //$NON-NLS-1$
            "Australia/Brisbane", //$NON-NLS-1$
            "Australia/Broken_Hill", //$NON-NLS-1$
            "Australia/Currie", //$NON-NLS-1$
            "Australia/Darwin", //$NON-NLS-1$
            "Australia/Hobart", //$NON-NLS-1$
            "Australia/Lindeman", //$NON-NLS-1$
            "Australia/Melbourne", //$NON-NLS-1$
            "Australia/Sydney", //$NON-NLS-1$
            "Europe/Kiev", //$NON-NLS-1$
            "Europe/Lisbon", //$NON-NLS-1$
            "Europe/Madrid", //$NON-NLS-1$
            "Europe/Simferopol", //$NON-NLS-1$
            "Europe/Uzhgorod", //$NON-NLS-1$
            "Europe/Zaporozhye", //$NON-NLS-1$
            "Pacific/Honolulu", //$NON-NLS-1$
            "Pacific/Kwajalein", //$NON-NLS-1$
            "Pacific/Majuro", //$NON-NLS-1$
        }));
    }

    /**
     * Entries marked dnt hold zone or country IDs and must stay untranslated; the names below them
     * are the Italian display names.
     */
    static final Object[][] CONTENTS =
    {
        // TimeZoneUtil

        // DNT(Do not translate, used as Time Zone IDs).
        { "promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        { "time.zone.representatives.us.dnt", new String[] { "America/New_York", "America/Chicago", "America/Denver", "America/Los_Angeles", "America/Phoenix", "America/Anchorage", "Pacific/Honolulu", "America/Adak" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        { "time.zone.representatives.aq.dnt", new String[] { "Antarctica/McMurdo", "Antarctica/DumontDUrville", "Antarctica/Casey", "Antarctica/Davis", "Antarctica/Vostok", "Antarctica/Mawson", "Antarctica/Syowa", "Antarctica/Troll", "Antarctica/Palmer" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

        { "time.zone.representatives.au.dnt", new String[] { "Australia/Sydney", "Australia/Lord_Howe", "Australia/Brisbane", "Australia/Adelaide", "Australia/Darwin", "Australia/Eucla", "Australia/Perth" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

        { "time.zone.representatives.br.dnt", new String[] { "America/Noronha", "America/Sao_Paulo", "America/Bahia", "America/Campo_Grande", "America/Manaus", "America/Rio_Branco" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

        { "time.zone.representatives.ca.dnt", new String[] { "America/St_Johns", "America/Goose_Bay", "America/Halifax", "America/Toronto", "America/Blanc-Sablon", "America/Winnipeg", "America/Coral_Harbour", "America/Edmonton", "America/Regina", "America/Vancouver", "America/Dawson_Creek" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        { "special.cases.america", new String[] { "Pacific/Honolulu" } }, //$NON-NLS-1$ //$NON-NLS-2$

        { "ambiguous.zone.name.list", AMBIGUOUS_ZONE_NAMES }, //$NON-NLS-1$

        { "zone.display.format.long.pattern", "{0,choice,0#{3}|1#{2} ({1})|2#{2} ({1})}" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "zone.display.format.short.pattern", "{0,choice,0#{3}|1#{1}|2#{2} ({1})}" }, //$NON-NLS-1$ //$NON-NLS-2$

        // Continents
        { "africa", "Africa" }, //$NON-NLS-1$
        { "america", "America" }, //$NON-NLS-1$
        { "antarctica", "Antartide" }, //$NON-NLS-1$
        { "arctic", "Artico" }, //$NON-NLS-1$
        { "asia", "Asia" }, //$NON-NLS-1$
        { "atlantic", "Atlantico" }, //$NON-NLS-1$
        { "australia", "Australia" }, //$NON-NLS-1$
        { "europe", "Europa" }, //$NON-NLS-1$
        { "indian", "Indiano" }, //$NON-NLS-1$
        { "pacific", "Pacifico" }, //$NON-NLS-1$
        { "other", "Altro" }, //$NON-NLS-1$
        { "utc", "UTC" }, //$NON-NLS-1$

        // List of countries for which time zones that are excluded from processing
        // DNT(Do not translate, used as Time Zone IDs).
        { "exclusion.processing.countries.dnt", new String[] { "US", "CA", "AR" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // List of time Zones that to be included in processing based on countries that are excluded from processing
        // DNT(Do not translate, used as Time Zone IDs).
        { "exclusion.processing.include.zones.dnt", new String[] { "America/New_York", "America/Chicago", "America/North_Dakota/Beulah", "America/Denver", "America/Phoenix", "America/Los_Angeles", "America/Metlakatla", "America/Anchorage", "America/Adak", "Pacific/Honolulu", "America/St_Johns", "America/Halifax", "America/Goose_Bay", "America/Blanc-Sablon", "America/Toronto", "America/Montreal", "America/Coral_Harbour", "America/Winnipeg", "America/Regina", "America/Edmonton", "America/Dawson_Creek", "America/Vancouver", "America/Buenos_Aires", "America/Argentina/San_Luis", "America/Jujuy" } }, //$NON-NLS-1$
    };

    /**
     * Returns the shared static table, including the mutable ambiguous zone list.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}

/*
 * Czech battery warning texts for the power code, read by key through the standard
 * ListResourceBundle lookup.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class PowerImplResources_cs_CZ extends ListResourceBundle
{
    /**
     * The entries ending in .pattern are plain Strings with no placeholders or quotes, so
     * MessageFormat returns them unchanged. The phone entry is a String array and must be read
     * with getStringArray, since getString on it throws ClassCastException.
     */
    static final Object[][] contents =
    {
         { "pb.battery.low.wanoff.msg",
                "Stav baterie dosáhl nízké úrovně. Nabijte svůj Kindle, prosím." },
         { "pb.battery.depleted.msg",
                "Baterie je skoro vybitá a váš Kindle se brzy vypne. Prosím připojte Kindle ke zdroji napájení, abyste ho mohli i nadále používat." },
         { "pb.battery.error.msg.pattern", "Baterie ve vašem Kindlu je používána mimo doporučený rozsah teplot nebo už potřebuje vyměnit. Pokud bude problém přetrvávat, kontaktujte prosím zákaznickou podporu na www.reader-help.example/support." },
         { "pb.battery.temprange.msg.pattern", "Baterie ve vašem Kindlu je používána mimo doporučený rozsah teplot nebo už potřebuje vyměnit. Pokud bude problém přetrvávat, kontaktujte prosím zákaznickou podporu na www.reader-help.example/support." },
         { "pb.battery.default.cs.phone.array.dnt", new String[] {"1-555-010-0001", "1-555-010-0002"} },
    };

    protected Object[][] getContents() { return contents; }
}

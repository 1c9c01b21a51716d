/*
 * Supplies German battery messages for low charge, near depletion, battery errors and out-of-range
 * temperature, plus a String[] of customer-service phone numbers.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class PowerImplResources_de extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Two keys end in .pattern, but their texts contain no {n} placeholders or quotes, so
     * formatting them with MessageFormat returns them unchanged. The phone entry is a String[] and
     * must be read with getStringArray or getObject, since getString would throw
     * ClassCastException.
     */
    static final Object[][] contents = {
            {"pb.battery.low.wanoff.msg", "Ihr Batterieladestand ist niedrig. Bitte laden Sie Ihren Kindle auf."}, 
            
            {
                "pb.battery.depleted.msg",
                "Ihr Akku ist fast leer und Ihr Kindle wird sich bald ausschalten. Wenn Sie den Kindle weiterhin verwenden möchten, schließen Sie ihn an eine Stromquelle an."
            },


            {
                "pb.battery.error.msg.pattern",
                "Die Temperatur des Akkus ist möglicherweise nicht optimal oder der Akku muss ersetzt werden. Wenn das Problem weiterhin besteht, wenden Sie sich bitte an den Kindle-Kundenservice unter www.helpdesk.example/support."
            },
            
            {
                "pb.battery.temprange.msg.pattern",
                "Die Temperatur des Akkus ist möglicherweise nicht optimal oder der Akku muss ersetzt werden. Wenn das Problem weiterhin besteht, wenden Sie sich bitte an den Kindle-Kundenservice unter www.helpdesk.example/support."
            },
                    
            {"pb.battery.default.cs.phone.array.dnt", new String[] { "1-555-010-0001", "1-555-010-0002" } },
    };
}

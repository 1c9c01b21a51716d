/*
 * Supplies Spanish battery warning texts and a default phone-number array for power status
 * messages, looked up by key through ResourceBundle.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class PowerImplResources_es extends java.util.ListResourceBundle
{
    /**
     * The two .pattern entries hold identical text and contain no placeholders, so formatting
     * either returns it unchanged. The phone entry is a String[] and must be read with
     * getStringArray or getObject.
     */
    static final Object[][] CONTENTS = new Object[][] {
        {"pb.battery.low.wanoff.msg", "La batería se está agotando. Carga el Kindle."},
        {"pb.battery.depleted.msg", "La batería está casi agotada; el Kindle se apagará pronto. Para seguir usándolo, conéctalo a una toma de corriente."},
        {"pb.battery.error.msg.pattern", "Puede que la batería no se encuentre en la gama de temperaturas recomendada, o que deba sustituirse. Si el problema persiste, ponte en contacto con el servicio de Atención al cliente de Kindle en www.soporte.example/ayuda."},
        {"pb.battery.temprange.msg.pattern", "Puede que la batería no se encuentre en la gama de temperaturas recomendada, o que deba sustituirse. Si el problema persiste, ponte en contacto con el servicio de Atención al cliente de Kindle en www.soporte.example/ayuda."},
        {"pb.battery.default.cs.phone.array.dnt", new String[] {"1-555-010-0001", "1-555-010-0002"}},
        };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

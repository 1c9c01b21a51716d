/*
 * Portuguese strings for checking and syncing items: progress, connection and radio messages, plus
 * a date pattern.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_pt extends ListResourceBundle {

    /**
     * The date pattern formats argument 0 twice, with the locale's default date style and then its
     * default time style, joined by a hyphen.
     */
    static final Object[][] contents = {
        { "progress.checking", "Verificando..." },
        { "wm.cant.connect.msg", "Seu Kindle não consegue conectar-se neste momento. Tente novamente mais tarde." },
        { "item.body", "Procurar e sincronizar itens" },
        { "radio.off.body", "Seu rádio está desligado. Não é possível verificar novos itens." },
        { "item.date.format", "{0,date}-{0,time}" }
    };
    
    public Object[][] getContents() {
        return contents;
    }
    
}

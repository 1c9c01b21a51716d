/*
 * Supplies Portuguese store texts and a background Color by key; ListResourceBundle reads the
 * table that getContents returns.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources_pt extends ListResourceBundle {
    /**
     * The pending-order pattern is a MessageFormat choice: 0 and 1 get fixed texts, and any count
     * of 2 or more, e.g. 3, gives "Você já tem 3 pedidos pendentes...".
     */
    private static final Object[][] contents = {new Object[]{"store.background.color", Color.WHITE}, new Object[]{"searchbar.store.label", "\uf814 na loja"}, new Object[]{"am.ad.details.error.msg", "Os detalhes para este anúncio não estão mais disponíveis. Desligue o modo de avião para receber o conteúdo mais recente"}, new Object[]{"ad.details.error.msg.connected", "Os detalhes deste anúncio não estão mais disponíveis."}, new Object[]{"pendingPurchaseOverlay.msg.pattern", "{0,choice,0#Você não tem pedidos pendentes para esta oferta especial.|1#Você já tem um pedido pendente para esta oferta especial.|2#Você já tem {0,number,integer} pedidos pendentes para esta oferta especial.}"}};

    @Override // java.util.ListResourceBundle
    protected Object[][] getContents() {
        return contents;
    }
}

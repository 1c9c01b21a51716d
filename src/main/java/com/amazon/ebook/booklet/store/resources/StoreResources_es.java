/*
 * Spanish store resources: getContents hands back one static key/value table that mixes a Color
 * value with message strings, one of which is a MessageFormat choice pattern.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources_es extends ListResourceBundle {

    protected Object[][] getContents() { 
        return contents;
    }

    /**
     * The pending-purchase pattern picks its text by count: 0 gives the no-orders sentence, 1 the
     * single-order sentence, and 2 or more formats the count into the plural sentence, so 3 gives
     * "Ya tienes 3 pedidos pendientes".
     */
    private static final Object[][] contents = 
    { 
        // define the color of the store.
        {"store.background.color", Color.WHITE},
        {"searchbar.store.label", "\uF814 la tienda"},
        {"am.ad.details.error.msg", 
        "La informaci\u00f3n de este anuncio ya no est\u00e1 disponible. Desactiva el Modo vuelo para recibir el contenido m\u00e1s reciente."},
        {"ad.details.error.msg.connected", "Los detalles de este anuncio ya no est\u00e1n disponibles."},
        {"pendingPurchaseOverlay.msg.pattern", "{0,choice,0#No tienes pedidos pendientes para esta oferta especial." +
                "|1#Ya tienes un pedido pendiente para esta oferta especial." +
                "|2#Ya tienes {0,number, integer} pedidos pendientes para esta oferta especial.}"},
    };
}

/*
 * Supplies the Spanish titles and messages for the cancel-purchase result dialogs: one title and
 * message pair for failure and one for success, all set as key and text rows in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_es extends KindleResourceBundle
{
    public UnbuyDialogResources_es()
    {
        // Each message ends with a {0} slot after "ve a", so the caller must supply one formatting
        // argument.
        CONTENTS_DEFAULT = new Object[][] {
            {"unbuy.dialog.cancel.failed.title", "Problema al cancelar la compra"},
            {"unbuy.dialog.cancel.failed.message", "Ha surgido un problema al intentar cancelar la compra. Para comprobar el estado de la misma, ve a {0}."},
            {"unbuy.dialog.cancel.succeeded.title", "Compra cancelada"},
            {"unbuy.dialog.cancel.succeeded.message", "La compra se ha cancelado. Para comprobar el estado de tus pedidos, ve a {0}."}
        };
        
        // These three size-named tables hold no rows, so every key of this bundle lives in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][0]; // es
        
        CONTENTS_758x1024_212 = new Object[0][0]; // es
        
        CONTENTS_1072x1448_300 = new Object[0][0]; // es
    }
}

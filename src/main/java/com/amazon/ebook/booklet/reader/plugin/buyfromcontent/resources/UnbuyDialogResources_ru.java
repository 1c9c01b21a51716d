/*
 * Provides Russian texts for the dialogs shown after cancelling a purchase: a title and message
 * for failure and for success. Both messages keep a {0} slot for the caller to fill.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_ru
  extends KindleResourceBundle
{
  public UnbuyDialogResources_ru()
  {
    CONTENTS_DEFAULT = new Object[][] { { "unbuy.dialog.cancel.failed.title", "Проблема при отмене покупки" }, { "unbuy.dialog.cancel.failed.message", "При отмене покупки возникла проблема. Чтобы проверить статус покупки, перейдите на {0}." }, { "unbuy.dialog.cancel.succeeded.title", "Покупка отменена" }, { "unbuy.dialog.cancel.succeeded.message", "Ваша покупка была отменена. Чтобы проверить статус своих заказов, перейдите на {0}." } };
    

    // There are no resolution-specific texts, so these tables are empty.
    CONTENTS_600x800_167 = new Object[0][];
    


    CONTENTS_758x1024_212 = new Object[0][];
    

    CONTENTS_1072x1448_300 = new Object[0][];
  }
}

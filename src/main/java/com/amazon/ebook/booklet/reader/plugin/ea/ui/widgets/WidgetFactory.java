/*
 * Turns a widget definition into a widget by testing the definition's concrete class. It then
 * passes the context, common data, localized strings and the cast definition to the matching
 * widget class's static create method.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.AuthorSubscriptionsDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookGridWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookListWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BuyBookWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.GoodreadsRatingWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

/**
 * A factory for widgets.
 */
public class WidgetFactory
{
  private static final Log LOG = Log.ue("WidgetFactory");

  public static Widget create(Context context, CommonData commonData, Map localizedStringMap,
      WidgetDef wdef)
  {
    Widget widget = null;
    // Branches are tested in order and the first instanceof match wins, so a definition that is an
    // instance of two listed types takes the earlier branch.
    if (wdef instanceof BuyBookWidgetDef) {
      BuyBookWidgetDef   buyBookDef = (BuyBookWidgetDef)wdef;
      widget = BuyBookWidget.create(context, commonData, localizedStringMap, buyBookDef);
    }
    else if (wdef instanceof BookGridWidgetDef) {
      BookGridWidgetDef bookGridDef = (BookGridWidgetDef)wdef;
      widget = BookGridWidget.create(context, commonData, localizedStringMap, bookGridDef);
    }
    else if (wdef instanceof BookListWidgetDef) {
        BookListWidgetDef bookListDef = (BookListWidgetDef)wdef;
        widget = BookListWidget.create(context, commonData, localizedStringMap, bookListDef);
    }
    else if (wdef instanceof GoodreadsRatingWidgetDef) {
        GoodreadsRatingWidgetDef goodReadsDef = (GoodreadsRatingWidgetDef)wdef;
        widget = RatingWidget.create(context, commonData, localizedStringMap, goodReadsDef);
    }
    else if (wdef instanceof AuthorSubscriptionsDef) {
      AuthorSubscriptionsDef authorSubscriptionsDef = (AuthorSubscriptionsDef)wdef;
      widget = FollowAuthorWidget.create(context, commonData, localizedStringMap, authorSubscriptionsDef);
    }
    else {
      // An unrecognized definition yields null, so callers must handle a null widget; the debug
      // message is written only when Log.beU() is true.
      if (Log.beU())
        LOG.debug("Unknown widget definition: " + wdef.getClass());
    }
    return widget;
  }

}

/*
 * Widget definition for buying one book by ASIN. It carries an optional buy URL, a preorder flag
 * and a price whose presence must match that flag.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;

public class BuyBookWidgetDef extends WidgetDef {

  private final String asin;
  private final String buyUrl;
  private final boolean preorder;
  private final String price;

  public BuyBookWidgetDef(
      String id,
      String widgetType,
      String title,
      String asin,
      String buyUrl,
      Boolean preorder,
      String price) {
    super(id, widgetType, title);
    Validate.notEmpty(asin);
    // A missing preorder flag counts as false, in which case the book needs a non-empty price.
    // With preorder true, the price must be null or empty.
    if (preorder == null) {
      preorder = false;
    }

    // a price is present exactly when the book is not a preorder
    Validate.isFalse(preorder != StringUtils.isEmpty(price));

    this.asin = asin;
    // The buy URL is not validated and may be null.
    this.buyUrl = buyUrl;
    this.preorder = preorder;
    this.price = price;
  }

  public String getAsin() {
    return asin;
  }

  public String getBuyUrl() {
    return buyUrl;
  }

  public boolean isPreorder() {
    return preorder;
  }

  public String getPrice() {
    return price;
  }
}

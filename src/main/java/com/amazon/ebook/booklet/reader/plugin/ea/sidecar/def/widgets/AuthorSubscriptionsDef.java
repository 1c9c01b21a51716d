/*
 * Widget definition for subscribing to a single author. It adds the author ID, the author name and
 * the subscribe and unsubscribe labels to the base widget fields.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class AuthorSubscriptionsDef extends WidgetDef {

  private final String authorId;
  private final String authorName;
  private final String subscribeLabel;
  private final String unsubscribeLabel;

  public AuthorSubscriptionsDef(
      String id,
      String widgetType,
      String title,
      String authorId,
      String authorName,
      String subscribeLabel,
      String unsubscribeLabel) {
    super(id, widgetType, title);
    // WidgetDef does not check the title, so the title is required here, along with the author ID
    // and name. The two labels are stored unchecked and may be null or empty.
    Validate.notEmpty(title);
    Validate.notEmpty(authorId);
    Validate.notEmpty(authorName);
    this.authorId = authorId;
    this.authorName = authorName;
    this.subscribeLabel = subscribeLabel;
    this.unsubscribeLabel = unsubscribeLabel;
  }

  public String getAuthorId() {
    return authorId;
  }

  public String getAuthorName() {
    return authorName;
  }

  public String getSubscribeLabel() {
    return subscribeLabel;
  }

  public String getUnsubscribeLabel() {
    return unsubscribeLabel;
  }
}

/*
 * Fallback card that shows one message, the xraycard.nodef resource, in a paged text pane that is
 * refilled on each paint. It shares the X-Ray card's resource bundle, card id, name and span, but
 * reports an empty state, an empty-info card name and cannot be removed or closed.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.card;

import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.util.ResourceBundle;

public class XrayNoResultCard extends SelectionDialogCard  {

  private final PagedTextPane textPane = new PagedTextPane(false, false);

  private ResourceBundle bundle;

  public XrayNoResultCard() {
    initUI();
  }

  private void initUI() {

    bundle = ResourceBundle.getBundle(XrayCard.RESOURCE_BUNDLE_NAME);

    setLayout(new BorderLayout());

    add(textPane);
  }

  public String getCardName() {
    return bundle.getString("xraycard.name");
  }

  public boolean isRemovable() {
    return false;
  }

  public boolean isCloseable() {
    return isRemovable();
  }

  public int getPriority() {
    // The bundle entry is fetched as an object, cast to Integer and unboxed.
    return (Integer) bundle.getObject("xraycard.priority");
  }

  public int getPreferredSpan() {
    return XrayCard.PREFERRED_SPAN;
  }

  public boolean isVisibleInMenu() {
    return true;
  }

  public String getCardId() {
    return "XRay_Card";
  }

  public String getName() {
    return "XRay_Card";
  }

  public String getInfoCardName() {
    return "EmptyXrayInfoCard";
  }
  
  public boolean isEmptyState() {
    return true;
  }

  public void paint(Graphics g) {

    // Each paint sizes the pane to the card and rebuilds its single page from the bundle text,
    // then re-lays out the pane.
    textPane.setPageSize(getSize());
    // Start page for adding text to the text pane
    textPane.startPage();

    // Add text to the text pane
    textPane.addText(bundle.getString("xraycard.nodef"), null);

    // End page
    textPane.endPage();
    textPane.validate();
  }

}

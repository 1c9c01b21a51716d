/*
 * Declares a footer drawer for a KDialog. It takes panel info, footer text and a page number,
 * decides for each dialog whether to draw, draws within given bounds, can be cleared, and lists
 * its footer items.
 */
package com.amazon.ebook.booklet.reader.sdk.action;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.FooterPanelInfo;

import java.awt.Rectangle;
import java.util.List;

public interface IFooterDrawActionHandler
{
    public void drawFooter(KDialog dialog, Rectangle bounds);

    public void clear();

    public void setPanelInfo(FooterPanelInfo panelInfo);

    public void setFooterText(String footerText);

    public void setFooterPage(int footerpage);

    public boolean shouldDrawFooter(KDialog dialog);

    public List getFooterItems();
}

/*
 * Shows a PagedTextPane as a dialog's footer by placing it in a horizontal box panel and adding
 * that panel to the dialog's content pane. setPane must come before drawFooter, which otherwise
 * declines to draw. It must also come before getTestWidgets, which reads the pane directly. Calls
 * that set the header, page or panel info, or that lay out the footer, are accepted and ignored.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.FooterPanelInfo;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class HTMLFooterDrawHandler implements IFooterDrawActionHandler {
   private PagedTextPane pane;
   /**
    * This panel is reused across draws; its horizontal BoxLayout is set once, in the constructor.
    */
   private JPanel panel = new JPanel();

   
   public HTMLFooterDrawHandler() {
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
   }
   
   public void setHeader(String header) {
      // no-op
   }

   public void setPane(PagedTextPane pane) {
      this.pane = pane;
   }
   
   public void setFooterPanelInfo(FooterPanelInfo panelInfo) {
      // no-op      
   }

   public boolean drawFooter(KDialog footerPanel) {
      if (pane == null) { return false; }
      
      // Clearing first stops repeated draws from stacking copies of the pane; the panel itself is
      // added to the dialog again on each call.
      panel.removeAll();
      panel.add(pane);
      
      footerPanel.getContentPane().add(panel);
      
      return true;
   }

   public void layoutFooter(KDialog dialog, Rectangle bounds) {
      // No-op  
   }

   public void setPage(int page) {
      // No-op
   }

   @Override
   public void clear() {
      panel.removeAll();
   }

   /**
    * The pane's text widget is always included; the scroll bar widget is added only while the
    * scroll bar is showing.
    */
   public List getTestWidgets() {
      List tableList = new ArrayList();
      
      tableList.add(WidgetUtils.createTextWidget(
            "Endnotes_Pane_Text", pane.getText(), pane));
     
      if (pane.getScrollBar().isShowing()) {
         tableList.add(WidgetUtils.createScrollBarWidget(
               pane.getScrollBar()));
      }
      return tableList;
   }

   // IFooterDrawActionHandler's members under this handler's names.
   public void drawFooter(KDialog dialog, Rectangle bounds) { layoutFooter(dialog, bounds); }
   public boolean shouldDrawFooter(KDialog dialog) { return drawFooter(dialog); }
   public List getFooterItems() { return getTestWidgets(); }
   public void setFooterText(String footerText) { setHeader(footerText); }
   public void setFooterPage(int footerPage) { setPage(footerPage); }
   public void setPanelInfo(FooterPanelInfo panelInfo) { setFooterPanelInfo(panelInfo); }
   public void setDialogPane(PagedTextPane pane) { setPane(pane); }
}

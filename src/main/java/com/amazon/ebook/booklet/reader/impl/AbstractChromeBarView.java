/*
 * Base for chrome bars built from the toolbar actions registered with the SDK. createView lazily
 * builds a horizontal panel holding a left and a right flow panel. It calls collectActions to
 * gather each ReaderChromeAction whose bar type matches barType, sorts them, and passes each one
 * to the subclass's addActionButton through addActions. The built bar is cached in chromeBar and
 * returned on later calls unless a rebuild is forced. Subclasses share chromeBar and
 * chromeActions.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class AbstractChromeBarView implements IChromeBarView {
   protected JComponent chromeBar;
   protected JComponent leftPanel;
   protected JComponent rightPanel;
   private final int barType;
   /**
    * Raw list refilled by collectActions. Collections.sort throws ClassCastException unless its
    * elements are mutually Comparable.
    */
   protected List chromeActions;
   private final ReaderSDK readerSdk;
   private static final String RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
   private static final Log LOG = Log.getLogger("ChromeBarView");

   public AbstractChromeBarView(ReaderSDK sdk, int type) {
      this.readerSdk = sdk;
      this.barType = type;
   }

   /**
    * Returns the cached bar when one exists and forceRebuild is false; otherwise it builds a new
    * one. Returns null when no registered action matches this bar type.
    */
   @Override
   public JComponent createView(boolean forceRebuild) {
      PerformanceLog.begin("createChromeBar");

      JComponent existingBar;
      try {
         if (this.chromeBar == null || forceRebuild) {
            PerformanceLog.begin("ChromePanel");
            // Anonymous subclass that times each paint with a Profiler and dumps the timing after
            // super.paint.
            this.chromeBar = new JPanel() {
               @Override
               public void paint(Graphics g) {
                  Profiler profiler = new Profiler("ChromePanel", AbstractChromeBarView.LOG);
                  super.paint(g);
                  profiler.dump();
               }
            };
            PerformanceLog.end("ChromePanel");
            ResourceBundle resBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            this.leftPanel = new JPanel();
            this.rightPanel = new JPanel();
            // BoxLayout axis 0 is X_AXIS, so the left and right panels sit side by side.
            // FlowLayout 0 is LEFT and 2 is RIGHT, which aligns each panel's buttons to its own
            // edge.
            this.chromeBar.setLayout(new BoxLayout(this.chromeBar, 0));
            this.leftPanel.setLayout(new FlowLayout(0));
            // The strut widths and the border are resource objects cast to Integer and Border; a
            // resource of another type throws ClassCastException.
            this.leftPanel.add(Box.createHorizontalStrut((Integer)resBundle.getObject("toolbar.leftpanel.horizontalstrut.width")));
            this.rightPanel.setLayout(new FlowLayout(2));
            this.chromeBar.setBorder((Border)resBundle.getObject("toolbar.border"));
            PerformanceLog.begin("ExtractToolBarActions");
            this.collectActions();
            PerformanceLog.end("ExtractToolBarActions");
            if (this.chromeActions.isEmpty()) {
               Object emptyBar = null;
               return (JComponent)emptyBar;
            }

            PerformanceLog.begin("AddChromeBar");
            Collections.sort(this.chromeActions);
            this.addActions();
            this.rightPanel.add(Box.createHorizontalStrut((Integer)resBundle.getObject("toolbar.rightpanel.horizontalstrut.width")));
            this.chromeBar.add(this.leftPanel);
            this.chromeBar.add(this.rightPanel);
            return this.chromeBar;
         }

         existingBar = this.chromeBar;
      } finally {
         PerformanceLog.end("AddChromeBar");
         PerformanceLog.end("createChromeBar");
      }

      return existingBar;
   }

   /**
    * Builds a new list on each call from the registry's toolbar inserters. It skips entries that
    * are not ToolbarInserter, null action arrays, and actions that are not ReaderChromeAction or
    * belong to another bar type. Example: with barType 1, an action whose getChromeBarType()
    * returns 1 is kept and one returning 2 is dropped.
    */
   protected void collectActions() {
      List toolBarInserters = this.readerSdk.getRegistry().getToolbarInserters();
      this.chromeActions = new ArrayList();
      Iterator iterator = toolBarInserters.iterator();

      while(iterator.hasNext()) {
         Object entry = iterator.next();
         if (entry instanceof ToolbarInserter) {
            ToolbarInserter inserter = (ToolbarInserter)entry;
            ReaderAction[] customerOptActions = inserter.getToolbarActions();

            for(int i = 0; customerOptActions != null && i < customerOptActions.length; ++i) {
               if (customerOptActions[i] instanceof ReaderChromeAction && this.barType == ((ReaderChromeAction)customerOptActions[i]).getChromeBarType()) {
                  this.chromeActions.add(customerOptActions[i]);
               }
            }
         }
      }

   }

   /**
    * Walks the list in its current order, so after the sort in createView the buttons are added in
    * sorted order.
    */
   protected void addActions() {
      Iterator iterator = this.chromeActions.iterator();

      while(iterator.hasNext()) {
         Object action = iterator.next();
         if (action instanceof ReaderChromeAction) {
            this.addActionButton((ReaderChromeAction)action);
         }
      }

   }

   /**
    * Each subclass decides how a single action becomes a component on its bar.
    */
   protected abstract void addActionButton(ReaderChromeAction action);
}

/*
 * Builds the chrome bar for the PDF search context as a CommandBar instead of the base class's
 * two-panel layout. createView reuses the base class's collectActions and addActions.
 * addActionButton turns each matching action into a button, disables it unless the UI context's
 * toolbar options contain the action's type bits, and attaches an aria-label from its
 * accessibility data. getChromeItems exposes the collected actions to
 * ChromeBarController.refreshActions.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Graphics;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class ChromeBarPdfSearchView extends AbstractChromeBarView {
   protected ReaderUIContext uiContext;
   private static final String RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
   private static final Log LOG = Log.getLogger("ChromeBarPdfSearchView");

   public ChromeBarPdfSearchView(ReaderSDK sdk, int type, ReaderUIContext context) {
      super(sdk, type);
      this.uiContext = context;
   }

   /**
    * Returns the cached bar unless logData is true or no bar has been built yet. Returns null when
    * no action matches this bar type.
    */
   @Override
   public JComponent createView(boolean logData) {
      PerformanceLog.begin("createPdfSearchChromeFooter");

      JComponent result;
      try {
         if (this.chromeBar != null && !logData) {
            result = this.chromeBar;
            return result;
         }

         PerformanceLog.begin("CommandBar");
         this.chromeBar = new CommandBar() {
            @Override
            public void paint(Graphics g) {
               Profiler profiler = new Profiler("mainPanel", ChromeBarPdfSearchView.LOG);
               super.paint(g);
               profiler.dump();
            }
         };
         PerformanceLog.end("CommandBar");
         ResourceBundle resBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
         ((CommandBar)this.chromeBar).setButtonLayout(((Boolean)resBundle.getObject("toolbar.button.same_width")).booleanValue() ? 3 : 1);
         PerformanceLog.begin("Extract ToolBarActions");
         this.collectActions();
         PerformanceLog.end("Extract ToolBarActions");
         if (!this.chromeActions.isEmpty()) {
            PerformanceLog.begin("CommandBarAdd");
            Collections.sort(this.chromeActions);
            this.addActions();
            result = this.chromeBar;
            return result;
         }

         result = null;
      } finally {
         // Ends both timers on every return path, including the cached and empty ones.
         PerformanceLog.end("CommandBarAdd");
         PerformanceLog.end("createPdfSearchChromeFooter");
      }

      return result;
   }

   @Override
   protected void addActionButton(ReaderChromeAction action) {
      int toolbarOptions = this.uiContext.getToolbarOptions();
      // The action stays enabled only if it already was and the toolbar options share a bit with
      // its type. Example: options 6 and type 2 give 6 & 2 = 2, so it stays enabled; type 8 gives
      // 0, so it is disabled.
      action.setEnabled(action.isEnabled() && (toolbarOptions & action.getType()) != 0);
      AbstractButton button = KindleSwingUtilities.createButton(action, null, false);
      // Only actions carrying accessibility_property get an aria-label, and that value must be
      // AccessibilityData or the cast throws.
      Object value = action.getValue("accessibility_property");
      if (value != null) {
         AccessibleUtils.addAccessDataEntry(button, "aria-label", ((AccessibilityData)value).getLabel());
      }

      this.chromeBar.add(button);
   }

   /**
    * Returns the list itself, so callers see whatever the latest collectActions gathered.
    */
   @Override
   public List getChromeItems() {
      return this.chromeActions;
   }
}

/*
 * Shows a blocking confirmation dialog for a reader exception and reports the user's choice as an
 * engagement metric. The constructor fixes the two option values and loads the three button labels
 * from a resource bundle. showDialog picks the buttons from the exception's severity and calls
 * showConfirmation, which blocks on the dialog. It then publishes a metrics map, except when the
 * SDK is null or the severity is unrecognized. The volatile visible flag is true only while
 * showConfirmation sits in the blocking call, so other threads can poll isVisible.
 */
package com.amazon.ebook.booklet.reader.errorhandler;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ErrorDialog;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.dem.impl.DeviceEngagementMetricsPublisher;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class ReaderExceptionDialog implements ErrorDialog {
   private static final Log LOG = Log.getLogger("ReaderExceptionDialog");
   /**
    * The value the dialog returns when the user chooses to go home; showDialog compares the result
    * with it both for its return value and for the "GO_HOME" metric.
    */
   private int homeOptionIndex;
   private int continueOptionIndex;
   private ReaderException exception;
   private String okButtonText;
   private String homeButtonText;
   private String continueButtonText;
   private final ReaderSDK readerSdk;
   /**
    * Written by the thread that shows the dialog and read from other threads through isVisible;
    * volatile makes each change visible to them without locking.
    */
   private volatile boolean visible;

   public ReaderExceptionDialog(ReaderException e, ReaderSDK readerSdk) {
      this.homeOptionIndex = 0;
      this.continueOptionIndex = 1;
      this.readerSdk = readerSdk;
      this.exception = e;
      ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderExceptionDialogResources");
      this.homeButtonText = bundle.getString("exception.dialog.buttontext.home");
      this.continueButtonText = bundle.getString("exception.dialog.buttontext.continue");
      this.okButtonText = bundle.getString("exception.dialog.buttontext.ok");
   }

   /**
    * Returns true only when the user picked the home option. Returns false for a null SDK, for an
    * unrecognized severity, and when the content panel blocks dialogs, because selectedOption then
    * keeps the continue value. Example: with severity 65536, pressing the first button returns 0,
    * which equals homeOptionIndex, so the result is true.
    */
   public boolean showDialog() {
      // Kept when no dialog is shown, so a blocked dialog is still published as CONTINUE.
      int selectedOption = this.continueOptionIndex;
      if (this.readerSdk == null) {
         LOG.error("Attempted to showDialog() while sdk is null");
         return false;
      } else {
         String appOnTop = null;
         ContentPanel contentPanel = (ContentPanel)this.readerSdk.getUIController().getContentPanel();
         // When dialogs are blocked the switch is skipped, but the metric below is still
         // published.
         if (!contentPanel.isDialogBlocked()) {
            BookletContext context = (BookletContext)this.readerSdk.getContext();
            if (context != null) {
               appOnTop = context.getName();
            }

            // Fallback name, so that neither the dialog's app argument nor the appOnTop metric is
            // null or empty.
            if (appOnTop == null || appOnTop.length() == 0) {
               String appType = "persistant.app";
               appOnTop = appType;
            }

            // The severity decides which buttons the dialog offers
            switch (this.exception.getSeverity()) {
            // Only this case calls prepareForErrorDialog before showing. Its single OK button maps
            // to the home value, so confirming makes showDialog return true.
            case 0:
               this.readerSdk.getUIController().prepareForErrorDialog();
               selectedOption = this.showConfirmation(appOnTop, contentPanel, new String[]{this.okButtonText}, new int[]{this.homeOptionIndex});
               break;
            case 65536:
               selectedOption = this.showConfirmation(appOnTop, contentPanel, new String[]{this.homeButtonText, this.continueButtonText}, new int[]{this.homeOptionIndex, this.continueOptionIndex});
               break;
            case 196608:
               // The single OK button here maps to the continue value, so confirming makes
               // showDialog return false.
               selectedOption = this.showConfirmation(appOnTop, contentPanel, new String[]{this.okButtonText}, new int[]{this.continueOptionIndex});
               break;
            default:
               // No metric is published for these severities.
               LOG.debug("Show dialog was called for exception which is not an error or a warning", this.exception);
               return false;
            }
         }

         Map<String, String> map = new HashMap();
         map.put("appOnTop", appOnTop);
         map.put("errorReason", ReaderUtils.errorCodeToString(this.exception.getErrorCode()));
         // Any result other than the home value is reported as CONTINUE.
         map.put("selectedValue", selectedOption == this.homeOptionIndex ? "GO_HOME" : "CONTINUE");
         Map<String, Object> errorDataMap = this.exception.getErrorData();
         // appCausingError is added only when the exception carries error data containing that
         // key; the value is stored through toString.
         if (errorDataMap != null && errorDataMap.get(MetricsIdentifiers.APP_CAUSING_ERROR) != null) {
            map.put("appCausingError", errorDataMap.get(MetricsIdentifiers.APP_CAUSING_ERROR).toString());
         }

         DeviceEngagementMetricsPublisher.publishMetrics(map);
         return selectedOption == this.homeOptionIndex;
      }
   }

   /** True while the dialog is shown (showDialog waits for the user). */
   public boolean isVisible() {
      return visible;
   }

   /**
    * The finally block clears the frame request and the visible flag even if
    * ConfirmationDialog.showDialog throws.
    */
   private int showConfirmation(String appName, ContentPanel contentPanel, String[] optionTexts, int[] optionValues) {
      int selected;
      try {
         visible = true;
         contentPanel.setFrameRequested(true);
         selected = ConfirmationDialog.showDialog(appName, this.exception.getLocalizedMessage(), this.exception.getTitle(), optionTexts, optionValues, this.exception.getDialogType());
      } finally {
         contentPanel.setFrameRequested(false);
         visible = false;
      }

      return selected;
   }
}

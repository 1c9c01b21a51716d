/*
 * Shows a submission's title and message as a button dialog. getFeatures builds a submit and a
 * cancel button once, and only when the handler is a SubmitCancelHandler. onSelect reports to that
 * handler whether submit, at index 0, was chosen, and on submit opens the submission's URL.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.kos.util.ExternalLinkDispatcher;

import java.util.ArrayList;
import java.util.List;

public class SubmitOverlay extends ButtonDialogContent  {
  private Submission submission;
  private AppContext context;

  public SubmitOverlay(Submission submission, ButtonHandler handler, AppContext context) {
    super(submission.getTitle(), submission.getMessage(), handler);
    this.submission = submission;
    this.context = context;
  }

  public List getFeatures() {
    // The list is built on the first call only; with any other handler type, whatever buttons
    // already holds is returned unchanged.
    if (buttons == null && handler instanceof SubmitCancelHandler) {
      buttons = new ArrayList(2);
      buttons.add(0, WidgetFactory.createSubmitButton(this, submission.getSubmitLabel()));
      buttons.add(1, WidgetFactory.createCancelButton(this));
    }
    return buttons;
  }

  public void onSelect(Widget2 button, int position) {
    // The status bar is shown on every selection, even when there is no handler.
    context.getBookletContext().getUIManager().setStatusBarVisible(true);
    if (handler != null) {
      if (handler instanceof SubmitCancelHandler) {
    	// Only the exact object at index 0 counts as submit; a null list or any other widget is
    	// reported as cancel.
    	boolean buttonClick = buttons != null && button == buttons.get(0); //first index is the submit button
    	((SubmitCancelHandler) handler).onRightLeftButton(buttonClick);
    	if(buttonClick) {
          //launch the external URL
    	  String url = submission.getUrl();
          ExternalLinkDispatcher.dispatch(context, url);
    	}
      }
    } 
  }
  
}

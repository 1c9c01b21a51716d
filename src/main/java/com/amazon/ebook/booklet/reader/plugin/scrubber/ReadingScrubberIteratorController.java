/*
 * Shows, dismisses and cancels the footer scrubber's content, using the ScrubberState it shares
 * with ReadingScrubberController. onScrubPosition builds a view through the Search plugin's view
 * factory, wraps the scrubber UI above a resource-sized gap and puts it into the footer scrubber.
 * Showing and dismissing are posted to the Swing event thread, so they run after the call returns;
 * cancelling changes the state directly on the calling thread.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorComponentViewFactory;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class controls the show/dismiss/cancel for the page flip scrubber.
 */

public class ReadingScrubberIteratorController {
  ReadingScrubberIteratorController(final ScrubberState scrubberState) {
    Validate.notNull(scrubberState, "Controller state must not be null.");
    this.scrubberState = scrubberState;
  }

  /**
   * Assumes the "Search" plugin is an IteratorComponentViewFactory; its views are built around the
   * footer scrubber.
   */
  IteratorComponentViewFactory getSearchFactory() {
    return Optional.of(scrubberState.getReaderSdk().getPlugin("Search"))
            .map(plugin -> (IteratorComponentViewFactory) plugin)
            .get();
  }

  /**
   * The scrubbing flag is checked when the posted task runs, not when dismissal was requested.
   */
  void dismissScrubber() {
    runOnUiThread(() -> {
      if (scrubberState.isScrubbing()) {
        scrubberState.setScrubberOpen(false);
        scrubberState.setScrubberView(null);
        scrubberState.getFooterScrubber().clearScrubber();
        scrubberState.getFooterScrubber().resetScrubber();
      }
    });
  }

  /**
   * Only resets the open flag and view; the footer scrubber's content is left in place.
   */
  void cancelScrubber() {
    scrubberState.setScrubberOpen(false);
    scrubberState.setScrubberView(null);
  }

  /**
   * Shows nothing while the scrubbing flag is set or when
   * ReaderAccessibilityUtils.isNonHearingImpaired() is false.
   */
  void onScrubPosition(final int x, final int y, final Position position) {
    if (!scrubberState.isScrubbing() && ReaderAccessibilityUtils.isNonHearingImpaired()) {
      runOnUiThread(() -> showScrubber(x, y));
    }
  }

  /**
   * The view is stored before the footer scrubber is prepared and the UI component is created; the
   * component gets a bottom black line scaled by pixVal(0.25F).
   */
  private void showScrubber(final int x, final int y) {
    scrubberState.setScrubberView(getSearchFactory().createView(scrubberState.getFooterScrubber(), x, y));

    scrubberState.getFooterScrubber().prepareView();
    final JComponent scrubberUiComponent = scrubberState.getScrubberUi().createComponent();
    scrubberUiComponent.setBorder(BorderFactory.createMatteBorder(0, 0, KindleResourceBundle.pixVal(0.25F), 0, KindleColor.BLACK));
    scrubberState.getFooterScrubber().setContent(wrapWithChapterPanel(scrubberUiComponent));
    scrubberState.setScrubberOpen(true);
  }

  /**
   * Stacks the scrubber above a rigid gap whose Dimension comes from the scrubber UI resource
   * bundle.
   */
  private JComponent wrapWithChapterPanel(final JComponent scrubberComponent) {
    final JPanel panel = new JPanel();
    final BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.Y_AXIS);
    panel.setLayout(boxLayout);
    panel.add(scrubberComponent);
    panel.add(Box.createRigidArea((Dimension) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources")
            .getObject("scrubber.chrome.bottom.chapterpanel.vgap")));
    return panel;
  }

  /**
   * Always posts, even when already on the event thread.
   */
  void runOnUiThread(final Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  final private ScrubberState scrubberState;
}

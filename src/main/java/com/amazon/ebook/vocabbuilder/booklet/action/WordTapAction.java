/*
 * Opens the dictionary card for a tapped vocabulary word, placed from the tapped component's size,
 * screen position and centre, then counts the tap under RdrVocabWordTap when ReaderSDK is
 * available.
 */
package com.amazon.ebook.vocabbuilder.booklet.action;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyCell;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class WordTapAction
	extends AbstractAction
{
	public WordTapAction(final VocabularyCell wordCell, final DictionaryCardView view)
	{
		cell = wordCell;
		cardView = view;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		LOG.info("Word Tapped");
		// The event source must be a JComponent showing on screen, or the cast or
		// getLocationOnScreen throws.
		JComponent c = (JComponent) e.getSource();

		// getCenterX is in parent coordinates: bounds at x 100 with width 200 give 200.0.
		cardView.show(cell, c
					  .getSize(),
					  c.getLocationOnScreen(),
					  c.getBounds()
					   .getCenterX());

		final ReaderSDK sdk = Framework.getService(ReaderSDK.class);
		if (sdk != null) {
			DeviceMetricsCapture.a(sdk, "RdrVocab","RdrVocabWordTap", 1, false);
		}
	}

	private VocabularyCell cell;
	private final DictionaryCardView cardView;
	private static final Log LOG = Log.vd("WordTapAction");
}

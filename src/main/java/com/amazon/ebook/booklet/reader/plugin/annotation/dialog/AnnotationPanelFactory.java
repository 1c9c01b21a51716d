package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

/**
 * Factory to create {@link AnnotationPanel} based on the number of results returned
 * by the query. 
 */
public class AnnotationPanelFactory {

	private final ReaderSDK readerSdk;
	/**
	 * More than 50 results switch to the one-page loader. Exactly 50 still uses the cached panel.
	 */
	private static final int THRESHOLD = 50;
    private final static Log LOG = Log.getLogger("AnnotationPanelFactory");

	public AnnotationPanelFactory(final ReaderSDK sdk) {
		this.readerSdk = sdk;
	}

	public AnnotationPanel createPanel(final int[] filter, final AbstractAction closeAction,
									   final AbstractAction negativeAction, final AbstractAction positiveAction) {
		// if there are too many results for the query, use AnnotationOnePageLoaderPanel.
		if (readerSdk.getAnnotationManager().getAnnotationProvider().getAnnotations(filter, readerSdk.getCurrentBook()).size() > THRESHOLD) {
			LOG.info("Using AOPLP as threshold limit crossed for annotation filter " + Arrays.toString(filter));
			return new AnnotationOnePageLoaderPanel(readerSdk, new AnnotationContentController(readerSdk, filter, closeAction),
													closeAction, negativeAction, positiveAction);
		}
		final AnnotationCachedPanel acp = new AnnotationCachedPanel(readerSdk, filter, closeAction, negativeAction,
																	positiveAction);
		return acp;
	}

	/**
	 * This method determines whether currentPanel should be recreated based on the number
	 * of annotations available for the given filter.
	 *
	 * @param filter - the filter to apply
	 * @param currentPanel - currently existing panel
	 * @return true if panel should be recreated using AOPLP
	 */
    public boolean shouldRecreate(final int[] filter,
                                      final JPanel currentPanel) {
        // Recreation goes one way only, from cached to paged. A paged panel whose count later
        // drops to 50 or below is kept.
        if (readerSdk.getAnnotationManager().getAnnotationProvider().getAnnotations(filter, readerSdk.getCurrentBook()).size() > THRESHOLD) {
            if (currentPanel instanceof AnnotationCachedPanel) {
                return true;
            }
        }
        return false;
    }

}

/*
 * Shows terms content inside a fixed-size panel, fetching it asynchronously from an
 * IContentProvider and reporting the outcome through ILoadResponse. load() builds a content
 * container for the provider's content type, then either shows previously cached content at once
 * or starts a spinner and requests content with a fresh callback. Callback results are applied on
 * the Swing event thread by showContent or showError, and both of these hide the spinner and
 * replace the container's content. reset() detaches the component and clears the container,
 * spinner box and pending callback, so load() must be called again before the panel shows
 * anything; the cached content survives reset.
 */
package com.amazon.ebook.terms;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.ProgressSpinner;
import com.amazon.ebook.terms.interfaces.IContent;
import com.amazon.ebook.terms.interfaces.IContentProvider;
import com.amazon.ebook.terms.interfaces.IContentResponseCallback;
import com.amazon.ebook.terms.interfaces.ILoadResponse;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class TermsPanel extends JPanel {

	private static final Log LOG = Log.uf(TermsPanel.class.getSimpleName());

	private static final int spinnerSize = 200;

	private IContentContainer contentContainer;

	private JComponent contentComponent;

	/**
	 * Set after a successful display and never cleared here, so every later load() skips the
	 * provider request and redisplays this content.
	 */
	private IContent<?> cachedContent = null;

	private static final String RESOURCES = "com.amazon.ebook.terms.resources.TermsandConditionResources";

	private Box spinnerBox;

	private ProgressSpinner spinner;

	private IContentProvider contentProvider;
	private ILoadResponse loadResponse;

	private IContentResponseCallback responseCallback;

	private KDialog dialog;

	/**
	 * Minimum, preferred and maximum size all come from the same bundle dimension, so layouts
	 * cannot stretch or shrink the panel.
	 */
	public TermsPanel(KDialog d, IContentProvider contentProvider,
			ILoadResponse onError) {
		this.contentProvider = contentProvider;
		this.loadResponse = onError;
		this.setLayout(new BorderLayout());
		final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
		Dimension textareaDim = (Dimension) rb
				.getObject("dialog.textarea.dimension.portrait");
		this.setPreferredSize(textareaDim);
		this.setMaximumSize(textareaDim);
		this.setMinimumSize(textareaDim);
		this.dialog = d;
	}

	public void load() {
		LOG.info("Loading terms panel.");
		// The component must exist before setupSpinner runs, because the spinner box is added into
		// it.
		contentContainer = ContentContainerFactory.createContainer(
				contentProvider.getContentType(), dialog);
		contentComponent = contentContainer.getComponent();
		this.add(contentComponent, BorderLayout.CENTER);
		if (cachedContent != null) {
			if (Log.beF()) {
				LOG.debug("Loading terms panel from cached resource.");
			}
			showContent(cachedContent);
			return;
		}

		final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);

		setupSpinner(rb);

		spinnerBox.setVisible(true);
		spinner.start();
		contentComponent.doLayout();

		// Only the most recent callback is honoured; responses to earlier requests are dropped.
		responseCallback = new IContentResponseCallback() {
			@Override
			public void onSuccess(IContent<?> content) {
				// Comparing against the field means a newer load() or a reset(), which replaces or
				// nulls the field, causes any still-pending response to be dropped.
				if (responseCallback == this) {
					LOG.info("onSuccess of IContentResponseCallback");
					showContent(content);
				} else {
					LOG.info("onSuccess of IContentResponseCallback of previous request. dropping it");
				}
			}

			@Override
			public void onError(
					com.amazon.ebook.terms.interfaces.IContentResponseCallback.ErrorCode code) {
				if (responseCallback == this) {
					LOG.error("onError of IContentResponseCallback. Error code: "
							+ code);
					// TIMEOUT_ERROR maps to the cannot-contact-server text; SERVER_ERROR,
					// GENERIC_ERROR and NO_ERROR all fall to the generic message.
					switch (code) {
					case TIMEOUT_ERROR:
						showError(rb.getString("response.cannot.contact.server"));
						break;
					default:
						showError(rb.getString("response.generic.error"));
						break;
					}
				} else {
					LOG.info("onError of IContentResponseCallback of previous request. dropping it. error code: "
							+ code);
				}
			}
		};
		// Both handlers pass their UI changes to the event thread through invokeLater in
		// showContent and showError.
		contentProvider.requestContent(responseCallback);

	}

	/**
	 * Builds a hidden horizontal box holding a padding strut followed by the spinner, sized from
	 * bundle values; load() makes it visible afterwards.
	 */
	private void setupSpinner(final ResourceBundle rb) {
		spinner = new ProgressSpinner(spinnerSize);
		spinner.setRingHeight((Integer) rb
				.getObject("TermsDialog.manual.spinner.ring.height"));
		spinner.setSpinnerGap((Integer) rb.getObject("TermsDialog.spinner.gap"));
		spinnerBox = Box.createHorizontalBox();
		spinnerBox.add(Box.createHorizontalStrut((Integer) rb
				.getObject("TermsDialog.manual.spinner.padding")));
		spinnerBox.setPreferredSize((Dimension) rb
				.getObject("TermsDialog.manual.spinner.size"));
		spinnerBox.add(spinner);
		spinner.setPreferredSize((Dimension) rb
				.getObject("TermsDialog.manual.spinner.size"));
		spinnerBox.setAlignmentX(CENTER_ALIGNMENT);
		spinnerBox.setAlignmentY(CENTER_ALIGNMENT);
		spinnerBox.setVisible(false);
		contentComponent.add(spinnerBox, BorderLayout.CENTER);

	}

	private void showContent(final IContent<?> content) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				contentContainer.clearContent();
				final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
				contentContainer.addContent(content,
						(Object[]) rb.getObject("html.content.font"));
				// Caching happens only after the content is added, so a later load() reuses
				// exactly what was last shown.
				cachedContent = content;
				hideSpinner();
				contentComponent.revalidate();
				contentComponent.repaint();
				if (loadResponse != null) {
					loadResponse.onContentShown();
				}
			}
		});
	}

	private void showError(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				hideSpinner();
				contentContainer.clearContent();
				contentContainer.addContent(
						new IContent<String>() {
							@Override
							public String getContent() {
								return message;
							}

							@Override
							public ContentType getContentType() {
								return ContentType.HTML;
							}
													
							@Override
							public BidiUtil.Direction getDirection() {
								return BidiUtil.Direction.LTR;
							}

						},
						(Object[]) ResourceBundle.getBundle(RESOURCES).getObject("html.message.errors.font"));
				contentComponent.revalidate();
				contentComponent.repaint();
				if (loadResponse != null) {
					// Posted as a separate event, so onContentFailed runs in a later event than
					// the one that placed the error message.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							loadResponse.onContentFailed();
						}
					});
				}
			}
		});
	}

	/**
	 * The null checks cover the cached path of load() and calls after reset(), where no spinner or
	 * box may exist.
	 */
	private void hideSpinner() {
		if (spinner != null) {
			spinner.stop();
		}
		if (spinnerBox != null) {
			spinnerBox.setVisible(false);
			contentComponent.remove(spinnerBox);
		}

	}

	public void reset() {
		if (Log.beF()) {
			LOG.debug("resetting the terms panel");
		}
		// The parent check skips removal when hideSpinner has already detached the box.
		if (spinnerBox != null && spinnerBox.getParent() == contentComponent) {
			contentComponent.remove(spinnerBox);
		}
		if (contentComponent != null) {
			this.remove(contentComponent);
		}
		contentContainer = null;
		contentComponent = null;
		spinnerBox = null;
		responseCallback = null;
		contentComponent = null;

	}

}

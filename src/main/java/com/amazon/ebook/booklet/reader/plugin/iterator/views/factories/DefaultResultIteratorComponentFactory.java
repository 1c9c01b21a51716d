/*
 * Builds the Swing parts of a result iterator panel: text labels styled from the layout resources,
 * icon buttons inside an ExtendedClickAreaButtonPanel, and mouse listeners that drive an
 * IteratorController. Each button and listener closes over the controller it was created for, so a
 * click acts only on that controller. Metric recording is optional: a null recorder given to the
 * constructor becomes an empty Optional, and every recording call is then skipped. The east images
 * back the primary button, which calls next, and the west images back the secondary button, which
 * calls previous.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.IteratorMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelLayoutResources;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.ExtendedClickAreaButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.WidgetNameConstants;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DefaultResultIteratorComponentFactory implements IteratorComponentFactory {
    /**
     * Empty when no recorder was supplied; the listeners reach it only through ifPresent.
     */
    private final Optional<IteratorMetricsRecorder> metricsRecorder;
    private final ResultIteratorPanelResourceProvider resourceProvider;
    private static final Log LOG = Log.getLogger(DefaultResultIteratorComponentFactory.class.getName());

    public DefaultResultIteratorComponentFactory(final IteratorMetricsRecorder metricsRecorder) {
        this(metricsRecorder, new ResultIteratorPanelResourceProvider());
    }

    public DefaultResultIteratorComponentFactory(final IteratorMetricsRecorder metricsRecorder, final ResultIteratorPanelResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        this.metricsRecorder = Optional.ofNullable(metricsRecorder);
    }

    /**
     * Assembles one icon button: the label fills the center of a BorderLayout panel and shows
     * disabledIcon while disabled. A null border leaves the label's own border in place. xscale
     * and yscale are handed to ExtendedClickAreaButtonPanel as given.
     */
    private XORableButtonPanel createIconButton(final ImageIcon icon, final ImageIcon disabledIcon, final Border border,
            final String widgetName, final MouseAdapter mouseListener, final double xscale, final double yscale) {

        final XORableButtonPanel buttonPanel = new ExtendedClickAreaButtonPanel(xscale, yscale);
        buttonPanel.setDelay(50);
        final JLabel buttonLabel = new JLabel(icon);
        buttonLabel.setDisabledIcon(disabledIcon);
        if (border != null) {
            buttonLabel.setBorder(border);
        }
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(buttonLabel, BorderLayout.CENTER);
        buttonPanel.setName(widgetName);
        // The listener is attached to the outer panel, not to the inner label, so clicks are
        // handled at panel level.
        buttonPanel.addMouseListener(mouseListener);
        return buttonPanel;
    }

    @Override
    public JLabel createTitleLabel(final IteratorController<?> controller) {
        final JLabel gobackLabel = new JLabel();
        final ResultIteratorPanelLayoutResources resources = resourceProvider.getLayoutResources();
        gobackLabel.setText(resourceProvider.getLanguageResources().getGobackLabelText());
        gobackLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        gobackLabel.setBorder(resources.getGobackBorder());
        return gobackLabel;
    }

    @Override
    public MouseAdapter createCloseListener(final IteratorController<?> controller) {
        return new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                // Only left clicks close the panel. The controller is closed first, and the close
                // metric is recorded afterwards.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    controller.close();
                    metricsRecorder.ifPresent(IteratorMetricsRecorder::recordClose);
                }
            }
        };
    }

    @Override
    public XORableButtonPanel createPrimaryButton(final IteratorController<?> controller) {
        try {
            final ResultIteratorPanelLayoutResources resources = resourceProvider.getLayoutResources();
            final Border border = resources.getEastImageBorder();
            final ImageIcon icon = resources.getEastImage();
            final ImageIcon disabledIcon = resources.getEastXorImage();
            final Double heightScale = resources.getEastClickAreaHeightScale();
            final Double widthScale = resources.getEastClickAreaWidthScale();

            // Unlike the close, navigate and dismiss listeners, this listener does not check which
            // mouse button was pressed.
            final MouseAdapter mouseListener = new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    controller.next();
                }
            };
            // The width scale is passed as xscale and the height scale as yscale. Both Double
            // values are unboxed here, so a null scale from the resources throws and ends in the
            // catch below.
            return createIconButton(icon, disabledIcon, border, WidgetNameConstants.nextButtonName, mouseListener, widthScale, heightScale);
        } catch (final Exception e) {
            LOG.error("Encountered exception while attempting to create Button", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public XORableButtonPanel createSecondaryButton(final IteratorController<?> controller) {
        try {
            final ResultIteratorPanelLayoutResources resources = resourceProvider.getLayoutResources();
            final Border border = resources.getWestImageBorder();
            final ImageIcon icon = resources.getWestImage();
            final ImageIcon disabledIcon = resources.getWestXorImage();
            final Double heightScale = resources.getWestClickAreaHeightScale();
            final Double widthScale = resources.getWestClickAreaWidthScale();

            // Mirrors the primary button with the west resources and calls previous on any click.
            final MouseAdapter mouseListener = new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    controller.previous();
                }
            };
            return createIconButton(icon, disabledIcon, border, WidgetNameConstants.previousButtonName, mouseListener, widthScale, heightScale);
        } catch (final Exception e) {
            LOG.error("Encountered exception while attempting to create Button", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public JLabel createBlankLabel(final IteratorController<?> controller) {
        // Holds no text; it uses the same bottom alignment and go-back border as the title label.
        final JLabel blankLabel = new JLabel();
        final ResultIteratorPanelLayoutResources resources = resourceProvider.getLayoutResources();
        blankLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        blankLabel.setBorder(resources.getGobackBorder());
        return blankLabel;
    }

    @Override
    public MouseAdapter createNavigateListener(final IteratorController<?> controller) {
        return  new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                // Records the back-to-results metric before resetting the controller, which is the
                // reverse of the close listener's order.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    metricsRecorder.ifPresent(IteratorMetricsRecorder::recordBackToResults);
                    controller.reset();
                }
            }
        };
    }

    @Override
    public JLabel createPlaceholderLabel(final IteratorController<?> controller) {
        // Same styling as the blank label: no text, bottom alignment and the go-back border.
        final JLabel componentWidthImageLabel = new JLabel();
        final ResultIteratorPanelLayoutResources resources = resourceProvider.getLayoutResources();
        componentWidthImageLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        componentWidthImageLabel.setBorder(resources.getGobackBorder());
        return componentWidthImageLabel;
    }

    @Override
    public MouseAdapter createDismissListener(final IteratorController<?> controller) {
        return new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                // Left clicks only: the back-to-reading metric is recorded, then the controller
                // closes and navigates.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    metricsRecorder.ifPresent(IteratorMetricsRecorder::recordBackToReading);
                    controller.closeAndNavigate();
                }
            }
        };
    }
}

package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Internal representation of a tab in the annotation dialog. Keeps track of
 * the filter types that should be applied to the tab. 
 */
public class AnnotationTab extends JPanel {

	private final ReaderSDK readerSdk;
    private final static Log LOG = Log.getLogger("AnnotationTab");
    private final String title;
    private AnnotationPanelFactory panelFactory;
    private final int[] filter;
    private final AbstractAction closeAction;
    private final AbstractAction negativeAction;
    private final AbstractAction positiveAction;
	private JPanel panel;

	// Title used when the tab has annotations.
	private final String activeTitle;
	// The inactive title will be displayed when the tab is empty.
	private final String inactiveTitle;
	/** A dummy panel to be displayed when the actual panel is empty. **/
	private final JPanel emptyPanel;
    public static final String ACTIVE_SUFFIX = "Active";
    public static final String INACTIVE_SUFFIX = "Inactive";

	public AnnotationTab(final ReaderSDK sdk, final int[] filter, final String title,
                         final AbstractAction closeAction, final AbstractAction negativeAction,
                         final AbstractAction positiveAction) {
		readerSdk = sdk;
        // For example, a title "T" gives "TActive" and "TInactive".
        this.activeTitle = new StringBuffer(title).append(ACTIVE_SUFFIX).toString();
        this.inactiveTitle = new StringBuffer(title).append(INACTIVE_SUFFIX).toString();
        this.title = title;
		this.filter = filter;
        this.closeAction = closeAction;
        this.negativeAction = negativeAction;
        this.positiveAction = positiveAction;
        this.panelFactory = new AnnotationPanelFactory(sdk);
        // Every panel from the factory must also be a JPanel, or this cast throws.
        this.panel = (JPanel) this.panelFactory.createPanel(filter, closeAction, negativeAction, positiveAction);
        // Each new panel gets its own relay so label refresh events reach this tab's listeners.
        this.panel.addPropertyChangeListener(new PanelEventRelay());
		this.emptyPanel = new EmptyPanel();
	}
 
	/**
	 * This throws after releasePanel until getPanel creates a new panel.
	 */
	public boolean isEmpty() {
        return ((AnnotationPanel) panel).isEmpty();
	}

	public JPanel getDisplayPanel() {
	    return isEmpty() ? this.emptyPanel : this.panel;
	}

	public String getTitle() {
		return title;
	}
	
	public String getDisplayTitle() {
        return isEmpty() ? this.inactiveTitle : this.activeTitle;
	}

    /**
     * Release the panel.
     */
	public void releasePanel() {
		// Only cached panels are registered with the command dispatcher, so only they are removed
		// from it.
		if (this.panel instanceof AnnotationCachedPanel) {
			readerSdk.getCommandDispatcher().removeListener((AnnotationCachedPanel)this.panel);
		}
        this.panel = null;
	}
	
	/**
	 * This method determines whether existingpanel should be recreated and if so creates
	 * a new panel otherwise returns existingPanel.
	 */
	public JPanel getPanel() {
		// A panel is rebuilt after releasePanel, or when its count has crossed the threshold while
		// it is still cached.
		if (this.panel != null && !isPanelStale()) {
			return this.panel;
		} else {
	        releasePanel();
	        this.panel = (JPanel) this.panelFactory.createPanel(filter, closeAction, negativeAction, positiveAction);
	        this.panel.addPropertyChangeListener(new PanelEventRelay());
	        return this.panel;
		}
	}
	
	public JPanel getEmptyPanel() {
		return emptyPanel;
	}
	
	public String getActiveTitle() {
		return activeTitle;
	}

	public String getInactiveTitle() {
		return inactiveTitle;
	}
	
	public boolean isPanelStale() {
		// A released panel is never stale here, because instanceof is false for null.
		return this.panelFactory.shouldRecreate(this.filter, this.panel);
	}

	public void refreshPanel() {
		((AnnotationPanel) this.panel).refreshContents();
	}

	public JPanel getContentPanel() {
		return getPanel();
	}

	/** Card names of the content and the empty panel in the dialog's card layout. */
	public String getContentPanelName() {
		return getActiveTitle();
	}

	public String getEmptyPanelName() {
		return getInactiveTitle();
	}

	/** The card to show: the empty one when the tab has no annotations. */
	public String getActivePanelName() {
		return getDisplayTitle();
	}

	/** True when the panel was released or must be rebuilt, so the dialog attaches it again. */
	public boolean needsAttach() {
		return this.panel == null || isPanelStale();
	}

	public void refreshData() {
		refreshPanel();
	}

	public void refreshView() {
		refreshPanel();
	}

	public void clear() {
		releasePanel();
	}

    private void fireLabelChanged(final String propertyName) {
        // The old and new values always differ, so the event always fires. The new value is true
        // when the tab has annotations.
        firePropertyChange(propertyName, isEmpty(), !isEmpty());
    }

    /**
     * A class to relay the event send from panel to the Listener.
     */
    private class PanelEventRelay implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            final String propName;
            // Panels fire other property changes too, and only the label refresh command is
            // forwarded.
            if (evt == null || (!evt.getPropertyName().equals("Cmd_RefreshAnnotationTabLabel"))) {
                return;
            }
            propName = evt.getPropertyName();
            fireLabelChanged(propName);
        }
    }

    /**
     * To be displayed when the actual panel is empty.
     */
    private class EmptyPanel extends JPanel {

        private final JLabel label = new JLabel();
        
        public EmptyPanel() {
            initUI();
        }

        private void initUI() {
            final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
            final String message = getMessage();
            label.setText(message);
            // The bundle must hold an Insets object and a Font object under these keys, or the
            // casts throw.
            final Insets insets = (Insets) bundle.getObject("annotationtab.panel.empty.insets");
            label.setBorder(new EmptyBorder(insets));
            label.setLayout(new FlowLayout(FlowLayout.CENTER));
            final Font font = (Font) bundle.getObject("annotationtab.panel.empty.label.font");
            label.setFont(font);
            this.setLayout(new FlowLayout(FlowLayout.CENTER));
            add(label);
        }

        private String getMessage() {
            final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
            // The message is picked by matching the tab title against the tab titles in the same
            // bundle used by AnnotationPanelConfig.
            if (title.equals(bundle.getString("annotation.dialog.tab.yours.text"))) {
                return bundle.getString("annotationtab.panel.empty.message.yours");
            } else if (title.equals(bundle.getString("annotation.dialog.tab.public.text"))) {
                return bundle.getString("annotationtab.panel.empty.message.public");
            } else if (title.equals(bundle.getString("annotation.dialog.tab.popular.text"))) {
                return bundle.getString("annotationtab.panel.empty.message.popular");
            } else {
                LOG.warning("AnnotationTab title is not set or matched.");
                return bundle.getString("annotationtab.panel.empty.message.default");
            }
        }

    }

	/**
	 * Navigate cursor if active cursor (of viewport or last page-read) has
	 * changed
	 */
	public void invalidateCursor() {
	    ((AnnotationPanel) this.panel).invalidateCursor();
	}


    /**
     * Hook method for Automation testing.
     */
    public List getWidgetNames() {
        final List list = new ArrayList();
        list.add(activeTitle);
        return null;
    }

    /**
     * Hook method for Automation testing.
     */
    public UIWidgetData getWidgetInfo(String ownerID) {
        return new ReaderUIWidgetData(ownerID);
    }

    public boolean shouldEnumerateChildren() {
        return panel.isVisible();
    }
	
}

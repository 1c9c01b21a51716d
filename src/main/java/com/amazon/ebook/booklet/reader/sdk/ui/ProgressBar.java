package com.amazon.ebook.booklet.reader.sdk.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Progress bar view used to indicate current reading progress.
 */
public abstract class ProgressBar extends JComponent {

    /**
     * Key for the gray font.
     */
    public static final String GRAY_FONT_KEY = "gray_font";

    protected AbstractAction clickAction;
    protected BoundedMouseListener clickListener;

    protected ProgressBar() {
    	// A placeholder listener with a no-op action keeps clickListener non-null. It is never
    	// registered, so the first setClickAction removes nothing.
    	this.clickListener = new BoundedMouseListener(new AbstractAction() {
    		
			@Override
			public void actionPerformed(ActionEvent arg0) {
				
			}
		});
    }

    /**
     * Hides or shows the bar's contents. Does nothing by default.
     *
     * @param isBarHidden true the bar text is not visible, false the text is visible
     */
	public void setHidden(final boolean isBarHidden) {
	}
    
	/**
	 * Retrieve the hidden status of the progress bar
	 * @return hidden status of the progress bar (true=hidden)
	 */
	public boolean isHidden() {
		return false;
	}
    
    /**
     * Sets action bound to the progress bar, performed on click.
     * <p>Setting <code>null</code> causes the Progress Bar to
     * do nothing when clicked.</p>
     */
    public void setClickAction(final AbstractAction theClickAction) {
        clickAction = theClickAction;

        // The previous listener is removed before the null check, so null clears click handling.
        // Repeated calls also never leave two listeners firing on one click.
        removeMouseListener(clickListener);

        if (theClickAction == null) {
            return;
        }

        clickListener = new BoundedMouseListener(theClickAction);
        addMouseListener(clickListener);
    }

    public void setAction(final AbstractAction theClickAction) {
        setClickAction(theClickAction);
    }

    /**
     * This listener ensures that the {@link Action} associated with it is only called when the click
     * lies within the specified bounds.
     */
    protected class BoundedMouseListener extends MouseAdapter {
        private Rectangle bounds;
        private final Action action;

        public BoundedMouseListener(final Action action) {
            if (action == null)
            {
                throw new IllegalArgumentException("clickAction cannot be null");
            }
            
            this.action = action;
            // An empty rectangle contains no point, so clicks are ignored until setBounds supplies
            // real bounds.
            bounds = new Rectangle();
        }
        
        public String getName() {
            return (String)action.getValue(Action.NAME);
        }

        public void setBounds(final Rectangle theBounds) {
            // Kept by reference and must not be null, since mouseClicked calls contains on it.
            bounds = theBounds;
        }

        public Rectangle getBounds() {
            return bounds;
        }

        @Override
        public void mouseClicked(final MouseEvent theEvent) {
            Point point = theEvent.getPoint();
            if ((theEvent.getButton() == MouseEvent.BUTTON1) || (theEvent.getButton() == 9)) {
                // The action is called with a null event, so it must not read its ActionEvent.
                if (bounds.contains(point))
                    action.actionPerformed(null);
            }
        }
    }
}

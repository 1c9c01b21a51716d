/*
 * A follow-author button with three looks: follow, following, and a disabled processing state.
 * Each show method reloads its label and icon from the resource loader, sets the enabled state,
 * then revalidates and repaints. Only showFollow and showFollowing change the following flag, so
 * showProcessing keeps the last confirmed state for isFollowing and toggle. The one-line aliases
 * forward to these methods.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class FollowAuthorButton extends JButton {

    /**
     * Global context 
     */
    private Context context;

    /**
     * Resources
     */
    private ResourceLoader resources;

    /**
     * Button state. When false it displays follow, when true it displays following
     */
    private boolean following;

    public FollowAuthorButton(Context context, boolean startFollowing) {

        // Internal context
        this.context = context;
        this.resources = context.getResourceLoader();
        this.following = startFollowing;

        // values for margins
        int textIconInset = resources.getInt("followauthor.button.inset");
        int textIconInsetVertical = resources.getInt("followauthor.button.inset.vertical");
        int textIconGap = resources.getInt("followauthor.button.icon.gap");

        // Value for label
        String followingLabel = resources.getString("followauthor.button.text.follow");

        // default icon
        setIcon(new ImageIcon(getClass().getResource(resources.getString("followauthor.icon.default"))));
        setIconTextGap(textIconGap);
        setMargin(new Insets(textIconInsetVertical, textIconInset, textIconInsetVertical, textIconInset));
        // This first label is replaced right away by whichever show method runs below.
        setText(followingLabel);
        setHorizontalAlignment(LEFT);
        setName("follow.author.button");

        // display correct one at start
        if (startFollowing) {
            // Calling the show method here gives the starting state the same icon, text and
            // enabled setup as any later change.
            showFollowing();
        } else {
            showFollow();
        }
        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
    

    }

    /**
     * Displays the follow button mode
     */
    public void showFollow() {
        String followingLabel = resources.getString("followauthor.button.text.follow");
        setIcon(new ImageIcon(getClass().getResource(resources.getString("followauthor.icon.default"))));
        setText(followingLabel);
        // Re-enables the button in case showProcessing disabled it earlier.
        setEnabled(true);
        following = false;

        revalidate();
        repaint();
    }

    /**
     * Displays the following mode
     */
    public void showFollowing() {
        String followingLabel = resources.getString("followauthor.button.text.following");
        setIcon(new ImageIcon(getClass().getResource(resources.getString("followauthor.icon.pressed"))));
        setText(followingLabel);
        setEnabled(true);
        following = true;

        revalidate();
        repaint();
    }

    /**
     * Disables the button while a request is pending, but leaves the following flag untouched.
     */
    public void showProcessing() {
        String followingLabel = resources.getString("followauthor.button.text.processing");
        setIcon(new ImageIcon(getClass().getResource(resources.getString("followauthor.icon.default"))));
        setText(followingLabel);
        setEnabled(false);

        revalidate();
        repaint();
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Aliases with other names for the same three states; each one only delegates.
     */
    public boolean isFollowed() { return isFollowing(); }
    public void markFollowed() { showFollowing(); }
    public void markUnfollowed() { showFollow(); }
    public void showFollowingState() { showFollowing(); }
    public void showNotFollowingState() { showFollow(); }
    public void showPendingState() { showProcessing(); }

    /** Shows the opposite of the last confirmed state. */
    public void toggle() {
        // Flips from the flag, so after showProcessing it flips from the last confirmed state, not
        // from the processing look.
        if (following) {
            showFollow();
        } else {
            showFollowing();
        }
    }

}

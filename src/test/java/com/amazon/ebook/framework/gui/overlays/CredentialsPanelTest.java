package com.amazon.ebook.framework.gui.overlays;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.gui.SquareImages;
import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.UIResources;
import com.amazon.ebook.framework.resources.Widgets;

import org.junit.Rule;
import org.junit.Test;

/**
 * The user name and password panel: its title and the message shown above the fields.
 */
public class CredentialsPanelTest {

    /** Bundles the panel reads by name (so the test build includes them). */
    static final Class[] BUNDLES = { Widgets.class, FoundationResources.class, UIResources.class };

    @Rule
    public final SquareImages images = new SquareImages();

    @Test
    public void showsTheTitleAsTitleAndTheMessageAsBody() {
        CredentialsPanel panel = new CredentialsPanel("Enter your password", "Sign in", null, null);

        assertEquals("Sign in", panel.getTitle());
        assertEquals("Enter your password", panel.getMessageText());
    }
}

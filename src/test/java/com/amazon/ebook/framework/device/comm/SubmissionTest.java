/*
 * Parses a server error document with Submission.getInstance. Code, Title, Message, the Link's
 * href attribute and the Link's text each come back through their own getter. A document with none
 * of these elements gives null.
 */
package com.amazon.ebook.framework.device.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SubmissionTest {

    @Test
    public void parsesTheServersErrorDocument() {
        Submission s = Submission.getInstance("<Errors><Error><Code>LIMIT</Code><Title>Limit reached</Title>"
                + "<Message>Buy more.</Message><Link href=\"https://store.example/x\">Buy</Link></Error></Errors>");
        assertEquals("LIMIT", s.getCode());
        assertEquals("Limit reached", s.getTitle());
        assertEquals("Buy more.", s.getMessage());
        // The href is read from the Link element's attribute, while getLinkText below returns the
        // element's text.
        assertEquals("https://store.example/x", s.getHref());
        assertEquals("Buy", s.getLinkText());
    }

    @Test
    public void documentWithoutKnownElementsGivesNull() {
        assertNull(Submission.getInstance("<Errors><Other>x</Other></Errors>"));
    }
}

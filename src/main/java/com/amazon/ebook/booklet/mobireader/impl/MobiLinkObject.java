/*
 * Wraps one link id of the open book. When the object is built, it reads the link's type and
 * target, plus its URL for type 1, from the view manager's object selection. isImage and
 * isExternalUri are derived from the stored type. Equality uses the link id alone.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.AbstractLink;
import com.amazon.ebook.util.log.Log;
import com.mobipocket.common.library.reader.BookViewManager;

import java.net.URI;

/**
 * A link within a Mobi element, identified by its link id.
 */
public class MobiLinkObject extends AbstractLink {
    
    final int linkId;
    private boolean enabled;
    int linkType;
    /** The text position the link goes to (-1: unknown). */
    private int targetIndex = -1;
    private URI uri; 
    private Log LOG = Log.getLogger("MobiLinkObject");

    public MobiLinkObject(MobiBookController bookController, int linkId, boolean enabled) {
        // Type and target stay -1 when select fails, so such a link is neither an image nor
        // external.
        linkType = -1;
        uri = null;
        this.linkId = linkId;
        this.enabled = enabled;
        // select points the shared selection at this link id. getType, getTarget and getUrl then
        // read from that selection, so they are used only after select succeeds.
        BookViewManager.ObjectSelection uiInvocation = bookController.getViewManager().objectSelection;
        if (uiInvocation.select(linkId)) {
            this.linkType = uiInvocation.getType();
            this.targetIndex = uiInvocation.getTarget();
            if ((this.linkType == 1)) {
                try {
                    // Note that this could fail to set the URI.
                    String s = uiInvocation.getUrl();
                    if (s != null) {
                        uri = new URI(s);
                    }
                } catch (Exception e) {
                    LOG.error("Cannot create a URI", e);
                }

            }
        }
    }
    
    public boolean equals(Object other) {
        if (other instanceof MobiLinkObject) {
            return linkId == ((MobiLinkObject)other).linkId;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }
    
    public boolean isImage() {
        return linkType == 5 || linkType == 3;
    }

    public URI getUri() {
        return uri;
    }
    
    public boolean isExternalUri() {
        return this.linkType == 1;
    }

    public int getLinkId() {
        return this.linkId;
    }
    

    public int getTargetIndex() {
        return this.targetIndex;
    }
}

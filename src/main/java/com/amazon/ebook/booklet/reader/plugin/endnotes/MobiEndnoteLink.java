/*
 * Wraps a link element of a Mobi book so that tapping it can show the linked note in a pop-up
 * dialog instead of jumping there. The action handler gets the link's target index and moves the
 * shared book view manager to that target. It then looks for a forward link in the first
 * selectable on the target page. Only if every check passes does it extract the note's HTML into a
 * paged pane and post the dialog. In every other case the stored link is opened through the
 * navigator, and followLink reuses the go-to action built while the pop-up was prepared.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes;

import com.amazon.ebook.booklet.mobireader.impl.MobiBook;
import com.amazon.ebook.booklet.mobireader.impl.MobiElement;
import com.amazon.ebook.booklet.mobireader.impl.MobiLinkObject;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.reader.plugin.endnotes.utils.MobiEndnoteUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;
import com.amazon.ebook.util.log.Log;
import com.amazon.system.drawing.LineMetrics;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.parser.EBookSearcher;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class MobiEndnoteLink extends MobiElement implements EndnoteLink {
    private static final Log LOG = Log.getLogger("MobiEndnoteLink");
    private AbstractAction gotoAction;
    private Link endnoteLink;

    /**
     * Copies the start and end positions, link objects and content from the source element, but
     * keeps only its first rectangle and that rectangle's offset. The given Link supplies the
     * target index and the fallback navigation.
     */
    public MobiEndnoteLink(MobiElement element, Link endnoteLink) {
        super((MobiPosition) element.getStartPosition(),
        (MobiPosition) element.getEndPosition(),
        element.getLinkObjects(), 0);
        setRectangles(new Rectangle[]{element.getRectangle(0)});
        setRectangleOffsets(new int[]{element.getRectangleOffset(0)});
        setContent(element.getContent());
        this.endnoteLink = endnoteLink;
    }

    @Override
    public boolean isActionSupported(int type) {
        // Only action type 1 is supported; createActionHandler ignores its own type argument.
        return (type == 1);
    }

    public ElementActionHandler createActionHandler(final int type) {
        return new ElementActionHandler() {
            public boolean handleAction(int action, Element matchedElement, ReaderSDK sdk) {
                boolean handled = false;
                // bvm comes from the utilities and is repositioned below, so handling a tap moves
                // its current position as a side effect.
                final BookViewManager_Amazon bvm = MobiEndnoteUtils.getBookViewManager();

                // Find if this link is to an endnote
                final int targetIndex = ((MobiLinkObject) endnoteLink).getTargetIndex();
                
                // When the utilities say to skip, handled stays false and the link is simply
                // followed further down.
                if(! MobiEndnoteUtils.shouldSkipPopup(bvm, targetIndex, getStartPosition())) {
                    // first check if the link position falls on the first page of the
                    // endnote, if so then display the pop-up
                    final EndnoteDialog dialog = new EndnoteDialog(sdk, MobiEndnoteLink.this);
                    // The pane is prepared now; it only gets HTML and pagination later if
                    // extraction succeeds.
                    final PagedTextPane pane = new PagedTextPane();
                    dialog.setPane(pane);
                    pane.prepare();
                
                    try {
                        // this is where a target endnote is located
		    	((MobiBook) sdk.getBook()).getViewManager().navigation.jumpToLink(targetIndex);
                    	final Position targetPosition = new MobiPosition(((MobiBook) sdk.getBook()).getViewManager().getCurrentPosition(), sdk.getBook());
		    	// Put bvm on the target too, so that its layout and line metrics describe the
		    	// target page.
		    	bvm.goToPosition(targetPosition.getRawPosition(), false, false);
		    	LineMetrics[] lineMetrics = bvm.layout.getLineMetrics();
			BookViewManager_Amazon.MobiSelectable firstSelectable = null;
		    	// Keep the first selectable on the first line that has one; if no line has any,
		    	// firstSelectable stays null and no pop-up follows.
		    	for(int i=0; i< lineMetrics.length; i++) {
                    	    Iterator selectable = bvm.getSelectablesOnLine(i).iterator();
			    if(selectable.hasNext()) {
			        firstSelectable = (BookViewManager_Amazon.MobiSelectable) selectable.next();
				break;
			    }
		    	}

                        BookViewManager_Amazon.MobiSelectableLink[] targetLinks = (firstSelectable == null) ? null : firstSelectable.links;
		        BookViewManager_Amazon.MobiSelectableLink forwardLink = null;
			if (targetLinks != null && targetLinks.length > 0) {
		            for (int i = 0; i < targetLinks.length; i++) {
		                // Null entries and type-1 links are skipped, and the first remaining link
		                // wins; for example, [null, type 1, other] picks index 2.
		                if (targetLinks[i] == null || targetLinks[i].type == 1) {
		                    continue;
		                } else {
		                    forwardLink = targetLinks[i];
		                    break;
		                }
		            }
		        }
			
			if(forwardLink != null) {
			    // Follow the forward link so that pagePosition below is the page where it lands.
			    bvm.navigation.jumpToLink(forwardLink.target);
			    MobiPosition firstSelectablePosition = new MobiPosition(firstSelectable.position, sdk.getBook());
			    MobiPosition pagePosition = new MobiPosition(bvm.getCurrentPosition(), sdk.getBook());
		      	    // Pop up only if the tapped element lies before the target, the forward link
		      	    // lands on the tapped element's page, and the forward target is not itself
		      	    // marked to skip.
		      	    if((matchedElement.getStartPosition().compareTo(targetPosition) < 0)
		                   && matchedElement.getStartPosition().matches(pagePosition)
			           && !MobiEndnoteUtils.shouldSkipPopup(bvm, forwardLink.target, getStartPosition())) {
			    
		                    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources");
		                    // The go-to action closes pop-ups, navigates to the note, refreshes
		                    // the UI and closes the dialog; it is kept in the field for
		                    // followLink.
		                    gotoAction = new AbstractAction(bundle.getString("dialog.goto.text")) {
		                        public void actionPerformed(ActionEvent event) {
		                            sdk.getUI().getPopupManager().closePopups();
		                            sdk.getNavigator().goTo(targetPosition);
		                            sdk.getUI().refresh();
		                            dialog.closeDialog();
		                        }
		                    };

                            	    // reposition the book view on the endnote before searching for its end
			    	    bvm.goToPosition(targetPosition.getRawPosition(), false, false);

			            // Find the end of the endnote
		                    int offset = MobiEndnoteUtils.findEndnoteEnd(bvm, firstSelectablePosition, getStartPosition());

		                    EBookSearcher eBookSearcher = new EBookSearcher(MobiEndnoteUtils.getEBook(), null);
		                    // The HTML runs from the target's raw position to the end offset found
		                    // above; a null result leaves handled false, so the link is followed
		                    // instead.
		                    String html = eBookSearcher.extractHtml(ReaderSecurity.DEFAULT_KEY, targetPosition.getRawPosition(), offset, Integer.MAX_VALUE);

		                    if (html != null) {
		                        pane.setHtml(html, null);
		                        pane.paginate();
		                        dialog.postDialog();
		                        handled = true;
		                    }
	                        }
			    }
                    } catch (InvalidBookException e) {
                        //log the error and move on
                        LOG.warning("Unexpected exception occured during EndnoteLink handling, falling back to following link", e);
                    }
                }
                
                // This is the fallback path, also reached after an InvalidBookException. handled
                // ends true only if the navigator actually opened the link.
                if (!handled && endnoteLink != null) {
                    sdk.getUI().getPopupManager().closePopups();
                    if (sdk.getNavigator().openLink(endnoteLink)) {
                        sdk.getUI().refresh();
                        handled = true;
                    }
                }
                return handled;
            }
        };
    }

    @Override
    public void followLink() {
        // Runs the action stored when the pop-up was built, passing no event.
        gotoAction.actionPerformed(null);
    }

    /**
     * Both type getters report ENDNOTE_LINK.
     */
    public ElementType getType() { return getElementType(); }

    @Override
    public ElementType getElementType() {
        return ElementType.ENDNOTE_LINK;
    }
}

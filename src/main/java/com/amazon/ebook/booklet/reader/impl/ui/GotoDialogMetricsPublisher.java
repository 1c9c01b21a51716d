/*
 * Publishes reading-stream and fast-metrics events for the Go To dialog: opening and closing it,
 * choosing its contents or notes tab, actions inside the notes tab, and jumps to annotations,
 * pages or locations. A static tab state is set by selectTab and reset by endDialogMetrics, and it
 * is shared by every instance. publishTabAction and publishTabEvent publish only while that state
 * is the notes tab, so selectTab must run first. Annotation type codes are mapped to a stream,
 * label or navigation scope, and unsupported types publish nothing. The short methods at the end
 * forward one-to-one to the main ones.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Map;
import java.util.ResourceBundle;

public class GotoDialogMetricsPublisher {
	static final Log LOG = com.amazon.ebook.util.log.Log.getLog("GotoDialogMetricsPublisher");
	
	private final static String gotoResourcesBundle =
			"com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";
	private final static String annotationResourcesBundle = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";
	/**
	 * Scope shared by stopPageLocationMetrics and by the page and location branches of
	 * publishGotoAction, built from the contents stream identifier plus "PageLocation".
	 */
	private final static String pageLocationScope = ScopeBuilder.build(new String[] {ReadingStreamsIdentifiers.CONTENTS_STREAM, "PageLocation"});
	private final static String gotoLabel= "Goto";
	private final static String gotoPageLabel="GotoPage";
	private final static String gotoLocationLabel="GotoLocation";
	private final static String noteLabel="Note";
	private final static String highlightLabel="Highlight";
	private final static String popularHighlightLabel="PHL";
	private final static String publicHighlightLabel="PublicHighlight";
	private final static String publicNoteLabel="PublicNote";
	/**
	 * Static, so all instances see one value; it is null until selectTab or endDialogMetrics first
	 * assigns it, and null fails the notes-tab checks just as noTab does.
	 */
	private static GotoTabPublisherState currentTabState;
	

	
	public void startDialogMetrics()
	{
		ReadingStreams.startScope(ReadingStreamsIdentifiers.GOTO_DIALOG);
	}
	
	public void selectTab(String tabTitle)
	{
		// Titles other than the two localized tab titles are ignored; tabTitle must not be null,
		// since equals is called on it.
		if(!isTabTitle(tabTitle))
		{
			return;
		}
		if(tabTitle.equals(getContentsTabTitle()))
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.CONTENTS_STREAM);
			currentTabState= GotoTabPublisherState.contentsTab;
		}
		else if (tabTitle.equals(getNotesTabTitle()))
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.NOTES_TAB_STREAM);
			currentTabState= GotoTabPublisherState.notesTab;
		}
	}


	public void endDialogMetrics()
	{
		ReadingStreams.endScope(ReadingStreamsIdentifiers.GOTO_DIALOG);
		// Reset so that notes-tab events arriving after the dialog closes are dropped by the
		// notes-tab checks.
		currentTabState = GotoTabPublisherState.noTab;
	}
	
	private boolean isTabTitle(String tabTitle)
	{
		return tabTitle.equals(getContentsTabTitle()) || tabTitle.equals(getNotesTabTitle());
	}

	/**
	 * The bundle is looked up on every call with the default locale, so the comparison follows the
	 * localized title strings rather than fixed text.
	 */
	private String getContentsTabTitle()
	{
	ResourceBundle bundle = ResourceBundle.getBundle(gotoResourcesBundle);
	return bundle.getString("goto.dialog.contents.title");
	}

	private String getNotesTabTitle()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(annotationResourcesBundle);
		return bundle.getString("annotation.dialog.dialog.title");
	}

	public void publishTabAction(int index, Map attributes)
	{
		// Only the notes tab has these sub-tabs; in any other state, including null, nothing is
		// started.
		if(currentTabState!= GotoTabPublisherState.notesTab)
		{
			return;
		}
		// Index 0 starts the your-notes scope with the given attributes, while 1 and 2 start their
		// scopes without them; any other index does nothing.
		switch(index)
		{
		case 0:
		{
			ReadingStreams.startScopeWithAttributes(ReadingStreamsIdentifiers.YOUR_NOTES_STREAM, attributes);
			break;
		}
		case 1:
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.POPULAR_HIGHLIGHTS_STREAM);
			break;
		}
		case 2:
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.PUBLIC_NOTES_STREAM);
			break;
		}
		}
	}

	public void publishTabEvent(String action,Map attributes)
	{
		// Every event goes to the your-notes stream, whichever notes sub-tab was started.
		if(currentTabState != GotoTabPublisherState.notesTab)
		{
			return;
		}
		ReadingStreams.publishAction(ReadingStreamsIdentifiers.YOUR_NOTES_STREAM,action,attributes);
	}

	public void stopPageLocationMetrics()
	{
		ReadingStreams.endScope(pageLocationScope);
	}
	
	public void publishGotoAction(GotoActionTypes action)
	{
		// GOTO is published under the reader scope, while GOTO_PAGE and GOTO_LOCATION are
		// published under pageLocationScope; any other action value publishes nothing.
		if(action == GotoActionTypes.GOTO)
		{
			MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.READER_SCOPE, gotoLabel);
		}
		else if(action == GotoActionTypes.GOTO_PAGE)
		{
			MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, pageLocationScope, gotoPageLabel);

		}
		else if(action == GotoActionTypes.GOTO_LOCATION)
		{
			MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, pageLocationScope, gotoLocationLabel);
		}
	}
	
	public void publishNavigation(Annotation item, Position currentPosition, Position targetPosition)
	{
		String scope = "";
		// Types 1 and 2 share one scope, as do 7 and 8; for any other type the method returns
		// before publishing.
		switch(item.getType())
		{
		case 1:
		case 2:	
		{
			scope = "your_notes_navigation";
			break;
		}
		case 5:
		{
			scope = "popular_notes_navigation";
			break;
		}
		case 7:
		case 8:
		{
			scope = "public_notes_navigation";
			break;
		}
		default:
		{
			return; //Not supported
		}
		}
		FastMetricsUtils.publishNavigation("notes_context", scope, currentPosition, targetPosition);
	}

	/** Publishes a jump to the annotation, from an unknown place (-1) to its start. */
	public void publishGotoAnnotation(Annotation item)
	{
		publishGotoAnnotation(item, null, item.getStartPosition());
	}

	public void publishGotoAnnotation(Annotation item, Position currentPosition, Position targetPosition)
	{
		String label = "";
		String stream = "";
		// Type 1 gets the Highlight label and type 2 the Note label, both on the your-notes
		// stream; 5 gets PHL on the popular-highlights stream; 7 and 8 get the public highlight
		// and public note labels on the public-notes stream.
		switch(item.getType())
		{
		case 1:
		case 2:
		{
			stream = ReadingStreamsIdentifiers.YOUR_NOTES_STREAM;
			label = (item.getType() == 1)? highlightLabel : noteLabel;
			break;
		}
		case 5:
		{
			stream = ReadingStreamsIdentifiers.POPULAR_HIGHLIGHTS_STREAM;
			label = popularHighlightLabel;
			break;
		}
		case 7:
		case 8:
		{
			stream = ReadingStreamsIdentifiers.PUBLIC_NOTES_STREAM;
			label = (item.getType() == 7)? publicHighlightLabel: publicNoteLabel;
			break;
		}
		default:
		{
			return; //Not supported
		}
		}
		// Goto is set as the stream's source before the navigation is published on that same
		// stream; either position sent as null becomes -1.
		ReadingStreams.setSource(stream,gotoLabel);
		ReadingStreams.publishNavigation(stream, label, currentPosition == null ? -1 : currentPosition.getValue(),
				targetPosition == null ? -1 : targetPosition.getValue());
	}

    /**
     * Aliases that forward unchanged to the methods above, adding no checks of their own.
     */
    public void publishDialogShown() { startDialogMetrics(); }
    public void publishCloseMetrics() { endDialogMetrics(); }
    public void recordTabSelected(String tabTitle) { selectTab(tabTitle); }
    public void publish(Annotation item) { publishGotoAnnotation(item); }
    public void publishClick(String action, Map attributes) { publishTabEvent(action, attributes); }
    public void publishShow(int index, Map attributes) { publishTabAction(index, attributes); }
    public void publishAction(GotoActionTypes action) { publishGotoAction(action); }
}

package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class is responsible for publishing Reading Streams data for the Goto Dialog
 */
public class GotoDialogReadingStreamsPublisher
{

	private static final String annotationDialogBundle = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";
	private static final String gotoDialogBundle = "com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";

	private static final String pageLocationScope = ScopeBuilder.build(
			new String[] { ReadingStreamsIdentifiers.GOTO_TAB_SCOPE, "PageLocation" });
	private static final String gotoAction = "Goto";
	private static final String gotoPageAction = "GotoPage";
	private static final String gotoLocationAction = "GotoLocation";

	private static final String noteType = "Note";
	private static final String highlightType = "Highlight";
	private static final String phlType = "PHL";
	private static final String publicHighlightType = "PublicHighlight";
	private static final String publicNoteType = "PublicNote";

	static final Log LOG = Log.getLog("GotoDialogReadingStreamsPublisher");
	/**
	 * Static, so all publishers share it. It is null until a tab is selected, and the
	 * annotation-tab records below are dropped unless it is ANNOTATION_TAB.
	 */
	private static GotoTabPublisherState publisherState;

	/**
	 * Starts Reading Streams scope for Goto Dialog
	 */
	public void startGotoDialog()
	{
		ReadingStreams.startScope(ReadingStreamsIdentifiers.GOTO_DIALOG_SCOPE);
	}

	/**
	 * Record Tab Action inside of Goto Dialog
	 * 
	 * @param id
	 *            title of the selected tab
	 */
	public void onTabSelected(final String id)
	{
		// Ids that match neither tab title are ignored and leave the state unchanged. A null id
		// throws here.
		if (!isGotoTab(id))
		{
			return;
		}

		if (id.equals(getGotoTabTitle()))
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.GOTO_TAB_SCOPE);
			publisherState = GotoTabPublisherState.GOTO_TAB;
		}
		else if (id.equals(getAnnotationTabTitle()))
		{
			ReadingStreams.startScope(ReadingStreamsIdentifiers.ANNOTATION_TAB_SCOPE);
			publisherState = GotoTabPublisherState.ANNOTATION_TAB;
		}
	}

	/**
	 * Stop Goto dialog scope and do cleanup
	 */
	public void stopGotoDialog()
	{
		// Only the dialog scope is stopped. Tab scopes started in onTabSelected are not stopped
		// here.
		ReadingStreams.stopScope(ReadingStreamsIdentifiers.GOTO_DIALOG_SCOPE);
		publisherState = GotoTabPublisherState.CLOSED;
	}

	private boolean isGotoTab(final String id)
	{
		return id.equals(getGotoTabTitle()) || id.equals(getAnnotationTabTitle());
	}

	private String getGotoTabTitle()
	{
		// The title is looked up in the localized bundle on each call, so ids are matched against
		// the text for the current locale. A missing bundle or key throws
		// MissingResourceException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(gotoDialogBundle);
		return resourceBundle.getString("goto.dialog.contents.title");
	}

	private String getAnnotationTabTitle()
	{
		ResourceBundle resourceBundle = ResourceBundle.getBundle(annotationDialogBundle);
		return resourceBundle.getString("annotation.dialog.dialog.title");
	}

	/**
	 * Record Tab Action inside the Annotation Tab of the Goto Dialog
	 * 
	 * @param actionType
	 *            Type of action being performed on annotation
	 * @param data
	 *            any data associated with action
	 */
	public void onGotoTabAction(final int actionType, final Map data)
	{
		if (publisherState != GotoTabPublisherState.ANNOTATION_TAB)
		{
			return;
		}

		// Action 0 records data in the list scope, 1 starts the PHL scope and 2 starts the public
		// annotations scope. Other values do nothing.
		switch (actionType)
		{
			case 0:
				ReadingStreams.recordScopeData(ReadingStreamsIdentifiers.ANNOTATION_LIST_SCOPE, data);
				break;

			case 1:
				ReadingStreams.startScope(ReadingStreamsIdentifiers.PHL_SCOPE);
				break;

			case 2:
				ReadingStreams.startScope(ReadingStreamsIdentifiers.PUBLIC_ANNOTATIONS_SCOPE);
				break;
		}
	}

	/**
	 * Create a Reading Streams Event for action performed in Goto Dialog
	 * 
	 * @param eventName
	 *            Name of the event
	 * @param data
	 *            Complete data for the event
	 */
	public void recordGotoEvent(final String eventName, final Map data)
	{
		if (publisherState != GotoTabPublisherState.ANNOTATION_TAB)
		{
			return;
		}
		ReadingStreams.recordEvent(ReadingStreamsIdentifiers.ANNOTATION_LIST_SCOPE, eventName,
				data);
	}

	/**
	 * Starts Reading Streams scope for Page Location View
	 */
	public void startPageLocation()
	{
		ReadingStreams.startScope(pageLocationScope);
	}

	/**
	 * Stops Reading Streams scope for Page Location View
	 */
	public void stopPageLocation()
	{
		ReadingStreams.stopScope(pageLocationScope);
	}

	public void recordGotoAction(GotoActionTypes actionType)
	{
		// A null or unlisted action type records nothing.
		if (actionType == GotoActionTypes.GOTO)
		{
			ReadingStreams.recordAction(ReadingStreamsIdentifiers.GOTO_TAB_SCOPE, gotoAction);
		}
		else if (actionType == GotoActionTypes.GOTO_PAGE)
		{
			ReadingStreams.recordAction(pageLocationScope, gotoPageAction);
		}
		else if (actionType == GotoActionTypes.GOTO_LOCATION)
		{
			ReadingStreams.recordAction(pageLocationScope, gotoLocationAction);
		}
	}

	public void recordAnnotationGoto(Annotation annotation)
	{
		int annotationType = annotation.getType();
		String scope = null;
		String type = null;

		// Types 1 and 2 go to the annotation list, 5 to PHL, and 7 and 8 to public annotations.
		// Any other type records nothing.
		if (annotationType == 1 || annotationType == 2)
		{
			scope = ReadingStreamsIdentifiers.ANNOTATION_LIST_SCOPE;
			type = annotationType == 1 ? highlightType : noteType;
		}
		else if (annotationType == 5)
		{
			scope = ReadingStreamsIdentifiers.PHL_SCOPE;
			type = phlType;
		}
		else if (annotationType == 7
		        || annotationType == 8)
		{
			scope = ReadingStreamsIdentifiers.PUBLIC_ANNOTATIONS_SCOPE;
			type = annotationType == 7 ? publicHighlightType
			        : publicNoteType;
		}
		else
		{
			return;
		}

		// The action is recorded before the positioned event in the same scope. Both positions
		// must be non-null.
		ReadingStreams.recordAction(scope, gotoAction);
		ReadingStreams.recordPositionedEvent(scope, type, annotation.getStartPosition().serialize(), annotation
		        .getEndPosition().serialize());
	}
}

package com.amazon.ebook.booklet.reader.plugin.endnotes;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLElement;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLFooterDrawHandler;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLLinkObject;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLPosition;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.ui.FootNotesMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.ui.FooterNotesController;
import com.amazon.ebook.booklet.reader.plugin.endnotes.utils.HTMLEndnoteUtils;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;
import com.amazon.ebook.booklet.reader.utils.html.HTMLSafeXMLParser;
import com.amazon.ebook.mobi8sdk.Fragment;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.TableOfContents;
import com.amazon.ebook.mobi8sdk.TableOfContentsEntry;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.sun.java.swing.text.StyleConstants;
import com.sun.java.swing.text.StyleContext;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HTMLEndnoteLink extends HTMLElement implements EndnoteLink {
	private static final Log LOG = Log.getLogger("HTMLEndnoteLink");
	private HTMLElement wrappedElement;
	private AbstractAction gotoAction;
	private static final LookupMatcher cjkLookupMatcher = new LookupMatcher("zh,ja");

	public HTMLEndnoteLink(HTMLElement wrappedElement) {
		super(null,
				null,
				wrappedElement.getStartPosition().getRawPosition(),
				wrappedElement.getEndPosition().getRawPosition(),
				wrappedElement.getBounds(0),
				wrappedElement.isHorizontal(),
				true, //this is a hack. To understand why we need to set this value as true please look at the getElementType method on HTMLElement
				wrappedElement.getLinkObject(),
				null,
				false,
				false);

		this.wrappedElement = wrappedElement;
		this.setIdentifier(wrappedElement.getIdentifier());
		// Only the first line index and the first bounds of the wrapped element are carried over,
		// so the link covers just its first line box.
		this.setLineIndices(new int[]{wrappedElement.getLineIndex(0)});
	}

	public ElementActionHandler getActionHandler(int eventType) {
		return this;
	}

	@Override
	public boolean handlesEvent(int eventType) {
		// Tap events (type 1) are always claimed so the popup can be tried first; other events
		// depend on the wrapped element.
		return eventType == 1
				|| wrappedElement.handlesEvent(eventType);
	}

	@Override
	public boolean handleEvent(int event, Element clickedItem, ReaderSDK sdk){
		if (event == 1) {
			boolean handled = false;

			HTMLLinkObject link = getLinkObject();
			try {
				boolean isVert = !isHorizontal();
				if(!HTMLEndnoteUtils.shouldSkipPopup(HTMLEndnoteUtils.getFragmentAt(getStartPosition().getRawPosition()), isVert, getStartPosition())) {

					String endnote = link.getTarget();
					PagedTextPane dialogPane = new PagedTextPane(false, false);
					styleDialogPane(sdk, dialogPane);

					//Remove any previous formatting and get ready for new text
					dialogPane.beginContent();

					//Get the endnote contents, and convert to byte array for easier processing
					Fragment f = HTMLEndnoteUtils.getFragmentForLink(endnote);
					int index = f.getPosition() + f.getOffset();
					int sectionEnd = -1;
					try {
						TableOfContents toc = HTMLEndnoteUtils.getTableOfContents();
						if(toc != null) {
							TableOfContentsEntry tocEntry = toc.getEntryFromPosition(index);
							//If there is no corresponding TOC entry, then there is
							//nothing to do. Leave sectionEnd at -1.
							if(tocEntry != null)
								sectionEnd = tocEntry.getPosition() + tocEntry.getLength();
						}
					} catch (Mobi8SDKException e) {
						LOG.warning("Failed getting the TOC for section end determination, end of endnote detection accuracy is reduced", e);
					}

					//Before creating the message, check the reference
					Position linkPos = getStartPosition();
					HTMLPosition fragPos = new HTMLPosition(sdk.getBookContent(), index);
					// if linkposition is already behind the endnote we are trying to pop, don't try to show the dialog
					// and instead fall back to the link going to the endnote
					if(fragPos != null && linkPos.compareTo(fragPos) < 0
							&& !HTMLEndnoteUtils.shouldSkipPopup(f, isVert, getStartPosition())) {

						FootNotesMetricsPublisher.publish(sdk);
						String content = f.getContent();
						int offset = f.getOffset();
						byte[] contentBytes = content.getBytes("UTF-8");
						String fragment = new String(contentBytes, offset, contentBytes.length - offset, "UTF-8");

						//If the section ends inside this content, remember where
						String sectionEndFragment = null;
						int sectionEndIndex = -1; //tracks the section end index in character count, not byte count like sectionEnd
						// sectionEnd is an absolute position in bytes, so the section is only
						// clipped when it ends inside this content. The cut string is converted
						// back to a character index because the parser reports columns in
						// characters, not bytes.
						if(sectionEnd != -1 && sectionEnd < f.getPosition() + contentBytes.length) {
							int sectionEndOffset = sectionEnd - f.getPosition();
							sectionEndFragment = new String(contentBytes, sectionEndOffset, contentBytes.length - sectionEndOffset, "UTF-8");
							sectionEndIndex = fragment.length() - sectionEndFragment.length();
						}

						HTMLSafeXMLParser parser = new HTMLSafeXMLParser();
						parser.setContent(fragment);

						//Go through the XML and build the dialog contents
						int nextPos, col, row;
						nextPos = XmlPullParser.START_DOCUMENT;
						col = row = 0;
						boolean paused, resetting;
						paused = resetting = false;
						row = 1;
						HTMLPosition potentialReturnPos = null;
						String mostRecentAids = null;
						String initialFragmentPosition = null;
						int segmentSize = 0;
						int rubyDepth = 0;
						StyleContext styleContext = new StyleContext();
						StyleContext.NamedStyle attributes = new StyleContext.NamedStyle(styleContext);

						//Look for tags that should be italic, bolded, underlined, subscripted or superscripted
						while (nextPos != XmlPullParser.END_DOCUMENT){
							// Catch certain exceptions we know how to fix
							try {
								nextPos = parser.next();
							} catch (XmlPullParserException xppe) {
								// Poorly formatted endnotes can pop an invalid element from the stack, i.e.:
								//    org.xmlpull.v1.XmlPullParserException: element stack empty @2489:33
								// This is repaired once by parsing the whole content from its initial state.
								String message = xppe.getMessage();
								// The reparse starts from the whole content rather than from the
								// offset, so every counter is reset, including the section end
								// index, which is recomputed against content. Paused stays true
								// until the parser returns to the starting aid, which keeps text
								// before the endnote out of the dialog. resetting allows only one
								// retry, so a second stack error falls through to the warning and
								// ends the loop.
								if(message.indexOf("element stack empty") > -1 && !resetting) {

									//Reset the document, and start processing it from
									//its initial state
									dialogPane.clearContent();
									parser.setContent(content);
									nextPos = XmlPullParser.START_DOCUMENT;
									resetting = true;
									potentialReturnPos = null;
									attributes = new StyleContext.NamedStyle(styleContext);
									if(sectionEndFragment != null) {
										sectionEndIndex = content.length() - sectionEndFragment.length();
									}
									row = 1;
									col = 0;
									segmentSize = 0;
									paused = true;
								} else {
									LOG.warning("Unexpected exception while parsing fragment, falling back to following link", xppe);
									potentialReturnPos = null;
									break;
								}
							}
							int column = parser.getColumnNumber();
							int newRow = parser.getLineNumber();
							// segmentSize accumulates the characters of all finished lines, so
							// segmentSize + col approximates the character offset into the parsed
							// text. For example, after a 40 character first line and at column 7
							// of the second line, the offset is 47.
							if(row != newRow) {
								row = newRow;
								segmentSize += col;
							}
							col = column;

							//As we update the current column, check to see if we have reached the end of the section, if so, stop right away
							if(sectionEndIndex != -1 && segmentSize + col > sectionEndIndex)
								nextPos = XmlPullParser.END_DOCUMENT;

							//Track the aid of the current element
							if(!paused && StringUtil.isEmpty(mostRecentAids))
								mostRecentAids = findAttribute(parser, "aid");
							else {
								String aids = findAttribute(parser, "aid");
								//See if we have exited the current AID
								if(StringUtil.isNotEmpty(mostRecentAids)
									&& StringUtil.isNotEmpty(aids)
									&& mostRecentAids.equals(aids)) {

									//We have exited the current AID, time to start displaying again
									paused = false;
								}
							}

							//First check to see if this is a possible endnote return mechanism
							if(nextPos == XmlPullParser.START_TAG) {
								String tag = parser.getName().toLowerCase();
								if(tag.equals("a")) {
									//For anchors, we need only check to see what type of page position is referenced
									int numAttributes = parser.getAttributeCount();
									for(int i = 0; i < numAttributes; i++) {
										String attribute = parser.getAttributeName(i).toLowerCase();
										if(attribute.equals("href")) {
											String pos = parser.getAttributeValue(i);
											if(StringUtils.contains(pos, "kindle:pos:")) {
												//Keep track of the first position link seen while not paused
												if(!paused && initialFragmentPosition == null) {
													initialFragmentPosition = pos;
												}

												//Position links are only processed while not paused, or when they
												//match the first position link
												if(!paused || pos.equals(initialFragmentPosition)) {
													paused = false;
													if(potentialReturnPos == null) {
														Fragment returnTo = HTMLEndnoteUtils.getFragmentForLink(pos);
														int index2 = returnTo.getPosition() + returnTo.getOffset();
														potentialReturnPos = new HTMLPosition(sdk.getBookContent(), index2);

														if(!linkPos.matches(potentialReturnPos)) {
															//The return link does not fit the link position, so stop here
															potentialReturnPos = null;
															nextPos = XmlPullParser.END_DOCUMENT;
														}
													} else {
														// After a reset the parser runs over the full
														// content, so the markup, base position and byte
														// count passed on must describe the full content
														// rather than the offset fragment.
														String markup = resetting ? content : fragment;
														int sourceIndex = resetting ? f.getPosition() : index;
														int byteCount = resetting ? contentBytes.length : contentBytes.length - offset;

														//Not the first, may not be a possible return pointer
														if(HTMLEndnoteUtils.isOtherReturnLink(sdk.getBookContent(),
																pos, linkPos, fragPos, markup, segmentSize + col, sourceIndex, byteCount)) {
															//We encountered a return link to a different endnote. This ends processing
															nextPos = XmlPullParser.END_DOCUMENT;
														}
													}
												}
											}
										}
									}
								} else if(tag.equals("em") || tag.equals("i")) {
									StyleConstants.setItalic(attributes, true);
								} else if(tag.equals("b")) {
									StyleConstants.setBold(attributes, true);
								} else if(tag.equals("u")) {
									StyleConstants.setUnderline(attributes, true);
								} else if(tag.equals("sub")) {
									StyleConstants.setSubscript(attributes, true);
								} else if(tag.equals("sup")) {
									StyleConstants.setSuperscript(attributes, true);
								} else if(tag.equals("rt") || tag.equals("rp")) {
									//Ruby text is not shown
									rubyDepth++;
								} else if(!paused) {
									if(tag.equals("table") || tag.equals("img")){
										//Stop at tables and images
										nextPos = XmlPullParser.END_DOCUMENT;
									} else if(tag.equals("div")) {
										//Stop at forced page breaks
										int numAttributes = parser.getAttributeCount();
										for(int i = 0; i < numAttributes; i++) {
											String attribute = parser.getAttributeName(i);
											String value = parser.getAttributeValue(i);
											if(attribute.toLowerCase().equals("data-amznpagebreak")) {
												if(value.toLowerCase().equals("always")) {
													nextPos = XmlPullParser.END_DOCUMENT;
												}
											}
										}
									}
								}
							} else if(nextPos == XmlPullParser.END_TAG) {
								String tag = parser.getName().toLowerCase();
								if(tag.equals("em") || tag.equals("i")) {
									StyleConstants.setItalic(attributes, false);
								} else if(tag.equals("b")) {
									StyleConstants.setBold(attributes, false);
								} else if(tag.equals("u")) {
									StyleConstants.setUnderline(attributes, false);
								} else if(tag.equals("sub")) {
									StyleConstants.setSubscript(attributes, false);
								} else if(tag.equals("sup")) {
									StyleConstants.setSuperscript(attributes, false);
								} else if(tag.equals("rt") || tag.equals("rp")) {
									//End of ruby text
									rubyDepth--;
								}
							} else if(nextPos == XmlPullParser.TEXT && rubyDepth == 0) {
								String text = parser.getText();

								//Have we encountered any new lines in the text (we have reached the end of a line in the book)
								if(StringUtils.containsChar(text, '\n')) {
									segmentSize += text.length() - col;
								}

								if(!paused) {
									dialogPane.appendText(text,attributes);
								}
							}
						}
						handled = showEndnoteDialog(potentialReturnPos, dialogPane, sdk, fragPos, link);
					}
				}
			} catch (Mobi8SDKException ms8) {
				LOG.warning("Unexpected exception occured during EndnoteLink handling, falling back to following link",
						ms8);
			} catch (XmlPullParserException xppe) {
				LOG.warning("Unexpected exception occured during EndnoteLink handling, falling back to following link",
						xppe);
			} catch (IOException ioe) {
				LOG.warning("Unexpected exception occured during EndnoteLink handling, falling back to following link",
						ioe);
			}

			// Every failure path, including parser and SDK errors, falls back to the wrapped
			// element's own link handling. With no link object there is nothing to follow, so the
			// event is reported as unhandled.
			if(!handled) {
				if (link == null) {
					return false;
				}
				handled = wrappedElement.handleEvent(event, clickedItem, sdk);
			}
			return handled;
		}
		// other events are handled by the wrapped element
		return wrappedElement.handleEvent(event, clickedItem, sdk);
	}

	private boolean showEndnoteDialog(Position potentialReturnPos, PagedTextPane dialogPane, final ReaderSDK sdk, final Position target, HTMLLinkObject link) {
		// Without a confirmed return link the text is not shown as an endnote.
		if(potentialReturnPos == null)
			return false;

		dialogPane.endContent();

		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources");

		gotoAction = new AbstractAction(resources.getString("dialog.goto.text")) {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				sdk.getPopupController().setShowing(false);
				sdk.getNavigator().goTo(target);
				sdk.getReaderUI().refreshDisplay();
			}
		};
		if(sdk.getBookController() == null) {
			if(Log.isDebugEnabled())
				LOG.debug("Book controller is null hence returning");
			return false;
		}

		IFooterDrawActionHandler actionHandler = sdk.getBookController().getFooterDrawActionHandler();
		if(actionHandler == null) {
			if(Log.isDebugEnabled())
				LOG.debug("Book controller's footer Action handler is null hence returning");
			return false;
		}

		// Only the HTML footer handler can host the pane; any other handler makes the caller fall
		// back to following the link.
		if(actionHandler instanceof HTMLFooterDrawHandler) {
			((HTMLFooterDrawHandler) actionHandler).setDialogPane(dialogPane);
			FooterNotesController fmc = new FooterNotesController(sdk, link);
			ReadingStreams.startContext(ReadingStreamsIdentifiers.READER, "FootnoteDialog");
			fmc.setTarget(link.getTarget());
			fmc.show();
			ReadingStreams.endContext("FootnoteDialog");
			return true;
		}

		return false;
	}

	/* find an attribute by name */
	private String findAttribute(XmlPullParser parser, String name) {
		if(StringUtil.isEmpty(name))
			return "";
		int n = parser.getAttributeCount();
		for (int i = 0; i < n; i++) {
			if(name.equals(parser.getAttributeName(i)))
				return parser.getAttributeValue(i);
		}
		return "";
	}

	@Override
	public void followLink() {
		// gotoAction is only assigned once a dialog has been prepared in showEndnoteDialog, so
		// this relies on that having run first.
		gotoAction.actionPerformed(null);
	}

	public ElementType getType() { return getElementType(); }

	@Override
	public ElementType getElementType() {
		return ElementType.ENDNOTE_LINK;
	}

	private void styleDialogPane(ReaderSDK sdk, PagedTextPane dialogPane) {
		ResourceBundle resources =
			ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources");
		float maxSizeRatio = ((Float)resources.getObject("dialog.html.maxSizeRatio")).floatValue();
		float maxHeightRatio = ((Float)resources.getObject("dialog.maxHeightRatio")).floatValue();
		// Figure out the maximum size from the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Get font face
                ReaderUI ui = sdk.getReaderUI();
		String fontName = ui.getFontFamily();
		String bookLang = sdk.getBookLanguage();
		// If embedded fonts are being user, we need to get back to the selected font
		if("embedded_font".equals(fontName)) {
			ReaderStateData stateData = (ReaderStateData)sdk.getState().get("reader.state.preferences");
			if(stateData != null)
				fontName = stateData.getFontForLanguage(bookLang);
		}

		// Get current font size
		// The HTML reader's sizes come from the reader UI (its book model), as HTMLCacheParams reads them.
		float[] fontSizes = ui.getFontSizes();
		float fontSize = fontSizes[ui.getFontSizeIndex()];
		// Make the font
		Font font = FontCache.getInstance().getFont(fontName, Font.PLAIN, (int) fontSize);

		// Get current text leading
		int[] textLeadings = null;
		float textLeading;
		// Books in the zh or ja languages use a fixed line spacing; all others scale the reader's
		// current spacing by a configured ratio.
		if(StringUtil.isNotEmpty(cjkLookupMatcher.lookup(bookLang))) {
			textLeading = ((Float)resources.getObject("dialog.text.linespacing.cjk.value")).floatValue();
		} else {
			// The reader's line spacings, as EndnoteDialog reads them (the layout settings).
			textLeadings = sdk.getLayoutSettings().getLineSpacings();
			textLeading = textLeadings[ui.getLineSpacingIndex()] / ((Float)resources.getObject("dialog.linespacing.ratio")).floatValue();
		}

		// Make the dialog flyover
		Dimension maxSize = new Dimension();
		maxSize.setSize(screenSize.width * maxSizeRatio, screenSize.height * maxHeightRatio);
		JPanel partialPanel = new JPanel();
		String partialText = resources.getString("dialog.partial.text");
		JLabel partialLabel = new JLabel(partialText);
		Font partialFont = (Font)resources.getObject("dialog.partial.font");
		partialLabel.setFont(partialFont);
		partialLabel.setForeground(KindleColor.black);
		FontMetrics fontMetrics = partialPanel.getFontMetrics(partialFont);
		partialLabel.setSize(fontMetrics.stringWidth(partialText), fontMetrics.getHeight());
		partialPanel.add(partialLabel);

		Dimension fixedSize = new Dimension(maxSize.width, maxSize.height);
		dialogPane.setInsets((Insets) resources.getObject("dialog.textPane.border.insets"));
		dialogPane.setFixedSize(fixedSize);
		dialogPane.setTextFont(font);
		dialogPane.setLineSpacing(textLeading);
		dialogPane.setLanguage(LanguageTag.parse(bookLang));

		dialogPane.setPartialIndicator(partialPanel, true);
	}

}

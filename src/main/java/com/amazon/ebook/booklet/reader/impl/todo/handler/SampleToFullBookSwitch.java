package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.RepurchaseTimer;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Utility class to perform sample to full book switch
 */
public class SampleToFullBookSwitch {
	private static final int ANCHOR_WORD_COUNT = 20;
	private static final int BYTE_OFFSET_STEP = 5000;
	private static final int SEARCH_ATTEMPTS = 10;
	private static final int SEARCH_RETRIES = 10;

	/**
	 * These two fields carry state between getOffsetPosition calls within one search. The first
	 * lookup that lands below offset zero only sets negativeOffsetSeen. From the second such
	 * lookup on, the word position found there is stored in repeatedPosition, and the search loop
	 * skips any candidate equal to it.
	 */
	private static Position repeatedPosition = null;
	private static boolean negativeOffsetSeen = false;

	private static final Log LOG = Log.getLog("SampleToFullBookSwitch");

	// Events
	private static final LogMessage switchErrorMessage = 
		new LogMessage("SwitchError", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage positionFailedMessage = 
		new LogMessage("PositionFailed", new String[] {"cdeKey"});
	private static final LogMessage lprErrorMessage = 
		new LogMessage("LPRError", new String[] {"cdeKey"});
    private static final LogMessage switchCompletedMessage = 
        new LogMessage("SwitchCompleted", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage bookDeletedMessage = 
		new LogMessage("BookDeleted", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage bookOpenErrorMessage = 
		new LogMessage("BookOpenError", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage bookStateErrorMessage = 
		new LogMessage("BookStateError", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage bookControllerErrorMessage = 
		new LogMessage("BookControllerError", new String[] {"cdeKey", "cdeType"});
	private static final LogMessage bookOpenLocationErrorMessage = 
		new LogMessage("BookOpenError", new String[] {"cdeKey", "location"});
	private static final LogMessage invalidSideCarMessage = 
		new LogMessage("InvalidSideCar", new String[] {"cdeKey"});
	private static final LogMessage wordIteratorCloseErrorMessage = 
        new LogMessage("WordIteratorCloseError", new String[] {"cdeKey"});
	private static final LogMessage invalidObjectMessage = 
        new LogMessage("InvalidObject", new String[] {"cdeKey"});
	private static final LogMessage ioExceptionMessage = 
        new LogMessage("IOException", new String[] {"cdeKey"});

	private static final int SINGLE_WORD_COUNT = 1;

	/**
	 * Shows the notification message after the given delay. The notification is drawn
	 * on the event dispatch thread.
	 * @param sdk the reader sdk
	 * @param notificationMsgKey the message that would be displayed in notification box
	 * @param displayTime delay before the message is displayed
	 */
	public static void scheduleSwitchToFullBook(final ReaderSDK sdk,
			final String notificationMsgKey, final long displayTime) {
		TimerTask tt = new TimerTask() {

			public void run() {
				Runnable switchToFullBookTask = new Runnable() {

					public void run() {
						SampleToFullBookSwitch.showSwitchNotification(sdk, notificationMsgKey);
					}
				};
				// TimerTask runs on the Timer's thread, while drawing has to happen on the event
				// dispatch thread.
				if(EventQueue.isDispatchThread()) {
					switchToFullBookTask.run();
				} else {
					sdk.invokeLater(switchToFullBookTask);
				}	
			}

		};

		// A new Timer is created per notification, and the task runs once after displayTime
		// milliseconds.
		Timer t = new Timer();
		t.schedule(tt, displayTime);
	}

	/**
	 * Switches to the full book, schedules the notification to the user, and deletes the sample book.
	 * @param sdk the reader sdk
	 * @param bookPath the location of the full book
	 * @param cdeKey the key of the content that was downloaded
	 */
	public static void switchToFullBook(final ReaderSDK sdk, final String bookPath, final String cdeKey) {
		{
			// The bundle is loaded on the calling thread, before the task is posted.
			final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.todo.handler.resources.SampleToFullBookSwitchResources");
			sdk.invokeLater(new Runnable() {

				public void run() {
					// While a repurchase is pending, the sample stays open and nothing is
					// switched.
					if (RepurchaseTimer.isRepurchasePending(cdeKey)) {
						return;
					}

					Book fullBook = null;
					Book sampleBook = sdk.getCurrentBook();
					// The switch happens only when the book currently open is the sample with this
					// key. In every other case the task does nothing.
					if (sampleBook != null && sampleBook.getMetadata().isSample()
							&& cdeKey.equals(sampleBook.getMetadata().getCdeKey())) {
						try {
							try {
								fullBook = sdk.getBookManager().openBook(bookPath);
							} catch (BookException e) {
								if (Log.isEventLoggingOn())
									LOG.eventError(bookOpenErrorMessage,
									new String[] { cdeKey, "EBOK" },
											null, e);
								LOG.error("LOG_MSG_BOOK_OPEN_ERROR");
								return;
							}
							
							if (fullBook == null) {
								if (Log.isEventLoggingOn())
									LOG.event(bookOpenErrorMessage,
											new String[] {cdeKey, "EBOK" },
											"Book is null");
								LOG.error("Book open error - Book is null");
								return;
							}

							Position pos = null;
							// Position matching is attempted only between books of the same type.
							// Otherwise the full book opens at its initial position.
							if (fullBook.getType() == sampleBook.getType()) {
								pos = findEquivalentPosition(sdk, sampleBook,
										fullBook, sdk.getNavigator().getCurrentPosition());
							} else {
								pos = fullBook.getInitialPosition();
							}
							
							//Prevent Page flip from being processed 
							if (sdk.getSettings().isPageFlipLockEnabled()) 
								sdk.getInputController().getPageFlipHandler().setLocked(true);
							
							// If this call throws, the catch below releases the page-flip lock set
							// just above.
							sdk.openBookAt(bookPath, pos);

							// The page view has no overlay of its own here: it is redrawn with the full book.
							sdk.getDisplay().getPageView().repaint();

							// Pending drawing is flushed before the notification is scheduled.
							Toolkit.getDefaultToolkit().sync();
							
							//Schedule short notification about the reading location
							scheduleSwitchToFullBook(sdk, bundle.getString("notification.dialog.reading.text"),
									((Long) bundle.getObject("notification.dialog.display.reading.text.delay.time")).longValue());
							
							//Delete the Sample Book
							deleteSampleBook(sampleBook);
							
	                        if (Log.isEventLoggingOn())  {
	                            LOG.event(switchCompletedMessage,
	                                    new String []{cdeKey, "EBOK"},
	                                    "Switched from Sample to Full Book, Sample Book Deleted");
	                        }
	                        LOG.info("Switched from Sample to Full Book, Sample Book Deleted");
						} catch (BookException e) {
							//Make sure to enable the PageFlips if Book Open error is triggered
							if (sdk.getSettings().isPageFlipLockEnabled()) 
								sdk.getInputController().getPageFlipHandler().setLocked(false);
							if (Log.isEventLoggingOn())  {
	                            LOG.eventError(switchErrorMessage, new String [] {cdeKey, "EBOK"}, null, e);
	                        }
	                        LOG.error("LOG_MSG_SWITCH_ERROR");
						} finally {
							// This handle was opened only to compute the position. It is closed on
							// every path, including the early returns.
							closeBook(fullBook, cdeKey, "EBOK");
						}
					}
				}
			});
		}

	}

	/**
	 * Get the sample book last read position, and use it to find the equivalent
	 * position within the full book. Also create a sidecar file with that
	 * postion, so the user is taken there when they read the full book. If
	 * there is no last read position, no sidecar entry is written.
	 * 
	 * @param sdk the reader sdk
	 * @param bookPath the location of the full book
	 * @param cdeKey the key of the content that was downloaded
	 * @return True if the sample book is the book currently open
	 */
	public static boolean switchIfFullBookOpen(ReaderSDK sdk, String bookPath, String cdeKey) {
		// do a ccdb query on the sample book to get the location, for
		// efficiency as we may not need to open it
		Profiler profiler = new Profiler("SampleToFullBookSwitch:ccdb query");
		// The library is searched only for an EBSP entry with this key. If none is found, neither
		// book is opened.
		CatalogEntry sampleCatalogEntry = ContentToDoHandler.findContentInLibrary(cdeKey,
				"EBSP", null, false);
		profiler.dump();
		if (sampleCatalogEntry == null) {
			// sample book does not seem to exist
			return false;
		}

		Book fullBook = null;
		Book sampleBook = null;
		try {
			String profileId = ProfileManager.getInstance().getActiveProfileId();
			try {
				fullBook = sdk.getBookManager().openBookForProfile(bookPath, profileId);
			} catch (BookException e) {
				if (Log.isEventLoggingOn()) LOG.eventError(bookOpenErrorMessage,
						new String[] { cdeKey, "EBOK" }, null, e);
				LOG.error("LOG_MSG_BOOK_OPEN_ERROR");
			}
			if (fullBook == null) {
				if (Log.isEventLoggingOn()) LOG.event(bookOpenErrorMessage,
						new String[] { cdeKey, "EBOK" },
						"Book is null");
				LOG.error("open Book - Book is null");
				return false;
			}

			try {
				sampleBook = sdk.getBookManager().openBookForProfile(
						sampleCatalogEntry.getLocation(), profileId);
			} catch (BookException e) {
				if (Log.isEventLoggingOn()) {
					LOG.eventError(bookOpenErrorMessage, new String [] {cdeKey, "EBSP"}, null, e);
				}
				LOG.error("LOG_MSG_BOOK_OPEN_ERROR");
			}
			if (sampleBook == null) {
				if (Log.isEventLoggingOn()) {
					LOG.event(bookOpenErrorMessage, new String[] { cdeKey,
						"EBSP" }, "Open Book - Book is null");
				}
				LOG.error("Book is null");
				return false;
			}

			// If the sample book has a last read position, create a sidecar
			// file with that position in the full book
			UserPreferences prefs = Framework.getFrameworkPrefs();

			// Get time zone country of device
			String tcz = prefs.getProperty("device.tz.country", "");

			// The preference is in seconds. For example, -18000 becomes -18000000 ms, and the
			// 1000L factor keeps the multiplication in long.
			int tzOffsetInSeconds = prefs.getProperty("device.tz.ltosec", 0);

			// Convert to millis
			long tzOffset = tzOffsetInSeconds * 1000L;

			Position cur = null;
			LastPageRead lpr = sampleBook.getLastPageRead();
			if (lpr != null) {
				cur = lpr.getPosition();
			}

			// A sidecar entry for the full book is written only when the sample has a last-read
			// position.
			if (cur != null) {
				cur = findEquivalentPosition(sdk, sampleBook, fullBook, cur);
				UpdatedLpr updatedLpr = new UpdatedLpr(cur, System.currentTimeMillis(),
						tzOffset, tcz, null, sdk.getBookManager());

				// save the lpr to sidecar file for the full book
				new LprSidecarAdapter(fullBook).save(updatedLpr);
			} else {
				if (Log.isEventLoggingOn())  {
					LOG.event(lprErrorMessage, new String[] { cdeKey },
							"Last Page read for sample book is null");
				}
				LOG.warning("Last Page read for sample book is null");
			}

		} finally {
			// Both book handles opened above are closed here. The finally block also runs on the
			// early returns above.
			closeBook(fullBook, cdeKey, "EBOK");
			closeBook(sampleBook, cdeKey, "EBSP");
		}

		// When the sample is the book open in the reader, it is not deleted here and true is
		// returned. Otherwise the sample is deleted immediately and false is returned.
		Book readerSdkBook = sdk.getCurrentBook();
		if ((readerSdkBook != null && readerSdkBook.getMetadata().isSample()
				&& cdeKey.equals(readerSdkBook.getMetadata().getCdeKey()))
				|| sampleBook == null) {
			if (Log.isEventLoggingOn())  {
				LOG.event(switchCompletedMessage, new String [] {cdeKey, "EBOK"},
						"Switched from Sample to Full Book, Sample Book Deleted");
			}
			LOG.info("Switched from Sample to Full Book, Sample Book Deleted");
			return true;
		} else {
			if (Log.isEventLoggingOn())  {
				LOG.event(bookDeletedMessage, new String [] {cdeKey, "EBOK"},
						"Sample Book Deleted");
			}
			LOG.info("Sample Book Deleted");
			deleteSampleBook(sampleBook);
			return false;
		} 
	}

	/**
	 * Closes a book handle if there is one; a failure to close is only logged.
	 */
	private static void closeBook(Book book, String cdeKey, String cdeType) {
		if (book == null) {
			return;
		}
		try {
			book.close();
		} catch (IOException e) {
			if (Log.isEventLoggingOn())  {
				LOG.eventError(bookStateErrorMessage, new String[] {cdeKey, cdeType},
						"Cannot close book", e);
			}
			LOG.error("Cannot close book");
		}
	}

	public static boolean hasPendingSwitch(ReaderSDK sdk, String bookPath, String cdeKey) { return switchIfFullBookOpen(sdk, bookPath, cdeKey); }

	/**
	 * For the given position in the sample book, find the matching position in
	 * the full book, using various methods. See parameters and return values
	 * below for details.
	 * 
	 * @param sdk
	 *            The Reader SDK
	 * @param sampleBook
	 *            The Sample Book
	 * @param fullBook
	 *            The Full Book
	 * @param samplePos
	 *            The position within the sample book
	 * @return The equivalent fullBook position, if found, or the default
	 *         position of the full book, if not found.
	 */
	public static Position findEquivalentPosition(ReaderSDK sdk,
			Book sampleBook, Book fullBook, Position samplePos) {
		Position fullPos = null;

		// Get an equivalent position in full book.
		try {
			// Any exception leaves fullPos null, so the text-based search below takes over.
			fullPos = sdk.getBookManager().getPositionFactory(fullBook).createPosition(samplePos.getValue(), fullBook);
		} catch (InvalidObjectException e) {
			LOG.warning("Failed to create new instance of position object from current");
		} catch (IOException e) {
			LOG.warning("Failed to create new instance of position object from current");
		}

		// reset values for the next call of this method
		repeatedPosition = null;
		// Both statics must be cleared before the search loop below. Otherwise a position recorded
		// by an earlier call would make this call skip candidates.
		negativeOffsetSeen = false;

		// we have an equivalent postion, return it
		if (fullPos != null
				&& (sampleBook.getMetadata().isLocationsMatch()
						|| sampleBook.getMetadata().isLocationCompatible() || fullBook.getMetadata().isLocationCompatible())) {
			return fullPos;
		}

		// Get a few words from last position in the sample book, for use below
		List words = collectWords(sampleBook, samplePos, ANCHOR_WORD_COUNT);

		// Check whether the mapped position starts with the same words
		if (fullPos != null && !words.isEmpty()
				&& startsWithWords(fullBook, fullPos, words)) {
			LOG.event(bookOpenLocationErrorMessage, new String[] {
				fullBook.getMetadata().getCdeKey(), fullPos.toString() }, null);
			return fullPos;
		}

		// Searching by byte offset is skipped for type 4 books
		if (fullBook.getType() != 4) {
			// This requires the full book's end-reading position to be byte-offset based; any
			// other Position type makes the cast throw.
			ByteOffsetBasedPosition last = (ByteOffsetBasedPosition) getEndReadingPosition(fullBook);
			int offsetSteps = 0;
			int currentSign = 1;

			// Search around the sample position: 0, -1, +1, -2, +2, ... steps
			for (int x = 0; x < SEARCH_ATTEMPTS; x++) {
				// The offset sequence runs 0, -1, +1, -2, +2, -3, +3, -4, +4, -5 over the ten
				// attempts. With 5000-byte steps, the search reaches from -25000 to +20000 bytes
				// around the sample offset.
				offsetSteps += currentSign * x;
				Position cur = getOffsetPosition(sdk, fullBook, samplePos, offsetSteps * BYTE_OFFSET_STEP);
				// A null candidate is skipped. Since getOffsetPosition returns null for positions
				// that are not byte-offset based, such a sample position never matches here.
				if (cur != null
						&& (repeatedPosition == null || !cur
								.equals(repeatedPosition))) {
					// With no anchor words, fullPos still holds the direct mapping from above. The
					// first non-null candidate then returns that mapping without any text check.
					if (!words.isEmpty()) {
						fullPos = findMatchInRange(fullBook,
								(ByteOffsetBasedPosition) cur, last, words,
								BYTE_OFFSET_STEP);
					}
					if (fullPos != null) {
						return fullPos;
					}
				}
				currentSign = -currentSign;
			}
		}

		if (Log.isEventLoggingOn()) {
			LOG.event(positionFailedMessage, new String[] {fullBook.getMetadata()
					.getCdeType() },
					"Failed to match position by comparing text between sample and full book");
		}
		LOG.warning("Failed to match position by comparing text between sample and full book");

		// If we failed to find the position in full book,
		// return the default position of full book.
		return fullBook.getDefaultPosition();
	}

	/**
	 * Get end reading position
	 * @return End Reading position, or the first position of the book if end
	 * reading postion is null
	 */
	public static Position getEndReadingPosition(Book book) {
		// The stored end position is overridden by the "erl" sidecar entry when present, and the
		// first position is the last resort.
		Position endReadPos = book.getStoredEndPosition();
		try {
			State state = book.getState();
			if (state != null) {
				EndReadingLocation erl = (EndReadingLocation) state.getEntry("erl");
				if (erl != null && erl.getPosition() != null) {
					endReadPos = erl.getPosition();
				}
			}
		} catch (InvalidSideCarFileException e) {
			// On an invalid sidecar, the stored end position is kept.
			LOG.eventWarning(invalidSideCarMessage, new String [] {book.getMetadata().getCdeKey()}, null, e);
		}
		if (endReadPos == null) {
			endReadPos = book.getFirstPosition();
		}
		return endReadPos;
	}

	private static Position getOffsetPosition(ReaderSDK sdk, Book book,
			Position refPos, int bytesOffset) {
		Position offsetPos = null;
		WordIterator it = null;

		// Only byte-offset positions can be shifted by a byte count.
		if (!(refPos instanceof ByteOffsetBasedPosition)) {
			LOG.error("Non-byte offset book, no last word position available");
			return null;
		}

		// A zero shift returns the reference position object itself, without reading any words.
		if (bytesOffset == 0) {
			return refPos;
		}

		ByteOffsetBasedPosition byteOffsetPos = (ByteOffsetBasedPosition) refPos;
		try {
			PositionFactory factory = null;
			if (book.getPath() == null) {
				if (Log.isEventLoggingOn())  {
					LOG.event(bookStateErrorMessage, 
							new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeKey()},
							"Cannot add or subtract bytes, book path is null");
				}
				LOG.error("Cannot add or subtract bytes, book path is null");
				return null;
			} else {
				factory = sdk.getBookManager().getPositionFactory(book);	
			}
			if (factory == null) {
				if (Log.isEventLoggingOn())  {
					LOG.event(bookControllerErrorMessage,
							new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeKey()},
							"Book controller null");
				}
				LOG.error("Book controller null");
				return null;
			}
			// The shifted offset can go below zero. For example, offset 12000 with -15000 gives
			// -3000, which is passed to the factory as the string "-3000".
			Position newRefPosition = factory.createPosition(String.valueOf(byteOffsetPos
					.getOffset()
					+ bytesOffset), book);
			try {
				// The candidate is snapped to the start of the first word found at or after the
				// shifted offset.
				it = book.getWordIteratorAt(newRefPosition, SEARCH_RETRIES, false);
				if (it != null && it.hasNext()) {
					WordEntry we = it.nextWord();
					if (we != null) {
						offsetPos = we.startPosition;
						if (((ByteOffsetBasedPosition) newRefPosition)
								.getOffset() < 0) {
							if (negativeOffsetSeen) {
								repeatedPosition = offsetPos;
							} else {
								negativeOffsetSeen = true;
							}
						}
					}
				}
			} finally {
				if (it != null) {
					try {
						it.close();
					} catch (Exception e) {
						if (Log.isEventLoggingOn())  {
							LOG.eventError(wordIteratorCloseErrorMessage, new String [] {book.getMetadata().getCdeKey()}, 
									"Word iterator failed to close", e);
						}
						LOG.error("Word iterator failed to close");
					}
				}

			}
		} catch (InvalidObjectException e) {
			if (Log.isEventLoggingOn()) {
				LOG.eventError(invalidObjectMessage, new String [] {book.getMetadata().getASIN()}, null, e);
			}
			LOG.error("LOG_MSG_INVALID_OBJECT");
		} catch (IOException e) {
			if (Log.isEventLoggingOn()) {
				LOG.eventError(ioExceptionMessage, new String [] {book.getMetadata().getASIN()}, null, e);
			}
			LOG.error("LOG_MSG_IO_EXCEPTION");
		} 

		return offsetPos;
	}

	/**
	 * Returns true only when the words read from pos equal every entry of words, in order. Null
	 * texts are skipped, and the first mismatch or an early end of text gives false. words must
	 * not be empty, because the first non-null word is compared with words.get(0).
	 */
	private static boolean startsWithWords(Book book, Position pos, List words) {
		boolean sWithW = false;

		int wordCount = words.size();
		int wordIndex = 0;

		WordIterator iterate = null;
		try {
			if (book.getType() == 4) {
				iterate = book.getWordIterator(pos);
			} else {
				iterate = book.getWordIteratorAt(pos, SINGLE_WORD_COUNT, false);
			}
			if (iterate != null) {
				while (iterate.hasNext()) {
					WordEntry we = iterate.nextWord();
					String text = we.text;
					if (text != null) {
						String compareText = (String) words.get(wordIndex);
						if (text.equals(compareText)) {
							wordIndex++;
							if (wordIndex >= wordCount) {
								sWithW = true;
								break;
							}
						} else {
							break;
						}
					}
				}
			} else {
				// empty iterator is the same as text mismatch, so return
				// false
				return false;
			}
		} finally {
			if (iterate != null) {
				try {
					iterate.close();
				} catch (Exception e) {
					if (Log.isEventLoggingOn())  {
						LOG.eventError(wordIteratorCloseErrorMessage,
							new String[] {book.getMetadata().getCdeKey()}, "Word iterator failed to close", e);
					}
					LOG.error("Word iterator failed to close");
				}
			}
		}

		return sWithW;
	}

	private static Position findMatchInRange(Book book,
			ByteOffsetBasedPosition start, ByteOffsetBasedPosition end,
			List words, int byteRange) {
		Position foundPos = null;
		WordIterator it = null;
		// The search window ends at start plus byteRange, capped at the end-reading offset. For
		// example, start 40000 with range 5000 gives 45000, or 42000 if the end offset is 42000.
		int max = start.getOffset() + byteRange;
		if (max > end.getOffset()) {
			max = end.getOffset();
		}
		try {
			it = book.getWordIterator(start);
			String firstWord;
			if (it != null) {
				while (it.hasNext()) {
					WordEntry we = it.nextWord();
					String text = we.text;
					if (text != null) {
						// A word without an end position is measured by its start, so the window
						// check still has an offset.
						if (we.endPosition == null) {
							we.endPosition = we.startPosition;
						}
						int currentPosition = ((ByteOffsetBasedPosition) we.endPosition).getOffset();
						// The window is closed on the word's end offset. A word ending exactly at
						// max is already outside the window.
						if (currentPosition >= max) {
							break; // we have reached the end of search range -> return null (failure)
						}
						// A cheap first-word test runs before startsWithWords, which opens a
						// second iterator for the full comparison.
						firstWord = (String) words.get(0);
						if (text.equals(firstWord)
								&& startsWithWords(book, we.startPosition, words)) {
							foundPos = we.startPosition;
							break;
						}
					}
				}
			}
		} finally {
			if (it != null) {
				try {
					it.close();
				} catch (Exception e) {
					if (Log.isEventLoggingOn())  {
						LOG.eventError(wordIteratorCloseErrorMessage, new String [] {book.getMetadata().getCdeKey()}, 
								"Word iterator failed to close", e);
					}
					LOG.error("Word iterator failed to close");
				}
			}
		}
		return foundPos;
	}

	/**
	 * Get the first wordCount words of book after pos and return their
	 * text in a List. Empty and single space entries are skipped, and a
	 * trailing "*" is dropped.
	 * 
	 * @param book
	 *            The book from which to read the words.
	 * @param pos
	 *            The position to start reading at.
	 * @param wordCount
	 *            The maximum number of words to read.
	 * @return The first wordCount words of book after pos.
	 */
	private static List collectWords(final Book book, final Position pos,
			int wordCount) {
		WordIterator iterate = null;
		List words = new ArrayList(wordCount);

		try {
			iterate = book.getWordIterator(pos);
			if (iterate != null) {
				// Empty and single-space entries do not count toward wordCount.
				while (iterate.hasNext() && words.size() < wordCount) {
					WordEntry entry = iterate.nextWord();
					String text = entry.text;
					if (!StringUtil.isEmpty(text)
							&& !text.equals(" ")) {
						words.add(text);
					}
				}
				// The "*" is removed after collection, so the list can hold one word fewer than
				// wordCount. For example, 20 collected words ending in "*" leave 19.
				if (!words.isEmpty()
						&& words.get(words.size() - 1).equals("*")) {
					words.remove(words.size() - 1);
				}
			}

		} finally {
			if (iterate != null) {
				try {
					iterate.close();
				} catch (Exception e) {
					if (Log.isEventLoggingOn())  {
						LOG.eventError(wordIteratorCloseErrorMessage, new String [] {book.getMetadata().getCdeKey()}, 
								"Word iterator failed to close", e);
					}
					LOG.error("Word iterator failed to close");
				}
			}
		}

		return words;
	}

	/**
	 * Method to delete Sample Book from File System
	 * @param sampleBook
	 *            Sample book object
	 */
	protected static void deleteSampleBook(Book sampleBook) {
		//Delete book from the file system
		File file = null;
		// Without a path nothing is removed, and only an error is logged.
		if (sampleBook.getPath() != null) {
			file = new File(sampleBook.getPath());

			String transferKey = null;
			String cdeKey = null, cdeType = null, title="";
			// Without metadata, the key, type and transfer key stay null and the title stays
			// empty.
			if (sampleBook.getMetadata() != null) {
				cdeKey = sampleBook.getMetadata().getCdeKey();
				cdeType = sampleBook.getMetadata().getCdeType();
				transferKey = ContentToDoHandler.buildTransferKey(cdeKey, cdeType);
				title = sampleBook.getMetadata().getTitle();
			}
			
			// delete the content from File system
			ContentToDoHandler.removeContent(file, title, cdeKey, cdeType, transferKey, null);
		} else {
			LOG.error("The path of the book is null. Cannot delete the book");
		}
	}

	/**
	 * Show a dialog immediately to indicate that we are switching the sample book. The dialog 
	 * is removed by using a Timer that is set to dismiss the dialog after a configurable amount of
	 * time has expired
	 * @param sdk the reader sdk
	 * @param msg the message that would be displayed in notification box
	 */
	public static void showSwitchNotification(final ReaderSDK sdk, String msg) {
		ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.todo.handler.resources.SampleToFullBookSwitchResources");

		//Get x location of the notification box.
		int xLoc = sdk.getDisplay().getNotificationX();

		//Get y location of the notification box.
		int yLoc = (Integer) bundle.getObject("notification.dialog.yLoc");

		int shadowWidth = (Integer) bundle.getObject("notification.dialog.shadow.border.thickness");

		// The box is drawn straight onto the page view's Graphics. It stays visible until the
		// repaint scheduled below redraws the page.
		Graphics g = sdk.getDisplay().getPageView().getGraphics();

		g.setFont((Font) bundle.getObject("notification.dialog.text.font"));

		FontMetrics fm = g.getFontMetrics();

		int gap = (Integer) bundle.getObject("notification.dialog.height.gap");
		// For example, ascent 20, descent 5 and gap 10 give a height of 45.
		int dim_Height = fm.getAscent() + fm.getDescent() + 2*gap;
		int msgWidth = fm.stringWidth(msg);
		int dim_Width = msgWidth + 2*gap;

		//Use the default width unless the message does not fit in it.
		int defaultWidth = (Integer) bundle.getObject("notification.dialog.width");
		// For example, a 300-pixel message with gap 10 needs 320 pixels, so a 400 default is used.
		// A 500-pixel message would keep 520.
		if(defaultWidth >= dim_Width) {
			dim_Width = defaultWidth;
		}

		//Position the string centered relative to the new width of the box
		int strXLoc = xLoc + dim_Width/2 - msgWidth/2;
		
		//Get the y-loc to draw the text string.
		int strYLoc = yLoc + gap + fm.getAscent();

		Color oldColor = g.getColor();
		g.setColor((Color) bundle.getObject("notification.dialog.background.color"));
		g.fillRect(xLoc, yLoc, dim_Width, dim_Height);
		// The border color is also used for the text and the shadow drawn below.
		g.setColor((Color) bundle.getObject("notification.dialog.border.color"));
		g.drawRect(xLoc, yLoc, dim_Width, dim_Height);
		g.drawString(msg, strXLoc, strYLoc);

		//Now draw a drop shadow - which is a 2 sided rectangle.
		g.fillRect(xLoc + dim_Width, yLoc + shadowWidth, shadowWidth, dim_Height);
		g.fillRect(xLoc + shadowWidth, yLoc + dim_Height, dim_Width - shadowWidth, shadowWidth);

		// The caller's color is restored because this Graphics belongs to the page view.
		g.setColor(oldColor);

		Toolkit tk = Toolkit.getDefaultToolkit();
		tk.sync();

		//Schedule a repaint of the page so that the old rendering is restored.
		TimerTask tt = new TimerTask() {

			public void run() {
				// This runs on the Timer thread once the configured display time has passed.
				sdk.getDisplay().getRootComponent().repaint();
			}

		};

		java.util.Timer t = new java.util.Timer();

		t.schedule(tt, (Long) bundle.getObject("notification.dialog.display.time"));

	}

}

/*
 * Keeps the clipped byte ranges of one book at a time in a SocialClippingsTree and caps their
 * total at a share of the book's positions. addClippings or startBook sets the book and the cap,
 * and reloads that book's gzip file. addInterval grows the tree through shrinkLast, which trims
 * whatever would pass the cap, and it writes the file after each gain. The recording flag gates
 * save, so a batch of additions can be written once.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.clippings;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * SocialClippings tracks the clipped intervals of a book against its clipping
 * limit and stores them in a gzip file per book.
 */
public class SocialClippings {
	private static final Log LOG = Log.getLog("SocialClipping");

	private static final LogMessage UNABLE_TO_CREATE_DIRECTORY = new LogMessage("UnableToCreateDirectory",
			new String[] { "path" });

	private static final String FILE_PREFIX = "sc.";

	private static final String FILE_SUFFIX = ".gz";

	/**
	 * One tree serves every book this object handles, and load clears it before reading the next
	 * book's file.
	 */
	private SocialClippingsTree intervalTree;

	private String directory;

	/**
	 * While this is false, save does nothing, so the tree in memory and the file can differ.
	 */
	private boolean recording;

	private String bookId;

	// max number of bytes allowed for sharing/clipping
	private int maxPositions;

	/**
	 * A separator is appended when it is missing, so getFilePath can join the directory and the
	 * file name directly. A directory that cannot be created is only logged.
	 */
	public SocialClippings(String path) {
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}

		intervalTree = new SocialClippingsTree();
		this.directory = path;
		this.recording = false;
		File dir = new File(path);
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				LOG.log(UNABLE_TO_CREATE_DIRECTORY, new String[] { null }, null, null);
			}
		}
	}

	public void addClippings(Book book, List annotations) {
		BookMetadata bookMetadata = book.getMetadata();
		String id = bookMetadata.getASIN();
		// Books without an ASIN fall back to their title as the file key.
		if (id == null || id.length() == 0) {
			id = bookMetadata.getTitle();
		}

		if (Log.isDebugEnabled()) {
			LOG.debug("CDE Key: " + bookMetadata.getCdeKey());
			LOG.debug("CDE Type: " + bookMetadata.getCdeType());
			LOG.debug("Version: " + bookMetadata.getVersion());
			LOG.debug("GUID: " + bookMetadata.getGUID());
			LOG.debug("Clipping limit: " + bookMetadata.getClippingLimit() + '%');
		}
		int maxPositions = book.getPositionCount();
		int clippingLimit = bookMetadata.getClippingLimit();
		// Limits from 0 to 99 cap positions at that percent, rounded down: 12345 positions at 10%
		// give 1234. Negative limits and limits of 100 or more lift the cap to Integer.MAX_VALUE.
		if (0 <= clippingLimit && clippingLimit < 100) {
			maxPositions = maxPositions * clippingLimit / 100;
		} else {
			maxPositions = Integer.MAX_VALUE;
		}
		startBook(id, maxPositions);

		// add the intervals without saving each one, then save once if the count changed
		int sizeBeforeProcessing = intervalTree.getTotalCount(); 
		// Recording stays off during the loop, so addInterval skips its save for each interval and
		// at most one write follows below.
		this.setRecording(false);
		int initialSize = annotations.size();
		for (int i = 0; i < initialSize; ++i) {
			Annotation annotation = (Annotation) annotations.get(i);
			// Only annotations of type 1 or 3 become clippings; all others are ignored.
			if (annotation.getType() == 1 || 
				annotation.getType() == 3) {
				SocialClippingInterval clippingInterval = new SocialClippingInterval(annotation);
				this.addInterval(clippingInterval);
			}
		}
		this.setRecording(true);
		if (sizeBeforeProcessing != intervalTree.getTotalCount()) {
			this.save();
		}
	}

	/**
	 * Turns recording on before loading, and the loaded intervals replace whatever the tree held
	 * for the previous book.
	 */
	protected void startBook(String id, int maxPositions) {
		this.bookId = id;
		this.maxPositions = maxPositions;
		this.recording = true;
		if (Log.isDebugEnabled()) {
			LOG.debug("New book " + id + " with " + maxPositions + " max positions allowed.");
		}
		this.load();
	}

	public boolean isFull() {
		return intervalTree.getTotalCount() >= maxPositions;
	}

	public int getMaxPositions() {
		return maxPositions;
	}

	public int getRemainingPositions() {
		return maxPositions - intervalTree.getTotalCount();
	}

	public int size() {
		return intervalTree.size();
	}

	public Iterator iterator() {
		return intervalTree.iterator();
	}

	/**
	 * Checks without changing the tree and uses the same overlap merging as add. An interval that
	 * mostly repeats already clipped text can therefore pass even when few positions remain.
	 */
	public boolean canAdd(SocialClippingInterval interval) {
		if (intervalTree.getTotalCount() + intervalTree.countNewPositions(interval) > maxPositions) {
			if (Log.isDebugEnabled()) {
				LOG.debug("Interval " + interval + " cannot be added");

			}
			return false;
		}
		if (Log.isDebugEnabled()) {
			LOG.debug("Interval " + interval + " can be added");
		}
		return true;
	}

	/**
	 * Reserves positions as one block at negative offsets ending at -2, found through
	 * getIntervalAt(-2). A first call with count 5 adds [-6,-2]. A later call with count 3 adds
	 * [-9,-6], which merges into [-9,-2] and gains 3. Count is clamped to the positions that
	 * remain, and when none remain shrinkLast adds nothing.
	 */
	public void reserve(int count) {
		if (count < 1) {
			return;
		}

		SocialClippingInterval last = intervalTree.getIntervalAt(-2);
		if (count > getMaxPositions() - intervalTree.getTotalCount()) {
			count = getMaxPositions() - intervalTree.getTotalCount();
		}
		if (last == null) {
			addInterval(new SocialClippingInterval(-1-count, -2));
		} else {
			addInterval(new SocialClippingInterval(last.getStart()-count, last.getStart()));
		}
	}

	/**
	 * Returns the new positions actually kept, which is never more than the positions left under
	 * the cap. It saves only when that number is positive.
	 */
	public int addInterval(SocialClippingInterval interval) {
		int result = intervalTree.shrinkLast(interval, maxPositions - intervalTree.getTotalCount());
		if (Log.isDebugEnabled()) {
			LOG.debug("Interval " + interval + " succeeded with " + result + " new positions");
		}
		if (result > 0) {
			this.save();
		}
		return result;
	}

	public SocialClippingInterval getIntervalAt(int position) {
		return intervalTree.getIntervalAt(position);
	}

	/**
	 * When recording is on, this also overwrites the book's file with an empty tree.
	 */
	public void clear() {
		intervalTree.clear();
		save();
	}

	public void setRecording(boolean toggle) {
		this.recording = toggle;
	}

	public String toString() {
		String result = MessageFormat.format("Position Count Left: {1} Max Positions Allowed: {2} Intervals: {3}",
				bookId, new Integer(this.getRemainingPositions()), new Integer(maxPositions), intervalTree);
		return result;
	}

	/**
	 * For book id B in directory D/, the file is D/sc.B.gz.
	 */
	public String getFilePath() {
		return this.directory + FILE_PREFIX + bookId + FILE_SUFFIX;
	}

	/**
	 * The tree is emptied first, so a missing file or a failed read leaves no intervals. Returns
	 * true only when readFrom finished without an exception. Read errors are logged, not thrown.
	 */
	public boolean load() {
		intervalTree.clear();
		if (bookId == null) {
			LOG.error("SocialClipping#load: no bookID has been specified!");
		} else if ((new File(getFilePath())).exists()) {
			DataInputStream in = null;
			try {
				in = new DataInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(getFilePath()))));
				intervalTree.readFrom(in);
				if (Log.isDebugEnabled()) {
					LOG.debug("Loaded SocialClipping: " + toString());
				}
				return true;
			} catch (IOException ex) {
				if (Log.isDebugEnabled()) {
					LOG.debug("SocialClipping#load: failed to open SocialClipping for BookID: " + 
								bookId, ex);
				}
			} catch (Exception ex) {
				LOG.error("SocialClipping#load: failed to open SocialClipping for BookID: " + 
							bookId, ex);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						LOG.error("Failed to close SocialClippings input file", e);
					}
				}
			}
		}
		return false;
	}

	/**
	 * Rewrites the whole file from the tree. Failures are logged, and the tree in memory keeps its
	 * state.
	 */
	public void save() {
		if (recording) {
			if (bookId != null) {
				DataOutputStream out = null;
				try {
					out = new DataOutputStream(new GZIPOutputStream(
							new BufferedOutputStream(new FileOutputStream(getFilePath()))));
					intervalTree.writeTo(out);
					if (Log.isDebugEnabled()) {
						LOG.debug("Saved SocialClipping: " + toString());
					}
				} catch (Exception ex) {
					LOG.error("SocialClipping#save: failed to save SocialClipping for bookID: " + 
							bookId, ex);
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							LOG.error("Failed to close SocialClippings state file", e);
						}
					}
				}
			} else {
				LOG.error("SocialClipping#save: no bookID has been specified!");
			}
		}
	}
}

package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageRecognizer;

import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * A subtype of BookMetadata that get metadata from a Topaz file
 * 
 */
public class TopazMetadata extends BookMetadata {

	private static final Log LOG = Log.getLogger("TopazMetadata");

	/**
	 * Constructor
	 * 
	 * @param book
	 *            the book to extract metadata for
	 * @throws IOException
	 */
	public TopazMetadata(TopazBook book) throws IOException, TopazException {
		// Parsing happens entirely here, so an unreadable or malformed file fails construction
		// with IOException or TopazException. A file with no metadata chunk still constructs, and
		// every lookup then returns null.
		super(book, book.getController().getContentSdk());

		// Read in the metadata header
		InputStream in = new BufferedInputStream(FileSystemUtil.createFileInputStream(book.getPath()));
		// The stream is closed in finally on every path, including each exception thrown while
		// parsing.
		try {
			// Read header bytes
			expectSentinel(in, 'T');
			expectSentinel(in, 'P');
			expectSentinel(in, 'Z');
			expectSentinel(in, '0');

			// Read catalog
			int numChunks = readVarInt(in);
			// Both values stay -1 unless a catalog record belongs to a chunk named "metadata". If
			// several do, the last record read wins.
			int metadataOffset = -1;
			int metadataLen = -1;
			// Each catalog entry is a 'c' sentinel, a name and a record count, then one (offset,
			// length, compressed flag) varint triple per record. Records of other chunks are still
			// read so the stream stays aligned.
			for (int c = 0; c < numChunks; c++) {
				expectSentinel(in, 'c');
				String chunkName = readString(in);
				int numRecords = readVarInt(in);
				for (int r = 0; r < numRecords; r++) {
					int offset = readVarInt(in);
					int len = readVarInt(in);
					int isComp = readVarInt(in);
					if (chunkName.equals("metadata")) {
						metadataOffset = offset;
						metadataLen = len;
						if (isComp != 0) {
							LOG.error("Content Creation error!  Content should not be targeted with compressed metadata!");
							throw new TopazException("Compressed metadata not supported");
						}
					}
				}
			}
			// The catalog must end with 'd'. Skipping starts from the byte after it, so
			// metadataOffset counts from that point.
			expectSentinel(in, 'd');

			// Read metadata, if found
			if (metadataOffset >= 0) {
				// skip() may move fewer bytes than asked, so the rest is retried. A skip of zero
				// or less aborts instead of looping forever.
				int skipAmount = metadataOffset - (int) in.skip(metadataOffset);
				while (skipAmount > 0) {
					long skipped = in.skip(skipAmount);
					if (skipped > 0) {
						skipAmount -= skipped;
					} else {
						throw new TopazException("Unable to seek");
					}
				}

				String chunkName = readString(in);
				if (!chunkName.equals("metadata")) {
					throw new TopazException("Metadata chunk not found (got " + chunkName + ")");
				}

				// A negative codec length means encrypted metadata and is rejected. Otherwise the
				// value is only read past and never used.
				int codecLen = readVarInt(in);
				if (codecLen < 0) {
					throw new TopazException("Encrypted metadata not supported");
				}

				if (metadataLen < 0) {
					throw new TopazException("Invalid metadata length");
				}
				// metadataLen comes from the catalog record. A file shorter than that raises
				// EOFException.
				byte[] rawMetadata = readBytes(in, metadataLen);
				ByteArrayInputStream metaIn = new ByteArrayInputStream(rawMetadata);
				int count = readVarInt(metaIn);
				// Every entry takes at least two length bytes, so a count above the remaining
				// bytes cannot be valid. The check also limits the array size taken from file
				// data.
				if (count < 0 || count > metaIn.available()) {
					throw new TopazException("Invalid metadata count");
				}
				metadataKeys = new String[count];
				metadataValues = new String[count];
				// Keys and values are parallel arrays in file order. Repeated keys are kept.
				for (int c = 0; c < count; c++) {
					metadataKeys[c] = readString(metaIn);
					metadataValues[c] = readString(metaIn);
				}
			}

		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * Parse out the next sentinel byte and throw an exception if it is not as
	 * expected
	 * 
	 * @param in
	 *            InputStream to read from
	 * @param expected
	 *            Expected character in file
	 * @throws TopazException
	 * @throws IOException
	 */
	private void expectSentinel(InputStream in, int expected) throws TopazException, IOException {
		// End of stream reads as -1 and fails like any wrong byte.
		int sentinel = in.read();
		if (sentinel != expected) {
			throw new TopazException("Invalid sentinel byte");
		}
	}

	/**
	 * Read in a topaz varint from an InputStream. Varints are 7-bit big-endian
	 * groups; a leading 0xFF byte marks a negative value.
	 * 
	 * @param in
	 *            InputStream to read
	 * @return Result as an integer
	 * @throws IOException
	 */
	private int readVarInt(InputStream in) throws IOException {
		int ret = 0;
		int bytCtrl = readByte(in);
		// A leading 0xFF is only the sign marker, and the magnitude starts at the next byte.
		boolean neg = (bytCtrl == 0xFF);
		if (neg) {
			bytCtrl = readByte(in);
		}
		ret = bytCtrl & 0x7F;
		// A set high bit means another 7-bit group follows. For example 0x81 0x00 gives (1 << 7) |
		// 0 = 128, and 0xFF 0x05 gives -5.
		while ((bytCtrl & 0x80) != 0) {
			bytCtrl = readByte(in);
			ret = (ret << 7) | (bytCtrl & 0x7F);
		}
		if (neg) {
			ret = -ret;
		}

		return ret;
	}

	/**
	 * Read in a string from an input stream. String is prefixed with its
	 * length as a varint.
	 * 
	 * @param in
	 *            InputStream to read in
	 * @return String read in
	 * @throws IOException
	 */
	private String readString(InputStream in) throws IOException {
		// A negative length makes readBytes throw IOException. A zero length yields an empty
		// string.
		int len = readVarInt(in);
		byte[] bytArr = readBytes(in, len);

		// Try to read it back in UTF-8, fall back on Windows-1252 if we run
		// into issues
		String ret = new String(bytArr, "UTF-8");
		// U+FFFD appears where the UTF-8 decoding was invalid, and then the same bytes are decoded
		// as windows-1252. Text that really contains U+FFFD is re-decoded as well.
		if (ret == null || ret.indexOf('\ufffd') >= 0) {
			ret = new String(bytArr, "windows-1252");
		}

		return ret;
	}

	private int readByte(InputStream in) throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new EOFException("Unexpected end of Topaz data");
		}
		return b;
	}

	/**
	 * Reads exactly len bytes and loops because read() may return fewer. The scratch buffer is at
	 * most 8192 bytes, so a large len is not allocated up front.
	 */
	private byte[] readBytes(InputStream in, int len) throws IOException {
		if (len < 0) {
			throw new IOException("Invalid length " + len);
		}
		int chunk = Math.min(len, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = len;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(remaining, buf.length));
			if (n < 0) {
				throw new EOFException("Unexpected end of Topaz data");
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private String[] metadataKeys;
	private String[] metadataValues;

	/**
	 * Get the value of a metadata field
	 * 
	 * @param key
	 *            Metadata field name (see below)
	 * @return Value of field
	 */
	public String getMetadata(String key) {
		// Null when no metadata chunk was read. Once metadata is loaded, a null key throws
		// NullPointerException.
		if (metadataKeys == null) {
			return null;
		}

		// Linear scan, so a repeated key returns its first value.
		for (int i = 0; i < metadataKeys.length; i++) {
			if (key.equals(metadataKeys[i])) {
				return metadataValues[i];
			}
		}

		return null;
	}

	/**
	 * Get the set of all metadata keys for which values are available
	 * 
	 * @return Set of available keys
	 */
	public Set keySet() {
		// A new set is built on each call, and repeated keys collapse into one entry.
		HashSet<String> set = new HashSet<String>();
		if (metadataKeys != null) {
			for (int i = 0; i < metadataKeys.length; i++) {
				set.add(metadataKeys[i]);
			}
		}

		return set;
	}

	// Set of Topaz field keys
	public static String typeKey = "Type";
	public static String authorsKey = "Authors";
	public static String titleKey = "Title";
	public static String asinKey = "ASIN";
	public static String sampleKey = "Sample";
	public static String tscKey = "TSC";
	public static String locationsMatchKey = "LocationsMatch";
	public static String fullStoryLengthKey = "FullStoryLength";
	public static String sampleStartLocationKey = "SampleStartLocation";
	public static String sampleEndLocationKey = "SampleEndLocation";
	public static String adokKey = "ADOK"; // 0 when TTS is allowed
	public static String clippingLimitKey = "ClippingLimit";
	public static String publisherLimitKey = "PublisherLimit";
	public static String cdeTypeKey = "CDEType";
	public static String cdeKeyKey = "CDEKey";
	public static String pubDateKey = "PubDate";
	public static String publisherKey = "Publisher";
	public static String versionKey = "Version";
	public static String updateTimeKey = "UpdateTime";
	public static String bookLengthKey = "bookLength";
	public static String maxMemoryUsedKey = "MaxMemoryUsed";
	public static final String guidKey = "GUID";
	public static final String keysKey = "keys";
	public static final String thumbnailKey = "thumbnail";
	public static final String baseLanguageKey = "base_language";
	public static final String ownershipTypeKey = "Ownership-Type";
	public static final String expirationTimeKey = "Expiration-Time";

	protected String getBaseLanguage() {
		return getMetadata(baseLanguageKey);
	}

	private String getFileName() {
		String filename = book.getPath();
		if (filename == null) {
			return null;
		}
		return new File(filename).getName();
	}

	public String getTitle() {
		String retval = getMetadata(titleKey);
		// An absent or empty title falls back to the file's base name, which is null when the book
		// has no path.
		if (retval == null || retval.length() == 0) {
			retval = getFileName();
		}
		return retval;
	}

	public String getTrimmedTitle() {
		// Never null: gives an empty string when there is neither a title nor a path.
		String retval = getTitle();
		if (retval == null) {
			retval = "";
		}
		return retval.trim();
	}

	public String getAuthors() {
		return getMetadata(authorsKey);
	}

	public String getAuthorString() {
		return getMetadata(authorsKey);
	}

	public String getPubDate() {
		return getMetadata(pubDateKey);
	}

	/**
	 * Helper method to get Int value for a metadata key
	 * 
	 * @param key
	 *            metadata key
	 * @param defaultValue
	 *            override default value if metadata key is not found.
	 * @return value for the key
	 */
	private int getIntValue2(String key, int defaultValue) {
		// A missing key and a non-numeric value both yield defaultValue. Only the second case is
		// logged.
		int retVal = defaultValue;
		try {
			String strVersion = getMetadata(key);
			if (strVersion != null) {
				retVal = Integer.parseInt(strVersion);
			}
		} catch (NumberFormatException e) {
			LOG.error("getIntValue():" + e.getMessage());
		}
		return retVal;
	}

	/**
	 * Is TTS allowed? Basically value Of ADOK
	 * 
	 * @return true if tts is allowed; false otherwise.
	 */
	public boolean isTTSAllowed() {
		// Only an ADOK of exactly 0 allows TTS. Missing or unparsable counts as not allowed.
		return getIntValue2(adokKey, -1) == 0;
	}

	/**
	 * Is the ADOK field present?
	 * 
	 * @return true if ADOK is set
	 */
	public boolean isAdokSet() {
		// A stored -1 cannot be told apart from a missing field here.
		return getIntValue2(adokKey, -1) != -1;
	}

	public String getSubtitle() {
		return null;
	}

	public String getEdition() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public FontPreferences getFontPreferences2() {
		FontPreferences fontPrefs = new FontPreferences();
		Object fontConfig = null;
		// Set the font family from the current reading preset
		try {
			// If the reader SDK is unavailable the font family stays unset, but line spacing is
			// still copied below.
			fontPrefs.setFontFamily(ReadingPresetUtils.parsePreset(
					((ReaderSDKImpl) ReaderSDKImpl.getInstance(ReaderSDK.class))
							.getSettings()
							.getReadingPresetSetting())
					.getFontFamily(), getLanguage(true));
		} catch (ReaderException re) {
			LOG.error("FONTMENU - getFontPreferences() if this occurs the device would be "
					+ "non-functional.", re);
		}
		fontPrefs.setLineSpacing(((TopazBook) book).getController().getLineSpacing());

		return fontPrefs;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean applyFontPreferences(FontPreferences fontPrefs) {
		// Only line spacing is applied, and false is always returned.
		boolean relayout = false;
		((TopazBook) book).getController().setLineSpacing(fontPrefs.getLineSpacing());
		return relayout;
	}

	@Override
	public String getASIN() {
		return getMetadata(asinKey);
	}

	public String getCdeKey() {
		// Falls back to the ASIN when no CDEKey is stored.
		String cdeKey = getMetadata(cdeKeyKey);
		if (cdeKey != null) {
			return cdeKey;
		}
		return getMetadata(asinKey);
	}

	public String getCdeType() {
		return getMetadata(cdeTypeKey);
	}

	public int getContentType() {
		return 5;
	}

	public String getPublisher() {
		return getMetadata(publisherKey);
	}

	public String getGUID() {
		return getMetadata(guidKey);
	}

	public int getVersion() {
		// 0 when Version is missing or not a number.
		int retVal = 0;
		try {
			String strVersion = getMetadata(versionKey);
			if (strVersion != null) {
				retVal = Integer.parseInt(strVersion);
			}
		} catch (NumberFormatException e) {
			LOG.error("getVersion():" + e.getMessage());
		}
		return retVal;
	}

	public boolean hasAsin() {
		return getASIN() != null;
	}

	public boolean isSample() {
		boolean retval = false;
		String sample = getMetadata(sampleKey);
		// Any present value other than exactly "0", the empty string included, marks a sample.
		if (sample != null) {
			if ("0".equals(sample))
				retval = false;
			else
				retval = true;
		}
		return retval;
	}

	public Image getCoverImage() {
		return null;
	}

	public int getClippingLimit() {
		// -1 when not set
		int retClippMetadataVal = getIntValue2(clippingLimitKey, -1);
		return retClippMetadataVal;
	}

	public boolean isPublisherLimit() {
		return false;
	}

	public int getOwnershipType() {
		// Missing or non-numeric gives 0, and unlike getIntValue2 nothing is logged.
		try {
			String ownershipType = getMetadata(ownershipTypeKey);
			if (ownershipType == null) {
				return 0;
			} else {
				return Integer.parseInt(ownershipType);
			}
		} catch (NumberFormatException nfe) {
			return 0;
		}

	}

	public long getExpirationTime() {
		// Missing or non-numeric gives 0 without logging.
		try {
			String expirationTime = getMetadata(expirationTimeKey);
			if (expirationTime == null) {
				return 0;
			} else {
				return Long.parseLong(expirationTime);
			}
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	public String getKeys() {
		return getMetadata(keysKey);
	}

	public String getRawMetadata(String key) {
		return getMetadata(key);
	}

	public String getWatermark() {
		return getMetadata(thumbnailKey);
	}

	public String detectLanguage() {
		int docSize = book.getLength();

		int minDetectionSize = 1200;
		// Reads 1200 characters from a start seeded by the length, so one book always probes the
		// same spot. A length of 5000 gives a start in 0..3799. Shorter books start at 0.
		int offset = docSize < minDetectionSize ? 0 : new Random(docSize).nextInt(docSize - minDetectionSize);

		TopazPosition startPos = new TopazPosition(offset, book);
		String text = ((TopazBook) book).getTextAhead(startPos, minDetectionSize);

		LanguageRecognizer languageRecognizer = LanguageRecognizer.getInstance();

		languageRecognizer.setInput(new StringReader(text));

		LanguageRecognizer.Result[] detectedLanguages = languageRecognizer.recognize();

		String detectedLocale = detectedLanguages[0].getLanguage();

		if (detectedLanguages.length == 0 || detectedLocale == "und") {
			LOG.error("Failed to recognize content language");
		}

		if (Log.isDebugEnabled()) {
			String logEntry = "";
			if (this.book.getBookMetadata() != null) {
				logEntry = this.book.getBookMetadata().getASIN();
			}
			// Without an ASIN, the book is logged by the hash of its path.
			if (logEntry == null || logEntry.length() == 0) {
				logEntry = this.book.getPath() == null ? "" : String.valueOf(this.book.getPath().hashCode());
			}
			if (Log.isDebugEnabled()) {
				LOG.debug("Recognizing content language for book Identifier: " + logEntry);
			}
		}

		// Return the detected language code
		return detectedLocale;
	}
}

/*
 * Static helpers for a search indexer: big-endian integer packing in byte arrays, Python-style
 * slicing of arrays and strings with negative indices and steps, whitespace or delimiter splitting
 * and joining, character stripping, MD5 hex hashing of bytes, serialized objects and UTF-16 text,
 * comparator composition, and a use-count ordered cache. All the slice and substring wrappers
 * funnel into slice or substringSlice, which resolve indices through normalizeIndex. md5Hex shares
 * one static digest and one StringWriter across callers, serialized by the writer's lock. MFUCache
 * keeps CacheEntry objects in a doubly linked list sorted by frequency, loads entries on demand
 * and evicts from the head end when its capacity of loaded entries is reached.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkUtils {

  // Modification time rounded down to a 2 second granularity.
  public static long roundedLastModified(File file) {
    // Integer division drops the remainder, e.g. 5999 ms becomes 4000 ms.
    return (file.lastModified() / 2000L) * 2000L;
  }





  /**
   * Delegates without the word-boundary restriction, so a match may start mid-word.
   */
  public static int findOverlap(String str, String suffix) {
    return findSuffixPrefixOverlap(str, suffix, false);
  }

  // Returns the index of the first tail of str that is a prefix of suffix, or -1.
  public static int findSuffixPrefixOverlap(String str, String suffix, boolean isWordPrefix) {
    int overlap = -1;
    // An empty str or suffix gives -1.
    if (str.length() > 0 && suffix.length() > 0) {
      char firstChar = suffix.charAt(0);
      // A tail longer than suffix cannot be its prefix, so scanning starts there; e.g. str "hello
      // wor", suffix "world" starts at 4, fails at 4 and 5, and matches "wor" at 6.
      int ss = Math.max(0, str.length() - suffix.length());
      while (ss < str.length()) {
        // With isWordPrefix, only index 0 or a position right after a space may begin the overlap.
        if (!isWordPrefix || ss == 0 || (str.charAt(ss - 1) == ' ')) {
          if (str.charAt(ss) == firstChar) {
            String substring = str.substring(ss);
            if (suffix.startsWith(substring)) {
              overlap = ss;
              break;
            }
          }
        }
        ss++;
      }
    }

    return overlap;
  }





  public static int readUnsignedInt(byte[] buf, int startPos, int numOctets) {
    int num = 0;
    int ii;
    for (ii = 0; ii < numOctets; ii++) {
      // Big-endian: each byte shifts the total left by 8, so bytes 0x01 0x02 give 258.
      num = (num << 8) + (buf[startPos + ii] & 0xff);
    }

    return num;
  }

  public static int[] readIntArray(byte[] buf,
                                  int startPos,
                                  int maxNumInts,
                                  int bytesPerInt) {
    int numInts = maxNumInts;
    // -1 reads as many whole ints as remain; trailing bytes that cannot fill an int are ignored,
    // e.g. 10 bytes at 4 per int gives 2 ints.
    if (numInts == -1) {
      numInts = (buf.length - startPos) / bytesPerInt;
    }

    int[] ints = new int[numInts];
    int ii;
    for (ii = 0; ii < numInts; ii++) {
      ints[ii] = readUnsignedInt(buf, startPos, bytesPerInt);
      startPos += bytesPerInt;
    }

    return ints;
  }

  public static void writeIntBytes(int num, byte[] buf, int startPos, int bytesPerInt) {
    // Writes the low bytesPerInt bytes most significant first, mirroring readUnsignedInt; higher
    // bits are dropped, e.g. 258 in 2 bytes writes 0x01 then 0x02.
    for (int shift = 8 * (bytesPerInt - 1); shift >= 0; shift -= 8) {
      buf[startPos++] = (byte) (num >>> shift);
    }
  }

  public static void writeIntArray(int[] ints,
                                   byte[] buf,
                                   int startPos,
                                   int bytesPerInt) {
    for (int ii = 0; ii < ints.length; ii++) {
      writeIntBytes(ints[ii], buf, startPos, bytesPerInt);
      startPos += bytesPerInt;
    }
  }

  public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
    byte[] buffer = new byte[4096];
    InputStream input = inputStream;
    int bytesRead;
    // Copies until end of stream; neither stream is flushed or closed here.
    while ((bytesRead = input.read(buffer)) != -1) {
      outputStream.write(buffer, 0, bytesRead);
    }
  }




  /**
   * Clamps positions past the end to size and counts negatives from the end, adding size a second
   * time if still negative; with size 5, 7 gives 5, -2 gives 3, and -7 gives 3.
   */
  private static int normalizeIndex(int pos, int size) {
    int result;
    if (pos > size) {
      result = size;
    } else {
      result = (pos < 0) ? (pos + size) : pos;
    }
    if (result < 0) {
      result += size;
    }
    return result;
  }

  public static Object subArray(Object container, int startIndex) { return sliceFrom(container, startIndex); }

  public static Object sliceFrom(Object container, int startIndex) {
    // Null end and step mean slice to the end with step 1.
    return slice(container, new Integer(startIndex), null, null);
  }

  public static Object sliceRange(Object container, int startIndex, int endIndex) {
    return slice(container, new Integer(startIndex), new Integer(endIndex), null);
  }

  public static Object sliceWithStep(Object container, int startIndex, int endIndex, int step) {
    return slice(container, new Integer(startIndex), new Integer(endIndex), new Integer(step));
  }

  public static Object sliceWithStepEnd(Object container, int startIndex, Integer endIndex, int step) {
    return slice(container, new Integer(startIndex), endIndex, new Integer(step));
  }

  public static Object sliceWithStepBoxed(Object container, Integer startIndex, Integer endIndex, int step) {
    return slice(container, startIndex, endIndex, new Integer(step));
  }

  public static String substringFrom(String str, int startIndex) {
    return substringSlice(str, new Integer(startIndex), null, null);
  }

  public static String substringRange(String str, int startIndex, int endIndex) {
    return substringSlice(str, new Integer(startIndex), new Integer(endIndex), null);
  }

  public static String substringWithStep(String str, int startIndex, int endIndex, int step) {
    return substringSlice(str, new Integer(startIndex), new Integer(endIndex), new Integer(step));
  }

  public static String substringWithStepEnd(String str, int startIndex, Integer endIndex, int step) {
    return substringSlice(str, new Integer(startIndex), endIndex, new Integer(step));
  }

  public static String substringWithStepBoxed(String str, Integer startIndex, Integer endIndex, int step) {
    return substringSlice(str, startIndex, endIndex, new Integer(step));
  }

  public static String substringSlice(String str, Integer startIndex, Integer endIndex, Integer step) {
    // Step 1 uses String.substring directly; a start past the end yields an empty string rather
    // than an exception.
    if (step == null || step.intValue() == 1) {
      String result;
      int len = str.length();
      int start = (startIndex == null) ? 0 : normalizeIndex(startIndex.intValue(), len);
      int end = (endIndex == null) ? len : normalizeIndex(endIndex.intValue(), len);
      result = (start <= end) ? str.substring(start, end) : "";
      return result;
    } else {
      // Other steps slice the char array, whose char[] result the cast relies on.
      return new String((char[])slice(str.toCharArray(), startIndex, endIndex, step));
    }
  }

  // Slices an array with optional start, end and step; a negative step walks backwards.
  public static Object slice(Object container, Integer startInt, Integer endInt, Integer stepInt) {
    @SuppressWarnings("unchecked")
    int size = Array.getLength(container);
    int step = (stepInt == null) ? 1 : stepInt.intValue();
    int start;
    int end;
    // A backwards slice defaults to starting at the last element and stopping before index 0,
    // using -1 as the exclusive end.
    if (step < 0) {
      start = (startInt == null) ? size - 1 : normalizeIndex(startInt.intValue(), size);
      end = (endInt == null) ? -1 : normalizeIndex(endInt.intValue(), size);
    } else {
      start = (startInt == null) ? 0 : normalizeIndex(startInt.intValue(), size);
      end = (endInt == null) ? size : normalizeIndex(endInt.intValue(), size);
    }
    // Element count is ceil((end - start) / step); size 5, step 2 gives ceil(2.5) = 3 elements (0,
    // 2, 4), and step -1 with defaults gives ceil(-5 / -1) = 5.
    int length = (int) Math.ceil(1.0 * (end - start) / step);
    // A step pointing away from end gives a negative count, which becomes an empty array.
    length = (length < 0) ? 0 : length;
    @SuppressWarnings("unchecked")
    Object copy = Array.newInstance(container.getClass().getComponentType(), length);
    if (length > 0) {
      if (step == 1) {
        // A contiguous slice can be block-copied.
        System.arraycopy(container, start, copy, 0, length);
      } else {
        int jj = 0;
        if (step < 0) {
          for (int ii = start; ii > end; ii += step) {
            @SuppressWarnings("unchecked")
            Object element = Array.get(container, ii);
            Array.set(copy, jj++, element);
          }
        } else {
          for (int ii = start; ii < end; ii += step) {
            @SuppressWarnings("unchecked")
            Object element = Array.get(container, ii);
            Array.set(copy, jj++, element);
          }
        }
      }
    }

    return copy;
  }

  public static String joinWithSpaces(Object splitWords) {
    return join(splitWords, " ");
  }

  public static String join(Object array, String delimiter) {
    @SuppressWarnings("unchecked")
    int size = Array.getLength(array);
    // An empty array joins to an empty string.
    if (size == 0) return "";
    StringBuffer buf = new StringBuffer();
    for (int ii = 0; ii < size; ii++) {
      @SuppressWarnings("unchecked")
      String element = String.valueOf(Array.get(array, ii));
      buf.append(element);
      if (ii < size - 1) buf.append(delimiter);
    }
    return buf.toString();
  }

  public static String[] splitWhitespace(Object str) {
    return split(str, null, Integer.MAX_VALUE);
  }
  
  public static String[] splitWhitespaceLimit(Object str, int maxParts) {
    return split(str, null, maxParts);
  }
  
  public static String[] splitOn(Object str, String delimiter) {
    return split(str, delimiter, Integer.MAX_VALUE);
  }

  // Splits on whitespace when delimiter is null, else on the delimiter; the remainder
  // after maxParts splits is kept as the last piece.
  public static String[] split(Object str, String delimiter, int maxParts) {
    // The argument must be a String despite the Object parameter.
    String text = (String)str;
    List<String> pieces = new ArrayList<String>();
    int maxSplits = maxParts;
    int textLength = text.length();
    int cursor = 0;
    int startPosition = 0;
    if (delimiter == null) {
      // Whitespace mode skips runs of whitespace, so it never yields empty pieces.
      while (cursor < textLength && maxSplits > 0) {
        while (cursor < textLength && Character.isWhitespace(text.charAt(cursor))) {
          cursor++;
        }

        if (cursor >= textLength) {
          break;
        }

        startPosition = cursor++;
        while (cursor < textLength && !Character.isWhitespace(text.charAt(cursor))) {
          cursor++;
        }

        pieces.add(text.substring(startPosition, cursor));
        maxSplits--;
        startPosition = cursor;
      }

      // Once maxParts pieces are taken, the rest minus its leading whitespace becomes one last
      // piece; split("a b  c d", null, 2) gives "a", "b", "c d".
      if (startPosition < textLength && maxSplits >= 0) {
        while (cursor < textLength && Character.isWhitespace(text.charAt(cursor))) {
          cursor++;
        }
        if (cursor < textLength) {
          pieces.add(text.substring(cursor));
        }
      }
    } else {
      int delimiterLength = delimiter.length();
      // Delimiter mode counts splits, not pieces: adjacent delimiters produce empty pieces and the
      // tail is always added, so "a,,b" on "," gives "a", "", "b".
      while (cursor + delimiterLength <= textLength && maxSplits > 0) {
        if (text.regionMatches(cursor, delimiter, 0, delimiterLength)) {
          String piece = text.substring(startPosition, cursor);
          pieces.add(piece);
          startPosition = cursor + delimiterLength;
          cursor = startPosition;
          maxSplits--;
        } else {
          cursor += 1;
        }
      }
      pieces.add(text.substring(startPosition, textLength));
    }
    String[] result = new String[pieces.size()];
    result = pieces.toArray(result);
    return result;
  }

  public static String replaceDelimiter(String inputStr, String oldDelim, String newDelim) {
    return replaceDelimiterLimit(inputStr, oldDelim, newDelim, Integer.MAX_VALUE);
  }

  public static String replaceDelimiterLimit(String inputStr, String oldDelim, String newDelim, int maxReplaces) {
    // maxReplaces caps the number of splits, so only the first maxReplaces delimiters are
    // replaced.
    String[] splitStrings = split(inputStr, oldDelim, maxReplaces);
    return join(splitStrings, newDelim);
  }




  public static String trimText(String text) {
    return text.trim();
  }

  public static String stripChars(String text, String stripChars) {
    String result;
    // An empty set trims whitespace, one character takes a direct comparison, and longer sets test
    // membership with indexOf.
    switch (stripChars.length()) {
      case 0: result = text.trim(); break;
      case 1:
        char oneChar = stripChars.charAt(0);
        int len = text.length();
        int start = 0;
        while (start < len && text.charAt(start) == oneChar) {
          start++;
        }
        int end = len - 1;
        // Stopping at start keeps the ends from crossing, so text made only of strip characters
        // becomes "".
        while (start <= end && text.charAt(end) == oneChar) {
          end--;
        }
        result = text.substring(start, end + 1);
        break;
      default:
        len = text.length();
        start = 0;
        while (start < len && stripChars.indexOf(text.charAt(start)) >= 0) {
          start++;
        }
        end = len - 1;
        while (start <= end && stripChars.indexOf(text.charAt(end)) >= 0) {
          end--;
        }
        result = text.substring(start, end + 1);
    }
    return result;
  }

  public static String replaceExtension(String filename, String newExtension) {
    int pos = filename.lastIndexOf('.');
    // Requiring pos > 0 keeps a leading dot, so ".profile" with "txt" becomes ".profile.txt".
    if (pos > 0) filename = filename.substring(0, pos);
    return new StringBuffer().append(filename).append(".").append(newExtension).toString();
  }

  /**
   * Hashes the Java serialized form; returns null if serialization throws or MD5 was unavailable.
   */
  public static String hashObject(Serializable object) {
    String result = null;
    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      ObjectOutputStream objStream = new ObjectOutputStream(outputStream);
      objStream.writeObject(object);
      objStream.flush();
      byte[] bytes = outputStream.toByteArray();
      result = md5Hex(bytes);
    } catch (IOException ioe) {
    }
    return result;
  }

  // When this system property is set, obscureText returns its input unchanged.
  private static final boolean keepPlain =
    Boolean.getBoolean(new StringBuffer().append("com.amazon.ebook.booklet.search.sdk.wb").append(".IDXN").toString());
  /**
   * Stays null if MD5 lookup fails, which makes md5Hex return null.
   */
  private static MessageDigest md5Digest = null;
  /**
   * Shared output buffer that also serves as the lock for the shared digest.
   */
  private static StringWriter hexBuffer = new StringWriter();
  static {
    try {
      md5Digest = MessageDigest.getInstance("MD5");
    } catch(NoSuchAlgorithmException e) {
      SearchIndexer.logIndexingError("MD5 is not available.", e);
    }
  }

  public static String md5Hex(byte[] data) {
    if (md5Digest == null) return null;
    // The digest and buffer are static and stateful, so concurrent callers must not interleave
    // reset, digest and buffer writes.
    synchronized(hexBuffer) {
      md5Digest.reset();
      byte[] hashBytes = md5Digest.digest(data);
      hexBuffer.getBuffer().setLength(0);
      int hashLength = hashBytes.length;
      for (int ii = 0; ii < hashLength; ii++) {
        // Adding 0x100 forces three hex digits and dropping the first zero-pads, e.g. byte 0x0a
        // gives "10a" then "0a".
        hexBuffer.write(Integer.toHexString(0x100 + (hashBytes[ii] & 0x00FF)).substring(1));
      }
      String result = hexBuffer.toString();
      return result;
    }
  }

  public static String hashUtf16(String str) throws UnsupportedEncodingException {
    // Hashes the UTF-16BE bytes behind a "y" prefix; if md5Hex returns null, StringBuffer appends
    // "ynull".
    return new StringBuffer()
      .append("y")
      .append(md5Hex(str.getBytes("UTF-16BE")))
      .toString();
  }

  public static String obscureText(String text) {
    try {
      String result = hashUtf16(text);
      // The hash is logged before keepPlain is checked, so this happens in both modes.
      SearchIndexer.logMessage(new StringBuffer().append("obscuring text to \"").append(result).append("\"").toString());
      if (keepPlain) result = text;
      return result;
    } catch (Exception e) {
      // Any failure, including a missing UTF-16BE charset, yields an empty string.
      return "";
    }
  }

  public static String getStackTrace() {
    StringWriter stackWriter = new StringWriter();
    // A fresh Throwable records the current call stack without being thrown.
    Throwable throwable = new Throwable();
    PrintWriter writer = new PrintWriter(stackWriter);
    throwable.printStackTrace(writer);
    return stackWriter.toString();
  }

  public static void logCaller() {
    String[] lines = splitOn(getStackTrace(), "\n");
    // Index 3 skips the Throwable line and the frames of getStackTrace and logCaller, leaving
    // logCaller's caller.
    SearchIndexer.logMessage(new StringBuffer().append("------>").append(lines[3]).toString());
  }


  /**
   * Tries each comparator in order until one gives a nonzero result; an empty array makes all
   * objects equal.
   */
  @SuppressWarnings("unchecked")
  public static class CompoundSortKey implements Comparator {
    private Comparator[] comparators;

    public CompoundSortKey(Comparator[] comparators) {
      this.comparators = comparators;
    }

    @SuppressWarnings("unchecked")
    public int compare(Object obj1, Object obj2) {
      int result = 0;
      for (int ii = 0; ii < comparators.length && result == 0; ii++) {
        result = comparators[ii].compare(obj1, obj2);
      }
      return result;
    }
  }

  /**
   * Compares keys explicitly rather than subtracting them, which could overflow for keys of
   * opposite sign.
   */
  @SuppressWarnings("unchecked")
  public static abstract class IntSortKey implements Comparator {
    public abstract int sortKey(Object obj);

    public int compare(Object obj1, Object obj2) {
      int key1 = sortKey(obj1);
      int key2 = sortKey(obj2);
      if (key1 < key2) return -1;
      if (key1 == key2) return 0;
      return 1;
    }
  }

  /**
   * Orders objects by the natural ordering of their derived keys.
   */
  @SuppressWarnings("unchecked")
  public static abstract class ComparableSortKey implements Comparator {
    public abstract Comparable sortKey(Object obj);

    public int compare(Object obj1, Object obj2) {
      return sortKey(obj1).compareTo(sortKey(obj2));
    }
  }

  // Keeps at most capacity entries loaded; entries are ordered by use count,
  // least used first, and the least used loaded entry is evicted.
  @SuppressWarnings("unchecked")
  public static class MFUCache {
    int capacity;
    /**
     * Counts loaded entries only; unloaded entries stay in entries and the list.
     */
    int size = 0;
    Map entries = new HashMap();
    /**
     * Least-used end of the list; new entries are placed here.
     */
    CacheEntry head;
    Class entryClass;

    public MFUCache(Class entryClass, int capacity) {
      this.entryClass = entryClass;
      this.capacity = capacity;
    }

    /**
     * Clears loaded values when the cache itself is collected.
     */
    protected void finalize() throws Throwable {
      removeAll();
      super.finalize();
    }

    public Object get(Object key) throws Exception {
      CacheEntry entry;
      if (entries.containsKey(key)) {
        entry = (CacheEntry)entries.get(key);
      } else {
        // A new entry starts unloaded at the head with frequency 1.
        entry = createEntry(key);
      }
      if (!entry.isLoaded()) {
        // The new entry is not loaded yet, so the head scan skips it and evicts the first loaded
        // entry it finds.
        if (size >= capacity) {
          CacheEntry iter = head;
          CacheEntry unload = iter;
          while (iter != null && !unload.isLoaded()) {
            iter = unload.next;
            unload = iter;
          }
          if (unload != null) {
            unload.clear();
            size -= 1;
          }
        }
        entry.load();
        size += 1;
      }
      // Promotion happens after loading, so a hit and a miss both count as one use.
      promote(entry);
      return entry.getValue();
    }

    public void remove(Object key) throws Exception {
      CacheEntry entry = (CacheEntry)entries.get(key);
      // An unknown key is ignored.
      if (entry != null) unlink(entry);
    }

    public void removeAll() throws Exception {
      while (head != null) {
        unlink(head);
      }
    }

    /**
     * Clears a loaded value, drops the key and splices the entry out of the list; the entry's own
     * links are left as they were.
     */
    public void unlink(CacheEntry entry) throws Exception {
      if (entry.isLoaded()) {
        entry.clear();
        size -= 1;
      }
      entries.remove(entry.key);
      if (head == entry) {
        head = entry.next;
      } else {
        CacheEntry prev = entry.prev;
        CacheEntry nxt = entry.next;
        prev.next = nxt;
        if (nxt != null) {
          nxt.prev = prev;
        }
      }
    }

    private CacheEntry createEntry(Object key) {
      CacheEntry newEntry = null;
      try {
        newEntry = (CacheEntry)entryClass.newInstance();
      } catch (Exception e) {
        SearchIndexer.logIndexingError("Unable to instantiate cache entry.", e);
      }
      if (newEntry == null) {
        return null;
      }
      newEntry.setKey(key);
      entries.put(key, newEntry);
      if (head != null) {
        newEntry.next = head;
        head.prev = newEntry;
      }
      head = newEntry;
      return head;
    }

    // Counts a use and moves the entry towards the tail past less used entries.
    private void promote(CacheEntry entry) {
      // Moves forward only past strictly lower frequencies, so ties keep their order; A(1) B(2)
      // promoting A gives 2, not above 2, so A stays.
      entry.frequency += 1;
      while (entry.next != null && entry.frequency > entry.next.frequency) {
        CacheEntry before = entry.prev;
        CacheEntry after = entry.next;
        CacheEntry afterAfter = after.next;
        // Swaps entry with its successor, updating head when entry was first.
        if (head == entry) {
          head = after;
        } else {
          before.next = after;
        }
        after.prev = before;
        after.next = entry;
        entry.prev = after;
        entry.next = afterAfter;
        if (afterAfter != null) {
          afterAfter.prev = entry;
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  public static abstract class CacheEntry {
    CacheEntry prev;
    CacheEntry next;
    Object key;
    /**
     * Starts at 1, so the first get raises it to 2.
     */
    int frequency = 1;

    void setKey(Object key) {
      this.key = key;
    }

    boolean isLoaded() {
      // Loaded means getValue is non-null, so load must set a non-null value and clear must remove
      // it, or the cache's size count drifts.
      return getValue() != null;
    }

    abstract Object getValue();

    abstract void load() throws Exception;

    abstract void clear() throws Exception;
  }

}

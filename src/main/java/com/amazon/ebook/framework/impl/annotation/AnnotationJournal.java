/*
 * Records annotation changes in a journal file under the storage data path. The file is a flat run
 * of book and collection elements, each followed by its entry lines, and readers are handed
 * rotated copies of it. A writer opens a new book or collection element only when its target
 * differs from the element still open, and closes that element first. The open element is tracked
 * in static fields shared by all instances; when both are null, the file is parsed to find it. All
 * file work locks on one cached journal File object. Reading closes the last element and renames
 * the live file to a ".0" sibling, and recovery builds a reconstructed file through the registered
 * constructor.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.service.journal.Action;
import com.amazon.ebook.framework.service.journal.EventType;
import com.amazon.ebook.framework.service.journal.JournalConstructor;
import com.amazon.ebook.framework.service.journal.JournalItem;
import com.amazon.ebook.framework.service.journal.JournalingService;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnnotationJournal
  implements JournalingService
{
  /**
   * Supplies the storage data path used to build the journal and reconstruction file paths.
   */
  private ScreenSource context;
  /**
   * Builds the reconstruction file during recoverJournal; while it is null, recovery throws
   * IllegalStateException.
   */
  private JournalConstructor journalRegistry = null;
  
  /**
   * Timestamp pattern shared by every JournalEntry line; it uses the root locale rather than the
   * device default.
   */
  static final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", new Locale("", ""));
  /**
   * Book element left open at the end of the live journal, or null if a collection is open,
   * nothing is open or the state is not yet known; static so every instance sees the same journal
   * state.
   */
  private static BookKey currentBookEntry = null;
  /**
   * Collection element left open at the end of the live journal, null under the same conditions as
   * the book field; at most one of the two is set.
   */
  private static AnnotationCollection currentCollectionEntry = null;
  private static final String BOOK_TAG = "book";
  private static final String COLLECTION_TAG = "collection";
  private static final String JOURNAL_FILE_NAME = "userannotlog";
  private static final String RECON_FILE_NAME = "userannotlogrecon";
  private static final Logger LOG = Logger.getInstance("JournalingServiceImpl");
  private static final LogEvent FILE_ERROR = new LogEvent("FileError", new String[] { "path" });
  /**
   * Created lazily by getJournalFile and used as the lock for all journal file access, so it must
   * stay the same instance.
   */
  private static File cachedJournalFile = null;
  
  public AnnotationJournal(ScreenSource ctx)
  {
    this.context = ctx;
  }
  
  public void setJournalRegistry(JournalConstructor reg)
  {
    this.journalRegistry = reg;
  }
  
  public JournalItem createEntryWithState(EventType type, Action verb, int offlen, int len, String content, int info, byte[] state)
  {
    return new JournalEntry(type, verb, offlen, len, content, info, state);
  }
  
  public JournalItem createEntry(EventType type, Action verb, int offlen, int len, String content)
  {
    return new JournalEntry(type, verb, offlen, len, content, -1, null);
  }
  
  public com.amazon.ebook.framework.service.journal.JournalInput readJournal()
    throws IOException
  {
    // Rotation closes the open element and moves the live journal to the .0 file, so new writes go
    // to a fresh live file; when the live journal is empty, an earlier unconsumed .0 file is
    // returned instead.
    File f = rotateJournal(this.context);
    if (f == null) {
      return null;
    }
    return AnnotJournalInputStream.open(this.context, f);
  }
  
  public com.amazon.ebook.framework.service.journal.JournalInput recoverJournal()
    throws IllegalStateException, Exception
  {
    if (this.journalRegistry != null)
    {
      // The rotated .0 file, or null when both the live and the rotated journal were empty.
      File annotfile = rotateJournal(this.context);
      
      File reconfile = new File(reconFilePath(this.context));
      this.journalRegistry.construct(reconfile);
      // When the constructor produced nothing, copyJournal puts the rotated entries back in front
      // of the live journal so they are kept, and there is nothing to return.
      if (isEmptyFile(reconfile))
      {
        copyJournal(this.context, annotfile);
        return null;
      }
      return AnnotJournalInputStream.openWithRotation(this.context, reconfile, annotfile);
    }
    throw new IllegalStateException("This operation cannot be performed currently since there are no registered journal constructors.");
  }
  
  /** The next rotated journal to upload (readJournal), null when empty. */
  public com.amazon.ebook.framework.service.annotation.JournalStream nextJournal() throws IOException { return (com.amazon.ebook.framework.service.annotation.JournalStream) readJournal(); }

  /** A journal rebuilt from all annotations (recoverJournal). */
  public com.amazon.ebook.framework.service.annotation.JournalStream reconstructJournal() throws Exception { return (com.amazon.ebook.framework.service.annotation.JournalStream) recoverJournal(); }

  public void deleteReconstructedJournal() { discardReconFile(); }

  public void discardReconFile()
  {
    File reconfile = new File(reconFilePath(this.context));
    if (reconfile.exists()) {
      reconfile.delete();
    }
  }
  
  public com.amazon.ebook.framework.service.journal.JournalBook getBookEntry(String bookId, String cde, String rights, int type, String encoding, String adpName)
  {
    BookKey val = currentBookEntry;
    // Returning the open book object lets writeBookEntry's equals check continue that book element
    // instead of writing a new header; adpName is not part of the match.
    if ((val != null) && (val.matchesKey(bookId, cde, rights, type, encoding))) {
      return val;
    }
    return new BookKey(bookId, cde, rights, type, encoding, adpName);
  }
  
  public boolean isJournalEmpty()
  {
    return isJournalFileEmpty(this.context);
  }
  
  public void appendBookEvent(com.amazon.ebook.framework.service.journal.JournalBook book, JournalItem entry)
  {
    writeBookEntry(this.context, (BookKey)book, (JournalEntry)entry);
  }
  
  public void appendCollectionEvent(com.amazon.ebook.framework.service.journal.JournalCollection collection, JournalItem entry)
  {
    writeCollectionEntry(this.context, (AnnotationCollection)collection, (JournalEntry)entry);
  }
  
  public JournalItem createTypedEntry(EventType type, Action verb, String content, String data)
  {
    return new JournalEntry(type, verb, content, data);
  }
  
  public com.amazon.ebook.framework.service.journal.JournalCollection getCollection(String name)
  {
    return getCollectionWithParent(name, null);
  }
  
  public com.amazon.ebook.framework.service.journal.JournalCollection getCollectionWithParent(String name, Action verb)
  {
    AnnotationCollection val = currentCollectionEntry;
    // Same reuse for collections, matched on name and action with a null doc.
    if ((val != null) && (val.matches(name, verb, null))) {
      return val;
    }
    return new AnnotationCollection(name, verb, null);
  }
  
  public com.amazon.ebook.framework.service.journal.JournalCollection createCollection(String name, String doc)
  {
    // Carries doc and the CREATE action, unlike getCollection, which passes a null doc.
    return new AnnotationCollection(name, Action.CREATE, doc);
  }
  
  private static void writeBookEntry(ScreenSource ctx, BookKey book, JournalEntry entry)
  {
    // Entries for non-persistable books are dropped without touching the file or the open-element
    // state.
    if (!book.isPersistable()) {
      return;
    }
    File f = getJournalFile(ctx);
    // Snapshot of the open-element state so it can be restored if the append fails.
    BookKey oldBook = currentBookEntry;
    AnnotationCollection oldCollection = currentCollectionEntry;
    
    StringBuffer sb = new StringBuffer();
    int oldFileState = 0;
    
    boolean isEmptyFile = false;
    // Locking on the shared File makes the state check, header write and state update one step
    // against other writers and rotation.
    synchronized (f)
    {
      isEmptyFile = isEmptyFile(f);
      // Both fields null means the open element is unknown, for example before the first write
      // since start-up, so the file is parsed; an empty file needs no parse.
      if ((!isEmptyFile) && (currentBookEntry == null) && (currentCollectionEntry == null)) {
        oldFileState = readJournalState(f);
      }
      // A new book header is needed unless this same book is already open and no collection is; a
      // nonzero file state also forces one. Example: a file ending inside a collection gives state
      // 1, so the condition holds and the collection is closed first.
      if ((isEmptyFile) || (currentBookEntry == null) || (!currentBookEntry.equals(book)) || (currentCollectionEntry != null) || (oldFileState != 0))
      {
        // close whichever element is still open before starting a new book element
        if (!isEmptyFile) {
          // If a book is known to be open, or the file ends inside a book (state -1), the book is
          // closed; otherwise a collection is closed only if one is open, and a file with nothing
          // open (state 0) gets no closing tag.
          if ((currentBookEntry == null) && (oldFileState >= 0))
          {
            if ((currentCollectionEntry != null) || (oldFileState > 0)) {
              sb.append("</" + COLLECTION_TAG + ">\n");
            }
          }
          else {
            sb.append("</" + BOOK_TAG + ">\n");
          }
        }
        // The new book becomes the open element before the write and is restored below if the
        // write fails.
        currentBookEntry = book;
        currentCollectionEntry = null;
        book.appendXml(sb);
      }
      entry.appendTo(sb);
      // On failure the old state is restored, so the next write emits its header again instead of
      // assuming this one reached the file.
      if (!appendToFile(f, sb.toString()))
      {
        currentBookEntry = oldBook;
        currentCollectionEntry = oldCollection;
      }
    }
  }
  
  private static void writeCollectionEntry(ScreenSource ctx, AnnotationCollection collection, JournalEntry entry)
  {
    // Invalid collections are ignored.
    if (!collection.isValid()) {
      return;
    }
    File f = getJournalFile(ctx);
    BookKey oldBook = currentBookEntry;
    AnnotationCollection oldCollection = currentCollectionEntry;
    
    StringBuffer sb = new StringBuffer();
    int oldFileState = 0;
    
    boolean isEmptyFile = false;
    synchronized (f)
    {
      isEmptyFile = isEmptyFile(f);
      if ((!isEmptyFile) && (currentBookEntry == null) && (currentCollectionEntry == null)) {
        oldFileState = readJournalState(f);
      }
      // Mirror of the book case: a new collection header is written unless this collection is
      // already open and no book is.
      if ((isEmptyFile) || (currentCollectionEntry == null) || (!currentCollectionEntry.equals(collection)) || (currentBookEntry != null) || (oldFileState != 0))
      {
        // close whichever element is still open before starting a new collection element
        if (!isEmptyFile) {
          if ((currentBookEntry == null) && (oldFileState >= 0))
          {
            if ((currentCollectionEntry != null) || (oldFileState > 0)) {
              sb.append("</" + COLLECTION_TAG + ">\n");
            }
          }
          else {
            sb.append("</" + BOOK_TAG + ">\n");
          }
        }
        currentBookEntry = null;
        currentCollectionEntry = collection;
        collection.appendXml(sb);
      }
      // A null entry writes only the header, or nothing new when the collection is already open.
      if (entry != null) {
        entry.appendTo(sb);
      }
      if (!appendToFile(f, sb.toString()))
      {
        currentBookEntry = oldBook;
        currentCollectionEntry = oldCollection;
      }
    }
  }
  
  public void setEnabled(boolean enabled)
  {
    BookKey.setEnabled(enabled);
  }
  
  public boolean isEnabled()
  {
    return BookKey.isEnabled();
  }
  
  private static String journalFilePath(ScreenSource ctx)
  {
    // Uses whichever context is passed; the journal File itself is fixed by the first
    // getJournalFile call.
    StringBuffer sb = new StringBuffer(ctx.getStorage().getDataPath());
    sb.append(File.separatorChar);
    sb.append("userannotlog");
    
    return sb.toString();
  }
  
  private static String reconFilePath(ScreenSource ctx)
  {
    StringBuffer sb = new StringBuffer(ctx.getStorage().getDataPath());
    sb.append(File.separatorChar);
    sb.append("userannotlogrecon");
    
    return sb.toString();
  }
  
  /**
   * Synchronized on the class so two first callers cannot create two different lock objects; the
   * path comes from the first context passed.
   */
  private static synchronized File getJournalFile(ScreenSource ctx)
  {
    if (cachedJournalFile == null) {
      cachedJournalFile = new File(journalFilePath(ctx));
    }
    return cachedJournalFile;
  }
  
  private static File rotateJournal(ScreenSource ctx)
    throws IOException
  {
    File orig = getJournalFile(ctx);
    synchronized (orig)
    {
      // Rotated journal waiting to be consumed; it may remain from an earlier rotation.
      File newFile = new File(journalFilePath(ctx) + ".0");
      // Nothing new was written: hand back a leftover rotated file if there is one, otherwise
      // null.
      if (isEmptyFile(orig))
      {
        if (!isEmptyFile(newFile)) {
          return newFile;
        }
        return null;
      }
      // An unconsumed rotated file is merged ahead of the live journal, so both move to .0
      // together with the older entries first.
      if (!isEmptyFile(newFile)) {
        copyJournal(ctx, newFile);
      }
      boolean decodeResult = true;
      
      int oldFileState = 0;
      // As in the writers, an unknown open element is found by parsing the file.
      if ((currentBookEntry == null) && (currentCollectionEntry == null)) {
        oldFileState = readJournalState(orig);
      }
      // close the element still open in the journal before rotating it
      if ((currentBookEntry == null) && (oldFileState >= 0))
      {
        if ((currentCollectionEntry != null) || (oldFileState > 0)) {
          decodeResult = appendToFile(orig, "</collection>\n");
        }
      }
      else {
        decodeResult = appendToFile(orig, "</book>\n");
      }
      // The rename happens only if the closing tag was appended; both fields are then cleared
      // because the next write starts a new live file.
      if (decodeResult)
      {
        orig.renameTo(newFile);
        currentBookEntry = null;
        currentCollectionEntry = null;
        return newFile;
      }
      // A failed close leaves the live journal in place and returns null.
      return null;
    }
  }
  
  /**
   * Returns -1 if the file ends inside an open book element, 1 if inside an open
   * collection element, and 0 otherwise or if the file cannot be read.
   */
  private static int readJournalState(File f)
  {
    Reader fr = null;
    
    int state = 0;
    KXmlParser parser = new KXmlParser();
    try
    {
      fr = new FileReader(f);
      parser.setInput(fr);
      // Scans the whole file and keeps the state of the last unmatched start. A book start inside
      // an open collection is ignored, and an end tag resets to 0 only when it matches the open
      // kind. Example: collection start, book start, book end leaves 1, because the book start did
      // not change the state and its end does not match.
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event != XmlPullParser.START_DOCUMENT) {
          if (event == XmlPullParser.START_TAG)
          {
            String tag = parser.getName();
            if ((BOOK_TAG.equalsIgnoreCase(tag)) && (state != 1)) {
              state = -1;
            } else if (COLLECTION_TAG.equalsIgnoreCase(tag)) {
              state = 1;
            }
          }
          else if (event == XmlPullParser.END_TAG)
          {
            String tag = parser.getName();
            if (((BOOK_TAG.equalsIgnoreCase(tag)) && (state == -1)) || ((COLLECTION_TAG.equalsIgnoreCase(tag)) && (state == 1))) {
              state = 0;
            }
          }
        }
      }
      return state;
    }
    catch (XmlPullParserException e)
    {
      LOG.logMessage(Logger.PARSE_ERROR, null, "Cannot parse annotation file");
    }
    catch (IOException e)
    {
      LOG.logMessage(Logger.READ_ERROR, new String[] { f.getAbsolutePath() }, "Cannot read annotation file");
    }
    finally
    {
      if (fr != null) {
        try
        {
          fr.close();
        }
        catch (IOException e)
        {
          LOG.logEvent(FILE_ERROR, new String[] { f.getAbsolutePath() }, "Cannot close annotation file");
        }
      }
    }
    // Reached only after a parse or read error, which counts as nothing open.
    return 0;
  }
  
  /**
   * Appends the live journal to f, then renames f over the live journal, so f's content comes
   * first and the result takes the journal's name. If the journal is empty, f simply replaces it.
   * A null f (no rotated file) leaves the journal as it is.
   */
  static void copyJournal(ScreenSource ctx, File f)
    throws IOException
  {
    if (f == null) {
      return;
    }
    File orig = getJournalFile(ctx);
    synchronized (orig)
    {
      // An empty or missing journal skips the copy, so f simply takes the journal's name.
      if (!isEmptyFile(orig))
      {
        FileInputStream i = FileStreams.openInput(orig);
        // Opened in append mode so f's existing bytes stay in front.
        FileOutputStream o = FileStreams.openOutput(f, true);
        try
        {
          byte[] buf = new byte['Ȁ'];
          for (;;)
          {
            int read = i.read(buf);
            if (read == -1) {
              break;
            }
            o.write(buf, 0, read);
          }
          o.flush();
        }
        finally
        {
          try
          {
            if (i != null) {
              i.close();
            }
          }
          catch (IOException e)
          {
            LOG.logEvent(FILE_ERROR, new String[] { orig.getAbsolutePath() }, "Cannot close annotation file");
          }
          try
          {
            if (o != null) {
              o.close();
            }
          }
          catch (IOException e)
          {
            LOG.logEvent(FILE_ERROR, new String[] { f.getAbsolutePath() }, "Cannot close rotated annotation file");
          }
        }
      }
      // The rename happens inside the lock, so no writer can append to the journal between the
      // copy and its replacement.
      f.renameTo(orig);
    }
  }
  
  private static boolean isJournalFileEmpty(ScreenSource ctx)
  {
    File orig = getJournalFile(ctx);
    synchronized (orig)
    {
      return isEmptyFile(orig);
    }
  }
  
  static boolean stringsEqual(String s1, String s2)
  {
    // Null-safe equality: two nulls are equal, and a null never equals a non-null.
    return (s1 == s2) || ((s1 != null) && (s1.equals(s2)));
  }
  
  private static boolean isEmptyFile(File f)
  {
    // A missing file counts as empty, so the first write creates it and rotation treats it as
    // nothing to do.
    if (!f.exists()) {
      return true;
    }
    if (f.length() == 0L) {
      return true;
    }
    return false;
  }
  
  private static boolean appendToFile(File f, String text)
  {
    FileOutputStream fos = null;
    // Reentrant for callers that already hold the lock on this File.
    synchronized (f)
    {
      try
      {
        fos = FileStreams.openOutput(f, true);
        // Encoded as UTF-8 regardless of the platform default.
        fos.write(text.getBytes("UTF-8"));
        fos.flush();
      }
      catch (Exception e)
      {
        LOG.logFailure(FILE_ERROR, new String[] { f.getAbsolutePath() }, "appendFile", e);
        // Any failure to open or write is logged and reported as false, so callers can roll back
        // their open-element state.
        return false;
      }
      finally
      {
        try
        {
          if (fos != null) {
            fos.close();
          }
        }
        catch (IOException e)
        {
          LOG.logEvent(FILE_ERROR, new String[] { f.getAbsolutePath() }, "Cannot close annotation file");
        }
      }
      return true;
    }
  }
}

package com.amazon.ebook.booklet.search.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import com.mobipocket.common.core.Configuration;

import jdbm.btree.BTree;
import jdbm.RecordManager;
import jdbm.RecordManagerFactory;
import jdbm.recman.c;
import jdbm.recman.n;

/**
 * Public interface to indexing.
 *
 * It can be used at the command line through main().
 * Otherwise, initialize(), indexMobi(),indexTopaz() and getIndexVersions() should be used.
 *
 */
public class SearchIndexer {
	/**
	 * Severity constant for error messages.
	 */
	public static final int SEVERITY_ERROR = 0;

	/**
	 * Severity constant for warning messages.
	 */
	public static final int SEVERITY_WARNING = 1;

	/**
	 * Severity constant for informational messages.
	 */
	public static final int SEVERITY_INFO = 2;

	static final String revision = "$LastChangedRevision: 46979 $";
	/**
	 * The pid is kept per thread, so concurrent indexing calls on different threads each see only
	 * their own pid through getPid().
	 */
	private static ThreadLocal currentPid = new ThreadLocal();
	private static Logger logger;
	private static FileFactory fileFactory;
	private static boolean commandLineMode;
	private static volatile Integer cachedIndexVersion;
	private static SystemResponsivenessHelper responsivenessHelper;
	
	static {
		// Route the record manager's file access through the configured file factory.
		n.wT(new c() {
			public FileInputStream fo(String name) throws IOException {
				return getFileFactory().openInput(name);
			}

			public RandomAccessFile SM(String name, String mode) throws IOException {
				return getFileFactory().openRandomAccess(name, mode);
			}

			public FileOutputStream hO(String name) throws IOException {
				return getFileFactory().openOutput(name);
			}
		});
		commandLineMode = false;
	}
	/**
	 * Prevent construction of a default instance.
	 */
	private SearchIndexer() {
	}

	/**
	 * Used for running SearchIndexer at the command line.
	 *
	 * Takes two arguments: file name and optional pid.
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		commandLineMode = true;
		boolean params = true;
		if ((args == null) || (args.length < 1) || (args.length > 2)) {
			params = false;
		}

		String filename = null;
		String pid = null;
		if (params) {
			filename = args[0];
			File f = new File(filename);
			if (!f.exists()) {
				System.err.println("File does not exist: " + filename);
				params = false;
			}
			else if (args.length > 1) {
				pid = args[1];
			}
		}

		boolean isTopaz = false;
		if (params) {
			// Only the file extension decides the format: .azw1 and .tpz are Topaz, and everything
			// else is Mobi.
			if ((filename.length() > 5) && (filename.substring(filename.length() - 5).equalsIgnoreCase(".azw1"))) {
				isTopaz = true;
			}
			if ((filename.length() > 4) && (filename.substring(filename.length() - 4).equalsIgnoreCase(".tpz"))) {
				isTopaz = true;
			}
			if (isTopaz && (pid != null)) {
				params = false; //Can't use a pid to index Topaz!
			}
		}

		if (!params) {
			System.err.println("There should be one or two parameters:");
			System.err.println("  1) the path of the title to be indexed");
			System.err.println("  2) the PID to be used for DRM purposes (optional for Mobi, not allowed for Topaz)");
			// Exit code 1 means bad arguments, 3 means indexing failed, and 0 means success.
			System.exit(1);
		}
		else {
			String indexFile = null;
			if (isTopaz) {
				System.out.println("Extension indicates Topaz");
				System.out.println("RandomID is: '" + getTopazRandomId(filename) + "'");
				indexFile = indexTopaz(filename, null, null);
			}
			else {
				System.out.println("Extension indicates Mobi");
				System.out.println("RandomID is: '" + getMobiRandomId(filename) + "'");
				indexFile = indexMobi(filename, null, pid);
			}

			if (indexFile != null) {
				System.out.println("Index file is: " + indexFile);
				// Index file should sit below the printout of the new index path.
				System.out.println("Index version: " + getIndexVersions()[0]);
			}
			else {
				System.err.println("Error creating index.");
				System.exit(3);
			}
			System.exit(0);
		}
	}

	/**
	 * Get the index versions supported by this version of SearchIndexer.
	 *
	 * @return
	 */
	public static String[] getIndexVersions() {
		return new String[] { MasterIndexFile.EXPECTED_VERSION };
	}

	/**
	 * Create an index file for a Mobi title.
	 *
	 * @param bookFileName
	 * @param indexVersion    The index version to create (null for the current one).
	 * @param pid    The pid for DRM purposes (can be null).
	 * @return
	 *     <UL>
	 *         <LI><b>null</b> if anything goes wrong</LI>
	 *         <LI>absolute path to index file if all goes well</LI>
	 *     </UL>
	 */
	public static String indexMobi(final String bookFileName, final String indexVersion, final String pid) {
		return createIndex(MobiTitle.class, bookFileName, indexVersion, pid);
	}

	/**
	 * Create an index file for a Topaz title.
	 *
	 * @param bookFileName
	 * @param indexVersion    The index version to create (null for the current one).
	 * @param pid    Ignored; a pid is not used for Topaz.
	 * @return
	 *     <UL>
	 *         <LI><b>null</b> if anything goes wrong</LI>
	 *         <LI>absolute path to index file if all goes well</LI>
	 *     </UL>
	 */
	public static String indexTopaz(final String bookFileName, final String indexVersion, final String pid) {
		try {
			return createIndex(Class.forName("com.amazon.ebook.booklet.search.sdk.ServerTopazSimpleTitle"), bookFileName, indexVersion, null);
		} catch (ClassNotFoundException cause) {
			logError("Error getting ServerTopazSimpleTitle:", cause); //$NON-NLS-1$
			return null;
		}
	}

	public static String getMobiRandomId(String filename) {
		initialize();
		MobiTitle book = new MobiTitle(filename);
		return book.getGuid();
	}

	public static String getTopazRandomId(String filename) {
		initialize();
		try {
			Class c = Class.forName("com.amazon.ebook.booklet.search.sdk.ServerTopazSimpleTitle");
			Constructor ctor = c.getConstructor(String.class);
			BookContext book = (BookContext) ctor.newInstance(filename);
			return book.getGuid();
		} catch (Exception cause) {
			logError("Error getting ServerTopazSimpleTitle:", cause); //$NON-NLS-1$
			return null;
		}
	}

	/** Extracts the index files from the zip, opens the index with a test query
	 * and then deletes the extracted files again.
	 *
	 * @param absoluteZipFileName - for the zip file
	 * @param tempDir - for the extracted index files
	 *
	 * @throws IOException
	 */
	public static void extractIndexFiles(String absoluteZipFileName, String tempDir) throws IOException {
		initialize();
		// These two names must match the entries createIndex writes for the ".db" and ".lg" files
		// of the index named "Index".
		String filenames[] = {"Index.db", "Index.lg"};
		if(tempDir==null)
			tempDir = new File(absoluteZipFileName).getParent();
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(absoluteZipFileName);
			int k;
			for (k = 0; k < filenames.length; k++) {
				ZipEntry ze = zipFile.getEntry(filenames[k]);
				InputStream is = zipFile.getInputStream(ze);
				OutputStream os = new FileOutputStream(tempDir +File.separator + ze.getName());
				byte[] buf = new byte[1024];
				int length;
				while ((length = is.read(buf, 0, buf.length)) >= 0) {
					if (length > 0) {
						os.write(buf, 0, length);
					}
				}
				os.close();
				is.close();
			}

			//Open the index and run a quick query on it.
			RecordManager db = RecordManagerFactory.createRecordManager(tempDir +File.separator + "Index");
			BTree words = BTree.load(db, db.getNamedObject("Unique Words 0"));
			words.find("testing");
			db.close();
		} finally {
			// The extracted files are deleted even when the check fails, so no partial index is
			// left in tempDir.
			for (int k = 0; k < filenames.length; k++) {
				new File(tempDir +File.separator + filenames[k]).delete();
			}

			if (zipFile != null) {
				zipFile.close();
			}
		}
	}

	/**
	 * Perform one-time initializations. Can be invoked multiple times without problem.
	 */
	public static void initialize() {
		// Each component is created only if still unset, so a logger, factory or helper set before
		// this call is kept. The checks are not synchronized.
		if (logger == null) {
			Configuration.initialize(0);
			ConsoleLogger defaultLogger = new ConsoleLogger();
			// Outside command line mode the console logger's streams are reset.
			if (!isCommandLineMode()) {
				defaultLogger.resetStreams();
			}
			setLogger(defaultLogger);
		}
		if (fileFactory == null) {
			setFileFactory(new DefaultFileFactory());
		}
		if (responsivenessHelper == null) {
			setResponsivenessHelper(new NoOpResponsiveness());
		}
	}

	/**
	 * On any failure this logs the error and returns null; a successful run returns the canonical
	 * path of the .azi file next to the book. The temp directory is always emptied and removed.
	 */
	private static String createIndex(Class indexerClazz, String bookFileName, final String requestedVersion, final String pid) {
		String indexFileName = null;
		String tempDir = null;
		Constructor ctor;
		BookContext book;
		try {
			initialize();
			setPid(pid);
			String[] indexVersions = getIndexVersions();
			String indexVersion = requestedVersion;
			if (indexVersion == null) {
				indexVersion = indexVersions[0];
			}
			else {
				boolean found = false;
				for (int i = 0; i < indexVersions.length; i++) {
					if (indexVersions[i].equals(indexVersion)) {
						found = true;
					}
				}
				if (!found) {
					// An unknown version is thrown here and caught below, so the caller only ever
					// sees null.
					throw new RuntimeException("Unsupported index version: " + indexVersion);
				}
			}

			bookFileName = new File(bookFileName).getAbsolutePath();
			ctor = indexerClazz.getConstructor(String.class);
			book = (BookContext) ctor.newInstance(bookFileName);
			tempDir = bookFileName + ".temp"; //$NON-NLS-1$
			new File(tempDir).mkdirs();
			String indexName = tempDir + File.separator + "Index";
			String networkIndexFileName = null;
			// The master index is built and compacted under a class-wide lock, so only one title
			// is indexed into it at a time.
			synchronized(SearchIndexer.class) {
				MasterIndex masterIndex = new MasterIndex(indexName);
				masterIndex.reopenForWriting();
				networkIndexFileName = masterIndex.indexContent(book, new java.util.HashMap(), tempDir);
				String downloadedIndexName = "/mnt/us/documents/" + new File(bookFileName).getName();
				masterIndex.commitDownloadedIndex(downloadedIndexName);
				masterIndex.closeQuietly();
				masterIndex.compactWords();
			}
			String tempIndexFileName = SdkUtils.replaceExtension(tempDir + File.separator + new File(bookFileName).getName(),"azi");
			File result = new File(SdkUtils.replaceExtension(bookFileName,"azi")); //$NON-NLS-1$
			ZipOutputStream out = new ZipOutputStream(getFileFactory().openOutput(tempIndexFileName));
			out.setLevel(Deflater.BEST_COMPRESSION);
			// The zip comment records the index version of this archive.
			out.setComment(indexVersion);
			addFileToZip(out, indexName + ".db");
			addFileToZip(out,indexName + ".lg");
			addFileToZip(out, tempDir + File.separator + networkIndexFileName );
			out.close();
			// The new zip is read back before it replaces any existing .azi file, so a failing
			// check keeps the old file.
			SearchIndexer.extractIndexFiles(tempIndexFileName,tempDir);
			if (result.exists()) {
				result.delete();
			}
			// If the rename fails, indexFileName stays null, and null is returned.
			if(new File(tempIndexFileName).renameTo(result))
				indexFileName = result.getCanonicalPath();
		} catch (Throwable cause) {
			logError("Error creating index:", cause); //$NON-NLS-1$
			return indexFileName;
		} finally {
			if (tempDir != null) {
				File tp = new File(tempDir);
				File[] entries = tp.listFiles();
				if (entries != null) {
					for (int i = 0; i < entries.length; i++) {
						entries[i].delete();
					}
				}
				tp.delete();
			}
		}
		return indexFileName;
	}

	private static void addFileToZip(ZipOutputStream out, String indexName) throws IOException {
		out.putNextEntry(new ZipEntry(new File(indexName).getName()));
		FileInputStream fis = getFileFactory().openInput(indexName);
		// The 1 MiB copy buffer is allocated anew for each file; the source file is deleted once
		// it has been copied into the zip.
		byte[] buf = new byte[1048576];
		int len;
		while ((len = fis.read(buf)) != -1) {
			out.write(buf, 0, len);
		}
		fis.close();
		out.closeEntry();
		new File(indexName).delete();
	}

	private static void setPid(String pid) {
		currentPid.set(pid);
	}

	static String getPid() {
		return (String) currentPid.get();
	}

	/**
	 * Set logging implementation.
	 */
	public static void setLogger(final Logger newLogger) {
		SearchIndexer.logger = newLogger;
	}

	/**
	 * Used for trace/debugging messages.
	 * 
	 * @param msg Message to log
	 */
	public static void logMessage(Object msg) {
		// Trace messages go through the same debug channel as errors, with no cause.
		logError(msg, null);
	}

	/**
	 * Logs an error message.
	 */
	public static void logError(Object msg, final Throwable cause) {
		if (logger != null) {
			logger.debug(String.valueOf(msg), cause);
		}
	}

	/*
	 * This is for logging events during indexing.
	 */
	public static void logEvent(int messageCode) {
		logEventFull(messageCode, null, null, null);
	}

	public static void logEventWithArgs(int messageCode, String[] args) {
		logEventFull(messageCode, args, null, null);
	}

	public static void logEventWithDetail(int messageCode, String[] args, String detail) {
		logEventFull(messageCode, args, detail, null);
	}

	public static void logEventFull(int messageCode, String[] args, String detail, Throwable cause) {
		if (logger != null) {
			logger.info(messageCode, args, detail, cause);
		}
	}

	/*
	 * These are for logging stuff when an error occurs during indexing.
	 */
	public static void logNotice(int messageCode) {
		logNoticeFull(messageCode, null, null, null);
	}

	public static void logNoticeWithArgs(int messageCode, String[] args) {
		logNoticeFull(messageCode, args, null, null);
	}

	public static void logNoticeWithDetail(int messageCode, String[] args, String detail) {
		logNoticeFull(messageCode, args, detail, null);
	}

	public static void logNoticeFull(int messageCode, String[] args, String detail, Throwable cause) {
		if (logger != null) {
			logger.error(messageCode, args, detail, cause);
		}
	}

	public static void logIndexingError(String detail, Throwable cause) {
		logNoticeFull(Messages.messageCodeIndexingError, null, detail, cause);
	}

	/**
	 * Set file factory to use.
	 */
	public static void setFileFactory(final FileFactory newFileFactory) {
		fileFactory = newFileFactory;
	}

	/**
	 * Get the file factory that we're using.
	 */
	public static FileFactory getFileFactory() {
		return fileFactory;
	}

	/**
	 * Determine whether we are running in command line mode.
	 */
	public static boolean isCommandLineMode() {
		return commandLineMode;
	}

	/**
	 * Get the indexer's current version, the highest of the revision numbers below.
	 */
	public static int getIndexVersion() {
		// The result is cached after the first call. Concurrent first calls may each compute it,
		// but the result is the same.
		if (cachedIndexVersion == null) {
			// Version numbers are taken as the first run of digits in each string; here the
			// highest of them, 49960, is returned.
			String versions[]={"$LastChangedRevision: 20144 $","$LastChangedRevision: 49960 $","$LastChangedRevision: 47052 $","$LastChangedRevision: 20144 $","$LastChangedRevision: 44240 $","$LastChangedRevision: 46979 $","$LastChangedRevision: 48204 $","$LastChangedRevision: 41639 $","$LastChangedRevision: 20144 $"};
			int maxV=0;

			for(int ii=0;ii<versions.length;ii++) {
			      int i=0,s=0;
			      while(i<versions[ii].length() && !Character.isDigit(versions[ii].charAt(i)))
			        {
			     i++;
			        }
			      if (i < versions[ii].length()) {
			     // The empty loop body moves i to the end of the digit run, so substring(s, i) is
			     // exactly those digits.
			     for(s=i, i+=1; i<versions[ii].length() && Character.isDigit(versions[ii].charAt(i)); i++);
			     try {
			            int v = Integer.parseInt(versions[ii].substring(s, i));
			            if(maxV < v) maxV=v;
			        } catch (NumberFormatException cause) {
			            logError("Error parsing indexer version information: " + versions[ii], cause); //$NON-NLS-1$
			        }
			      }
			      }
			cachedIndexVersion = new Integer(maxV);
		}
		return cachedIndexVersion.intValue();
	}

	/**
	 * Set the responsiveness helper to use.
	 */
	public static void setResponsivenessHelper(final SystemResponsivenessHelper newResponsivenessHelper) {
		responsivenessHelper = newResponsivenessHelper;
	}

	public static SystemResponsivenessHelper getResponsivenessHelper() {
		return responsivenessHelper;
	}

	/**
	 * A simple struct that provides a word and its position.
	 */
	public static class WordEntry {
		public int position;
		public String word;
		
		/**
		 * Constructor
		 * 
		 * @param position
		 * @param word
		 */
		public WordEntry(int position, String word) {
			this.position = position;
			this.word = word;
		}
		
		/**
		 * get word
		 * 
		 * @return word
		 */
		public String getWord() { return word; }
	}

	/**
	 * Interface for helping to obtain and yield CPU.
	 */
	public static interface SystemResponsivenessHelper {
		/**
		 * Throws an AbortIndexing if we are supposed to stop indexing.
		 *
		 * @throws AbortIndexing
		 */
		void checkForAbort() throws AbortIndexing;

		/**
		 * Tells helper whether we're waiting or working.
		 *
		 * @param waiting    true if we are paused, false if running
		 *
		 * @throws AbortIndexing
		 */
		void setWaiting(boolean waiting) throws AbortIndexing;

		/**
		 * Tells the helper to wait so that other threads may continue working.
		 *
		 * @throws AbortIndexing
		 */
		void yieldToSystem() throws AbortIndexing;

		/**
		 * Is the system busy with important tasks?
		 */
		boolean isSystemBusy();

		/**
		 * Informs us whether we should pause what we're doing for a little bit.
		 */
		boolean shouldPause();

		/** Whether progress messages are logged. */
		boolean isLoggingEnabled();

		/** Whether indexing errors are logged. */
		boolean isErrorLoggingEnabled();

		/** Notes that a unit of work was done. */
		void recordProgress();

		/** A point where indexing may yield or stop. */
		void checkpoint() throws AbortIndexing;

		/** A point where indexing may yield or stop; commit says whether work is to be committed first. */
		void checkpoint(boolean commit) throws AbortIndexing;
		/** Whether a corrupt index is kept (renamed aside) rather than deleted. */
		boolean keepCorruptIndexes();
	}

	/**
	 * Define an "AbortIndexing" exception.
	 */
	public static class AbortIndexing extends Throwable {
		private static final long serialVersionUID = 1L;
		public AbortIndexing(String string) {
			super(string);
		}
	}

	/**
	 * The implementation of a file factory can be changed by calling SearchIndexer.setFileFactory().
	 */
	public static interface FileFactory {
		/**
		 * Get a FileInputStream for an existing file.
		 */
		FileInputStream openInput(String fileName) throws IOException;

		/**
		 * Get a FileOutputStream (overwrite mode).
		 */
		FileOutputStream openOutput(String fileName) throws IOException;

		/**
		 * Get a RandomAccessFile.
		 */
		RandomAccessFile openRandomAccess(String fileName, String mode) throws IOException;

		/**
		 * Determine whether the specified file exists.
		 */
		boolean exists(String fileName);

		/**
		 * Query the open files.
		 */
		Set getOpenFiles();
		
		/**
		 * Get the file length
		 */
		long getFileLength(String fileName);

		/**
		 * Delete a file.
		 */
		boolean deleteFile(String fileName);

		/**
		 * The paths of the books on the bookshelf; titles of other paths are purged from the index.
		 */
		Set getBookPaths();

		/**
		 * Whether the indexed metadata of the book at this path is out of date.
		 */
		boolean isMetadataStale(String path);

		/**
		 * The free space, in KB, of the file system that holds the directory.
		 */
		long getFreeSpaceKb(String directory);
	}

	/**
	 * For logging with both code and details.
	 */
	public static interface Logger {
		/**
		 * A textual message for debugging code.
		 */
		void debug(String string, Throwable cause);

		/**
		 * The info() methods are for publishing information about the progress of indexing.
		 */
		void info(int messageCode, String[] valueHolders, String detail, Throwable cause);

		/**
		 * The error() methods are for publishing information if the indexer encounters an error.
		 */
		void error(int messageCode, String[] valueHolders, String detail, Throwable cause);
	}

	/**
	 * The codes are numbered 0, 1, 2 and so on in the order the fields are declared here, so
	 * inserting or reordering a field shifts every code after it. For example,
	 * messageCodeIndexingError is 8.
	 */
	public static final class Messages {
		/**
		 * Allocates the message codes while this class is initialized.
		 */
		private static Ints idAllocator;

		static {
			idAllocator = new Ints();
		}
		public static final int messageCode0 = Ints.allocateCode(idAllocator);
		public static final int messageCode1 = Ints.allocateCode(idAllocator);
		public static final int messageCode2 = Ints.allocateCode(idAllocator);
		public static final int messageCode3 = Ints.allocateCode(idAllocator);
		public static final int messageCode4 = Ints.allocateCode(idAllocator);
		public static final int messageCode5 = Ints.allocateCode(idAllocator);
		public static final int messageCode6 = Ints.allocateCode(idAllocator);

		public static final int messageCode7 = Ints.allocateCode(idAllocator);
		public static final int messageCodeIndexingError = Ints.allocateCode(idAllocator);

		public static final int messageCode9 = Ints.allocateCode(idAllocator);
		public static final int messageCode10 = Ints.allocateCode(idAllocator);
		public static final int messageCode11 = Ints.allocateCode(idAllocator);
		public static final int messageCode12 = Ints.allocateCode(idAllocator);
		public static final int messageCode13 = Ints.allocateCode(idAllocator);
		public static final int messageCode14 = Ints.allocateCode(idAllocator);
		public static final int messageCode15 = Ints.allocateCode(idAllocator);
		public static final int messageCode16 = Ints.allocateCode(idAllocator);
		public static final int messageCode17 = Ints.allocateCode(idAllocator);
		public static final int messageCode18 = Ints.allocateCode(idAllocator);
		public static final int messageCode19 = Ints.allocateCode(idAllocator);
		public static final int messageCode20 = Ints.allocateCode(idAllocator);
		public static final int messageCode21 = Ints.allocateCode(idAllocator);
		public static final int messageCode22 = Ints.allocateCode(idAllocator);
		public static final int messageCodeSearchStarted = Ints.allocateCode(idAllocator);
		public static final int messageCode24 = Ints.allocateCode(idAllocator);
		public static final int messageCode25 = Ints.allocateCode(idAllocator);
		public static final int messageCode26 = Ints.allocateCode(idAllocator);
		public static final int messageCode27 = Ints.allocateCode(idAllocator);
		public static final int messageCode28 = Ints.allocateCode(idAllocator);
		public static final int messageCode29 = Ints.allocateCode(idAllocator);
		public static final int messageCode30 = Ints.allocateCode(idAllocator);
		public static final int messageCode31 = Ints.allocateCode(idAllocator);
		public static final int messageCode32 = Ints.allocateCode(idAllocator);
		// Codes the indexer logs by name, allocated after the numbered ones.
		public static final int INDEXING_STARTED = Ints.allocateCode(idAllocator);
		public static final int INDEXING_FINISHED = Ints.allocateCode(idAllocator);
		public static final int INVALID_PID = Ints.allocateCode(idAllocator);
		public static final int TITLE_LANGUAGE = Ints.allocateCode(idAllocator);
		public static final int WORDS_ITERATED = Ints.allocateCode(idAllocator);
		public static final int WRITING_INDEX = Ints.allocateCode(idAllocator);
		public static final int compactingIndex = Ints.allocateCode(idAllocator);
		public static final int compactionThrottled = Ints.allocateCode(idAllocator);
		public static final int deletingCorruptIndex = Ints.allocateCode(idAllocator);
		public static final int fileHandleTestFailed = Ints.allocateCode(idAllocator);
		public static final int indexCompacted = Ints.allocateCode(idAllocator);
		public static final int insufficientSpaceForCompaction = Ints.allocateCode(idAllocator);
		public static final int messageCodeE = Ints.allocateCode(idAllocator);
		public static final int purgingTitle = Ints.allocateCode(idAllocator);
		public static final int titlePurged = Ints.allocateCode(idAllocator);

		static {
			// The allocator is released once all codes are assigned.
			idAllocator = null;
		}

		/**
		 * For generating the message codes within a dense integer space.
		 */
		private static class Ints {
			private int counter;

			/**
			 * The counter starts at -1, so the first code handed out is 0.
			 */
			private Ints() {
				this.counter = -1;
			}

			private int next() {
				counter++;
				return counter;
			}

			static int allocateCode(Ints ints) {
				return ints.next();
			}
		}
	}
}

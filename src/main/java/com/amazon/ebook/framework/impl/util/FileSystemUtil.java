/*
 * Opens files on the device's storage through wrapper streams that record themselves while they
 * are open. This lets all of them be closed together when the user store is about to be unmounted,
 * and lets the deletion of a content item be refused while its file is open. initialize must run
 * first: it caches the platform's storage and file services in static fields and creates the
 * shared instance, whose constructor reads the current mount state. Each open method checks that
 * the volume is available, builds one of the inner wrapper classes and passes it to trackHandle,
 * and each wrapper's close calls untrackHandle. setUnmounting flips the availability flag and,
 * when the flag is set, closes every tracked handle. Space queries, read-only flags, path
 * resolution and syncing are passed to the platform services.
 */
package com.amazon.ebook.framework.impl.util;

import com.amazon.ebook.framework.device.storage.MountListener;
import com.amazon.ebook.framework.device.util.DeviceFile;
import com.amazon.ebook.framework.device.util.DeviceFileHandle;
import com.amazon.ebook.framework.device.util.FileOp;
import com.amazon.ebook.framework.device.util.FileSystem;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.event.ContentEventListener;
import com.amazon.ebook.framework.kos.event.VetoRemoveException;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class FileSystemUtil extends FileSystem implements MountListener, ContentEventListener
{
    public static final int BUFFER_SIZE = 20480;
    /**
     * userStoreHandles holds the open handles whose paths fall under the user store's mount point.
     * removableHandles is filled only for paths that isRemovablePath accepts, and it accepts none.
     */
    private Vector userStoreHandles;
    private Vector removableHandles;
    private boolean mounted;
    /**
     * True means the user store may not be used. isAvailable reports the opposite of this flag.
     */
    private volatile boolean unmounting;
    private static Logger LOG = Logger.getInstance("FileSystemUtil");
    private static final LogEvent openHandlesLog = new LogEvent("OpenHandles", new String[] { "handle-count" });
    private static final LogEvent fileObjectsLog = new LogEvent("FileObjects", new String[] { "removable media", "user store" });
    private static final LogEvent openCloseLog = new LogEvent("OpenClose", new String[] { "op", "path" });
    private static final LogEvent openFileListLog = new LogEvent("OpenFileList", new String[] { "path-list" });
    private static final LogEvent unmountingLog = new LogEvent("Unmounting", new String[] { "filesystem" });
    private static final LogEvent unmountingPlainLog = new LogEvent("Unmounting", null);
    private static final LogEvent vetoDeletePathLog = new LogEvent("VetoDelete", new String[] { "path" });
    private static final LogEvent vetoDeleteAsinLog = new LogEvent("VetoDelete", new String[] { "asin" });
    private static final LogEvent createFileLog = new LogEvent("Could not create file", new String[] { "file" });
    private static final LogEvent createFileHashLog = new LogEvent("Could not create file", new String[] { "fileHash" });
    private static StorageService userStore;
    private static FileSystemService fileOps;
    private static Platform platform;
    private static BookletEnvironment framework;
    
    /**
     * Must be called before the constructor or any static helper runs, because they read the
     * platform, framework and service fields set here.
     */
    public static void initialize(final BookletEnvironment fw) {
        FileSystemUtil.framework = fw;
        FileSystemUtil.platform = FileSystemUtil.framework.getPluginRegistry();
        FileSystemUtil.userStore = FileSystemUtil.platform.getStorageService();
        FileSystemUtil.fileOps = FileSystemUtil.platform.getFileService();
        FileSystemUtil.instance = new FileSystemUtil();
    }
    
    private FileSystemUtil() {
        this.userStoreHandles = new Vector();
        this.removableHandles = new Vector();
        this.mounted = false;
        // Starts out unavailable if the user store volume is not mounted when the instance is
        // created. It stays that way until setUnmounting(false) is called.
        this.unmounting = !FileSystemUtil.framework.getUserStoreVolume().isMounted();
    }
    
    public synchronized boolean isAvailable() {
        return !this.unmounting;
    }
    
    public synchronized boolean isRemovableAvailable() {
        return false;
    }
    
    /**
     * Removable paths are reported unavailable, and user-store paths follow the unmounting flag.
     * Any other path is treated as available.
     */
    public synchronized boolean isPathAvailable(final String path) {
        if (isRemovablePath(path)) {
            return this.isRemovableAvailable();
        }
        if (isUserStorePath(path)) {
            return this.isAvailable();
        }
        return true;
    }
    
    /**
     * A failure to read the flag is logged and reported as not read-only.
     */
    public boolean isReadOnly(final String path) {
        try {
            return FileSystemUtil.fileOps.isReadOnly(path);
        }
        catch (IOException e) {
            FileSystemUtil.LOG.logException(Logger.ERROR, null, "Cannot get RO flag", e);
            return false;
        }
    }
    
    public void setReadOnly(final String path, final boolean readOnly) {
        try {
            FileSystemUtil.fileOps.setReadOnly(path, readOnly);
        }
        catch (IOException e) {
            FileSystemUtil.LOG.logException(Logger.ERROR, null, "Cannot set RO flag", e);
        }
    }
    
    public void flushPendingWrites() {
        FileSystemUtil.fileOps.flushPendingWrites();
    }
    
    /**
     * Returns the number of bytes copied, or 0 if either path is null. A missing source throws
     * before the target is created. An existing target is truncated and overwritten, because
     * FileOutputStream is opened without append.
     */
    public long copyFile(final String fromPath, final String toPath) throws IOException {
        if (fromPath == null || toPath == null) {
            return 0L;
        }
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.debug("Copying " + fromPath + " to " + toPath);
        }
        BufferedInputStream fis = null;
        BufferedOutputStream fos = null;
        long total = 0L;
        final byte[] buf = new byte[512];
        final File fromFile = new File(fromPath);
        if (!fromFile.exists()) {
            throw new IOException("File doesn't exist");
        }
        final File toFile = new File(toPath);
        try {
            // If createNewFile fails, only a warning is logged. Opening the FileOutputStream below
            // then makes the final attempt, and its IOException reaches the caller.
            toFile.createNewFile();
        }
        catch (SecurityException e) {
            if (Logger.isDebugEnabled()) {
                // The full path goes into the log only when debug logging is on. Otherwise only
                // its hashCode is logged.
                FileSystemUtil.LOG.warnEvent(FileSystemUtil.createFileLog, new String[] { toFile.toString() }, "Unsatisfied credentials");
            }
            else {
                FileSystemUtil.LOG.warnEvent(FileSystemUtil.createFileHashLog, new String[] { Integer.toString(toFile.hashCode()) }, "Unsatisfied credentials");
            }
        }
        catch (IOException e2) {
            if (Logger.isDebugEnabled()) {
                FileSystemUtil.LOG.warnEvent(FileSystemUtil.createFileLog, new String[] { toFile.toString() }, "IOException");
            }
            else {
                FileSystemUtil.LOG.warnEvent(FileSystemUtil.createFileHashLog, new String[] { Integer.toString(toFile.hashCode()) }, "IOException");
            }
        }
        fis = new BufferedInputStream(new FileInputStream(fromFile));
        fos = new BufferedOutputStream(new FileOutputStream(toFile));
        int len;
        try {
            // Each chunk read is added to the total. For example, a 1300-byte file may arrive as
            // 512, 512 and 276 bytes, which gives 1300.
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
                total += len;
            }
        }
        finally {
            if (fis != null) {
                fis.close();
            }
            if (fos != null) {
                // The output is flushed before it is closed, so buffered bytes reach the file even
                // though the loop ended without flushing.
                fos.flush();
                fos.close();
            }
        }
        return total;
    }
    
    public void syncStorage() {
        FileSystemUtil.platform.getSyncService().sync();
    }
    
    /**
     * The handle is removed from both lists, because the caller does not say which volume it was
     * opened on.
     */
    protected synchronized void untrackHandle(final FileOp fop) {
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.logAtLevel(7, FileSystemUtil.openCloseLog, new String[] { "close", fop.getName() }, "cleanUp", null);
        }
        this.userStoreHandles.remove(fop);
        this.removableHandles.remove(fop);
    }
    
    private static boolean isRemovablePath(final String path) {
        return false;
    }
    
    private static boolean isUserStorePath(final String path) {
        // Backslashes are turned into forward slashes on both sides before the prefix test. For
        // example, "C:\store\a.txt" matches the mount point "C:/store".
        if (path.replace('\\', '/').startsWith(FileSystemUtil.framework.getUserStoreVolume().getMountPoint().replace('\\', '/'))) {
            return true;
        }
        return false;
    }
    
    private void checkAvailable(final String path) throws IOException {
        if (!this.isPathAvailable(path)) {
            if (path == null) {
                throw new IOException("Path is on a volume that is not available.");
            }
            // The message gives the path's hashCode instead of the path itself.
            throw new IOException("Path with hashCode " + path.hashCode() + " is on a volume that is not available.");
        }
    }
    
    /**
     * Sorts a new handle into a list by the volume its path belongs to. A path on neither volume
     * is not tracked, so unmounting will not close it and isFileOpen will not see it. With debug
     * logging on, more than ten open handles causes the count and every handle's path to be
     * logged.
     */
    private synchronized void trackHandle(final String path, final FileOp fop) {
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.logAtLevel(7, FileSystemUtil.openCloseLog, new String[] { "open", fop.getName() }, "bookkeeping", null);
        }
        if (isUserStorePath(path)) {
            this.userStoreHandles.add(fop);
        }
        else if (isRemovablePath(path)) {
            this.removableHandles.add(fop);
        }
        final int total = this.userStoreHandles.size() + this.removableHandles.size();
        if (total > 10 && Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.logAtLevel(0, FileSystemUtil.openHandlesLog, new String[] { String.valueOf(total) }, "open file handles", null);
            this.logOpenHandles();
        }
    }
    
    public FileInputStream openInputStream(final String path) throws IOException {
        // The availability check, the opening and the tracking all happen while the shared
        // instance's monitor is held.
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(path);
            final MyFileInputStream ret = new MyFileInputStream(path);
            this.trackHandle(path, ret);
            return ret;
        }
    }
    
    /**
     * The availability check is repeated inside openInputStream, with the same absolute path.
     */
    public FileInputStream openFileInputStream(final File aFile) throws IOException {
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(aFile.getAbsolutePath());
            final String filePath = aFile.getAbsolutePath();
            return this.openInputStream(filePath);
        }
    }
    
    /**
     * This method takes no lock of its own. Locking and the availability check happen in
     * openOutputStream.
     */
    public FileOutputStream openFileOutputStream(final File aFile, final boolean append) throws IOException {
        final String filePath = aFile.getAbsolutePath();
        return this.openOutputStream(filePath, append);
    }
    
    /**
     * Unlike the stream openers, this one does no availability check. The handle is tracked under
     * the DeviceFile's path.
     */
    public DeviceFileHandle openFileHandle(final DeviceFile aFile) {
        synchronized (FileSystemUtil.instance) {
            final DeviceFileHandle ret = new DeviceFileHandle(aFile);
            this.trackHandle(aFile.getPath(), ret);
            return ret;
        }
    }
    
    public FileOutputStream openOutputStream(final String path, final boolean append) throws IOException {
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(path);
            final MyFileOutputStream ret = new MyFileOutputStream(path, append);
            this.trackHandle(path, ret);
            return ret;
        }
    }
    
    public FileReader openReader(final String path) throws IOException {
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(path);
            final MyFileReader ret = new MyFileReader(path);
            this.trackHandle(path, ret);
            return ret;
        }
    }
    
    public FileWriter openWriter(final String path, final boolean append) throws IOException {
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(path);
            final MyFileWriter ret = new MyFileWriter(path, append);
            this.trackHandle(path, ret);
            return ret;
        }
    }
    
    public RandomAccessFile openRandomAccess(final String path, final String mode) throws IOException {
        synchronized (FileSystemUtil.instance) {
            this.checkAvailable(path);
            final MyRandomAccessFile ret = new MyRandomAccessFile(path, mode);
            this.trackHandle(path, ret);
            return ret;
        }
    }
    
    public synchronized boolean setUnmounting(final boolean unmounting) {
        // This is an assignment, not a comparison: the new value is stored and then tested.
        // Passing true logs the handle counts and closes every tracked handle, while passing false
        // only makes the volume available again.
        if (this.unmounting = unmounting) {
            FileSystemUtil.LOG.infoEvent(FileSystemUtil.fileObjectsLog, new String[] { String.valueOf(this.removableHandles.size()), String.valueOf(this.userStoreHandles.size()) }, "filesystem stats");
            this.closeRemovableHandles();
            this.closeUserStoreHandles();
        }
        // The result is always true.
        return true;
    }
    
    public void logOpenHandles() {
        FileSystemUtil.LOG.logAtLevel(7, FileSystemUtil.openFileListLog, new String[] { this.describeHandles(this.userStoreHandles) + this.describeHandles(this.removableHandles) }, "log all", null);
    }
    
    /**
     * Joins each handle's path, with a space after each one. It holds the shared instance's
     * monitor so the list does not change while it is being walked.
     */
    public String describeHandles(final List aVector) {
        final StringBuffer description = new StringBuffer();
        synchronized (FileSystemUtil.instance) {
            final Iterator it = aVector.iterator();
            while (it.hasNext()) {
                final FileOp fileOp = (FileOp) it.next();
                description.append(fileOp.getName());
                description.append(" ");
            }
        }
        return description.toString();
    }
    
    /**
     * A failed close is logged and the loop goes on. The loop only ends if each close takes its
     * handle out of the list, which the inner wrapper classes do before closing the underlying
     * file.
     */
    private void closeAll(final Vector handles) {
        if (handles == null) {
            return;
        }
        // Closing a handle removes it from the list, so the first entry is taken each time.
        while (handles.size() > 0) {
            final FileOp fileOp = (FileOp) handles.get(0);
            try {
                if (Logger.isDebugEnabled()) {
                    FileSystemUtil.LOG.infoEvent(FileSystemUtil.unmountingLog, new String[] { fileOp.getName() }, "");
                }
                else {
                    FileSystemUtil.LOG.logEvent(FileSystemUtil.unmountingPlainLog);
                }
                fileOp.close();
            }
            catch (IOException e) {
                FileSystemUtil.LOG.logException(Logger.ERROR, null, "FileSystem", e);
            }
        }
    }
    
    private void closeRemovableHandles() {
        this.closeAll(this.removableHandles);
    }
    
    private void closeUserStoreHandles() {
        this.closeAll(this.userStoreHandles);
    }
    
    /**
     * The path is ignored, and the total is always the user store's.
     */
    public synchronized int getCapacity(final String path) {
        int KBytes = 0;
        KBytes = this.getUserStoreTotalSpace();
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.debug("getCapacity " + KBytes);
        }
        return KBytes;
    }
    
    public synchronized int getFreeSpace(final String path) {
        int KBytes = 0;
        KBytes = this.getUserStoreFreeSpace();
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.debug("getFreeSpace " + KBytes);
        }
        return KBytes;
    }
    
    public synchronized int getUserStoreFreeSpace() {
        final long KBytes = FileSystemUtil.userStore.getFreeSpace();
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.debug("getUserStoreFreeSpace " + KBytes);
        }
        // The long from the storage service is narrowed to int here. getAvailableSpaceKB widens it
        // back afterwards.
        return (int)KBytes;
    }
    
    public synchronized int getUserStoreTotalSpace() {
        final long KBytes = FileSystemUtil.userStore.getTotalSpace();
        if (Logger.isDebugEnabled()) {
            FileSystemUtil.LOG.debug("getUserStoreTotalSpace " + KBytes);
        }
        return (int)KBytes;
    }
    
    public String resolvePath(final String pathName) {
        return FileSystemUtil.fileOps.resolvePath(pathName);
    }
    
    public String resolvePath(final String basePath, final String filename) {
        return FileSystemUtil.fileOps.resolvePath(basePath, filename);
    }
    
    /**
     * A file counts as open only when a user-store handle was opened with exactly the same path
     * string. A different spelling of the same file does not match. This list is read without
     * taking the lock.
     */
    public boolean isFileOpen(final String filePath) {
        final Iterator it = this.userStoreHandles.iterator();
        while (it.hasNext()) {
            final FileOp fileOp = (FileOp) it.next();
            if (fileOp.getName().equals(filePath)) {
                return true;
            }
        }
        return false;
    }
    
    public void vetoDelete(final ContentItem anItem) throws VetoRemoveException {
        // Throwing VetoRemoveException refuses the removal while the item's file is open. The log
        // shows the file path when debug logging is on, and otherwise the item's ASIN.
        if (this.isFileOpen(anItem.getFilePath())) {
            if (Logger.isDebugEnabled()) {
                FileSystemUtil.LOG.infoEvent(FileSystemUtil.vetoDeletePathLog, new String[] { anItem.getFilePath() }, "File Open");
            }
            else {
                FileSystemUtil.LOG.infoEvent(FileSystemUtil.vetoDeleteAsinLog, new String[] { (String)anItem.getValue(ContentKeys.ASIN) }, "File Open");
            }
            throw new VetoRemoveException();
        }
    }
    
    public void uriCreated(final URI id) {
    }
    
    public void uriRemoved(final URI id) {
    }
    
    public void reset() {
    }
    
    private class MyFileInputStream extends FileInputStream implements FileOp
    {
        private final String path;
        
        public MyFileInputStream(final String path) throws FileNotFoundException {
            super(path);
            this.path = path;
        }
        
        /**
         * The handle is untracked before the underlying close, so it leaves the list even if that
         * close throws. closeAll relies on this to make progress.
         */
        public void close() throws IOException {
            FileSystemUtil.this.untrackHandle(this);
            super.close();
        }
        
        public String getName() {
            return this.path;
        }
    }
    
    private class MyFileOutputStream extends FileOutputStream implements FileOp
    {
        private final String path;
    
        public MyFileOutputStream(final String path, final boolean append) throws FileNotFoundException {
            super(path, append);
            this.path = path;
        }
        
        /**
         * The data is flushed before closing.
         */
        public void close() throws IOException {
            FileSystemUtil.this.untrackHandle(this);
            super.flush();
            super.close();
        }
        
        public String getName() {
            return this.path;
        }
    }
    
    private class MyFileReader extends FileReader implements FileOp
    {
        private final String path;
    
        public MyFileReader(final String path) throws IOException {
            super(path);
            this.path = path;
        }
        
        public void close() throws IOException {
            FileSystemUtil.this.untrackHandle(this);
            super.close();
        }
        
        public String getName() {
            return this.path;
        }
    }
    
    private class MyFileWriter extends FileWriter implements FileOp
    {
        private final String path;
    
        public MyFileWriter(final String path, final boolean append) throws IOException {
            super(path, append);
            this.path = path;
        }
        
        public void close() throws IOException {
            FileSystemUtil.this.untrackHandle(this);
            super.flush();
            super.close();
        }
        
        public String getName() {
            return this.path;
        }
    }
    
    private class MyRandomAccessFile extends RandomAccessFile implements FileOp
    {
        private final String path;
    
        public MyRandomAccessFile(final String path, final String mode) throws FileNotFoundException {
            super(path, mode);
            this.path = path;
        }
        
        public void close() throws IOException {
            FileSystemUtil.this.untrackHandle(this);
            super.close();
        }
        
        public String getName() {
            return this.path;
        }
    }

    // The file system's description, on the user store.

    public String getRootPath() {
        // The root is the user store volume's mount point, read fresh on each call.
        return FileSystemUtil.framework.getUserStoreVolume().getMountPoint();
    }

    public String getDiskName() {
        // Returns the last component of the mount point. For example, "/mnt/us" gives "us".
        return new java.io.File(getRootPath()).getName();
    }

    public long getAvailableSpaceKB() {
        // The free space is read from the storage service on each call.
        return getUserStoreFreeSpace();
    }

    public String getDataDirectory() {
        return com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getDataDirectory();
    }
}

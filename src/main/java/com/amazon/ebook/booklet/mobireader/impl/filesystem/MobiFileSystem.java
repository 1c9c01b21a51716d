package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPOutputStreamFile;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.mobipocket.common.filesystem.PDBFactory;
import com.mobipocket.common.filesystem.ReadPDB;
import com.mobipocket.common.filesystem.WritePDB;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The MobiFileSystem abstracts operations such as file Interface to the exposed file system
 */
public class MobiFileSystem implements PDBFactory {

    private static final Log LOG = Log.getLogger("MobiFileSystem");
    
    //generic extension mbp of the internal pbp file
    public static String mbpExtension = "mbp";  
    
    //list of supported extension
    public static String[] supportedExtensions = { "azw", "prc", "pobi", "mobi", "txt", "nownow" }; 

    // The default book extension is the first supported one.
    public static final String[] SUPPORTED_EXTENSIONS = supportedExtensions;
    public static final String DEFAULT_EXTENSION = supportedExtensions[0];
    
    //The FileSystem implementation 
    FileSystem fileSystem = null;
    
    /**
     * 
     * The MobiFileSystem Constructor
     * 
     * @param fileSystem (abstracts operations such as file Interface to the exposed file system)
     */
    public MobiFileSystem(FileSystem fileSystem){
        
        this.fileSystem = fileSystem;
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem#deleteFile(String fileName)
     * 
     * Delete a file from the file system
     * 
     * @param String fileName
     * 
     * @return boolean based on delete status
     */
    @Override
    public final boolean deleteFile(String fileName) {
        
        return new File(fileName).delete();
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem#resolveFileName(String fileName)
     * 
     * resolving the file name
     * 
     * @param String fileName
     * 
     * @return String explicitFileName or the generated file name based on file availability and string validity
     */
    @Override
    public final String resolveFileName(String fileName) {
        
        // An existing explicit mbp name wins. An empty one skips the existence check and falls
        // through to a generated name, which is returned whether or not that file exists.
        String explicitFileName = FileNameGenerator.getExplicitFileName(fileName, mbpExtension);
        
        if (StringUtil.isNotEmpty(explicitFileName)
                && new File(explicitFileName).exists()) {
            return explicitFileName;
        }
        
        return FileNameGenerator.generateFileName(fileName, mbpExtension);
    }
    
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem#getReadPDB(String identifier)
     * 
     * Get the ReadPDB interface for reading from the file
     * 
     * @param identifier the path of the file
     * 
     * @return ReadPDB handle for reading from the file
     */
    @Override
    public final ReadPDB getReadPDB(String identifier) {

        ReadPDB rpdb = null;

        if (identifier == null) {
            LOG.error("getReadPDB called with null identifier");
            return null;
        }
        
        try {
            
            // Extension tests ignore case. Every identifier not ending in .txt or .nownow is
            // opened as a PDB file, whatever its extension.
            if (identifier.toLowerCase().endsWith(".txt")) {

                rpdb = new TextAndHTMLReadPDB(fileSystem, identifier,
                        0, false);

            } else if (identifier.toLowerCase().endsWith(".nownow")){

                rpdb = new TextAndHTMLReadPDB(fileSystem, identifier,
                        65001, false);
                
            } else {// .mbp, .azw and .pobi
             
                rpdb = new PBPFile(fileSystem, identifier);
            }
            
        } catch (FileNotFoundException e) {
            // A missing file yields null without logging; other I/O errors are logged before null
            // is returned.
            return null;
            
        } catch (IOException e) {
            
            LOG.error("IOException " + e);
            return null;
        }
        
        return rpdb;
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem#createWritePDB(String , byte[]) 
     * 
     * Creates a Write interface to write the mbp PDB file
     * 
     * @return WritePDB handle
     */
    @Override
    public final WritePDB createWritePDB(String fileName, byte[] recordHeaderBuff) {

        FileOutputStream fileOutputStream = null;
        WritePDB writePDB = null;

        try {
            // Create parent directory
            File mbpDir = new File(fileName).getParentFile();

            // Missing parent directories are created first. If that fails, null is returned, the
            // same as when the file cannot be opened.
            if (!mbpDir.exists() && !mbpDir.mkdirs()) {
                throw new IOException("Fail to create directories: "
                        + mbpDir.getPath());
            }
            
            // Append is false, so an existing file at this path is truncated.
            fileOutputStream = fileSystem.openOutputStream(fileName, false);
            
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);            
            writePDB = new PBPOutputStreamFile(bufferedOutputStream, recordHeaderBuff);
            
        } catch (IOException e) {
            LOG.error("file cannot be open for write");
            return null;
        }
        
        return writePDB;
    }
    
    
    static boolean hasSupportedExtension(String filename)
    {
        if (filename == null) {
            return false;
        }

        String lowerFilename = filename.toLowerCase();

        for (int i = 0; i < supportedExtensions.length; i++) {

            // The dot is required, so a bare "azw" does not match while "Book.AZW" does.
            if (lowerFilename.endsWith("." + supportedExtensions[i])) {
                return true;
            }
        }
        return false;
    }
    
    
    //returns list of all supported files
    @Override
    public final Vector listSupportedFileNames() {
        
        if (fileSystem != null) {
            
            final Vector fileNames = fileSystem.listFileNames();
            
            if (fileNames != null) {
                
                //list all possible supported Mobipocket extensions
                for (int i=0; i< fileNames.size();) {
                    
                    if (MobiFileSystem.hasSupportedExtension((String) fileNames.get(i))) {
                        ++i;
                    } else {
                        fileNames.remove(i);
                    }
                }

                return fileNames;
            }
        }
        // A null file system or a null list gives a fresh empty vector, never null.
        return new Vector(0);
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem#getBackupFileName());
     * 
     * Provides no backup file names; always returns null.
     */
    public final Vector getBackupFileName() {

        return null;
        
    }
    
    //pads or truncates the name to 32 characters
    public String shortenName(String fileName) {

        return truncateTo32(fileName);
    }

    //pads or truncates the path to 32 characters
    public String shortenPath(String path) {
        
        return truncateTo32(path);
    }

    //pads or truncates the identifier to 32 characters
    public String shortenIdentifier(String identifier) {
        
        return truncateTo32(identifier);
    }

    private String truncateTo32(String fileName) {
        
        final int maxLength = 32;
        final StringBuffer sb = new StringBuffer(maxLength);
        sb.replace(0, maxLength, fileName);
        sb.setLength(maxLength);
        
        return sb.substring(0, maxLength);
    }

    //returns a maximum file size in bytes
    @Override
    public int getMaxFileSize() {

        return fileSystem.getMaxFileSize();
    }
    
    @Override
    public boolean isEncrypted(String fileName) {
        
        return false;
    }

    //always returns null
    @Override
    public String getRecordPath() {

        return null;
    }

    @Override
    public long getLastModified(String path) {
        return fileSystem.getLastModified(path);
    }

    /** @return the sidecar path of the book at the given path */
    public String getSidecarPath(String bookPath) {
        return FileNameGenerator.getSidecarPath(bookPath);
    }
}

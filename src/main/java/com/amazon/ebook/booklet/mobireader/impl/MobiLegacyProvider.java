/*
 * Imports data from a legacy Mobipocket sidecar (MBP) file into the current reader's formats.
 * getAnnotations first checks that import is enabled and that both the sidecar and the book file
 * exist. It then opens the MBP file using values derived from the book's GUID. From that file it
 * writes the last and furthest page read into the book's LPR sidecar adapter. Finally it converts
 * each note, highlight and bookmark item into an annotation object. deleteAnnotations removes the
 * sidecar file, and throws only when an existing file cannot be deleted.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.mobipocket.common.library.reader.AnnotationItem;
import com.mobipocket.common.library.reader.MBPFile;
import com.mobipocket.common.library.reader.book.MobiFileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to legacy Mobipocket sidecar file data.
 * 
 */
public class MobiLegacyProvider implements AnnotationProvider {
    
    private static final Log LOG = Log.getLogger("MobiLegacyProvider");
    /**
     * Supplies the file system used both to find the sidecar path and to open the MBP file.
     */
    private final MobiBookController bookController;
    
    /**
     * Construct a new AnnotationProvider which uses a legacy Mobi Sidecar file (MBP) as a data source. 
     * @param controller reference to BookController this provider will use to perform IO and reading.
     */
    public MobiLegacyProvider(MobiBookController controller) {
        this.bookController = controller;
    }
    
    /**
     * Returns null, not an empty list, in four cases: legacy import is disabled, the sidecar path
     * is empty, the sidecar is missing, or the book file is missing. Otherwise it updates the LPR
     * sidecar as a side effect and returns the annotations it read.
     */
    public List getAnnotations(Book book) throws IOException {
        List annotations = new ArrayList();
        ReaderContentSDK sdk = null;
        // A failed SDK lookup is only logged. sdk then stays null and is still passed to
        // UpdatedLpr and FurthestPageRead below.
        try {
            sdk = (ReaderContentSDK) ReaderSDKImpl.getSDK(ReaderContentSDK.class);
        } catch (ReaderException e) {
            LOG.error("Unable to load ReaderSDK", e);
        }
        
        if(!ReaderUtils.isLegacyImportEnabled()) {
            return null;
        }
        
        String sidecarPath = getSidecarPath(book);
        if (StringUtil.isEmpty(sidecarPath)) {
            return null;
        }

        File sidecar = new File(sidecarPath);
        if (!sidecar.exists() || !FileUtils.fileExists(book.getPath())) {
            return null;
        }

        // The cast requires a MobiBook. The GUID feeds both the hashed DSN and the random ID that
        // MBPFile needs to read the file.
        String guid = ((MobiBook)book).getBookItem().getGUID();
        String hashedDeviceDSN = MobiFileHeader.getHashedDsn(guid);
        // A missing hash is replaced by an empty string, so MBPFile is never given null here.
        if (hashedDeviceDSN == null) {
            hashedDeviceDSN = "";
        }
        
        int randomID = parseRandomId(guid);
        // A -1 result is only logged, and the MBP file is still opened with it.
        if (randomID == -1) {
            LOG.error("Unable to retrieve randomID from GUID; unable to open legacy MBP file correctly");
        }
        
        final MBPFile mbpFile = new MBPFile(bookController.getFileSystem(), book.getPath(), hashedDeviceDSN, randomID);
        // A last page read of 0 is logged as a sign that loading may have failed, but the import
        // continues.
        if (mbpFile.getLastPageRead() == 0) {
            LOG.info("Opening MBPFile with unset LPR, this file may have failed loading.");
        }
        // Builds the imported reading position from the file's last page read, which is passed as
        // both the first and third argument. The file's position info and LPR offset fill the
        // other two.
        final MobiSerializedPosition lastPR = MobiSerializedPosition.create(mbpFile.getLastPageRead(),
                mbpFile.getPositionInfo(),
                mbpFile.getLastPageRead(),
                mbpFile.getLprOffset(),
                book);
        
        // Import the LPR and Fpr
        final LprSidecarAdapter lprSidecar = new LprSidecarAdapter(book);
        // An LPR already in the sidecar is kept, and only a missing one is filled from the MBP
        // file. The furthest page read, by contrast, is set on every import.
        if (lprSidecar.getLpr(false) == null) {
            lprSidecar.setLpr(new UpdatedLpr(lastPR, sdk));
        }
        
        final FurthestPageRead fpr = new FurthestPageRead(sdk, lastPR);
        lprSidecar.setFurthestPageRead(fpr, false);
        
        // Import the anotations as well
        AnnotationItem[] items = mbpFile.getAnnotations();
        if (Log.isDebugEnabled()) {
            LOG.debug("Found " + items.length + " annotation items to import from Mobi Legacy Sidecar");
        }
        // Each item's type selects the annotation built: 2 is a note, 4 a highlight and 1 a
        // bookmark. Any other type is logged and skipped.
        for (int i =0; i<items.length; i++) {
            try {
                switch (items[i].getType()) {
                case 2: // note
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Adding Legacy Mobi Note at " + items[i].getStart());
                    }
                    // Start and end share the item's position, position info and text offset. They
                    // differ only in using getStart versus getEnd.
                    final MobiSerializedPosition noteStartPosition = MobiSerializedPosition.create(
                            items[i].getPosition(),
                            mbpFile.getPositionInfo(),
                            items[i].getStart(), 
                            items[i].getTextOffset(), 
                            book);
                    final MobiSerializedPosition noteEndPosition = MobiSerializedPosition.create(
                            items[i].getPosition(), 
                            mbpFile.getPositionInfo(),
                            items[i].getEnd(), 
                            items[i].getTextOffset(), 
                            book);
                    final Note note = new Note(
                            items[i].getTitle(), 
                            noteStartPosition, 
                            noteEndPosition);
                    annotations.add(note);
                    break;
                case 4: // highlight
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Adding Legacy Mobi Highlight from " 
                                    + items[i].getStart()
                                    + " to "
                                    + items[i].getEnd());
                    }
                    final MobiSerializedPosition highlightStartPosition = MobiSerializedPosition.create(
                            items[i].getPosition(),
                            mbpFile.getPositionInfo(),
                            items[i].getStart(), 
                            items[i].getTextOffset(), 
                            book);
                    final MobiSerializedPosition highlightEndPosition = MobiSerializedPosition.create(
                            items[i].getPosition(), 
                            mbpFile.getPositionInfo(),
                            items[i].getEnd(), 
                            items[i].getTextOffset(), 
                            book);       
                    final Highlight highlight = new Highlight(
                            highlightStartPosition, highlightEndPosition);
                    annotations.add(highlight);
                    break;
               case 1: // bookmark
                   if (Log.isDebugEnabled()) {
                       LOG.debug("Adding Legacy Mobi Bookmark at " + items[i].getStart());
                   }
                   // A bookmark needs only the start position.
                   final MobiSerializedPosition bookmarkPosition = MobiSerializedPosition.create(
                           items[i].getPosition(),
                           mbpFile.getPositionInfo(),
                           items[i].getStart(), 
                           items[i].getTextOffset(), 
                           book);
                   final Bookmark bookmark = new Bookmark(bookmarkPosition);
                   annotations.add(bookmark);
                   break;
               default:
                   LOG.error("Unsupported annotation type skipped during legacy sidecar load: " 
                           + items[i].getType());
               }
            } catch (AnnotationException e) {
                LOG.error("Unable to create new Annotation", e);
                break;
            }
        }
        return annotations;
    }
    
    /**
     * Returns whatever the file system maps the book path to. Callers treat an empty result as
     * meaning there is no sidecar.
     */
    public String getSidecarPath(Book book) throws IOException  {
        return this.bookController.getFileSystem().getSidecarPath(book.getPath());
    }

    /**
     * An empty path or a missing file is not an error. Only a failed delete of an existing sidecar
     * throws.
     */
    public void deleteAnnotations(final Book book) throws IOException {
        String sidecarPath = getSidecarPath(book);
        if (StringUtil.isEmpty(sidecarPath)) {
            return;
        }
        File sidecar = new File(sidecarPath);
        if(sidecar.exists() == false) {
            // if doens't exist, just return
            return; 
        }
        if (!sidecar.delete()) {
            String identifier = null;
            // The error message identifies the book by its ASIN, or by the hash of its path when
            // there is no ASIN.
            if (book == null || book.getMetadata().getASIN() == null) {
                identifier = Integer.toString(book.getPath().hashCode());
            } else {
                identifier = book.getMetadata().getASIN();
            }
            throw new IOException("Delete Failed: " + identifier);
        }
    }
    
    /**
     * Example: a GUID ending in ':1A' yields 26. The suffix is parsed as a long and narrowed to an
     * int, which keeps the low 32 bits. A suffix that is not hexadecimal throws
     * NumberFormatException.
     */
    private static int parseRandomId(String guid) throws NumberFormatException
    {
       /*
        * The random ID is the hexadecimal value after the last ':' of the GUID.
        */

       int index = guid.lastIndexOf(':');

       // Rejects a GUID with no ':' at all, or with ':' as its last character, since then no
       // digits follow.
       if( index < 0 || index >= guid.length() - 1 )
       {
           LOG.error("invalid GUID");
           return -1;
       }

       guid = guid.substring(index + 1);
       return (int)Long.parseLong(guid,16);
    }

}

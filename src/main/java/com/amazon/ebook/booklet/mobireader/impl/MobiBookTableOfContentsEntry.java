/*
 * Adapts a book-format TOCItem into a reader SDK table of contents entry tied to one Book. Most
 * getters forward to the item, while description, authors and images come from its metadata under
 * the keys "description", "author" and "image", with empty results turned into null. Image bytes
 * are decoded by a new AWTImageFactory on each call, with caching off. equals and hashCode compare
 * the derived position with length, level, location and label, so two entries for different
 * TOCItem objects with the same values are equal.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.mobipocket.common.library.reader.TOCItem;

import java.awt.Dimension;
import java.awt.Image;
import java.util.Vector;

public class MobiBookTableOfContentsEntry implements TableOfContentsEntry {

    private final TOCItem tocItem;
    private final Book book;
    private static final String IMAGE_KEY = "image";
    
	/**
	 * All three arguments must be non-null or an IllegalArgumentException with no message is
	 * thrown; readerSDK is only checked and is not stored.
	 */
	MobiBookTableOfContentsEntry(TOCItem tocItem, Book book, ReaderSDK readerSDK) {
		if (tocItem == null || book == null || readerSDK == null) {
			throw new IllegalArgumentException();
		}

		this.tocItem = tocItem;
		this.book = book;
	}

    public TOCItem getTocItem() {
        return tocItem;
    }

	@Override
	public String getLabel() {
		return this.tocItem.getTitle();
	}
	
    public String[] getValues(String tag) {
    	return this.tocItem.getMetadataValues(tag);
    }

    public String getDescription() {
    	String[] description = this.tocItem.getMetadataValues("description");
	    // Only the first description value is returned; a missing or zero-length array gives null.
	    if(description != null && description.length != 0) {
	    	return description[0];
	    } else {
	        return null;
	    }
    }

    public String[] getAuthors() {
        String[] authors = this.tocItem.getMetadataValues("author");
        // A zero-length author array is turned into null, so callers have a single case to test.
        if( authors != null && authors.length != 0) {
            return authors;
        }
        else {
            return null;
        }

    }
    
    public Image[] getImages() {
    	return getImages(null);
    }
    
    @Override
    public Image[] getImages(java.awt.Dimension dim) {
        //If no dimensions passed in, return image of max dimension 200 x 500
    	com.amazon.system.drawing.Dimension dimension = new com.amazon.system.drawing.Dimension(200, 500);
    	if(dim != null) {
    		dimension = new com.amazon.system.drawing.Dimension(dim.width, dim.height);
    	}
        // Each inner byte array holds one encoded image, and each one is decoded separately to fit
        // the chosen box.
        byte metaData[][] = this.tocItem.getMetadataBytes(IMAGE_KEY);
        if (metaData != null && metaData.length != 0) {
            AWTImageFactory imageFactory = new AWTImageFactory();
            // With caching off, every call decodes again from the metadata bytes.
            imageFactory.setCacheEnabled(false);
            Vector allImages = new Vector();
            for (int i = 0; i < metaData.length; i++) {
                com.amazon.system.drawing.Image image = imageFactory.createImage(metaData[i], dimension);
                // Results that are not PBPImage are skipped, including null because instanceof is
                // false for null. The returned array can therefore be shorter than the metadata,
                // or even empty.
                if(image instanceof PBPImage) {
                	allImages.addElement(((PBPImage)image).getImage());
                }
            }
            Image[] imagesArray = new Image[allImages.size()];
            allImages.copyInto(imagesArray);
            return imagesArray;
        }
        // No image metadata gives null, not an empty array.
        return null;
	}
    
    public java.awt.Dimension getImageSize(int imageIndex, java.awt.Dimension dim) {
    	// Unlike getImages there is no default 200 x 500 box here, so a null size gives null.
    	if(dim == null) {
    		return null;
    	}
    	com.amazon.system.drawing.Dimension dimension = new com.amazon.system.drawing.Dimension(dim.width, dim.height);
        byte metaData[][] = this.tocItem.getMetadataBytes(IMAGE_KEY);
        // The index must be below the image count; for example, with two images an imageIndex of 2
        // returns null.
        if (metaData != null && metaData.length != 0 && metaData.length > imageIndex) {
            AWTImageFactory imageFactory = new AWTImageFactory();
            imageFactory.setCacheEnabled(false);
            // A thumbnail is built to fit the given box, and only its resulting width and height
            // are returned.
            com.amazon.system.drawing.Image image = imageFactory.createThumbnail(metaData[imageIndex], dimension);
            if(image != null && image instanceof PBPImage) {
            	PBPImage thumbnail = (PBPImage)image;
            	return new java.awt.Dimension(thumbnail.getWidth(), thumbnail.getHeight());
            }
            else {
            	return null;
            }
        }
        return null;
	}

	@Override
	public String getLocation() {
		String location = this.tocItem.getLocation();
		// A null location becomes "", so getLocation never returns null and equals can call equals
		// on it directly.
		if (location == null) {
			return "";
		}
		return location;
	}

	@Override
	public int getLevel() {
		return this.tocItem.getLevel();
	}

	public String getNodeClass() {
		return this.tocItem.getNodeClass();
	}

	public int getIndex() {
		return -1;
	}

	public String getAnchor() {
		return "";
	}

	@Override
	public Position getPosition() {
		// Each call creates a new Position, so equality and hashing depend on Position's own
		// equals and hashCode.
		return MobiPosition.create(this.tocItem.getPosition(), this.book);
	}

	public IPosition toPosition() {
		return getPosition();
	}

	@Override
	public int getLength() {
		return this.tocItem.getLength();
	}
	
	/**
	 *  We consider two TocEntries equivalent if they point to the same content and have the same
	 *  length, level, location and label
	 */
	@Override
	public boolean equals(Object object) {
		// Only this class matches; the cast below to the interface then reads the other entry
		// through its getters.
		if( object == null || !(object instanceof MobiBookTableOfContentsEntry)) {
			return false;
		}
		
		TableOfContentsEntry other = (TableOfContentsEntry)object;
		
		Position myPosition = this.getPosition();
		if( myPosition == null || !myPosition.equals(other.getPosition()) || (this.getLength() !=  other.getLength()) 
				|| (this.getLevel() !=  other.getLevel()) ) {
			return false;
		}
		if( this.getLocation() == null || !this.getLocation().equals(other.getLocation())) {
			return false;
		}
		if( this.getLabel() == null || !this.getLabel().equals(other.getLabel())) {
			return false;
		}
				
		return true;
	}

	@Override
	public int hashCode() {
		
		// Each field's hash is weighted by its own constant and summed in a long, and a null
		// position, location or label adds 0. The final remainder by Integer.MAX_VALUE brings the
		// sum into int range and keeps its sign.
		long myHash = 6781;
		
		Position myPosition = this.getPosition();
		if(myPosition != null) {
			myHash = myHash + (long)(4327 * myPosition.hashCode());
		}
		 myHash = myHash + 31 * this.getLength() + 223 * this.getLevel();
		 
		String location = this.getLocation();
		myHash += (location == null) ? 0 : 79 * location.hashCode();
		
		String label = this.getLabel();
		myHash += (label == null) ? 0 : 613 * label.hashCode();
		
		// Have to trim myHash down to an int
		return(int)(myHash % Integer.MAX_VALUE);
	}

}

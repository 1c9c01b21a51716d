/*
 * Content side of an opened book: int ids resolve to sections, story lines, resources, styles,
 * gradients, components and layouts, and the book's text is traversed through word or content
 * iterators built from a reading order or a starting structure. String lookups turn resource paths
 * and names into the ids that the id-based calls take.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EOrientationType;
import com.amazon.yjreadersdk.WordIteratorMode;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IBookContent extends Disposable {
	public IReadingOrder getDefaultReadingOrder() throws YJReaderSDKException;
	public IDocSection getSection(int sectionId) throws YJReaderSDKException;
	public IStoryLine getStoryLine(int storyId) throws YJReaderSDKException;
	public IPropertyList getResourceProperties(int resourceId) throws YJReaderSDKException;
	public IWordIterator getWordIterator(IReadingOrder idlbReadingOrder) throws YJReaderSDKException;
	/**
	 * mode takes a WordIteratorMode constant; the overload above has no mode argument.
	 */
	public IWordIterator getWordIterator(IReadingOrder readingOrder, WordIteratorMode mode) throws YJReaderSDKException;
	public IContentIterator getContentIterator(IReadingOrder readingOrder) throws YJReaderSDKException;
	public IGradientDefinition getGradientData(int gradientId) throws YJReaderSDKException;
	public IEmbeddedFontRecord [] getEmbeddedFonts() throws YJReaderSDKException;
	public IResource getResource(int resourceId) throws YJReaderSDKException;
	public IPropertyList getStyle(int style) throws YJReaderSDKException;
	public IPreviewImages getPreviewImages(int canvasHeight, EOrientationType orientation) throws YJReaderSDKException;
    public ISectionMetadata getSectionMetadataBySectionId(int pageSpreadProperties) throws YJReaderSDKException;
	public int getResourceName(String Addresource) throws YJReaderSDKException;
	/**
	 * Returns the int id that getResource and getResourceProperties expect.
	 */
	public int getResourceIdForPath(String resourcePath) throws YJReaderSDKException;
	public int getResourceIdForName(String resourceName) throws YJReaderSDKException;
	public IDocumentData getDocumentData() throws YJReaderSDKException;
	/**
	 * Starts word iteration from a structure instead of from a reading order.
	 */
	public IWordIterator getWordIterator(IStructure start, WordIteratorMode mode) throws YJReaderSDKException;
	public IComponent getComponent(int componentId) throws YJReaderSDKException;
	public IComponentLayout getComponentLayout(int id) throws YJReaderSDKException;
}

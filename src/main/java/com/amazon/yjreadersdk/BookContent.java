/*
 * Reads a book's content through native calls. Most getters create a fresh empty wrapper, such as
 * a reading order, section, story line, iterator, style list or resource, then pass it with the
 * lookup key to a private native method that returns void, and return that same wrapper. Each call
 * therefore hands back a new object. The iterator getters reject a null reading order or structure
 * before any native call, and the three name or path lookups return 0 for null input. dispose
 * frees the native content when handle is nonzero, and finalize calls it too.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookContent;
import com.amazon.yjreadersdk.interfaces.IComponent;
import com.amazon.yjreadersdk.interfaces.IComponentLayout;
import com.amazon.yjreadersdk.interfaces.IContentIterator;
import com.amazon.yjreadersdk.interfaces.IDocSection;
import com.amazon.yjreadersdk.interfaces.IDocumentData;
import com.amazon.yjreadersdk.interfaces.IEmbeddedFontRecord;
import com.amazon.yjreadersdk.interfaces.IGradientDefinition;
import com.amazon.yjreadersdk.interfaces.IPreviewImages;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IReadingOrder;
import com.amazon.yjreadersdk.interfaces.IResource;
import com.amazon.yjreadersdk.interfaces.ISectionMetadata;
import com.amazon.yjreadersdk.interfaces.IStoryLine;
import com.amazon.yjreadersdk.interfaces.IStructure;
import com.amazon.yjreadersdk.interfaces.IWordIterator;

public class BookContent implements IBookContent {
    /**
     * No Java code here assigns handle; dispose treats 0 as having no native content to free.
     */
    private volatile long handle = 0;

    /*Needs to be called explicitly by the Main App*/
    @SdkMember
    public synchronized void dispose() {
        // Only a nonzero handle reaches deleteBookContent, so an object whose handle was never set
        // skips the native delete.
        if (handle != 0){
            deleteBookContent();
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    @SdkMember
    @Override
    public IReadingOrder getDefaultReadingOrder() throws YJReaderSDKException {
        final ReadingOrder ro = new ReadingOrder();
        // getDefaultReadingOrder returns void natively; the caller's result is the ReadingOrder
        // passed in, never a separate object.
        getDefaultReadingOrder(ro);
        return ro;
    }

    public IDocSection getSection(int index) throws YJReaderSDKException {
        final DocSection ds = new DocSection();
        // Sections are looked up by position index, while the neighbouring getters take symbol
        // IDs; both cross into native code as plain ints.
        getSection(ds, index);
        return ds;
    }

    public IStoryLine getStoryLine(int symbolID) throws YJReaderSDKException {
        final StoryLine sl = new StoryLine();
        getStoryLine(sl, symbolID);
        return sl;
    }

    public IPropertyList getResourceProperties(int resourceSymbolID) throws YJReaderSDKException {
        final PropertyList prop = new PropertyList();
        getResourceProperties(prop, resourceSymbolID);
        return prop;
    }

    public IWordIterator getWordIterator (IReadingOrder readingOrder) throws YJReaderSDKException {
        // Checking here means the native getWordIterator never receives a null reading order; the
        // caller gets a NullPointerException instead.
        if (null == readingOrder) {
            throw new NullPointerException ("Reading order null in getWordIterator");
        }
        final WordIterator wi = new WordIterator();
        getWordIterator(wi, readingOrder);
        return wi;
    }

    public IWordIterator getWordIterator (IReadingOrder readingOrder, WordIteratorMode m) throws YJReaderSDKException {
        if (null == readingOrder) {
            throw new NullPointerException ("Reading order null in getWordIterator");
        }
        // The enum mode is turned into an int index first, because the native methods take the
        // mode only as an int.
        int mode = WordIteratorModeUtil.getIndexFromMode(m);
        final WordIterator wi = new WordIterator();
        getWordIteratorWithMode(wi, readingOrder, mode);
        return wi;
    }

    public IWordIterator getWordIterator(IStructure structure, WordIteratorMode m) throws YJReaderSDKException {
        if (null == structure) {
            throw new NullPointerException ("Structure null in getWordIterator");
        }
        int mode = WordIteratorModeUtil.getIndexFromMode(m);
        final WordIterator wi = new WordIterator();
        // Shares the mode conversion with the reading-order overload but calls a different native
        // method that walks a structure instead of a reading order.
        getWordIteratorForStructure(wi, structure, mode);
        return wi;
    }

    public IContentIterator getContentIterator (IReadingOrder readingOrder) throws YJReaderSDKException {
        if (null == readingOrder) {
            throw new NullPointerException ("Reading order null in getContentIterator");
        }
        final ContentIterator ci = new ContentIterator();
        // The native getContentIterator is declared with an IContentIterator parameter, so the
        // concrete ContentIterator is passed through that interface type.
        getContentIterator(ci, readingOrder);
        return ci;
    }

    public IGradientDefinition getGradientData(int symbolID) throws YJReaderSDKException {
        final GradientDefinition gd = new GradientDefinition();
        // Unlike its neighbours, the native getGradientData declares no YJReaderSDKException.
        getGradientData(gd, symbolID);
        return gd;
    }

    /**
     * Returns the native array directly, with no Java wrapper object created first.
     */
    @SdkMember
    public native IEmbeddedFontRecord[] getEmbeddedFonts() throws YJReaderSDKException;

    public IResource getResource(int symbolID) throws YJReaderSDKException {
        final Resource res = new Resource();
        getResource(res, symbolID);
        return res;
    }

    @SdkMember
    @Override
    public IPropertyList getStyle(int symbolID) throws YJReaderSDKException {
        final PropertyList style = new PropertyList();
        getStyle(style, symbolID);
        return style;
    }

    @SdkMember
    @Override
    public IPreviewImages getPreviewImages(int sectionID, EOrientationType displayOrientation) throws YJReaderSDKException {
        final PreviewImages pi = new PreviewImages();
        // The orientation enum is converted to its symbol ID, since the native getPreviewImages
        // takes the orientation as an int.
        getPreviewImages(pi, sectionID, EOrientationTypeUtil.getSymbolIDFromEOrientationType(displayOrientation));
        return pi;
    }

    @SdkMember
    @Override
    public ISectionMetadata getSectionMetadataBySectionId(int sectionID) throws YJReaderSDKException {
        final SectionMetadata sm = new SectionMetadata();
        getSectionMetadataBySectionId(sm, sectionID);
        return sm;
    }

    public IDocumentData getDocumentData() throws YJReaderSDKException{
        final DocumentData dd = new DocumentData();
        // The native method has a Native suffix here, so it does not overload the public
        // getDocumentData name.
        getDocumentDataNative(dd);
        return dd;
    }

    @Override
    public IComponent getComponent(int resourceSymbolID) throws YJReaderSDKException {
        final Component comp = new Component();
        getComponent(comp, resourceSymbolID);
        return comp;
    }

    @Override
    public IComponentLayout getComponentLayout(int layoutSymbolID) throws YJReaderSDKException {
        final ComponentLayout compLayout = new ComponentLayout();
        getComponentLayout(compLayout, layoutSymbolID);
        return compLayout;
    }

    /**
     * Because null maps to 0, a caller cannot tell a null extension from a native lookup that
     * itself returned 0.
     */
    public int getResourceName(final String extension) throws YJReaderSDKException{
        // Null input returns 0 without calling into native code
        if (null == extension) {
            return 0;
        }
        else {
            return getResourceNameNative(extension);
        }
    }

    /**
     * Same null-to-0 rule as getResourceName, applied to a resource path.
     */
    public int getResourceIdForPath(final String resourcePath) throws YJReaderSDKException{
        // Null input returns 0 without calling into native code
        if (null == resourcePath) {
            return 0;
        }
        else {
            return getResourceIdForPathNative(resourcePath);
        }
    }

    /**
     * Same null-to-0 rule, applied to a resource name.
     */
    public int getResourceIdForName(final String resourceName) throws YJReaderSDKException{
        // Null input returns 0 without calling into native code
        if (null == resourceName) {
            return 0;
        }
        else {
            return getResourceIdForNameNative(resourceName);
        }
    }

    /**
     * Each void native method takes the Java object it fills as its first argument; the public
     * getters depend on that to return a result.
     */
    private native void getDefaultReadingOrder(ReadingOrder ro) throws YJReaderSDKException;
    private native void getSection(DocSection ds, int index) throws YJReaderSDKException;
    private native void getStoryLine(StoryLine sl, int symbolID) throws YJReaderSDKException;
    private native void getResourceProperties(PropertyList prop, int resourceSymbolID) throws YJReaderSDKException;
    private native void deleteBookContent();
    private native void getWordIterator(WordIterator wi, IReadingOrder readingOrder) throws YJReaderSDKException;
    private native void getWordIteratorWithMode(WordIterator wi, IReadingOrder readingOrder, int mode) throws YJReaderSDKException;
    private native void getWordIteratorForStructure(WordIterator wi, IStructure structure, int mode) throws YJReaderSDKException;
    private native void getContentIterator (IContentIterator ci,  IReadingOrder readingOrder) throws YJReaderSDKException;
    private native void getGradientData(GradientDefinition gd, int symbolID);
    private native void getResource(Resource res, int symbolID) throws YJReaderSDKException;
    /**
     * The parameter is named itemID, but getStyle passes its symbolID argument into it.
     */
    private native void getStyle(PropertyList style, int itemID) throws YJReaderSDKException;
    private native void getSectionMetadataBySectionId(SectionMetadata sm, int sectionID) throws YJReaderSDKException;
    private native int getResourceNameNative(String resourceExtension) throws YJReaderSDKException;
    private native int getResourceIdForPathNative(String resourcePath) throws YJReaderSDKException;
    private native int getResourceIdForNameNative(String resourceName) throws YJReaderSDKException;
    private native void getDocumentDataNative(DocumentData dd) throws YJReaderSDKException;
    private native void getComponent(Component comp, int resourceSymbolID) throws YJReaderSDKException;
    private native void getComponentLayout(ComponentLayout compLayout, int layoutSymbolID) throws YJReaderSDKException;
    private native void getPreviewImages(PreviewImages pi, int sectionID, int orientation) throws YJReaderSDKException;

}

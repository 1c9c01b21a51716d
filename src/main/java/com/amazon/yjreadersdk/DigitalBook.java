/*
 * Wraps a native book object through handle and acts as the entry point to its parts. These
 * include content, symbol, string, property-list, list and time-stamp tables, navigation,
 * position, metadata, an object factory and a notifier. Most getters follow one pattern: build an
 * empty Java wrapper, pass it to a private native method that fills it, and return it. Enum
 * arguments become int indexes before crossing into native code, and categoryId, containerPath and
 * assetID are checked for null in Java first. Callers should dispose the book when done, and
 * finalize also calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookContent;
import com.amazon.yjreadersdk.interfaces.IBookNavigationInfo;
import com.amazon.yjreadersdk.interfaces.IBookNotifier;
import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.ICategorisedMetadata;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;
import com.amazon.yjreadersdk.interfaces.IListTable;
import com.amazon.yjreadersdk.interfaces.IMetadata;
import com.amazon.yjreadersdk.interfaces.IObjectFactory;
import com.amazon.yjreadersdk.interfaces.IPropertyListTable;
import com.amazon.yjreadersdk.interfaces.IStringTable;
import com.amazon.yjreadersdk.interfaces.ISymbolTable;
import com.amazon.yjreadersdk.interfaces.ITimeStampTable;

public class DigitalBook implements IDigitalBook {
	/** Pointer to the native object */
	volatile private long handle;

	/**
	 * Synchronized, so concurrent dispose calls, including one made from finalize, run the check
	 * and the delete one at a time.
	 */
	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteDigitalBook();
		}
	}

	/**
	 * Lets a book that was never disposed explicitly still reach deleteDigitalBook. When that
	 * happens depends on the garbage collector.
	 */
	@Override
	protected void finalize() {
		dispose();
	}

	/**
	 * Each call returns a new BookContent, so repeated calls do not share a wrapper.
	 */
	@Override
	public IBookContent getContent() throws YJReaderSDKException {
		BookContent c = new BookContent();
		getContent(c);
		return c;
	}

	@Override
	public ISymbolTable getSymbolTable() {
		SymbolTable s = new SymbolTable();
		getSymbolTable(s);
		return s;
	}

	@Override
	public IPropertyListTable getPropertyListTable()
			throws YJReaderSDKException {
		PropertyListTable p = new PropertyListTable();
		getPropertyListTable(p);
		return p;
	}

	@Override
	public IBookNavigationInfo getBookNavigationInfo()
			throws YJReaderSDKException {
		BookNavigationInfo n = new BookNavigationInfo();
		getBookNavigationInfo(n);
		return n;
	}

	@Override
	public IMetadata getMetadata() throws YJReaderSDKException {
		Metadata m = new Metadata();
		getMetadata(m);
		return m;
	}

	@Override
	public IBookPositionInfo getBookPositionInfo() throws YJReaderSDKException {
		BookPositionInfo b = new BookPositionInfo();
		getBookPositionInfo(b);
		return b;
	}

	/**
	 * Like the other getters, this returns a new ListTable on every call.
	 */
	public IListTable getListTable() throws YJReaderSDKException {
		ListTable lt = new ListTable();
		getListTable(lt);
		return lt;
	}

	@Override
	public IStringTable getStringTable() {
		StringTable st = new StringTable();
		getStringTable(st);
		return st;
	}

	/**
	 * Converts the enum to an int with EntityDependencyTypeUtil.getIndexFromType. It then calls
	 * the private native overload of the same name, which Java selects because its second
	 * parameter is an int.
	 */
	@Override
	public String[] getAssetIDsForEntity(int entityCoreID,
			EntityDependencyType getType) throws YJReaderSDKException {
		return getAssetIDsForEntity(entityCoreID,
				EntityDependencyTypeUtil.getIndexFromType(getType));
	}

	@Override
	public IObjectFactory getObjectFactory() throws YJReaderSDKException {
		ObjectFactory objectFactory = new ObjectFactory();
		getObjectFactory(objectFactory);
		return objectFactory;
	}

	/**
	 * Throws NullPointerException before any native call when categoryId is null. The public name
	 * spelled with z forwards to the native getCategorisedMetadata spelled with s.
	 */
	@Override
	public ICategorisedMetadata getCategorizedMetadata(String categoryId)
			throws YJReaderSDKException {
		if (categoryId == null)
			throw new NullPointerException("Metadata category null");
		CategorisedMetadata c = new CategorisedMetadata();
		getCategorisedMetadata(categoryId, c);
		return c;
	}

	public ITimeStampTable getTimeStampTable() throws YJReaderSDKException {
		TimeStampTable timeStampTable = new TimeStampTable();
		getTimeStampTable(timeStampTable);
		return timeStampTable;
	}

	public IBookNotifier getBookNotifier() throws YJReaderSDKException {
		BookNotifier notifier = new BookNotifier();
		getBookNotifier(notifier);
		return notifier;
	}

	/**
	 * Rejects a null path in Java, then delegates to attachContainerNative, which may throw
	 * YJReaderSDKException.
	 */
	@Override
	public void attachContainer(String containerPath)
			throws YJReaderSDKException {
		if (containerPath == null) {
			throw new NullPointerException("Container path null");
		}
		attachContainerNative(containerPath);
	}

	/**
	 * A null assetID throws NullPointerException; otherwise the answer comes straight from native
	 * code.
	 */
	@Override
	public boolean isAssetAttached(String assetID) {
		if (assetID == null) {
			throw new NullPointerException("Null assetID in isAssetAttached");
		}
		return isAssetAttachedNative(assetID);
	}

	/**
	 * Private native fillers, each receiving a freshly constructed wrapper from the matching
	 * public getter.
	 */
	private native void getContent(BookContent c) throws YJReaderSDKException;

	private native void getSymbolTable(SymbolTable s);

	private native void getPropertyListTable(PropertyListTable p)
			throws YJReaderSDKException;

	private native void getBookNavigationInfo(BookNavigationInfo n)
			throws YJReaderSDKException;

	private native void getMetadata(Metadata m) throws YJReaderSDKException;

	private native void getBookPositionInfo(BookPositionInfo b)
			throws YJReaderSDKException;

	private native void getListTable(ListTable listTable)
			throws YJReaderSDKException;

	private native void getStringTable(StringTable st);

	/**
	 * Takes the index produced by EntityDependencyTypeUtil rather than the enum itself.
	 */
	private native String[] getAssetIDsForEntity(int entityCoreID, int getType)
			throws YJReaderSDKException;

	/**
	 * Public native method that callers reach directly, with no Java wrapper in front of it.
	 */
	@Override
	public native String[] getAssetIdsForResourceByPath(String path)
			throws YJReaderSDKException;

	private native void getObjectFactory(IObjectFactory objectFactory)
			throws YJReaderSDKException;

	private native void getCategorisedMetadata(String categoryId,
			CategorisedMetadata c) throws YJReaderSDKException;

	@Override
	public native String getAssetIDForResourceContent(int resourceCoreId)
			throws YJReaderSDKException;

	private native void getTimeStampTable(TimeStampTable timeStampTable)
			throws YJReaderSDKException;

	private native void getBookNotifier(BookNotifier notifier)
			throws YJReaderSDKException;

	/**
	 * Called only from dispose, and only while handle is nonzero.
	 */
	private native void deleteDigitalBook();

	private native void attachContainerNative(String containerPath)
			throws YJReaderSDKException;

	private native boolean isAssetAttachedNative(String assetID);
}

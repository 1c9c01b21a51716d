/*
 * Opens digital books from a path, with or without an IBookSecurity; canOpenBook answers with a
 * boolean, while getBook signals failure by throwing YJReaderSDKException.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.utils.Metrics;

public interface IBookFactory extends Disposable {
	public abstract boolean canOpenBook(String bookPath);
	public abstract boolean canOpenBook(String bookPath, IBookSecurity security);
	public abstract IDigitalBook getBook(String bookPath) throws YJReaderSDKException;
	public abstract IDigitalBook getBook(String bookPath, IBookSecurity security) throws YJReaderSDKException;
	public abstract void initialize() throws YJReaderSDKException;
	public abstract void terminate() throws YJReaderSDKException;
	/**
	 * The only member that neither declares a checked exception nor opens a book.
	 */
	public Metrics getMemoryMetrics();
}

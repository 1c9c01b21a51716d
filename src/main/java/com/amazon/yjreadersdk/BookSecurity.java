/*
 * Holds native security state for opening protected books. The static block loads the native
 * library when the class initializes. setLockParameters flattens a string map into a two-column
 * array for native code, and attachVouchers passes each non-null voucher file's absolute path to
 * native code. getNativeInstance builds an instance and hands it to native getInstance.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookSecurity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BookSecurity implements IBookSecurity {
	static {
		// Loading here lets getNativeInstance reach native code even if BookFactory has not been
		// loaded.
		SDKLibrary.loadLibrary();
	}
	
	private volatile long handle = 0;
	
	/*Needs to be called explicitly by the Calling Application*/
	@Override
	@SdkMember
    public synchronized void dispose() {
    	deleteBookSecurity();
    }
	
	@SdkMember
	@Override
    public void setLockParameters(Map mmapSecurityParams) throws YJReaderSDKException {
		
		String mapKey;
        String mapVal;
        
        // One row per map entry, sized from keySet, whose size equals entrySet's size.
        String[][] arQOP = new String[mmapSecurityParams.keySet().size()][2];
        Iterator entities = mmapSecurityParams.entrySet().iterator();
        int qopidx = 0;
        
        while (entities.hasNext()) {
        	  Map.Entry entry = (Map.Entry) entities.next();
        	  mapKey = (String) entry.getKey();
        	  mapVal = (String) entry.getValue();
        	  
        	  arQOP[qopidx][0] = mapKey;
        	  // Each row holds a key and its value; for {"k1":"v1","k2":"v2"} the array becomes
        	  // rows of [key, value] in map iteration order. Non-String keys or values fail the
        	  // casts above.
        	  arQOP[qopidx][1] = mapVal;
        	  qopidx++;
        	  
        	}
        
            setLockParameters(arQOP);
    }
	
	@Override
	public void attachVouchers(List listVouchers) throws YJReaderSDKException {
		// The raw list is cast to List<File>, so a non-File element throws ClassCastException when
		// reached, after earlier vouchers were already attached.
		for (File dsnFoo : (List<File>) listVouchers){
            String voucherPath;
            // Null entries are skipped rather than stopping the loop.
            if (null != dsnFoo){
                voucherPath = dsnFoo.getAbsolutePath();
                attachVoucher(voucherPath);
            }
        }
	}
	
	@Override
	protected void finalize() {
		dispose();
	}

	public static IBookSecurity getNativeInstance() throws YJReaderSDKException {
		BookSecurity bookSec = new BookSecurity();
		// The new object passes itself to native getInstance, so the returned object is the one
		// native code received.
		bookSec.getInstance(bookSec);
		return bookSec;
	}
	
	/* Native methods */
	
	private native void setLockParameters(String[][] lockParams) throws YJReaderSDKException;
	
	private native void getInstance(BookSecurity bookSec) throws YJReaderSDKException;
	
	@Override
    public native void setAccountSecrets(String secrets) throws YJReaderSDKException;

	@Override
	public native String[] getSupportedVoucherVersions();

	@Override
	public native long getVersion() throws YJReaderSDKException;

	private native void attachVoucher(String voucher) throws YJReaderSDKException;
	
	private native void deleteBookSecurity();
}

/*
 * Creates the SDK's table and structure objects through native code. Each public create method
 * builds an empty Java wrapper, passes it to the private native method of the same name, and
 * returns that wrapper. The factory's own native resource is tracked by handle and released
 * through dispose, which finalize also calls.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IConditionsTable;
import com.amazon.yjreadersdk.interfaces.IListTable;
import com.amazon.yjreadersdk.interfaces.IObjectFactory;
import com.amazon.yjreadersdk.interfaces.IPropertyListTable;
import com.amazon.yjreadersdk.interfaces.IStringTable;
import com.amazon.yjreadersdk.interfaces.ITimeStampTable;

/**
 * Java Wrapper for C++ ObjectFactory
 */
public class ObjectFactory implements IObjectFactory {
    
	/**
	 * Zero means there is no native object to delete, and no Java code here assigns the field.
	 * Volatile makes a value written on one thread visible to the finalizer thread.
	 */
	private volatile long handle = 0;
	
 
    /**
     * Synchronized so that a dispose from application code and one from finalize on the same
     * object do not run the native delete at the same time.
     */
    public synchronized void dispose(){
       if(handle != 0){
           deleteObjectFactory();
       } 
    }
    
    protected void finalize(){
    	dispose();
    }
    
    private native void deleteObjectFactory();
    
    public Structure createStructure(){
    	Structure result = new Structure();
    	createStructure(result);
    	return result;
    }
    
    public IListTable createListTable(){
    	ListTable result = new ListTable();
    	createListTable(result);
    	return result;
    }
    
    public IConditionsTable createConditionsTable(){
    	ConditionsTable result = new ConditionsTable();
    	createConditionsTable(result);
    	return result;
    }
    
    public IPropertyListTable createPropertyListTable(){
    	PropertyListTable result = new PropertyListTable();
    	createPropertyListTable(result);
    	return result;
    }
    
    public ITimeStampTable createTimeStampTable(){
    	TimeStampTable result = new TimeStampTable();
    	createTimeStampTable(result);
    	return result;
    }
    
    public IStringTable createStringTable(){
    	StringTable result = new StringTable();
    	createStringTable(result);
    	return result;
    }
    
    private native void createStructure(Structure result);
    
    private native void createListTable(IListTable result);
    
    private native void createConditionsTable(IConditionsTable result);
    
    private native void createPropertyListTable(IPropertyListTable result);
    
    private native void createTimeStampTable(ITimeStampTable result);
    
    private native void createStringTable(IStringTable result); 
}

/*
 * Registers each observer constant at class load with an ordinal in declaration order, in an
 * ordinal list and a name map that values and both valueOf methods read.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Enum-like type with lookup by name and by ordinal
 * 
 */
public class ObserverType extends YJReaderSDKEnumBase{

	/**
	 * Relies on the static fields below being initialized first. They are, because the constants
	 * are declared after them; moving a constant above them would leave the collections null.
	 */
	protected ObserverType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal = sOrdinalCount++;
	}
	
	private static int sOrdinalCount = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap = new HashMap();
	
	public static ObserverType[] values(){
		return (ObserverType[]) sOrdinalVector.toArray(new ObserverType[0]);
	}
	
	/**
	 * With two constants, valueOf(1) gives kAllOperations and valueOf(2) throws with max 2.
	 */
	public static ObserverType valueOf(int ordinal) throws Exception{
		if(ordinal < sOrdinalVector.size()){
			return (ObserverType) sOrdinalVector.get(ordinal);
		}
		throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
	}
	
	public static ObserverType valueOf(String name) throws Exception{
		if(sNameMap.containsKey(name)){
			return (ObserverType) sNameMap.get(name);
		}
		throw new Exception("Name not " + name + "  found in enum  max: " + sOrdinalVector.size());
	}
	
public static final ObserverType kAttachContainer = new ObserverType("kAttachContainer");
public static final ObserverType kAllOperations = new ObserverType("kAllOperations");

}

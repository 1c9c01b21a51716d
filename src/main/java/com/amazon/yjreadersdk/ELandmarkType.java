/*
 * Defines the landmark kinds as an enum-like class. Sixteen constants register themselves, in
 * declaration order, in a static list indexed by ordinal and a static map keyed by name while the
 * class initializes. values() copies the list into a new array, valueOf(int) indexes it and
 * valueOf(String) searches the map, so kLandmarkType_Unknown has ordinal 0 and kLandmarkType_TOC
 * has ordinal 15.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ELandmarkType extends YJReaderSDKEnumBase {
	/**
	 * Appends this constant at index sOrdinalCount, which equals the list size, then advances the
	 * count so that the next constant gets the next ordinal.
	 */
	protected ELandmarkType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	/**
	 * Must stay above the constant declarations. Static fields initialize from top to bottom, and
	 * a constant built before the list exists would fail in its constructor.
	 */
	private static int sOrdinalCount    = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap        = new HashMap();
    
    /**
     * Builds the array element by element, so each call returns a new 16-entry array that callers
     * can change without altering the registry.
     */
    public static final ELandmarkType[] values() {
        ELandmarkType[] enumConstants = new ELandmarkType[sOrdinalVector.size()];
        for(int i=0; i<sOrdinalVector.size(); i++) {
            enumConstants[i] = (ELandmarkType)sOrdinalVector.get(i);
        }
        return enumConstants;
    }
    
    public static final ELandmarkType valueOf(int ordinal) throws Exception {
        if(ordinal < sOrdinalVector.size())
            return (ELandmarkType)sOrdinalVector.get(ordinal);
        else
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
    }
    
    /**
     * Looks up the exact name. A duplicate name would have replaced the earlier map entry, and an
     * unknown or null name throws.
     */
    public static final ELandmarkType valueOf(String s) throws Exception {
        if(sNameMap.containsKey(s))
            return (ELandmarkType)sNameMap.get(s);
        else
            throw new Exception("Name not " + s + "  found in enum " + " max: " + sOrdinalVector.size());
    }
    
    public static final ELandmarkType kLandmarkType_Unknown = new ELandmarkType("kLandmarkType_Unknown");
    public static final ELandmarkType kLandmarkType_SRL = new ELandmarkType("kLandmarkType_SRL");
    public static final ELandmarkType kLandmarkType_CoverPage = new ELandmarkType("kLandmarkType_CoverPage");
    public static final ELandmarkType kLandmarkType_TitlePage = new ELandmarkType("kLandmarkType_TitlePage");
    public static final ELandmarkType kLandmarkType_Acknowledgements = new ELandmarkType("kLandmarkType_Acknowledgements");
    public static final ELandmarkType kLandmarkType_Preface = new ELandmarkType("kLandmarkType_Preface");
    public static final ELandmarkType kLandmarkType_LOI = new ELandmarkType("kLandmarkType_LOI");
    public static final ELandmarkType kLandmarkType_LOT = new ELandmarkType("kLandmarkType_LOT");
    public static final ELandmarkType kLandmarkType_Bibliography = new ELandmarkType("kLandmarkType_Bibliography");
    public static final ELandmarkType kLandmarkType_Index = new ELandmarkType("kLandmarkType_Index");
    public static final ELandmarkType kLandmarkType_Glossary = new ELandmarkType("kLandmarkType_Glossary");
    public static final ELandmarkType kLandmarkType_Frontmatter = new ELandmarkType("kLandmarkType_Frontmatter");
    public static final ELandmarkType kLandmarkType_Bodymatter = new ELandmarkType("kLandmarkType_Bodymatter");
    public static final ELandmarkType kLandmarkType_Backmatter = new ELandmarkType("kLandmarkType_Backmatter");
    public static final ELandmarkType kLandmarkType_ERL = new ELandmarkType("kLandmarkType_ERL");
    public static final ELandmarkType kLandmarkType_TOC = new ELandmarkType("kLandmarkType_TOC");
}

package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.lang.CharRangeSet;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.ResourceLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class UnicodeScript
{

    private String scriptName;

    private CharRangeSet inversionList;

    /**
     * Maximum code point value for Unicode (inclusive value).
     */
    public static final int MAX_CODE_POINT = 0x10ffff;

    private static final Logger logger =
        Logger.getInstance("UnicodeScript");

    /**
     * Filled once at class load from the resource bundle's script names, in bundle order.
     * getScriptForCodePoint relies on this order when choosing the first match.
     */
    static final List SCRIPT_NAMES;

    static
    {
        final String[] scriptNames; 

        scriptNames = (String[])
            ResourceBundle.getBundle(
                "com.amazon.ebook.util.resources." + "UnicodeScriptData")
            .getObject(
                "script.names");

        SCRIPT_NAMES = new ArrayList();

        for (int i = 0; i < scriptNames.length; i++)
        {
            SCRIPT_NAMES.add(scriptNames[i]);
        }
    }

    protected static CharRangeSet loadInversionList(String scriptName)
    {

        try
        {
            // Names are normalized before lookup, so "latin" and "LATIN" both find the "Latin"
            // entry.
            scriptName = normalizeScriptName(scriptName);
            if (SCRIPT_NAMES.contains(scriptName))
            {
                String list =
                    ResourceBundle.getBundle(
                        "com.amazon.ebook.util.resources." + "UnicodeScriptData")
                    .getString(
                        scriptName);

                return CharRangeSet.parse(list);
            }
        }
        catch (ParseException e)
        {
            logger.errorWithCause(
                "init: can't parse inversion list", e);

        }
        catch (MissingResourceException e)
        {
            logger.errorWithCause(
                "init: no script data", e);
        }

        // Returns null for unknown scripts or bad data. Most callers in this class dereference the
        // result directly, so they throw NullPointerException in that case.
        return null;
    }

    /**
     * Gets the names of the Unicode scripts.
     * @return an array containing the names of the available Unicode scripts,
     * empty if no scripts are available.
     */
    public static String[] getScriptNames()
    {
        String[] names = new String[SCRIPT_NAMES.size()];

        SCRIPT_NAMES.toArray(names);

        return names;
    }

    /**
     * Counts the code points of a Unicode script.
     * @param subRange name of the script
     * @param assigned if <code>true</code>, the stored count of assigned code
     * points is returned; otherwise the size of the script's inversion list.
     * @return the number of code points.
     */
    public static int countAssignedInScript(String subRange, boolean assigned)
    {
        if (assigned)
        {
            Integer count = (Integer)
                ResourceBundle.getBundle(
                    "com.amazon.ebook.util.resources." + "UnicodeScriptData")
                .getObject(
                    subRange + ".assigned");

            // Throws NullPointerException if the "<name>.assigned" entry holds null, or
            // MissingResourceException if it is absent. Unlike loadInversionList, the name is not
            // normalized first.
            return count.intValue();
        }
        else
        {
            return loadInversionList(subRange).size();
        }
    }

    /**
     * Obtains the Unicode script for a given <code>codePoint</code>.
     * @param codePoint the input code point.
     * @return a String with the name of the given <code>codePoint</code>
     * or <code>null</code> if <code>codePoint</code> is not assigned to 
     * any Unicode script or is a reserved code point.
     */
    public static String getScriptForCodePoint(int codePoint)
    {
        if(codePoint < 0x0 || codePoint > MAX_CODE_POINT)
        {
            throw new IllegalArgumentException();
        }

        String[] scripts = getScriptNames();

        // load inversion lists
        String script = null;
        // Each call reloads and reparses every script's list; the first script containing the code
        // point wins.
        for (int i = 0; i < scripts.length; i++)
        {
            CharRangeSet list =
                loadInversionList(scripts[i]);
            if (list.contains(codePoint))
            {
                script = scripts[i];
                break;
            }
        }

        return script;
    }

    /**
     * Tests if a code point is assigned to a specific character in a Unicode script.
     * <p>Please note that reserved code points always return <code>false</code>, since no character 
     * is assigned to them in any script. 
     * @param codePoint the value of the code point as an integer.
     * @param scriptName the name of the Unicode script.
     * @return <code>true</code> if the <code>codePoint</code> is assigned in the designed Unicode
     * <code>script</code> or <code>false</code> otherwise.
     */
    public static boolean isCodePointInScript(int codePoint, String scriptName)
    {
        if(codePoint < 0x0 || scriptName == null || scriptName.length() == 0)
        {
            throw new IllegalArgumentException();
        }

        if (codePoint > MAX_CODE_POINT)
        {
            throw new IllegalArgumentException();
        }

        // load inversion lists
        CharRangeSet list =
            loadInversionList(scriptName);

        return (list != null && list.contains(codePoint));
    }

    /**
     * Builds a range collection for a Unicode script.
     * 
     * @param scriptName the name of the Unicode script.
     */
    public UnicodeScript(String scriptName)
    {

        if (scriptName == null
            || scriptName.length() == 0)
        {
            throw new IllegalArgumentException();
        }

        this.scriptName = normalizeScriptName(scriptName);

        // load inversion lists
        inversionList = loadInversionList(this.scriptName);
    }

    /**
     * Shortcut method to get the total number of assigned code points in this
     * Unicode script.
     * 
     * @return number of code points assigned or unassigned.
     * @see #countAssignedInScript(String, boolean)
     */
    public int getAssignedCount(boolean assigned)
    {

        return countAssignedInScript(this.scriptName, assigned);

    }

    /**
     * Get the first code point in this script.
     * @param assigned if set to <code>true</code> only characters
     * that can be printed are considered. That is, neither 
     * reserved/unassigned, control nor empty code points are taken into account.
     * Empty or control code points are not considered even on scripts where 
     * they are naturally assigned.
     */
    public int firstCodePoint(boolean assigned)
    {

        int codePoint = inversionList.first();

        // -1 is the end-of-set marker used by CharRangeSet's first and next.
        while (codePoint != -1)
        {

            if (!assigned || isPrintableCodePoint(codePoint))
            {
                return codePoint;
            }

            codePoint = inversionList.next(codePoint);
        }

        return -1;
    }

    /**
     * Get next code point after the specified <code>after</code> 
     * code point.
     * @param after the code point from which to continue.
     * @param assigned if set to <code>true</code> only characters
     * that can be printed are considered. That is, neither 
     * reserved/unassigned, control nor empty code points are taken into account.
     * Empty or control code points are not considered even on scripts where 
     * they are naturally assigned.
     */
    public int nextCodePoint(int after, boolean assigned)
    {

        // A negative value for after restarts at the first code point, which lets callers begin
        // iteration with -1.
        int codePoint =
            (after < 0
                ? inversionList.first()
                : inversionList.next(after));

        while (codePoint != -1)
        {

            if (!assigned || isPrintableCodePoint(codePoint))
            {
                return codePoint;
            }

            codePoint = inversionList.next(codePoint);
        }

        return -1;
    }

    public String getName()
    {

        return scriptName;
    }

    /**
     * Obtains an iterator over the code points in this Unicode script.
     * @return an Iterator for code points of <code>java.lang.Integer</code>.
     */
    public Iterator iterator()
    {

        Set codePoints = collectCodePoints();

        return codePoints.iterator();
    }

    private Set collectCodePoints()
    {

        SortedSet codePoints = new TreeSet();

        // next(-1) is used to get the first element, the same convention as in nextCodePoint.
        int codePoint = inversionList.next(-1);
        while (codePoint != -1)
        {

            codePoints.add(new Integer(codePoint));

            codePoint = inversionList.next(codePoint);
        }

        return codePoints;
    }

    public CharRangeSet get()
    {

        return inversionList;
    }

    public String getDisplayName()
    {

        return this.getLocalizedName(Locale.getDefault());
    }

    public String getLocalizedName(Locale locale)
    {

        if (scriptName == null || scriptName.length() == 0)
        {
            return "";
        }

        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        String label;

        ResourceBundle bundle =
            ResourceLoader.getBundle(
                "com.amazon.ebook.util.resources.ScriptNames",
                locale);

        try
        {
            label = bundle.getString(scriptName);
        }
        catch (MissingResourceException e)
        {
            label = normalizeScriptName(scriptName);
        }

        return label;
    }

    /**
     * Normalizes a Unicode script name to the capitalization used in formatting
     * and internationalization.
     *
     * @param scriptName a Unicode script name, in another case, e.g. lowercase 
     * like in files.
     * @return a normalized version of the script name.
     */
    private static String normalizeScriptName(String scriptName)
    {

        if (scriptName == null || scriptName.length() == 0)
        {
            return "";
        }

        StringBuffer sb = new StringBuffer(scriptName.toLowerCase(Locale.US));

        // Throws StringIndexOutOfBoundsException only for an empty string, which is excluded
        // above.
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));

        int i = sb.indexOf("_");
        while (i >= 0)
        {
            // Capitalizes the letter after each underscore, e.g. "old_italic" becomes
            // "Old_Italic". A trailing underscore would index past the end and throw.
            sb.setCharAt(i + 1, Character.toUpperCase(sb.charAt(i + 1)));
            i = sb.indexOf("_", i + 1);
        }

        return sb.toString();
    }

    /**
     * Determines whether the specified character is a Unicode printable 
     * code point.
     * @param codePoint the code point to test for being printable.
     * @return true if the specified character is a Unicode printable
     * code point; false otherwise.
     * 
     */
    public static boolean isPrintableCodePoint(int codePoint)
    {
        // Only BMP code points (up to 0xFFFF) can be printable here, because the char casts would
        // otherwise truncate supplementary code points.
        return ((codePoint <= 0xffff) && codePoint >= 0
            && !Character.isISOControl((char)codePoint)
            && !Character.isWhitespace((char)codePoint)
            && Character.isDefined((char)codePoint));
    }

}

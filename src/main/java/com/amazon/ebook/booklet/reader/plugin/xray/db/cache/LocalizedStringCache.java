/*
 * Loads localized strings for the default locale fallback chain from a sidecar database and serves
 * them by integer id. The first call to get or findString runs one query for all locales in the
 * chain. It then fills a map so that, for each id, the text of the most preferred locale wins. get
 * throws when an id has no text, while findString returns null instead.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.cache;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.LocalizationUtil;
import com.amazon.kindle.database.ResultSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalizedStringCache
{

    public static final int LOCALIZED_ID_1000 = 1000;
    public static final int LOCALIZED_ID_1001 = 1001;

    private final SidecarDatabaseAdapter adapter;
    /**
     * Null until loadStrings runs; afterwards it holds the winning text for each id.
     */
    private Map strings;

    public LocalizedStringCache(SidecarDatabaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * Throws IllegalArgumentException, rather than returning null, when no locale in the chain has
     * text for the id.
     */
    public synchronized String get(int id)
    {
        if (strings == null)
        {
            loadStrings();
        }
        String string = (String) strings.get(new Integer(id));
        if (string == null)
        {
            throw new IllegalArgumentException(
                    "No value for localized string [id=" + id + "]");
        }
        return string;
    }

    public synchronized String findString(int id)
    {
        if (strings == null)
        {
            loadStrings();
        }
        return (String) strings.get(new Integer(id));
    }

    private void loadStrings()
    {
        // Index 0 of this chain is the most preferred locale, because the loop below applies it
        // last.
        List locales = LocalizationUtil.getInstance().getDefaultFallbackChain();
        // whereIn is given the number of locales, and the locales are passed as arguments in the
        // same order.
        QueryBuilder query = new QueryBuilder()
                .selectColumns(new Selectable[]{DB.stringTable.id, DB.stringTable.text, DB.stringTable.locale})
                .from(DB.stringTable)
                .whereIn(DB.stringTable.locale, locales.size());
        ResultSet it = query.executeWithArgs(adapter,
                ((String[]) locales.toArray(new String[locales.size()])));
        try
        {
            strings = new HashMap(it.getLength());
            // walk the fallback chain from last to first so preferred locales overwrite earlier ones
            for (int i = locales.size() - 1; i >= 0; i--)
            {
                String locale = (String) locales.get(i);
                // The whole result set is scanned once per locale. Example: with the chain [fr_CA,
                // fr, en] and id 5 present in fr and en, the en pass stores id 5, the fr pass
                // replaces it, and fr_CA has none, so the fr text stays.
                if (it.moveToPosition(0))
                {
                    do
                    {
                        if (locale.equals(query.readString(it, DB.stringTable.locale)))
                        {
                            strings.put(
                                    new Integer(query.readInt(it, DB.stringTable.id)),
                                    query.readString(it, DB.stringTable.text));
                        }
                    } while (it.next());
                }
            }
        }
        finally
        {
            // Closed even if a read throws, which leaves strings partly filled.
            it.close();
        }
    }
}

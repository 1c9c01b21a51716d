// Stand-in for the old platform's sun.misc.WeakCache: a cache whose entries go when the garbage collector needs their values.
package sun.misc;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps values by key while memory allows; a value the collector took reads back as null.
 */
public class WeakCache {

    private final Map map = new HashMap();

    public synchronized Object get(Object key) {
        SoftReference ref = (SoftReference) map.get(key);
        Object value = ref == null ? null : ref.get();
        if (ref != null && value == null) {
            map.remove(key);
        }
        return value;
    }

    public synchronized Object put(Object key, Object value) {
        SoftReference old = (SoftReference) map.put(key, new SoftReference(value));
        return old == null ? null : old.get();
    }

    /** @return the number of entries whose values are still held */
    public synchronized int size() {
        for (Iterator it = map.values().iterator(); it.hasNext();) {
            if (((SoftReference) it.next()).get() == null) {
                it.remove();
            }
        }
        return map.size();
    }

    public synchronized void clear() {
        map.clear();
    }
}

// Stand-in for the device's content catalog: builds query conditions on entry properties.
package com.amazon.kindle.content.catalog;

import java.util.Arrays;

public class PredicateFactory {

    private static Object value(CatalogEntry e, String name) {
        return e == null ? null : e.getProperty(name);
    }

    /** Entries every condition matches (the conditions are tried in order). */
    public static class And implements Predicate {
        final Predicate[] all;

        And(Predicate[] all) {
            this.all = all;
        }

        public boolean matches(CatalogEntry e) {
            for (int i = 0; i < all.length; i++) {
                if (all[i] != null && !all[i].matches(e)) return false;
            }
            return true;
        }
    }

    public static Predicate and(final Predicate[] all) {
        return new And(all);
    }

    /** The full-text search in the condition (itself or one of the conditions it joins with and), or null. */
    static TextSearch textSearchOf(Predicate p) {
        if (p instanceof TextSearch) {
            return (TextSearch) p;
        }
        if (p instanceof And) {
            for (int i = 0; i < ((And) p).all.length; i++) {
                TextSearch t = textSearchOf(((And) p).all[i]);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
    public static Predicate a(Predicate[] all) { return and(all); }

    public static Predicate or(final Predicate[] any) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) {
                for (int i = 0; i < any.length; i++) {
                    if (any[i] != null && any[i].matches(e)) return true;
                }
                return false;
            }
        };
    }

    public static Predicate not(final Predicate p) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) { return !p.matches(e); }
        };
    }

    public static Predicate equalTo(final String name, final Object expected) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) {
                Object v = value(e, name);
                return v == null ? expected == null : v.equals(expected);
            }
        };
    }
    public static Predicate equalsPredicate(String name, String value) { return equalTo(name, value); }
    public static Predicate propertyEquals(String name, String value) { return equalTo(name, value); }
    public static Predicate intEqualTo(String name, int value) { return equalTo(name, new Integer(value)); }
    public static Predicate equal(String name, int value) { return intEqualTo(name, value); }

    public static Predicate isIn(final String name, final String[] values) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) {
                return Arrays.asList(values).contains(value(e, name));
            }
        };
    }
    public static Predicate in(String name, String[] values) { return isIn(name, values); }
    public static Predicate f(String name, String[] values) { return isIn(name, values); }
    public static Predicate inDelimitedList(final String name, final String value) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) {
                Object v = value(e, name);
                return v != null && Arrays.asList(String.valueOf(v).split(",")).contains(value);
            }
        };
    }

    public static Predicate isTrue(String name) { return equalTo(name, Boolean.TRUE); }
    public static Predicate propertyTrue(String name) { return isTrue(name); }
    public static Predicate isFalse(String name) { return not(isTrue(name)); }

    public static Predicate isNotNull(final String name) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) { return value(e, name) != null; }
        };
    }
    public static Predicate propertyExists(String name) { return isNotNull(name); }

    public static Predicate propertyMatches(final String name, final String regex) {
        return new Predicate() {
            public boolean matches(CatalogEntry e) {
                Object v = value(e, name);
                return v != null && String.valueOf(v).matches(regex);
            }
        };
    }

    /** Entries whose book holds the search terms, searched in the full-text index of the given name. */
    public static Predicate textSearch(final String terms, final String name) {
        return new TextSearch(terms, name);
    }
    /** The property equals one of the values. */
    public static Predicate equalsAny(String name, String[] values) { return isIn(name, values); }
}

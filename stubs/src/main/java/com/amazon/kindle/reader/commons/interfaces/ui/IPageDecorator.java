// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

public interface IPageDecorator<T0,T1,T2> {
    java.util.Comparator ORDER_COMPARATOR = new java.util.Comparator() {
        public int compare(Object a, Object b) { return 0; }
    };
}

/*
 * Declares a configuration that loads items and keeps integer priorities, added in bulk or
 * cleared.
 */
package com.amazon.ebook.kindlecuratorservice.interfaces;

import java.util.List;
import java.util.Set;

public interface KindleCuratorConfiguration {

    public void loadItems();

    public Set<Integer> getAddPriorities();

    public void addAllAdPriority(List<Integer> newPriorities);

    public void clearAll();
}

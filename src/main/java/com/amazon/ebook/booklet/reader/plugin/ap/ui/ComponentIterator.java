/*
 * Walks a component and all its descendants depth first, starting with the component itself, using
 * an explicit stack instead of recursion. hasNext pops the next entry and pushes its children only
 * when nothing is pending, so repeated hasNext calls do not advance.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public class ComponentIterator implements Iterator
{
    private Stack stack;
    private Object current = null;

    public ComponentIterator(Component component)
    {
        stack = new Stack();
        stack.push(component);
    }

    public boolean hasNext()
    {
        if (current == null && stack.size() > 0) {
            current = stack.pop();
            if (current instanceof Container) {
                Component[] children = ((Container)current).getComponents();
                for (int i = 0; i < children.length; i++) {
                    // Children are pushed in order and so come out last first: a panel holding A
                    // then B yields the panel, then B and B's subtree, then A.
                    stack.push(children[i]);
                }
            }
        }
        return current != null;
    }

    public Object next()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        Object next = current;
        current = null;
        return next;
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}

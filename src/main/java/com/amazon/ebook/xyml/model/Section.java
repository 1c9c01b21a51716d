package com.amazon.ebook.xyml.model;

import java.util.Iterator;
import java.util.Stack;

/**
 * A label and size with a stack of child sections, opened by push and closed by pop.
 */
public class Section
{
    /* -----                                                          ----- *\
     * -----                 I N S T A N C E   D A T A                ----- *
    \* -----                                                          ----- */

    /** The label of this node. */
    private String label;

    /** The size associated with this node. */
    private int size;

    /** The child sections contained in this node. */
    private Stack children;

    /* -----                                                          ----- *\
     * -----                    C O N S T R U C T O R S               ----- *
    \* -----                                                          ----- */

    public Section(String label, int size)
    {
        this.label = label;
        this.size = size;
        this.children = new Stack();
    }

    /* -----                                                          ----- *\
     * -----                  P U B L I C   A P I                     ----- *
    \* -----                                                          ----- */

    /**
     * Returns the first non-zero size among the child sections, or this
     * section's own size if there is none.
     */
    public int getSize()
    {
        // Children are visited from the bottom of the stack, searching each subtree first. Child
        // sizes 0, 12, 7 give 12.
        for (Iterator it = children.iterator(); it.hasNext();)
        {
            int s = ((Section) it.next()).getSize();

            if (s != 0)
                return s;
        }

        return size;
    }

    /**
     * Pushes a new section.
     *
     * @param label the label of the section
     * @param size the size associated with this section
     *
     */
    public void push(String label, int size)
    {
        children.push(new Section(label, size));
    }

    public void pop()
    {
        // Popping with no children is ignored instead of throwing EmptyStackException.
        if (!children.isEmpty())
            children.pop();
    }

    public String getPath()
    {
        StringBuffer sb = new StringBuffer();
        // The separator stays empty until something is written, so label "a" with children "b" and
        // "c" gives "a;b;c".
        String semi = "";

        if (label != null)
        {
            sb.append(label);
            semi = ";";
        }

        for (Iterator it = children.iterator(); it.hasNext();)
        {
            String p = ((Section) it.next()).getPath();

            if (p != null)
            {
                sb.append(semi).append(p);
                semi = ";";
            }
        }

        return sb.toString();
    }
}

/*
 * Builds a LabelBase choice list whose entries are drawn by a new ChoiceRenderer. The shortest
 * constructor delegates with alignment 0, and one variant also passes per-choice enabled flags.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Owner;

public class OptionList extends LabelBase
{

    public OptionList(String label, String choices[], int selection, int alignment, Owner owner)
    {
        super(label, choices, selection, alignment, owner);
        setChoiceRenderer(new ChoiceRenderer());
    }

    public OptionList(String label, String choices[], boolean enabled[], int selection, int alignment, Owner owner)
    {
        super(label, choices, enabled, selection, alignment, owner);
        setChoiceRenderer(new ChoiceRenderer());
    }

    public OptionList(String label, String choices[], int selection, Owner owner)
    {
        this(label, choices, selection, 0, owner);
    }
}

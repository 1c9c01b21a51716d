/*
 * Groups entities into alphabetical sections labelled by the upper-cased first character of each
 * label. It sorts a copy with Entity.labelComparator, then starts a new group whenever that
 * character changes.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader.group;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ByLabelEntityGrouper
  implements Grouper
{
  @Override
  public List group(List entities)
  {
    List result = new ArrayList();
    if ((entities == null) || (entities.isEmpty()))
    {
      return result;
    }

    // The sort works on a copy, so the caller's list keeps its order.
    List copy = new ArrayList(entities);
    Collections.sort(copy, Entity.labelComparator);

    // Entities are grouped by the upper-cased first letter of their label
    char currentGroupLabel = Character.toUpperCase(((Entity)copy.get(0)).label.charAt(0));
    List current = new ArrayList();
    for (int i = 0; i < copy.size(); i++)
    {
      Entity entity = (Entity)copy.get(i);
      char entityGroupLabel = Character.toUpperCase(entity.label.charAt(0));

      // A new group begins on any change of character, so if the collator order puts the same
      // letter in two separate runs, that letter gets two groups.
      if (currentGroupLabel != entityGroupLabel)
      {
        result.add(new LabeledGroup(String.valueOf(currentGroupLabel), current));
        current = new ArrayList();
        currentGroupLabel = entityGroupLabel;
      }

      current.add(entity);
    }

    // The input was non-empty, so at least the final group is always added here.
    if (!current.isEmpty())
    {
      result.add(new LabeledGroup(String.valueOf(currentGroupLabel), current));
    }

    return result;
  }
}

/*
 * Builds a DisplayableExcerpt from an Excerpt. It gathers the excerpt text, the texts of database
 * occurrences within the excerpt's range, and the entities named in entityIds minus one excluded
 * id. It adds an optional image, the table-of-contents section label, and page and location labels
 * for the given Context. The occurrence query is built once in the static block and shared by
 * every instance. The entity query is built on each call because its IN list size depends on the
 * excerpt. Every cursor is closed in a finally block.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DatabaseStringUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.EntityUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class DisplayableExcerptFactory
{
  /**
   * Bound at execution time to the start and end of the excerpt, in that order; the rows come back
   * ordered by start.
   */
  private static final QueryBuilder occurrenceQuery;
  private final SidecarDatabaseAdapter databaseAdapter;
  /**
   * The entity the excerpts are being shown for, left out of each excerpt's related entities.
   */
  private final int excludedEntityId;
  private final Context context;

  static
  {
    occurrenceQuery = new QueryBuilder().select(new Selectable[] { DB.occurrenceTable.start, DB.occurrenceTable.length }).from(DB.occurrenceTable).whereBetween(DB.occurrenceTable.start).orderBy(DB.occurrenceTable.start);
  }

  public DisplayableExcerptFactory(SidecarDatabaseAdapter databaseAdapter, int excludedEntityId, Context context)
  {
    this.databaseAdapter = databaseAdapter;
    this.excludedEntityId = excludedEntityId;
    this.context = context;
  }

  public DisplayableExcerpt create(Excerpt excerpt)
  {
    int start = excerpt.start;

    // The end is exclusive of nothing in particular; it is just start plus length. For example,
    // start 500 and length 120 give a text span of 500 to 620.
    int end = start + excerpt.length;
    String text = Xray.sdkUtil.getText(start, end);

    // Texts of the occurrences that fall inside the excerpt
    List occurrences = new ArrayList();
    // When StringUtils.pU(text) is true, no query runs and occurrences stays an empty list rather
    // than null.
    if (!StringUtils.pU(text))
    {
      ResultSet cursor = occurrenceQuery.executeQuery4(this.databaseAdapter, new String[] { Integer.toString(start), Integer.toString(end) });
      try
      {
        // The do-while reads the row that nx(0) positioned on before calling next().
        if (cursor.nx(0))
        {
          do
          {
            int occurrenceStart = occurrenceQuery.readInt(cursor, DB.occurrenceTable.start);

            // Each occurrence's end is computed the same way as the excerpt's: start plus length.
            int occurrenceEnd = occurrenceStart + occurrenceQuery.readInt(cursor, DB.occurrenceTable.length);

            occurrences.add(Xray.sdkUtil.getText(occurrenceStart, occurrenceEnd));
          }
          while (cursor.next());
        }
      }
      finally
      {
        cursor.close();
      }
    }

    String[] relatedEntityIds = DatabaseStringUtil.splitCsv(excerpt.entityIds);
    // This stays null when the excerpt lists no entity ids, unlike occurrences, which is always a
    // list.
    List relatedEntities = null;
    if (relatedEntityIds.length != 0)
    {
      QueryBuilder relatedEntityQueryBuilder = new QueryBuilder().select(new Selectable[] { DB.entityTable.id, DB.entityTable.label, DB.entityTable.labelId }).from(DB.entityTable).whereIn(DB.entityTable.id, relatedEntityIds.length);

      ResultSet cursor = relatedEntityQueryBuilder.executeQuery4(this.databaseAdapter, relatedEntityIds);
      try
      {
        // Results are keyed by Integer id so they can be put back into the excerpt's own id order
        // below.
        Map relatedEntityMap = new HashMap(cursor.getLength());
        if (cursor.getLength() > 0)
        {
          do
          {
            int entityId = relatedEntityQueryBuilder.readInt(cursor, DB.entityTable.id);

            // Skip entries without an id and the entity the excerpts are shown for
            if (entityId != 0 && entityId != this.excludedEntityId)
            {
              // Related entities carry only an id and a name, with null type and description and a
              // count of 0.
              relatedEntityMap.put(new Integer(entityId), new Entity(entityId, EntityUtil.readEntityName(this.databaseAdapter, relatedEntityQueryBuilder, cursor), null, null, 0));
            }
          }while (cursor.next());
        }

        // Keep the order in which the excerpt lists its entities
        relatedEntities = new ArrayList(relatedEntityMap.size());
        for (int i = 0; i < relatedEntityIds.length; i++)
        {
          // Ids that were excluded or not found are dropped. An id listed twice adds the same
          // entity twice. The Integer(String) constructor throws NumberFormatException for a
          // non-numeric id.
          Entity relatedEntity = (Entity)relatedEntityMap.get(new Integer(relatedEntityIds[i]));
          if (relatedEntity != null)
          {
            relatedEntities.add(relatedEntity);
          }
        }
      }
      finally
      {
        cursor.close();
      }
    }

    ImageIcon icon = null;
    if (!StringUtils.pU(excerpt.imageId))
    {
      icon = Xray.sdkUtil.loadImage(excerpt.imageId);
    }

    // Stays empty unless the book has a table of contents (vk) and an entry exists at the excerpt start.
    String sectionLabel = "";
    Book book = Xray.readerSdk.getCurrentBook();
    if (book.hasTableOfContents())
    {
      Position position = Xray.sdkUtil.toPosition(excerpt.start);
      TableOfContentsEntry entry = book.getTableOfContents().getTOCFromPosition(position);
      sectionLabel = entry == null ? "" : entry.getLabel();
    }

    // The same pU test on imageId that decided whether an icon was loaded is passed here.
    String pageLabel2 = Xray.sdkUtil.getPageLabel(excerpt.goTo, StringUtils.pU(excerpt.imageId), this.context);

    // Both the page and location labels use goTo, while the section label above uses start.
    String locationLabel = Xray.sdkUtil.getLocationLabel(excerpt.goTo, this.context);

    return new DisplayableExcerpt(excerpt, text, occurrences, sectionLabel, icon, pageLabel2, relatedEntities, locationLabel);
  }
}

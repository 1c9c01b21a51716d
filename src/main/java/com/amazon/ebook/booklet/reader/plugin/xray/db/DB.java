/*
 * Declares the sidecar schema as static singletons. DB holds one instance of each table class,
 * each table builds typed column objects against itself, and most columns can be reached through
 * several alias fields that point at the same object. Static and instance fields both initialize
 * in textual order, so every alias is declared below the field it copies.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.BooleanColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.IntegerColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.StringColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;

/**
 * Schema of the sidecar SQLite file. Table and column names must match the file exactly. Each
 * table is a single shared instance with a private constructor.
 */
public class DB {
    /**
     * These must be created before the alias block below and before descriptionStrings, whose
     * constructor reads sourceTable while DB's static initializer is still running.
     */
    public static final EntityTable entityTable = new EntityTable();
    public static final TypeTable typeTable = new TypeTable();
    public static final EntityExcerptTable entityExcerptTable = new EntityExcerptTable();
    public static final ExcerptTable excerptTable = new ExcerptTable();
    public static final DescriptionTable descriptionTable = new DescriptionTable();
    public static final SourceTable sourceTable = new SourceTable();
    public static final OccurrenceTable occurrenceTable = new OccurrenceTable();
    public static final StringTable stringTable = new StringTable();
    public static final BookMetadataTable bookMetadataTable = new BookMetadataTable();

    /**
     * Each alias is a second reference to the same instance, so DB.ENTITIES == DB.entityTable
     * holds. If this block moved above the instances, every alias would be null.
     */
    public static final EntityTable ENTITIES = entityTable;
    public static final EntityTable entity = entityTable;
    public static final ExcerptTable EXCERPTS = excerptTable;
    public static final ExcerptTable excerpt = excerptTable;
    public static final OccurrenceTable OCCURRENCES = occurrenceTable;
    public static final OccurrenceTable occurrence = occurrenceTable;
    public static final DescriptionTable DESCRIPTIONS = descriptionTable;
    public static final DescriptionTable description = descriptionTable;
    public static final SourceTable SOURCES = sourceTable;
    public static final EntityExcerptTable ENTITY_EXCERPTS = entityExcerptTable;
    public static final EntityExcerptTable entityExcerpt = entityExcerptTable;

    /** The string-id columns of a description's joined source row, as DescriptionUtil reads them. */
    public static final DescriptionStrings descriptionStrings = new DescriptionStrings();

    /**
     * Every field reuses an existing SourceTable column object. Reading through it therefore gives
     * the same result as reading sourceTable directly. The mapping is source to label, excerpt to
     * url, url to license_label and license to license_url.
     */
    public static class DescriptionStrings {
        /** Source label. */
        public final IntegerColumn source = sourceTable.labelColumn;
        /** Source URL; its %s takes the description's source wildcard. */
        public final IntegerColumn excerpt = sourceTable.urlColumn;
        /**
         * The license_label and license_url columns, like the other two, hold integer string ids.
         * Read them with getRequiredString or getOptionalString, not as text.
         */
        public final IntegerColumn url = sourceTable.licenseLabelColumn;
        public final IntegerColumn license = sourceTable.licenseUrlColumn;

        /**
         * The only instance is DB.descriptionStrings, built once during DB's static
         * initialization.
         */
        private DescriptionStrings() {
        }
    }

    /**
     * Per-book summary values; "rowid" refers to SQLite's row id.
     */
    public static class BookMetadataTable extends Table {
        /**
         * Each column is constructed with this table and its exact SQL column name, which binds
         * the column to this table.
         */
        public final BooleanColumn hasExcerptsColumn = new BooleanColumn(this, "has_excerpts");
        public final BooleanColumn hasImagesColumn = new BooleanColumn(this, "has_images");
        public final IntegerColumn numImagesColumn = new IntegerColumn(this, "num_images");
        public final IntegerColumn numPeopleColumn = new IntegerColumn(this, "num_people");
        public final IntegerColumn numTermsColumn = new IntegerColumn(this, "num_terms");
        public final StringColumn previewImagesColumn = new StringColumn(this, "preview_images");
        public final IntegerColumn rowIdColumn = new IntegerColumn(this, "rowid");
        public final BooleanColumn showSpoilersDefaultColumn = new BooleanColumn(this, "show_spoilers_default");
        /**
         * erl and srl are plain integer columns. The aliases below expose them as endLocation and
         * startLocation.
         */
        public final IntegerColumn erlColumn = new IntegerColumn(this, "erl");
        public final IntegerColumn srlColumn = new IntegerColumn(this, "srl");
        /**
         * These aliases must follow the columns they copy. If startLocation were declared above
         * srlColumn, it would capture null during instance initialization.
         */
        public final IntegerColumn startLocation = srlColumn;
        public final IntegerColumn endLocation = erlColumn;
        public final BooleanColumn hasExcerpts = hasExcerptsColumn;
        public final BooleanColumn hasImages = hasImagesColumn;
        public final IntegerColumn numImages = numImagesColumn;
        public final IntegerColumn numPeople = numPeopleColumn;
        public final IntegerColumn numTerms = numTermsColumn;
        /**
         * previewExcerptIds is the preview_images string column under another name.
         */
        public final StringColumn previewExcerptIds = previewImagesColumn;
        public final BooleanColumn showSpoilersDefault = showSpoilersDefaultColumn;

        /**
         * The super call passes the SQL table name. The private constructor leaves
         * DB.bookMetadataTable as the only instance.
         */
        private BookMetadataTable() {
            super("book_metadata");
        }
    }

    /**
     * The class name differs from the SQL table name "entity_description".
     */
    public static class DescriptionTable extends Table {
        /**
         * entity and source are integer keys, while source_wildcard and text are string columns.
         */
        public final IntegerColumn entityColumn = new IntegerColumn(this, "entity");
        public final IntegerColumn rowIdColumn = new IntegerColumn(this, "rowid");
        public final IntegerColumn sourceColumn = new IntegerColumn(this, "source");
        public final StringColumn sourceWildcardColumn = new StringColumn(this, "source_wildcard");
        public final StringColumn textColumn = new StringColumn(this, "text");
        /**
         * The uppercase and lowercase aliases share the column objects above, so either spelling
         * can be used in a query.
         */
        public final IntegerColumn ENTITY = entityColumn;
        public final IntegerColumn SOURCE = sourceColumn;
        public final StringColumn TEXT = textColumn;
        public final StringColumn text = textColumn;
        /** The value put into the source URL's wildcard. */
        public final StringColumn DETAIL = sourceWildcardColumn;
        /**
         * DETAIL and excerptResourceId both name the source_wildcard column.
         */
        public final StringColumn excerptResourceId = sourceWildcardColumn;
        /** Null when the description comes from the book itself (no source). */
        public final IntegerColumn offset = sourceColumn;

        private DescriptionTable() {
            super("entity_description");
        }
    }

    /**
     * Join table linking entities to excerpts. SidecarDatabaseAdapter indexes it on entity.
     */
    public static class EntityExcerptTable extends Table {
        /**
         * Each row pairs an entity id with an excerpt id. Both columns are integers.
         */
        public final IntegerColumn entityColumn = new IntegerColumn(this, "entity");
        public final IntegerColumn excerptColumn = new IntegerColumn(this, "excerpt");
        public final IntegerColumn ENTITY = entityColumn;
        public final IntegerColumn EXCERPT = excerptColumn;
        public final IntegerColumn entity = entityColumn;
        public final IntegerColumn excerpt = excerptColumn;

        private EntityExcerptTable() {
            super("entity_excerpt");
        }
    }

    /**
     * label is text, while loc_label and type are integers. SidecarDatabaseAdapter indexes this
     * table on type.
     */
    public static class EntityTable extends Table {
        /**
         * loc_label is reachable as ALT_LABEL, labelId and localizedLabel, and all three are the
         * same IntegerColumn object.
         */
        public final IntegerColumn countColumn = new IntegerColumn(this, "count");
        public final BooleanColumn hasInfoCardColumn = new BooleanColumn(this, "has_info_card");
        public final IntegerColumn idColumn = new IntegerColumn(this, "id");
        public final StringColumn labelColumn = new StringColumn(this, "label");
        public final IntegerColumn locLabelColumn = new IntegerColumn(this, "loc_label");
        public final IntegerColumn typeColumn = new IntegerColumn(this, "type");
        /**
         * These alias fields depend on the six columns above already being assigned, because
         * instance initializers run in textual order.
         */
        public final IntegerColumn ID = idColumn;
        public final IntegerColumn TYPE = typeColumn;
        public final StringColumn LABEL = labelColumn;
        public final IntegerColumn ALT_LABEL = locLabelColumn;
        public final IntegerColumn COUNT = countColumn;
        public final BooleanColumn HAS_DETAILS = hasInfoCardColumn;
        public final IntegerColumn id = idColumn;
        public final StringColumn label = labelColumn;
        public final IntegerColumn labelId = locLabelColumn;
        public final IntegerColumn localizedLabel = locLabelColumn;

        /**
         * The SQL table is named entity, in the singular.
         */
        private EntityTable() {
            super("entity");
        }
    }

    /**
     * Excerpt rows: id, start, length and goto are integers, while image and related_entities are
     * strings.
     */
    public static class ExcerptTable extends Table {
        public final IntegerColumn gotoColumn = new IntegerColumn(this, "goto");
        public final StringColumn imageColumn = new StringColumn(this, "image");
        public final IntegerColumn idColumn = new IntegerColumn(this, "id");
        public final IntegerColumn lengthColumn = new IntegerColumn(this, "length");
        public final StringColumn relatedEntitiesColumn = new StringColumn(this, "related_entities");
        public final IntegerColumn startColumn = new IntegerColumn(this, "start");
        /**
         * The uppercase aliases cover all six columns. The lowercase aliases cover only id, start,
         * length and image.
         */
        public final IntegerColumn ID = idColumn;
        public final IntegerColumn START = startColumn;
        public final IntegerColumn LENGTH = lengthColumn;
        public final IntegerColumn GO_TO = gotoColumn;
        public final StringColumn IMAGE = imageColumn;
        public final StringColumn RELATED_ENTITIES = relatedEntitiesColumn;
        public final IntegerColumn id = idColumn;
        public final IntegerColumn start = startColumn;
        public final IntegerColumn length = lengthColumn;
        public final StringColumn image = imageColumn;

        /**
         * The private constructor keeps DB.excerptTable as the only instance.
         */
        private ExcerptTable() {
            super("excerpt");
        }
    }

    /**
     * Text spans where an entity occurs. SidecarDatabaseAdapter indexes this table on start.
     */
    public static class OccurrenceTable extends Table {
        /**
         * entity, length, rowid and start are all integer columns.
         */
        public final IntegerColumn entityColumn = new IntegerColumn(this, "entity");
        public final IntegerColumn lengthColumn = new IntegerColumn(this, "length");
        public final IntegerColumn rowIdColumn = new IntegerColumn(this, "rowid");
        public final IntegerColumn startColumn = new IntegerColumn(this, "start");
        /**
         * Both alias sets point at the same three column objects, so a query can mix them freely.
         */
        public final IntegerColumn ENTITY = entityColumn;
        public final IntegerColumn START = startColumn;
        public final IntegerColumn LENGTH = lengthColumn;
        public final IntegerColumn entity = entityColumn;
        public final IntegerColumn start = startColumn;
        public final IntegerColumn length = lengthColumn;

        private OccurrenceTable() {
            super("occurrence");
        }
    }

    /**
     * All columns are integers. To read label or url columns as text, go through getRequiredString
     * or getOptionalString, which resolve the value via the string cache.
     */
    public static class SourceTable extends Table {
        /**
         * Every column here is an integer, including label and url, which hold string ids rather
         * than text.
         */
        public final IntegerColumn idColumn = new IntegerColumn(this, "id");
        public final IntegerColumn labelColumn = new IntegerColumn(this, "label");
        public final IntegerColumn licenseLabelColumn = new IntegerColumn(this, "license_label");
        public final IntegerColumn licenseUrlColumn = new IntegerColumn(this, "license_url");
        public final IntegerColumn urlColumn = new IntegerColumn(this, "url");
        /**
         * The uppercase aliases share the column objects above and add no columns of their own.
         */
        public final IntegerColumn ID = idColumn;
        public final IntegerColumn LABEL = labelColumn;
        public final IntegerColumn LICENSE_LABEL = licenseLabelColumn;
        public final IntegerColumn LICENSE_URL = licenseUrlColumn;
        public final IntegerColumn URL = urlColumn;

        private SourceTable() {
            super("source");
        }
    }

    /**
     * id is the integer key, and language and text are string columns.
     */
    public static class StringTable extends Table {
        public final IntegerColumn idColumn = new IntegerColumn(this, "id");
        public final StringColumn languageColumn = new StringColumn(this, "language");
        public final StringColumn textColumn = new StringColumn(this, "text");
        public final IntegerColumn id = idColumn;
        /**
         * The alias locale names the language column.
         */
        public final StringColumn locale = languageColumn;
        public final StringColumn text = textColumn;

        private StringTable() {
            super("string");
        }
    }

    /**
     * label and singular_label are integer columns. Use the string accessors to read them as text.
     */
    public static class TypeTable extends Table {
        /**
         * icon, id, label and singular_label are integers, while top_mentioned_entities is a
         * string column.
         */
        public final IntegerColumn iconColumn = new IntegerColumn(this, "icon");
        public final IntegerColumn idColumn = new IntegerColumn(this, "id");
        public final IntegerColumn labelColumn = new IntegerColumn(this, "label");
        public final IntegerColumn singularLabelColumn = new IntegerColumn(this, "singular_label");
        public final StringColumn topMentionedEntitiesColumn = new StringColumn(this, "top_mentioned_entities");
        public final IntegerColumn id = idColumn;
        public final IntegerColumn icon = iconColumn;
        public final IntegerColumn label = labelColumn;
        /**
         * The alias description names the singular_label column.
         */
        public final IntegerColumn description = singularLabelColumn;
        public final StringColumn topMentionedEntities = topMentionedEntitiesColumn;

        /**
         * The SQL table is named type.
         */
        private TypeTable() {
            super("type");
        }
    }

    /**
     * DB only holds static schema objects, so it cannot be instantiated.
     */
    private DB() {
    }
}

/*
 * Builds filter ids that pair a filter's name with an optional entity type id, so filters that
 * share a name can be told apart. The two static factories return anonymous implementations that
 * close over their arguments. ofName leaves the type empty, and ofNameAndType always supplies one.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Optional;

/**
 * Gives identifying information on a filter item to disambiguate between multiple filters of the same name.
 */
public interface FilterId {
    /**
     * Empty for ids built by ofName, and present for ids built by ofNameAndType.
     */
    public Optional<Integer> getEntityTypeId();
    public String getName();

    public static FilterId ofName(String name) {
        Validate.notNull(name);

        return new FilterId() {

            @Override
            public Optional<Integer> getEntityTypeId() {
                return Optional.empty();
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return "Name: " + getName();
            }
        };

    }

    public static FilterId ofNameAndType(String name, int entityTypeId) {
        Validate.notNull(name);

        return new FilterId() {

            @Override
            public Optional<Integer> getEntityTypeId() {
                return Optional.of(entityTypeId);
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                // Optional's own toString formats the type, so a name of Places with type 3 prints
                // as "Name: Places, EntityTypeId: Optional[3]".
                return "Name: " + getName() + ", EntityTypeId: " + getEntityTypeId();
            }
        };

    }
}

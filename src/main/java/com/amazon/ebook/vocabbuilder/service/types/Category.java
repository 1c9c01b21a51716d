package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.text.StringUtil;

/**
 * Enumeration of the categories of vocabulary words.
 *
 */
public class Category extends AbstractEnum {


    /**
     * The category for words the user is still learning
     */
    public static final Category LEARNING = new Category("Learning", 0);

   /**
     * The category for words the user has mastered
     */
    public static final Category MASTERED = new Category("Mastered", 100);

    public static final Category ggn = LEARNING;
    public static final Category ggo = MASTERED;

    /**
     * The category id.
     */
    private final int id;


    /**
     * Constructor
     * @param categoryName String value
     * @param categoryId int value
     */
    private Category(String categoryName, int categoryId) {
        super(categoryName);
        // The id is independent of the name, and fromId matches on it alone.
        id = categoryId;
    }


    /**
     * Gets the id value.
     * @return An int value.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns an array of the categories.
     * @return array of Categories
     */
    public static Category[] values() {
        return (Category[])AbstractEnum.values0(Category.class, new Category[AbstractEnum.count(Category.class)]);
    }

    /**
     * Static function which returns an instance of the category enum value.
     * @param name The category value to get name of
     * @return Category enum instance
     */
    public static Category fromName(String name) {
        // A null or empty name falls back to LEARNING. Any other name is resolved by
        // AbstractEnum.valueOf0.
        if (StringUtil.isNullOrEmpty(name)) return LEARNING;
        return (Category) AbstractEnum.valueOf0(Category.class, name);
    }

    public static Category fromValue(int categoryId) { return fromId(categoryId); }

    /**
     * Static function which will return the Category enum instance from the category id
     * @param categoryId The category value to get id of
     * @return The category enum instance
     */
    public static Category fromId(int categoryId) {
        // Ids are 0 for LEARNING and 100 for MASTERED. Any other id gives null, unlike fromName,
        // which defaults to LEARNING.
        if (LEARNING.getId() == categoryId) {
            return LEARNING;
        } else if (MASTERED.getId() == categoryId) {
            return MASTERED;
        }
        return null;
    }

}

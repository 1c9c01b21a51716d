package com.amazon.kindle.keyboard;

import com.amazon.ebook.util.file.FileNameUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * This class represents an item in the keyboard with the metadata.
 *
 */
public class KeyboardItem {
    /**
     * 'New' status.
     */
    public static final int STATUS_NEW = 0;
    
    /**
     * 'Enabled' status.
     */
    public static final int STATUS_ENABLED = 1;

    /**
     * 'Disabled' status.
     */
    public static final int STATUS_DISABLED = 2;

    /**
     * 'Failed' status.
     */
    public static final int STATUS_FAILED = 3;

    /**
     * Keyboard is selected by default.
     */
    public static final boolean IS_SELECTED_BY_DEFAULT = true;
    
    /**
     * path to installed keyboards
     */
    private static final String SYSTEM_DIR = "/mnt/us/system/";

    /**
     * keyboard ID.
     */
    private String id;

    /**
     * keyboard friendly name.
     */
    private String name;

    /**
     * Keyboard status
     */
    private int status;

    /**
     * Keyboard date
     */
    private Date date;

    /**
     * Keyboard source path.
     */
    private String sourcePath;

    /**
     * Keyboard display order.
     */
    private int order;

    /**
     * Keyboard items.
     */
    private List items;

    /**
     * Selection status for keyboard list.
     */
    private boolean isSelected;

    /**
     * Leaves status at 0 (STATUS_NEW) and isSelected false rather than IS_SELECTED_BY_DEFAULT.
     * Date, sourcePath and items stay null.
     */
    public KeyboardItem() {
    }

    /**
     * Constructor
     *
     * @param id Keyboard ID.
     * @param name Keyboard friendly name.
     * @param isSelected Boolean value indicating the selection status of this
     *        keyboard
     * @param status The status of this keyboard.
     */
    public KeyboardItem(String id, String name, boolean isSelected,
            int status) {
        // Date, sourcePath and items stay null, and order stays 0.
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.status = status;
    }

    /**
     * Getter of id
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Getter of name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Getter of status
     *
     * @return status
     */
    public int getStatus() {
        // Meant to hold one of the STATUS_* values. setStatus does not check the range.
        return status;
    }

    /**
     * Getter of date
     *
     * @return date
     */
    public Date getDate() {
        // Returns the stored Date object itself, so changes made through it alter this item.
        return date;
    }

    /**
     * Getter of sourcePath
     *
     * @return sourcePath
     */
    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * Getter of items
     *
     * @return items
     */
    public List getItems() {
        return items;
    }

    /**
     * Getter of order
     *
     * @return order
     */
    public int getOrder() {
        return order;
    }

    /**
     * Setter of id
     * 
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setter of name
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setter of status
     * 
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * Setter of date
     * 
     * @param date
     */
    public void setDate(Date date) {
        // Keeps the caller's Date reference without copying it.
        this.date = date;
    }

    /**
     * Setter of sourcePath
     * 
     * @param sourcePath
     */
    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    /**
     * Setter of items
     * 
     * @param items
     */
    public void setItems(List items) {
        // Stores the raw List by reference, and its element type is not checked.
        this.items = items;
    }

    /**
     * Setter of order
     *
     * @param order
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Setter of Selected
     *
     * @param isSelected
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Getter of isSelected
     *
     * @return isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Method for returning absolute path of the installed
     * keyboard in the system directory
     * @return string
     */
    public String getFilePath() {
        // Without a source path there is no installed file location.
        if (this.sourcePath == null) {
            return null;
        } else {
            // Only the last name component of sourcePath is kept, so "/a/kb.zip" and "/b/kb.zip"
            // map to the same file in the system directory.
            StringBuffer fileName = new StringBuffer(new File(sourcePath).getName());
            StringBuffer filePath = new StringBuffer(SYSTEM_DIR);
            filePath.append(FileNameUtil.sanitizeFileName(fileName.toString()));
            return filePath.toString();
        }
    }
}

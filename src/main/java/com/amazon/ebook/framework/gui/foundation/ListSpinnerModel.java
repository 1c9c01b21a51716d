package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.CalendarModel;
import com.amazon.ebook.util.text.FontMetricsCache;

/** Spinner model over one field of a {@link CalendarModel}; values
 * wrap around at both ends of the allowed range.
 */
public class ListSpinnerModel extends AbstractSpinnerModel {
	protected CalendarModel textModel;
	protected int index;
	
    protected Integer lowerLimit;
    protected Integer upperLimit;
    
    protected String sizingText;
    protected String[] values;
    
    public ListSpinnerModel(CalendarModel textModel, int index, String sizingText) {
    	this.textModel = textModel;
    	this.index = index;
    	this.sizingText = sizingText;
    }

    public ListSpinnerModel(CalendarModel textModel, int index) {
        this(textModel, index, (String) null);
    }

    public SpinnerValue getValue() {
    	int index = getIndex();
    	// The cached value is rebuilt whenever the model field's index has moved away from it.
    	if(value == null || indexOf(value) !=  index) {
    		value = valueAt(index);
    	}
        return value;
    }
    
    public int getMaxWidth(FontMetricsCache metrics) {
    	// A fixed sizing text, when given, replaces measuring every value.
    	if (sizingText != null) {
    		return metrics.stringWidth(sizingText);
    	}
		int maxWidth = 0;
		int lowerLimit = getLowerLimit(false);
		int upperLimit = getUpperLimit(false);
		int i = lowerLimit;
		// The loop stops before upperLimit, so the text at the upper limit itself is not measured;
		// limits here use false while navigation uses true.
		while (i < upperLimit) {
			String text = textAt(i++);
			int width = metrics.stringWidth(text);
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		return maxWidth;
	}
    
	public SpinnerValue findValue(String text) {
	    int i = textModel.indexOf(getFieldId(), text);
		// An index of -1 means the text was not found; found indexes outside the current limits
		// also give null.
		if (i != -1 && i >= getLowerLimit(true) && i <= getUpperLimit(true)) {
			return valueAt(i);
		} else {
			return null;
		}
	}
    
    /**
     * Always true because next and previous wrap around instead of ending.
     */
    public boolean hasNext() {
       return true;
    }

    public boolean hasPrevious() {
        return true;
    }

    /**
     * Past the upper limit, stepping forward wraps to the lower limit, e.g. limits 1..12 at 12
     * gives 1.
     */
    public SpinnerValue next() {
        int nextIndex = getIndex()+1;
        if (nextIndex > getUpperLimit(true))
            // wrap back around to the first val
            nextIndex = getLowerLimit(true);
        return valueAt(nextIndex);
    }
    
    public SpinnerValue previous() {
        int prevIndex = getIndex()-1;
        if (prevIndex < getLowerLimit(true))
            // wrap back around to the last val
            prevIndex =  getUpperLimit(true);
        return valueAt(prevIndex);
    }
    
    protected void validateValue(SpinnerValue value) throws IllegalArgumentException {
        int index = indexOf(value);
        // Only indexes inside the current limits are written to the model; others throw.
        if (index >= getLowerLimit(true) && index <= getUpperLimit(true)) {
        	textModel.set(getFieldId(), index);
        } else {
            throw new IllegalArgumentException("value is not valid");
        }
    }

    public int getIndex() {
        return textModel.get(getFieldId());
    }
    
    public void setIndex(int index) {
    	setValue(valueAt(index));
    }
    
    public int getFieldId() {
        return index;
    }
    
    /**
     * Stored limits are re-applied so they are clamped against the new field's minimum and
     * maximum.
     */
    public void setFieldId(int index) {
        this.index = index;
        // reset the bounds in case they were set before fieldID
        if (lowerLimit != null) {
            setLowerLimit(lowerLimit.intValue());
        }
        if (upperLimit != null) {
            setUpperLimit(upperLimit.intValue());
        }
    }

    protected int indexOf(SpinnerValue value) {
    	return value.index;
    }
    
    protected SpinnerValue valueAt(int index) {
    	return new SpinnerValue(index, textAt(index)); 
    }

    /**
     * Sets the lower limit for the relevant field of the linked model.
     * <p>If <code>index</code> is below the model's minimum, the lower
     * limit is set to that minimum instead.
     * @param index the lower limit for the field.
     * @see #getLowerLimit
     */
    public void setLowerLimit(int index) {
        // The limit is clamped up to the model minimum; for field 1 it is also pushed into the
        // model.
        int fieldID = getFieldId();
        int min = textModel.getMinimum(fieldID, false);
        if (index >= min) {
            lowerLimit = new Integer(index);
        } else {
            lowerLimit = new Integer(min);
        }
        if (fieldID == 1) {
        	textModel.setMinimumLimit(lowerLimit.intValue());
        }
    }

    /**
     * Returns the lower limit for the relevant field: the larger of the
     * model's minimum and the value set with {@link #setLowerLimit}.
     * @return lower limit for this field
     * @param startWithOneForMonth passed on to the model's minimum lookup
     * @see #setLowerLimit
     */
    public int getLowerLimit(boolean startWithOneForMonth) {
        int fieldID = getFieldId();
        int min = textModel.getMinimum(fieldID, startWithOneForMonth);
        if (lowerLimit != null) {
            int limit = lowerLimit.intValue();
            if (limit > min) {
                min = limit;
            }
        }
        // field 11 starts at 12 when the model shifts its lower bound
        if (!textModel.isStandardCalendar() && fieldID == 11 &&
        	textModel.isLowerBoundShifted() && min < 12) {
        	min = 12;
        }
        return min;
    }

    /**
     * Sets the upper limit for the relevant field of the linked model. 
     * <p>If <code>index</code> is above the model's maximum, the upper
     * limit is set to that maximum instead.
     * @param index the upper limit for the field.
     * @see #getUpperLimit
     */
    public void setUpperLimit(int index) {
        // The limit is clamped down to the model maximum; for field 1 it is also pushed into the
        // model.
        int fieldID = getFieldId();
        int max = textModel.getMaximum(fieldID,false);
        if (index <= max) {
            upperLimit = new Integer(index);
        } else {
            upperLimit = new Integer(max);
        }
        if (fieldID == 1) {
        	textModel.setMaximumLimit(upperLimit.intValue());
        }        
    }

    /**
     * Returns the upper limit for the relevant field: the smaller of the
     * model's maximum and the value set with {@link #setUpperLimit}.
     * @return the upper limit for this field
     * @param startWithOneForMonth passed on to the model's maximum lookup
     * @see #setUpperLimit
     */
    public int getUpperLimit(boolean startWithOneForMonth) {
        int fieldID = getFieldId();
        int max = textModel.getMaximum(fieldID, startWithOneForMonth);
        if (upperLimit != null) {
            int limit = upperLimit.intValue();
            if (limit < max) {
                max = limit;
            }
        }
        // field 11 stops at 11 when the model shifts its upper bound
        if (!textModel.isStandardCalendar() && fieldID == 11 &&
        	textModel.isUpperBoundShifted()) {
            // Example: a maximum of 12 is lowered to 11 under this condition.
            if (max > 11) {
            	max = 11;
            }
        }
        return max;
    }

	public void setValues(String[] values) {
		this.values = values;
	}
	
	public String[] getValues() {
		return values;
	}
    
    protected String textAt(int index) {
    	String[] values = getValues();
    	// Supplied strings take precedence for indexes they cover; any other index falls back to
    	// the model's text.
    	if (values != null && index >= 0 && index < values.length) {
    		return values[index];
    	} else {
    		return textModel.getText(getFieldId(), index);
    	}
    }
}

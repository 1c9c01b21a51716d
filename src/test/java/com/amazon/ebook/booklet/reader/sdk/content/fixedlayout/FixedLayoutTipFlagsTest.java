package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The first-open tip flags kept in the fixed-layout data's numbered options. */
public class FixedLayoutTipFlagsTest {

    @Test
    public void newCommonDataHasTheTipsPendingAndTheNegativeFpfTipNotShown() {
        CommonFixedLayoutDataObjectV3 data = new CommonFixedLayoutDataObjectV3();
        assertTrue(data.isChildrenTipPending());
        assertTrue(data.isPanelTipPending());
        assertTrue(data.isComicTipPending());
        assertFalse(data.isNegativeFpfTipShown());
        assertFalse(data.isDirty());
    }

    @Test
    public void clearingATipMarksTheDataDirtyAndLeavesTheOthers() {
        CommonFixedLayoutDataObjectV3 data = new CommonFixedLayoutDataObjectV3();
        data.setChildrenTipPending(false);
        assertFalse(data.isChildrenTipPending());
        assertTrue(data.isDirty());
        assertTrue(data.isPanelTipPending());
        assertTrue(data.isComicTipPending());

        data.setNegativeFpfTipShown(true);
        assertTrue(data.isNegativeFpfTipShown());
    }

    @Test
    public void dataMigratedFromVersionTwoKeepsItsChildrenAndPanelTips() {
        FixedLayoutDataObject old = new FixedLayoutDataObject();
        old.setOption2(false);
        CommonFixedLayoutDataObjectV3 data = new CommonFixedLayoutDataObjectV3(old);
        assertFalse(data.isChildrenTipPending());
        assertTrue(data.isPanelTipPending());
    }

    @Test
    public void yjGenericDataListsNoTipFlagsSoItsTipsAreNeverPendingAndCannotBeSet() {
        YJGenericFixedLayoutDataObjectV3 data = new YJGenericFixedLayoutDataObjectV3();
        assertFalse(data.isComicTipPending());
        assertTrue(data.isNegativeFpfTipShown());
        data.setComicTipPending(true);
        assertFalse(data.isComicTipPending());
        assertFalse(data.isDirty());
    }
}

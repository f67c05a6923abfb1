/*
 * Picks the row object for a RowType: getViewInfo covers the display rows and getViewEdit the
 * editable ones. Each call builds a new object, and any type it does not handle gives null.
 */
package com.gallalix.progres.agronic.factory;

import com.gallalix.progres.agronic.factory.edit.DaysEditValue;
import com.gallalix.progres.agronic.factory.edit.SingleRowEditValue;
import com.gallalix.progres.agronic.factory.edit.SwitchEditValue;
import com.gallalix.progres.agronic.factory.edit.ViewInterfaceEdit;
import com.gallalix.progres.agronic.factory.info.DoubleRowValue;
import com.gallalix.progres.agronic.factory.info.SingleRowTitleValue;
import com.gallalix.progres.agronic.factory.info.SingleRowValue;
import com.gallalix.progres.agronic.factory.info.ViewInterface;
import com.gallalix.progres.agronic.utils.RowType;

public class ViewFactory {

    /**
     * SINGLE_ROW_VALUE and SINGLE_ROW_VALUE_IMAGE share SingleRowValue; any other type gives null,
     * so callers must check the result.
     */
    public ViewInterface getViewInfo(RowType rowType){
        if(rowType == RowType.SINGLE_ROW_VALUE || rowType == RowType.SINGLE_ROW_VALUE_IMAGE ) {
            return new SingleRowValue() ;
        }
        else if(rowType == RowType.DOUBLE_ROW_VALUE) {
            return new DoubleRowValue() ;
        }
        else if(rowType == RowType.SINGLE_ROW_TITLE_VALUE){
            return new SingleRowTitleValue();
        }
        return null;
    }

    /**
     * A fresh instance per call matters because DaysEditValue and SwitchEditValue keep row state
     * in fields; unmatched types return null.
     */
    public ViewInterfaceEdit getViewEdit(RowType rowType) {

        if(rowType == RowType.SINGLE_ROW_EDIT_VALUE){
            return new SingleRowEditValue();
        }

        else if(rowType == RowType.SINGLE_ROW_DAY_EDIT){
            return new DaysEditValue();
        }

        else if(rowType == RowType.SWITCH_ROW_EDIT){
            return new SwitchEditValue();
        }


        return null;
    }
}

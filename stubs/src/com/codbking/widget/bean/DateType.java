// Stand-in for the codbking DatePicker library (com.codbking.widget.bean.DateType): which fields
// the picker offers (callers use year-month only).
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YM
}

/*
 * Holds a report payload made of two independent lists: a tree of column headers and a list of
 * data rows. Each HeadList is a named group whose Sub entries pair a prop string with a display
 * name. Each ResultList row holds identifying text fields plus 32 amount strings in four groups
 * (Current, MonthBgn, MonthEnd, YearBgn), and each group has seven suffixed variants and one
 * unsuffixed field. Nothing here checks that headers and rows agree, computes an amount or orders
 * either list. Callers fill both lists through the setters and read them through the getters, and
 * no call order is required.
 */
package com.prironor.main.modulereport.entity.bean;

import java.util.List;

/**
 * No constructor or initializer is declared, so a fresh instance has both lists null until the
 * setters run.
 */
public class SubjectProfitBean {
    /**
     * Column header groups, two levels deep: each HeadList may hold Sub entries, and Sub holds
     * nothing further.
     */
    private List<HeadList> headList;
    /**
     * Data rows, one ResultList each; like headList it starts null, so a reader must handle null
     * before iterating.
     */
    private List<ResultList> resultList;

    public List<HeadList> getHeadList() {
        return headList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions to or removals from that
     * list are also seen through getHeadList.
     */
    public void setHeadList(List<HeadList> headList) {
        this.headList = headList;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * bean's content.
     */
    public List<ResultList> getResultList() {
        return resultList;
    }

    /**
     * Same reference semantics as setHeadList: passing null clears the rows, and passing an empty
     * list keeps an empty, non-null list.
     */
    public void setResultList(List<ResultList> resultList) {
        this.resultList = resultList;
    }

    /**
     * One report row: every field is a nullable free-text String, so a value like "12.50" or "" is
     * kept exactly as set, and this class does no numeric parsing, rounding or summing.
     */
    public static class ResultList{
        /**科目级别*/
        private String subjectLevel;
        /**科目名称*/
        private String subjectName;
        /**科目id*/
        private String subjectId;
        /**
         * Set and read independently of subjectName; nothing here keeps the two in step.
         */
        private String itemName;
        /**
         * First of seven amountCurrent_ variants. The same seven suffixes recur in this order for
         * MonthBgn, MonthEnd and YearBgn, so adding a suffix to one group takes a new field and
         * accessor pair in all four groups to keep the rows uniform.
         */
        private String amountCurrent_000005;
        private String amountCurrent_000020;
        private String amountCurrent_000455;
        private String amountCurrent_000486;
        private String amountCurrent_002020;
        private String amountCurrent_002199;
        private String amountCurrent_002202;
        /**
         * Unsuffixed current amount; within this class it is stored on its own and is neither
         * derived from nor checked against the seven suffixed values above.
         */
        private String amountCurrent;
        /**
         * MonthBgn group, with the same seven suffixes and one unsuffixed field as the Current
         * group.
         */
        private String amountMonthBgn_000005;
        private String amountMonthBgn_000020;
        private String amountMonthBgn_000455;
        private String amountMonthBgn_000486;
        private String amountMonthBgn_002020;
        private String amountMonthBgn_002199;
        private String amountMonthBgn_002202;
        /**
         * Like amountCurrent, this is independent of its suffixed siblings.
         */
        private String amountMonthBgn;
        /**
         * MonthEnd group, laid out the same way; no relation between MonthBgn and MonthEnd values
         * is enforced.
         */
        private String amountMonthEnd_000005;
        private String amountMonthEnd_000020;
        private String amountMonthEnd_000455;
        private String amountMonthEnd_000486;
        private String amountMonthEnd_002020;
        private String amountMonthEnd_002199;
        private String amountMonthEnd_002202;
        private String amountMonthEnd;
        /**
         * YearBgn group, the last of the four, with the same suffix order.
         */
        private String amountYearBgn_000005;
        private String amountYearBgn_000020;
        private String amountYearBgn_000455;
        private String amountYearBgn_000486;
        private String amountYearBgn_002020;
        private String amountYearBgn_002199;
        private String amountYearBgn_002202;
        private String amountYearBgn;

        /**
         * Accessors are not in field order, but each of the 36 fields has exactly one getter and
         * setter following JavaBean naming. Reflection-based readers therefore see a property
         * named exactly like the field, underscore and digits included. Renaming a method pair
         * changes that property name, while renaming only the field does not.
         */
        public String getAmountCurrent_002020() {
            return amountCurrent_002020;
        }

        public void setAmountCurrent_002020(String amountCurrent_002020) {
            this.amountCurrent_002020 = amountCurrent_002020;
        }

        public String getAmountCurrent_000020() {
            return amountCurrent_000020;
        }

        public void setAmountCurrent_000020(String amountCurrent_000020) {
            this.amountCurrent_000020 = amountCurrent_000020;
        }

        public String getAmountMonthEnd_000005() {
            return amountMonthEnd_000005;
        }

        public void setAmountMonthEnd_000005(String amountMonthEnd_000005) {
            this.amountMonthEnd_000005 = amountMonthEnd_000005;
        }

        public String getAmountMonthBgn_000005() {
            return amountMonthBgn_000005;
        }

        public void setAmountMonthBgn_000005(String amountMonthBgn_000005) {
            this.amountMonthBgn_000005 = amountMonthBgn_000005;
        }

        public String getAmountMonthBgn_000486() {
            return amountMonthBgn_000486;
        }

        public void setAmountMonthBgn_000486(String amountMonthBgn_000486) {
            this.amountMonthBgn_000486 = amountMonthBgn_000486;
        }

        public String getAmountMonthBgn_002202() {
            return amountMonthBgn_002202;
        }

        public void setAmountMonthBgn_002202(String amountMonthBgn_002202) {
            this.amountMonthBgn_002202 = amountMonthBgn_002202;
        }

        public String getAmountYearBgn_000005() {
            return amountYearBgn_000005;
        }

        public void setAmountYearBgn_000005(String amountYearBgn_000005) {
            this.amountYearBgn_000005 = amountYearBgn_000005;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectLevel() {
            return subjectLevel;
        }

        public void setSubjectLevel(String subjectLevel) {
            this.subjectLevel = subjectLevel;
        }

        public String getAmountYearBgn_002202() {
            return amountYearBgn_002202;
        }

        public void setAmountYearBgn_002202(String amountYearBgn_002202) {
            this.amountYearBgn_002202 = amountYearBgn_002202;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getAmountMonthEnd_002020() {
            return amountMonthEnd_002020;
        }

        public void setAmountMonthEnd_002020(String amountMonthEnd_002020) {
            this.amountMonthEnd_002020 = amountMonthEnd_002020;
        }

        public String getAmountYearBgn_000020() {
            return amountYearBgn_000020;
        }

        public void setAmountYearBgn_000020(String amountYearBgn_000020) {
            this.amountYearBgn_000020 = amountYearBgn_000020;
        }

        public String getAmountMonthEnd_000020() {
            return amountMonthEnd_000020;
        }

        public void setAmountMonthEnd_000020(String amountMonthEnd_000020) {
            this.amountMonthEnd_000020 = amountMonthEnd_000020;
        }

        public String getAmountMonthEnd_000486() {
            return amountMonthEnd_000486;
        }

        public void setAmountMonthEnd_000486(String amountMonthEnd_000486) {
            this.amountMonthEnd_000486 = amountMonthEnd_000486;
        }

        public String getAmountMonthEnd_002202() {
            return amountMonthEnd_002202;
        }

        public void setAmountMonthEnd_002202(String amountMonthEnd_002202) {
            this.amountMonthEnd_002202 = amountMonthEnd_002202;
        }

        public String getAmountYearBgn_000486() {
            return amountYearBgn_000486;
        }

        public void setAmountYearBgn_000486(String amountYearBgn_000486) {
            this.amountYearBgn_000486 = amountYearBgn_000486;
        }

        public String getAmountMonthBgn_002199() {
            return amountMonthBgn_002199;
        }

        public void setAmountMonthBgn_002199(String amountMonthBgn_002199) {
            this.amountMonthBgn_002199 = amountMonthBgn_002199;
        }

        /**
         * Returns only the unsuffixed field; when it is null, nothing falls back to or adds up the
         * suffixed variants.
         */
        public String getAmountCurrent() {
            return amountCurrent;
        }

        public void setAmountCurrent(String amountCurrent) {
            this.amountCurrent = amountCurrent;
        }

        public String getAmountYearBgn_002020() {
            return amountYearBgn_002020;
        }

        public void setAmountYearBgn_002020(String amountYearBgn_002020) {
            this.amountYearBgn_002020 = amountYearBgn_002020;
        }

        public String getAmountCurrent_000455() {
            return amountCurrent_000455;
        }

        public void setAmountCurrent_000455(String amountCurrent_000455) {
            this.amountCurrent_000455 = amountCurrent_000455;
        }

        /**
         * Returns the stored name unchanged; the level and id held beside it are not consulted.
         */
        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getAmountCurrent_002199() {
            return amountCurrent_002199;
        }

        public void setAmountCurrent_002199(String amountCurrent_002199) {
            this.amountCurrent_002199 = amountCurrent_002199;
        }

        public String getAmountMonthBgn() {
            return amountMonthBgn;
        }

        public void setAmountMonthBgn(String amountMonthBgn) {
            this.amountMonthBgn = amountMonthBgn;
        }

        public String getAmountMonthBgn_000455() {
            return amountMonthBgn_000455;
        }

        public void setAmountMonthBgn_000455(String amountMonthBgn_000455) {
            this.amountMonthBgn_000455 = amountMonthBgn_000455;
        }

        public String getAmountMonthEnd_000455() {
            return amountMonthEnd_000455;
        }

        public void setAmountMonthEnd_000455(String amountMonthEnd_000455) {
            this.amountMonthEnd_000455 = amountMonthEnd_000455;
        }

        public String getAmountMonthBgn_002020() {
            return amountMonthBgn_002020;
        }

        public void setAmountMonthBgn_002020(String amountMonthBgn_002020) {
            this.amountMonthBgn_002020 = amountMonthBgn_002020;
        }

        public String getAmountMonthEnd_002199() {
            return amountMonthEnd_002199;
        }

        public void setAmountMonthEnd_002199(String amountMonthEnd_002199) {
            this.amountMonthEnd_002199 = amountMonthEnd_002199;
        }

        public String getAmountYearBgn_000455() {
            return amountYearBgn_000455;
        }

        public void setAmountYearBgn_000455(String amountYearBgn_000455) {
            this.amountYearBgn_000455 = amountYearBgn_000455;
        }

        public String getAmountMonthEnd() {
            return amountMonthEnd;
        }

        public void setAmountMonthEnd(String amountMonthEnd) {
            this.amountMonthEnd = amountMonthEnd;
        }

        public String getAmountMonthBgn_000020() {
            return amountMonthBgn_000020;
        }

        public void setAmountMonthBgn_000020(String amountMonthBgn_000020) {
            this.amountMonthBgn_000020 = amountMonthBgn_000020;
        }

        public String getAmountYearBgn_002199() {
            return amountYearBgn_002199;
        }

        public void setAmountYearBgn_002199(String amountYearBgn_002199) {
            this.amountYearBgn_002199 = amountYearBgn_002199;
        }

        /**
         * Like the other unsuffixed getters, this returns only its own field and ignores the
         * YearBgn suffixed values.
         */
        public String getAmountYearBgn() {
            return amountYearBgn;
        }

        public void setAmountYearBgn(String amountYearBgn) {
            this.amountYearBgn = amountYearBgn;
        }

        public String getAmountCurrent_000486() {
            return amountCurrent_000486;
        }

        public void setAmountCurrent_000486(String amountCurrent_000486) {
            this.amountCurrent_000486 = amountCurrent_000486;
        }

        public String getAmountCurrent_002202() {
            return amountCurrent_002202;
        }

        public void setAmountCurrent_002202(String amountCurrent_002202) {
            this.amountCurrent_002202 = amountCurrent_002202;
        }

        public String getAmountCurrent_000005() {
            return amountCurrent_000005;
        }

        public void setAmountCurrent_000005(String amountCurrent_000005) {
            this.amountCurrent_000005 = amountCurrent_000005;
        }
    }

    /**
     * A header group: a name plus an optional list of Sub columns.
     */
    public static class HeadList{
        private String name;
        /**
         * Null until setSub is called; the setter stores whatever it receives, so null and an
         * empty list stay distinct.
         */
        private List<Sub> sub;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the live list; HeadList.Sub and Sub name the same nested type here, so either
         * spelling compiles.
         */
        public List<HeadList.Sub> getSub() {
            return sub;
        }

        public void setSub(List<HeadList.Sub> sub) {
            this.sub = sub;
        }

        /**
         * Leaf column: prop and name are plain strings, and nothing here requires prop to be
         * unique within a group or to match any ResultList field name.
         */
        public static class Sub{
            private String prop;
            private String name;

            public String getProp() {
                return prop;
            }

            public void setProp(String prop) {
                this.prop = prop;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

/*
 * Maps the integer codes 0–7 to date-range choices; each constant stores its code in sort, and
 * getSortEnum turns a code back into a constant.
 */
package com.rennelia.appmonitor.util;

public enum SortEnum {
    TODAY(0),
    YESTERDAY(1),
    THIS_WEEK(2),
    MONTH(3),
    THIS_YEAR(4),
    ITERATE_WEEKLY(5),
    ITERATE_MONTHLY(6),
    CUSTOM_DATE(7);

    /**
     * No code in this enum reads sort, and each stored value equals the constant's ordinal.
     */
    int sort;

    SortEnum(int sort) {
        this.sort = sort;
    }

    /**
     * Switches on literal codes, so a new constant needs a case here too. Codes outside 0–7, such
     * as -1 or 8, return TODAY instead of failing, and 5 returns ITERATE_WEEKLY.
     */
    public static SortEnum getSortEnum(int sort) {
        switch (sort) {
            case 0:
                return TODAY;
            case 1:
                return YESTERDAY;
            case 2:
                return THIS_WEEK;
            case 3:
                return MONTH;
            case 4:
                return THIS_YEAR;
            case 5:
                return ITERATE_WEEKLY;
            case 6:
                return ITERATE_MONTHLY;
            case 7:
                return CUSTOM_DATE;
        }
        return TODAY;
    }
}

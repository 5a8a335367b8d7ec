package com.dd2007.app.zhihuixiaoqu.tools;

/**
 * App-wide lookups that read the saved selection state.
 */
public class AppTools {

    /**
     * The id of the house chosen in the home house picker, the same value HomeSelectPopup saves
     * with SpHelper.setSelectHomeId. An empty string when no house has been chosen yet.
     */
    public static String getSelectedHouseId() {
        return SpHelper.getSelectHomeId();
    }
}

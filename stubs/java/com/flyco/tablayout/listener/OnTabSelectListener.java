/*
 * Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout.listener.OnTabSelectListener), written
 * from the app's calls: a click on another tab, or on the tab already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

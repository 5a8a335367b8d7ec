/*
 * Stand-in for youth banner 1.4.x (com.youth.banner.listener.OnBannerListener), written from
 * the app's calls: the clicked page's position in the image list.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

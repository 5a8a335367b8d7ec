/*
 * Stand-in for TextBannerView (com.superluo.textbannerlibrary.ITextBannerItemClickListener),
 * written from the app's calls: the clicked line's text and its index in the data list.
 */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}

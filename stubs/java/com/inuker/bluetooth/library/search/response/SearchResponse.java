/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.search.response.SearchResponse), written from the app's
 * calls: the callbacks of one BluetoothClient.search.
 */
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}

/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.search.SearchRequest), written from the app's calls
 * (new SearchRequest.Builder().searchBluetoothLeDevice(duration, times).build()): BLE scan
 * rounds of duration ms each.
 */
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private final int duration;
    private final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /**
     * Total scan time in ms.
     */
    public int getTotalDuration() {
        return duration * times;
    }

    public static class Builder {
        private int duration;
        private int times;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration = duration;
            this.times = times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}

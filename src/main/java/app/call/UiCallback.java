package app.call;

import android.app.Activity;

import garleno.listener.CallListener;

/**
 * app UI回调
 */

public abstract class UiCallback {

    /**
     * Subclasses supply release, activity binding, listener registration and text sending.
     */
    abstract public void release();

    abstract public void attach(Activity activity);

    abstract public void attachListener(CallListener listener);

    abstract public void sendText(String data);
}

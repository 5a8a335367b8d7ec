/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * EglBase, written from the app's calls (create(), getEglBaseContext(), release()). There is no
 * GL rendering here; the context only ties the renderers to one owner.
 */
package org.webrtc.zzwtec;

public abstract class EglBase {

    public interface Context {
    }

    public static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    public abstract Context getEglBaseContext();

    public abstract void release();
}

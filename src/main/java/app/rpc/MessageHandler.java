/*
 * A Handler bound to a given Looper, optionally with a Callback, whose dispatchMessage is final,
 * so subclasses can change handling only through handleMessage or the Callback.
 */
package app.rpc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A {@link Handler} whose message dispatching cannot be overridden.
 */
public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}

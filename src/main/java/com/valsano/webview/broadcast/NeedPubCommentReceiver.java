/*
 * Relays each received broadcast to one registered listener and logs whether a listener was set.
 * The intent's action and extras are never read, so the listener learns only that a broadcast
 * arrived.
 */
package com.valsano.webview.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NeedPubCommentReceiver
extends BroadcastReceiver {
    private ReceiveListener listener;

    public void setListener(ReceiveListener receiveListener) {
        this.listener = receiveListener;
    }

    public void onReceive(Context context, Intent intent) {
        // Copies the field to a local, so the null check and the call use the same reference.
        ReceiveListener receiveListener = this.listener;
        if (receiveListener != null) {
            receiveListener.onReceive("");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onReceive:receive. ");
        // Logs true when no listener is registered, meaning the broadcast reached nobody.
        stringBuilder.append(this.listener == null);
        Log.e("=========", stringBuilder.toString());
    }

    public static interface ReceiveListener {
        public void onReceive(String message);
    }

}

/*
 * Broadcast receiver that passes each broadcast it gets on to its fragment, as a network-change
 * call.
 */
package com.jd.focus.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jd.focus.web.base.BaseWebFragment;

import app.main.common.sip.call.manager.WebFragmentCallback;
import app.sip.call.manager.SipCallListener;

/**
 * Tells the web page that the device's connection changed.
 */
public class JsNetworkChangeReceiver extends BroadcastReceiver {
    private final BaseWebFragment fragment;

    public JsNetworkChangeReceiver(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The order matters: a fragment implementing both interfaces gets only onNetworkChanged,
        // and a fragment implementing neither gets nothing.
        if (fragment instanceof SipCallListener) {
            ((SipCallListener) fragment).onNetworkChanged();
        } else if (fragment instanceof WebFragmentCallback) {
            ((WebFragmentCallback) fragment).refreshNetwork();
        }
    }
}

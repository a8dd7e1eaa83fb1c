package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-iid's FirebaseInstanceIdService, which was removed before the oldest
 * firebase-iid served here: a Service for subclasses to override {@link #onTokenRefresh()} in.
 * The push service is not rebuilt, so nothing here calls it; it cannot be bound.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called when the instance-id token has changed; does nothing here. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

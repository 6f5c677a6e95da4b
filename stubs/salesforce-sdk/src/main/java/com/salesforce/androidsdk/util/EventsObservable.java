/*
 * Stand-in for the Salesforce Mobile SDK's com.salesforce.androidsdk.util.EventsObservable: SDK
 * events that an app notifies; the stand-in logs them.
 */
package com.salesforce.androidsdk.util;

import android.util.Log;

public class EventsObservable {

    public enum EventType {RenditionComplete}

    private static final EventsObservable INSTANCE = new EventsObservable();

    public static EventsObservable get() {
        return INSTANCE;
    }

    public void notifyEvent(EventType type) {
        Log.d("EventsObservable", "event " + type);
    }
}

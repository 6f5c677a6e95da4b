/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
 * the locations come from Android's LocationManager (GPS first for high accuracy, else the network
 * provider). Results are handed out as the real com.google.android.gms.tasks Tasks.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.os.CancellationSignal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Play services, locations come from Android's LocationManager: high accuracy tries GPS and
 * then network, and any other priority tries network first; with neither enabled, current location
 * resolves to null and updates fail with IllegalStateException.
 */
public class FusedLocationProviderClient {

    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location that any provider last knew, or null. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            // Asks every provider, enabled or not, and keeps the one with the latest fix time.
            for (String provider : locationManager.getProviders(false)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** A fresh location from the best enabled provider, or null when none is enabled or none comes. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = cancellationToken == null ? new TaskCompletionSource<>()
                : new TaskCompletionSource<>(cancellationToken);
        String provider = provider(priority);
        if (provider == null) {
            source.trySetResult(null);
            return source.getTask();
        }
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) {
            cancellationToken.onCanceledRequested(signal::cancel);
        }
        try {
            LocationManagerCompat.getCurrentLocation(locationManager, provider, signal,
                    ContextCompat.getMainExecutor(context), source::trySetResult);
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /**
     * Passes each location of the best enabled provider to the callback, on the looper given (or the
     * calling thread's, or the main one), until removeLocationUpdates.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = provider(request.getPriority());
        if (provider == null) {
            return Tasks.forException(new IllegalStateException("No location provider is enabled"));
        }
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        try {
            // Drops any earlier registration of the same callback, so one callback holds at most
            // one listener.
            removeListener(callback);
            locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
            synchronized (LISTENERS) {
                LISTENERS.put(callback, listener);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private String provider(int priority) {
        String[] order = priority == Priority.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : order) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }
}

// Stand-in for the fused location client: the device's own location service (LocationManager) answers; no updates are sent.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest fix the device's enabled location providers hold (null when none has one), told on the main thread after the call returns. */
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return new Answer<>(newest);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    /** A successful answer whose listeners run on the main thread, posted, as the service's answers arrive. */
    private static final class Answer<T> extends Task<T> {
        private final T result;
        private final Handler main = new Handler(Looper.getMainLooper());

        Answer(T result) {
            this.result = result;
        }

        @Override public boolean isComplete() { return true; }

        @Override public boolean isSuccessful() { return true; }

        @Override public T getResult() { return result; }

        @Override public Exception getException() { return null; }

        @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            main.post(() -> listener.onComplete(this));
            return this;
        }

        @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            main.post(() -> listener.onSuccess(result));
            return this;
        }

        @Override public Task<T> addOnFailureListener(OnFailureListener listener) {
            return this;
        }
    }
}

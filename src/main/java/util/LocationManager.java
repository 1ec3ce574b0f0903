package util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's locator. It hands on to the system location service (network and GPS providers) and
 * turns each fix into province, city and district through the system geocoder. Listeners hear
 * every fix, and also hear locType 62 when no fix can be asked for (no location permission, or
 * no provider enabled); a fix from GPS is locType 61, any other fix 161.
 */
public class LocationManager {
    public static final int TYPE_GPS = 61;
    public static final int TYPE_FAILED = 62;
    public static final int TYPE_NETWORK = 161;

    private static LocationManager instance;

    private final Context context;
    private final android.location.LocationManager system;
    private final Geocoder geocoder;
    private final List<LocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();
    private boolean started;

    private final android.location.LocationListener updates = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.system = (android.location.LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    public static synchronized LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    public void addListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts following the position: reports the last known fix at once, then every new one.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        if (!canLocate()) {
            notifyFailed();
            return;
        }
        if (!started) {
            for (String provider : system.getProviders(true)) {
                system.requestLocationUpdates(provider, 60 * 1000L, 100f, updates, Looper.getMainLooper());
            }
            started = true;
        }
        requestLocation();
    }

    /**
     * Asks once for the current position: the newest last-known fix is reported now, and the
     * providers are asked for a fresh one, which arrives later.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        if (!canLocate()) {
            notifyFailed();
            return;
        }
        Location newest = null;
        for (String provider : system.getProviders(true)) {
            Location last = system.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
            system.requestSingleUpdate(provider, updates, Looper.getMainLooper());
        }
        if (newest != null) {
            report(newest);
        }
    }

    private boolean canLocate() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return permitted && system != null && !system.getProviders(true).isEmpty();
    }

    private void notifyFailed() {
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged("", "", "", 0, 0, TYPE_FAILED, 0f);
        }
    }

    /**
     * Looks the fix up in the geocoder off the main thread, then tells the listeners on it. Without
     * a geocoder answer the names are empty and only the coordinates are told.
     */
    private void report(final Location location) {
        final int type = android.location.LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        geocoding.execute(new Runnable() {
            @Override
            public void run() {
                String province = "";
                String city = "";
                String area = "";
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            Address address = found.get(0);
                            province = address.getAdminArea() == null ? "" : address.getAdminArea();
                            city = address.getLocality() == null ? province : address.getLocality();
                            area = address.getSubLocality() == null ? "" : address.getSubLocality();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final String p = province;
                final String c = city;
                final String a = area;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (LocationListener listener : new ArrayList<>(listeners)) {
                            listener.onLocationChanged(p, c, a, location.getLatitude(), location.getLongitude(), type,
                                    location.getAccuracy());
                        }
                    }
                });
            }
        });
    }

    /**
     * Hears each position: names from the geocoder (may be empty), coordinates, the locType (61,
     * 161, or 62 for no fix possible) and the accuracy in metres.
     */
    public interface LocationListener {
        void onLocationChanged(String province, String city, String area, double latitude, double longitude, int locType,
                               float accuracy);
    }
}

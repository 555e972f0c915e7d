// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Location client backed by Android's LocationManager (network, and GPS when the option opens
 * it), with Geocoder for city, district and address; when Geocoder finds nothing, the fix's own
 * extras "city", "district" and "address" are used. Fixes reach every registered listener on the
 * main thread while the client is started.
 */
public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes effect at the next start().
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Starts listening; the freshest known fix, if any, is delivered straight away. With no
     * usable provider and no known fix, one failed result (no coordinates) is delivered.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        boolean listening = listen(LocationManager.NETWORK_PROVIDER);
        if (option.openGps) {
            listening |= listen(LocationManager.GPS_PROVIDER);
        }
        if (!postLastKnown() && !listening) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null, null));
                }
            });
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(systemListener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Asks for a fix now: the freshest known one is delivered if there is one.
     *
     * @return 0 when requested, 1 when the client is not started
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postLastKnown();
        return 0;
    }

    private boolean listen(String provider) {
        try {
            // A scan span of 0 or less makes this client keep listening for as long as the
            // provider sends updates, whereas the Baidu client treats a span under 1000 ms as a
            // request for a single fix.
            manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, systemListener,
                    Looper.getMainLooper());
            return true;
        } catch (IllegalArgumentException | SecurityException e) {
            return false;
        }
    }

    private boolean postLastKnown() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (IllegalArgumentException | SecurityException ignored) {
                // provider missing or not permitted
            }
        }
        if (best == null) {
            return false;
        }
        final Location fix = best;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(fix);
            }
        });
        return true;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        String city = null;
        String district = null;
        String addrStr = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = Geocoder.isPresent() ? new Geocoder(context).getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1) : null;
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    district = a.getSubLocality();
                    addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                }
            } catch (IOException | IllegalArgumentException ignored) {
                // no address from Geocoder: fall back to the fix's extras below
            }
            Bundle extras = location.getExtras();
            if (city == null && extras != null) {
                city = extras.getString("city");
                district = extras.getString("district");
                addrStr = extras.getString("address");
            }
        }
        // Only the GPS or network type comes from a real fix here; the Baidu SDK can also report
        // other result codes, such as offline or server-failure types, which this client never
        // produces.
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        dispatch(new BDLocation(type, location.getLatitude(), location.getLongitude(), city, district, addrStr));
    }

    private void dispatch(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}

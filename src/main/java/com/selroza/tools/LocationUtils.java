/*
 * Gets a device location in the background. updateLocation picks an enabled provider, then starts
 * a worker thread with its own Looper that requests updates and blocks in Looper.loop(). The first
 * fix is stored in location; updates are then removed, the timeout timer is cancelled and the
 * looper quits, which ends the thread. Without a fix, the 60-second timer does the same cleanup.
 * The stored fix is read later through getLocation, and location, provider and timerUpdate are
 * written from the worker and timer threads.
 */
package com.selroza.tools;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationUtils {
	
	public static final String TAGTEST = "HTTPDNS_TEST";
	
	public LocationManager locationManager = null;

	public String provider = null;

	public Context mContext = null;

	public Location location = null;

	public Timer timerUpdate = new Timer();

	public static volatile LocationUtils instance;

	public static final Object lock = new Object();

	public LocationUtils(Context context) {
		mContext = context;
		locationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * 获取定位管理提供器
	 */
	private void getProvider() {
		Criteria mCriteria = new Criteria();
		mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
		mCriteria.setAltitudeRequired(false);
		mCriteria.setBearingRequired(false);
		mCriteria.setCostAllowed(true);
		mCriteria.setPowerRequirement(Criteria.POWER_LOW);

		List<String> providers = locationManager.getProviders(true);
		// The network provider wins over GPS when both are enabled. The Criteria built above
		// matter only when neither is enabled, and getBestProvider can then still leave provider
		// null.
		if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			provider = LocationManager.NETWORK_PROVIDER;
		} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
			provider = LocationManager.GPS_PROVIDER;
		} else {
			if (locationManager != null) {
				provider = locationManager.getBestProvider(mCriteria, true);
			}
		}

	}

	/**
	 * Returns one shared instance. The context passed on the first call is kept, and contexts
	 * passed on later calls are ignored.
	 */
	public static LocationUtils newInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new LocationUtils(context);
				}
			}
		}

		return instance;
	}

	private void timeoutLocationManager(final LocationManager lm,
			final LocationListener ll, final Looper l) {
		if (lm != null && ll != null && l != null) {
			if (timerUpdate == null) {
				timerUpdate = new Timer();
			}
			// After 60 s (60 * 1000 ms) with no fix, this stops updates and quits the worker
			// looper so Looper.loop() returns. The timer is then nulled, and a later call
			// creates a new one above.
			timerUpdate.schedule(new TimerTask() {

				@Override
				public void run() {
					try {
						lm.removeUpdates(ll);
						if (l.getThread().isAlive()) {
							l.quit();
						}
						timerUpdate.cancel();
						timerUpdate.purge();
						timerUpdate = null;
					} catch (Exception e) {

					}

				}
			}, 60 * 1000);
		}

	}

	public Location getLocation() {
		return location;
	}

	/**
	 * 获取最新的位置信息
	 */
	public Location updateLocation() {
		JDJRLog.i(TAGTEST, "updateLocation");
		try {
			if (locationManager == null) {
				return null;
			}

			getProvider();

			new Thread(new Runnable() {

				@Override
				public void run() {
					// With a null provider nothing is requested, and the thread ends without
					// preparing a looper.
					if (provider == null) {
						return;
					}
					JDJRLog.i(TAGTEST, "provider =" + provider);
					Looper.prepare();
					LocationListener ll = new LocationListener() {

						@Override
						public void onStatusChanged(String provider, int status,
								Bundle extras) {
						}

						@Override
						public void onProviderEnabled(String provider) {

						}

						@Override
						public void onProviderDisabled(String provider) {

						}

						@Override
						public void onLocationChanged(Location loc) {
							if (locationManager != null) {
								JDJRLog.i(TAGTEST, "removeUpdate");
								locationManager.removeUpdates(this);
							}

							// Cancelling here stops the 60-second timeout from firing after a fix
							// has arrived.
							if (timerUpdate != null) {
								timerUpdate.cancel();
								timerUpdate.purge();
								timerUpdate = null;
							}

							location = loc;
							// This callback runs on the worker's looper, so quitting myLooper()
							// ends the Looper.loop() call below and lets the thread finish.
							if (Looper.myLooper() != null) {
								Looper.myLooper().quit();
							}
						}
					};
					// Zero minimum time and distance ask for the first available fix, and the
					// listener stops updates once it gets one.
					locationManager.requestLocationUpdates(provider, 0, 0, ll,
							Looper.myLooper());
					timeoutLocationManager(locationManager, ll,
							Looper.myLooper());
					Looper.loop();
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unless the thread has already delivered a fix, this returns the value from an earlier
		// update, or null if none has arrived yet.
		return location;
	}

}

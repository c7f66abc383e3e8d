// Stand-in for Unity Ads. There is no ad network: initialize makes ready each placement that
// isReady has been asked about, later on the main thread as a loaded ad would be, and show plays a
// ready placement to completion, after which it waits for the next initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        ArrayList<String> loading = new ArrayList<>(asked);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (UnityAds.class) {
                ready.addAll(loading);
            }
            for (String placementId : loading) {
                adsListener.onUnityAdsReady(placementId);
            }
        });
    }

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static synchronized void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (ready.remove(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        } else {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
        }
    }
}

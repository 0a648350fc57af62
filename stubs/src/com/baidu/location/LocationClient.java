// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). There is no GPS here:
// start()/restart() deliver, on the main thread, the fix a test set with setTestLocation (none by
// default, so nothing arrives).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation sTestLocation;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /** The fix every started client delivers from now on; null for none. */
    public static void setTestLocation(BDLocation location) {
        sTestLocation = location;
    }

    public void registerNotifyLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        deliver();
    }

    public void restart() {
        mStarted = true;
        deliver();
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    private void deliver() {
        final BDLocation location = sTestLocation;
        if (location == null) return;
        mHandler.post(() -> {
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                if (mStarted) listener.onReceiveLocation(location);
            }
        });
    }
}

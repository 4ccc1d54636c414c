/*
 * Holds LiveData for the room's statistics and for the results of the two comment switches. The
 * statistics come from a daemon Timer that asks the API at once and then every 5 seconds until
 * stopTimer or onCleared; each other call runs once on a new thread. Every result is posted from a
 * background thread, so observers receive it on the main thread.
 */
package com.quanorio.mt.qmzb.live.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorio.sdk.service.nbhappapi.NbhAppApi;
import com.quanorio.sdk.service.nbhappapi.model.ActivityStatisticData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The live room's statistics, asked for every 5 seconds while the timer runs, and the results of
 * forbidding and resuming comments.
 */
public class LiveRoomViewModel extends ViewModel {
    private static final long STATISTIC_PERIOD_MS = 5000;

    private final MutableLiveData<ActivityStatisticData> mGetActivityStatisticDataResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mForbidCommentsResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mResumeCommentsResult = new MutableLiveData<>();
    private Timer mTimer;

    public LiveData<ActivityStatisticData> getmGetActivityStatisticDataResult() {
        return mGetActivityStatisticDataResult;
    }

    public LiveData<Boolean> getForbidCommentsResult() {
        return mForbidCommentsResult;
    }

    public LiveData<Boolean> getResumeCommentsResult() {
        return mResumeCommentsResult;
    }

    public synchronized void requestActivityStatisticDataTimer(Long actId) {
        // Cancels any earlier timer first, so repeated calls leave only one running.
        stopTimer();
        mTimer = new Timer("live-statistic", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityStatisticData data = NbhAppApi.getActivityStatisticData(actId);
                if (data != null) {
                    // Null results are skipped, so a failed request keeps the last statistics on
                    // screen.
                    mGetActivityStatisticDataResult.postValue(data);
                }
            }
        }, 0, STATISTIC_PERIOD_MS);
    }

    /**
     * Synchronized with the start method so a cancel and a restart cannot interleave on mTimer.
     */
    public synchronized void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void forbidActivityComment(Long actId) {
        // Posts true or false from the worker thread; observers get it on the main thread.
        new Thread(() -> mForbidCommentsResult.postValue(NbhAppApi.forbidActivityComment(actId)), "live-forbid").start();
    }

    public void resumeActivityComment(Long actId) {
        new Thread(() -> mResumeCommentsResult.postValue(NbhAppApi.resumeActivityComment(actId)), "live-resume").start();
    }

    @Override
    protected void onCleared() {
        // Ends the statistics polling when the ViewModel is cleared.
        stopTimer();
    }
}

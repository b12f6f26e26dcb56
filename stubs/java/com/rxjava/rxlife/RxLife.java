package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the lifecycle-scope library: toMain(owner) delivers on the main thread, and nothing
 * once its owner is destroyed.
 */
public class RxLife {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        // Only drops signals once the owner is destroyed and never disposes the upstream, unlike
        // RxLife, which disposes it.
        return upstream -> upstream.observeOn(MAIN).materialize()
                .filter(signal -> owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                .dematerialize(signal -> signal);
    }
}

/*
 * Static helpers for running work through RxJava and for reading and writing single
 * SharedPreferences values. runInBackground subscribes a source built from the task on the io
 * scheduler. subscribeOnIoObserveOnMain runs one task on a chosen scheduler and, once it
 * completes, runs the second task on another. Each preference helper opens a preferences file
 * named after the key itself, so every key sits in its own file as that file's only entry.
 */
package app.headview;

import android.content.Context;

import app.listeners.IgnoreIntConsumer;
import app.listeners.InvokeRunnable;
import app.listeners.IntValueConsumer;
import app.listeners.ErrorLogConsumer;
import app.listeners.StackTraceConsumer;
import app.listeners.TimedCallbackAction;
import app.listeners.TimedCallbackEmitter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefsUtils {
  /**
   * Emitted values are dropped, errors go to a stack-trace consumer, and nothing runs on
   * completion.
   */
  public static final void runInBackground(Function0<Unit> task) {
    TimedCallbackAction action = new TimedCallbackAction(task);
    (new ObservableCreate(action)).subscribeOn(Schedulers.io())
      .subscribe(IgnoreIntConsumer.INSTANCE, StackTraceConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }
  
  // bit 4 selects the io scheduler, bit 8 the main thread; without them the passed schedulers are used
  public static void subscribeOnIoObserveOnMain(Function0 doOnIo, Function0 doOnUI, Scheduler subOn, Scheduler obOn, int defaults) {
    Scheduler observeScheduler = obOn;
    Scheduler subscribeScheduler;
    // E.g. defaults 12 sets both bits, so the passed subOn and obOn are both ignored; defaults 4
    // uses io but keeps obOn.
    if ((defaults & 4) != 0) {
      subscribeScheduler = Schedulers.io();
    } else {
      subscribeScheduler = subOn;
    }
    if ((defaults & 8) != 0) {
      observeScheduler = AndroidSchedulers.mainThread();
    }
    // doOnUI is the completion action on the observe scheduler, so it runs only if the doOnIo
    // source completes without an error.
    TimedCallbackEmitter emitter = new TimedCallbackEmitter(doOnIo);
    (new ObservableCreate(emitter)).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
      .subscribe(IntValueConsumer.INSTANCE, ErrorLogConsumer.INSTANCE, new InvokeRunnable(doOnUI), Functions.emptyConsumer());
  }
  
  public static boolean getSharedBoolean(Context context, String key, boolean defValue) {
    // The key names both the file and the entry; a value written with a different key elsewhere is
    // never seen here.
    return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, defValue);
  }
  
  public static int getSharedInt(Context context, String key, int defValue) {
    return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, defValue);
  }
  
  public static String getSharedString(Context context, String key, String defValue) {
    return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, defValue);
  }
  
  public static void putSharedBoolean(Context context, String key, boolean value) {
    // apply writes to disk in the background, but a later read through these helpers already sees
    // the new value in memory.
    context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }
  
  public static void putSharedFloat(Context context, String key, float value) {
    context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
  }
  
  public static void putSharedInt(Context context, String key, int value) {
    context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
  }
  
  public static void putSharedString(Context context, String key, String value) {
    context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }
}

/*
 * Installs itself as the process-wide uncaught-exception handler and remembers the handler it
 * replaced. On a crash it writes the time, app version, device, thread name and stack trace into a
 * new file in the crash folder, then passes the crash to the earlier handler.
 */
package com.my.netgroup.common.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handler of uncaught exceptions: writes each crash to a log file in the app's crash folder,
 * then lets the system handle the crash as before. CrashUtils sends the kept logs on.
 */
public class AndroidCrash implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so getInstance always returns the same handler.
     */
    public static final AndroidCrash instance = new AndroidCrash();

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static AndroidCrash getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the handler does not hold on to a screen.
        this.context = context.getApplicationContext();
        // The check stops a second init from storing this handler as its own default, which would
        // make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * The folder the crash logs are kept in.
     */
    public static File crashDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = crashDir(context);
            dir.mkdirs();
            // File names are precise to the second, so two crashes within the same second share
            // one file name.
            String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date());
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
                writer.println("time: " + time);
                writer.println("appVersion: " + Constant.appVersion);
                writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
                writer.println("thread: " + thread.getName());
                throwable.printStackTrace(writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The earlier handler is null only if none was installed before init; in that case the
        // crash stops here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

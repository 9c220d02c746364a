// Stand-in for the OkHttpUtils2 library's service (httputils2service): written from its callers in
// this app. Jobs are submitted to it by name ("SubmitJob"); it runs their HTTP requests on a thread
// pool, and each job reports back on the main thread.
package com.syvinia.imbabura;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service extends android.app.Service {

    public static BA processBA;

    private static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "httpjob");
        thread.setDaemon(true);
        return thread;
    });

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.syvinia.imbabura", "com.syvinia.imbabura.httputils2service");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(httputils2service.class);
        }
        processBA.service = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() {
        return "";
    }

    /** Runs the job's request off the main thread (again, when a job is retried). */
    public static String _submitjob(httpjob job) {
        executor.execute(job::execute);
        return "";
    }
}

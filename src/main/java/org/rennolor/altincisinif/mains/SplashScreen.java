/*
 * Launch screen that shows the splash layout and posts a request for testURL through the shared
 * Volley queue from AppController. The response body is stored in default SharedPreferences under
 * "responseStr", which SosyalMain and TestCozMain later read. A worker thread queues the request,
 * waits 150 ms and starts MainActivity without waiting for the reply, so the response may be saved
 * after the next screen has opened.
 */
package org.rennolor.altincisinif.mains;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.rennolor.altincisinif.AppController;
import org.rennolor.altincisinif.R;

public class SplashScreen extends Activity {
    private String logTag = MainActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before onCreate runs any code that
        // may live in secondary dex files.
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        final Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    final String testUrl = getString(R.string.testURL);
                    Request<String> pageRequest = new StringRequest(Request.Method.POST,
                            testUrl, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Log.d(logTag, "onResponse: "+response);

                            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this).edit();
                            prefs.putString("responseStr", response);
                            prefs.apply();
                        }
                    }, new Response.ErrorListener() {

                        // Errors store nothing, so "responseStr" stays unset and readers fall back
                        // to its "N/A" default.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                    };
                    // Caching is off, so each launch asks the server again.
                    pageRequest.setShouldCache(false);
                    // Adding the request to request queue
                    AppController.getInstance().addToRequestQueue(pageRequest);
                    sleep(150);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                } finally {
                    // Placed in finally, so MainActivity opens even if the sleep is interrupted.
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                }
            }
        };
        thread.start();
    }


    @Override
    protected void onPause() {
        super.onPause(); // Always call the superclass method first
        // Finishing on pause removes the splash once MainActivity covers it, so back does not
        // return here.
        finish();
    }



}

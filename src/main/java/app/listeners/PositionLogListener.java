/*
 * Logs each integer it receives as a debug message tagged with MainActivity's class name. The
 * constructor argument is not kept.
 */
package app.listeners;

import android.util.Log;

import com.valritro.gbwhasapp.Activities.MainActivity;

import e.a.a.f;

public class PositionLogListener implements f {

    public PositionLogListener(MainActivity ignored) { }

    @Override
    public void a(int i) {
        Log.d(MainActivity.class.getName(), Integer.toString(i));
    }
}

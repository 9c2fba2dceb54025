/*
 * Behaves exactly like StatusFileObserver. It observes the path given to super and, on a matching
 * event, posts a notification and a toast to the main thread through the MediaListenerService
 * passed in. watchedPath is used only in the log line.
 */
package app.media.observer;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.valritro.gbwhasapp.Helpers.MediaListenerService;

public class StatusFileObserverAlt extends FileObserver {

    public final MediaListenerService service;
    public final String watchedPath;

    public StatusFileObserverAlt(MediaListenerService serv, String path, int mask, String watchedPath) {
        super(path, mask);
        this.service = serv;
        this.watchedPath = watchedPath;
    }

    /**
     * Matches with ==, so an event value that carries additional flag bits is ignored. The
     * ".probe" name is skipped only for MOVED_TO, which is also the only case where file is
     * dereferenced.
     */
    @Override
    public void onEvent(final int event, final String file) {
        if (event == FileObserver.CLOSE_WRITE || event == FileObserver.MODIFY ||
                event == FileObserver.CREATE || (event == FileObserver.MOVED_TO && !file.equals(".probe"))) {
            Log.d("MediaListenerService", "File created [" + this.watchedPath + file + "]");
            // onEvent runs on FileObserver's background thread, while Toast needs a Looper thread,
            // so both calls are posted to the main looper through a fresh Handler.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MediaListenerService.showNotification(service);
                    Toast.makeText(StatusFileObserverAlt.this.service.getBaseContext(), file + " New Status Added!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}

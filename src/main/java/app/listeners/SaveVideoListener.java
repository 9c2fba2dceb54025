/*
 * Saves the video shown in VideoStreamingActivity by copying its file into the app's save folder
 * under a new random name. A loaded interstitial ad is shown first; otherwise a debug line is
 * logged. A null videoUrl only shows a does-not-exist toast. Otherwise the copy runs, and a toast
 * reports whether it succeeded or failed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.AppPaths;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class SaveVideoListener implements View.OnClickListener {

    public final VideoStreamingActivity activity;

    public SaveVideoListener(VideoStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String videoUrl;
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        videoUrl = activity.videoUrl;
        // videoUrl is opened as a local file path with FileInputStream, so it must name a readable
        // file.
        if(videoUrl != null){
            String toastMessage;
            File dir = new File(AppPaths.saveDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name takes the first ten characters of a random UUID string, which are eight hex
            // digits, a hyphen and one more digit, as in statusSaver1b4e28ba-2.mp4.
            String finalfileName = "statusSaver" + UUID.randomUUID().toString().substring(0, 10) + ".mp4";
            File finalFile = new File(dir, finalfileName);
            boolean copied = false;
            try (FileOutputStream fileOutputStream = new FileOutputStream(finalFile);
                 FileInputStream inputStream = new FileInputStream(videoUrl)) {
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at end of file. The
                // try-with-resources block closes both streams even when a read or write throws.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                copied = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // A finished copy is scanned and reported saved; a failed one is removed and reported.
            if (copied) {
                // The media scanner broadcast asks the system to index the new file so that
                // gallery apps can list it.
                activity.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(finalFile)));
                toastMessage = "Video File Save Successfully";
            } else {
                // Deletes whatever partial file was written. If the output file was never created,
                // delete just returns false.
                finalFile.delete();
                toastMessage = "Video File Save Failed";
            }
            Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
        }
        else{
            String toastMessageNotExist = "Video File does not exist";
            Toast.makeText(activity, toastMessageNotExist, Toast.LENGTH_LONG ).show();
        }
    }
}

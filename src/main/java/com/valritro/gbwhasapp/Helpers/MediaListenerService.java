/*
 * Keeps two file observers running on the status directory paths from AppPaths for as long as the
 * service lives, and offers a static helper that builds and posts a fixed notification leading to
 * MainActivity. onCreate creates and starts both observers, each given this service and its
 * directory, and onDestroy stops them. showNotification builds a Notification.Builder step by
 * step, picking setters by the running API level. It adds compatibility extras where older levels
 * need them, then either posts the result under id 1 or passes it to a queued side channel.
 */
package com.valritro.gbwhasapp.Helpers;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import c.h.b.f;
import c.h.b.h;
import c.h.b.i;
import c.h.b.j;

import com.valritro.gbwhasapp.Activities.MainActivity;
import com.valritro.gbwhasapp.R;

import app.AppPaths;
import app.media.observer.StatusFileObserver;
import app.media.observer.StatusFileObserverAlt;

import java.util.ArrayList;

public class MediaListenerService extends Service {
	
	/**
	 * The observers of the primary and alternate status directories, each kept referenced while
	 * the service runs.
	 */
	public static FileObserver fileObserver;
	public static FileObserver fileObserverAlt;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind; the service runs only when started.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		//------------------------------
		//Get the Status Directory Path
		//------------------------------
		String WATCHED_DIR = AppPaths.statusDirPath;
		//---------------------------------------------------
		//Create a Toast Message for Service Acknowledgement
		//---------------------------------------------------
		Toast.makeText(this, "Service Started" + WATCHED_DIR, Toast.LENGTH_LONG).show();
		//---------------------------------------------
		//Listen to Changes in the Status Directory
		//---------------------------------------------
		fileObserver = new StatusFileObserver(this, WATCHED_DIR, FileObserver.ALL_EVENTS, WATCHED_DIR);
		// ALL_EVENTS is passed as the mask, so every kind of file event in the directory is
		// reported to the observer.
		fileObserver.startWatching();
		//--------------------------------------------------------
		//Get the Second Status Directory Path
		//--------------------------------------------------------
		WATCHED_DIR = AppPaths.altDirPath;
		Toast.makeText(this, "Service Started" + WATCHED_DIR, Toast.LENGTH_LONG).show();
		//---------------------------------------------------------
		//Listen to Changes in the Second Status Directory
		//---------------------------------------------------------
		fileObserverAlt = new StatusFileObserverAlt(this, WATCHED_DIR, FileObserver.ALL_EVENTS, WATCHED_DIR);
		fileObserverAlt.startWatching();
	}

	@Override
	public void onDestroy() {
		// onCreate must have run first, since both fields are dereferenced here without null
		// checks.
		fileObserver.stopWatching();
		fileObserverAlt.stopWatching();
		super.onDestroy();
	}

	/**
	 * Builds the notification by hand, reading most builder values from a freshly made default
	 * Notification. The title and text are fixed, and tapping the notification opens MainActivity.
	 */
	public static void showNotification(MediaListenerService service){
		String notificationTitle = "New WhatsApp Status";
		String notificationMessage = "Please Check...!";
		//-----------------
		//Pending Intent
		//-----------------
		PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, new Intent(service, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		//------------------------
		//Action and Person Lists
		//------------------------
		ArrayList<h> mActions = new ArrayList<>();
		ArrayList<h> mCarActions = new ArrayList<>();
		//-----------------------------------------------------
		//Set Builder's Properties from a Default Notification
		//-----------------------------------------------------
		Notification mNotification = new Notification();
		// Only when, audioStreamType, icon and one flag bit are set, so every other field passed
		// to the builder below is zero, null or false.
		mNotification.when = System.currentTimeMillis();
		mNotification.audioStreamType = -1;
		ArrayList<String> mPeople = new ArrayList<>();
		mNotification.icon = R.drawable.ic_notification_icon;
		// The ongoing bit is 2, which setOngoing reads back as true; bits 8, 16 and 128 stay
		// clear, so only-alert-once, auto-cancel and full-screen all come out false.
		mNotification.flags |= 2;
		int sdkInt = Build.VERSION.SDK_INT;
		ArrayList<Bundle> mActionExtrasList = new ArrayList<>();
		Bundle mExtras = new Bundle();
		//-----------------------
		//Notification Builder
		//-----------------------
		Notification.Builder builder = sdkInt >= 26 ? new Notification.Builder(service, "CHANNEL_ONE")
				: new Notification.Builder(service);
		builder.setWhen(mNotification.when).setSmallIcon(mNotification.icon, mNotification.iconLevel)
				.setContent(mNotification.contentView).setTicker(mNotification.tickerText, null)
				.setVibrate(mNotification.vibrate)
				.setLights(mNotification.ledARGB, mNotification.ledOnMS, mNotification.ledOffMS)
				.setOngoing((mNotification.flags & 2) != 0).setOnlyAlertOnce((mNotification.flags & 8) != 0)
				.setAutoCancel((mNotification.flags & 16) != 0).setDefaults(mNotification.defaults)
				.setContentTitle(notificationTitle).setContentText(notificationMessage).setContentInfo(null)
				.setContentIntent(pendingIntent).setDeleteIntent(mNotification.deleteIntent)
				.setFullScreenIntent(null, (mNotification.flags & 128) != 0).setLargeIcon((Bitmap) null).setNumber(0)
				.setProgress(0, 0, false);
		// Below API 21 sound takes a stream type, here -1 from the default notification; from 21
		// the audio-attributes form is set further down.
		if (sdkInt < 21) {
			builder.setSound(mNotification.sound, mNotification.audioStreamType);
		}
		// Priority 1 is one step above the default priority of 0.
		builder.setSubText(null).setUsesChronometer(false).setPriority(1);
		//----------------
		//Add the Actions
		//----------------
		for (h action : mActions) {
			if (sdkInt >= 20) {
				Notification.Action.Builder actionBuilder;
				if (sdkInt >= 23) {
					// The constructor taking an Icon exists from API 23; earlier levels use the
					// int resource form.
					actionBuilder = new Notification.Action.Builder(null, null, null);
				} else {
					actionBuilder = new Notification.Action.Builder(0, null, null);
				}
				Bundle actionExtras = new Bundle();
				actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
				if (sdkInt >= 24) {
					actionBuilder.setAllowGeneratedReplies(false);
				}
				actionExtras.putInt("android.support.action.semanticAction", 0);
				if (sdkInt >= 28) {
					actionBuilder.setSemanticAction(0);
				}
				if (sdkInt >= 29) {
					actionBuilder.setContextual(false);
				}
				actionExtras.putBoolean("android.support.action.showsUserInterface", false);
				actionBuilder.addExtras(actionExtras);
				builder.addAction(actionBuilder.build());
				continue;
			}
			Object extrasLock = i.a;
			builder.addAction(0, null, null);
			Bundle actionExtras = new Bundle((Bundle) null);
			actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
			mActionExtrasList.add(actionExtras);
		}

		// setShowWhen displays the timestamp taken from when; the people list goes into extras
		// only below API 21, because addPerson is used from 21.
		if (sdkInt >= 19) {
			builder.setShowWhen(true);
			if (sdkInt < 21 && !mPeople.isEmpty()) {
				mExtras.putStringArray("android.people", mPeople.toArray(new String[mPeople.size()]));
			}
		}

		if (sdkInt >= 20) {
			builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
		}
		Bundle carExtensions;
		if (sdkInt >= 21) {
			builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
					.setSound(mNotification.sound, mNotification.audioAttributes);
			for (String person : mPeople) {
				builder.addPerson(person);
			}
			// Car extensions are built only when there are car actions; each one becomes a bundle
			// keyed by its index as a string, so the first sits under "0" and the second under
			// "1".
			if (mCarActions.size() > 0) {
				carExtensions = new Bundle();
				Bundle carBundle = carExtensions.getBundle("android.car.EXTENSIONS");
				if (carBundle == null) {
					carBundle = new Bundle();
				}
				Bundle invisibleActions = new Bundle();
				for (int index = 0; index < mCarActions.size(); index++) {
					String key = Integer.toString(index);
					h carAction = mCarActions.get(index);
					Object extrasLock = i.a;
					Bundle actionBundle = new Bundle();
					actionBundle.putInt("icon", 0);
					actionBundle.putCharSequence("title", null);
					actionBundle.putParcelable("actionIntent", null);
					Bundle actionExtras = new Bundle();
					actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
					actionBundle.putBundle("extras", actionExtras);
					actionBundle.putParcelableArray("remoteInputs", i.b(null));
					actionBundle.putBoolean("showsUserInterface", false);
					actionBundle.putInt("semanticAction", 0);
					invisibleActions.putBundle(key, actionBundle);
				}
				carBundle.putBundle("invisible_actions", invisibleActions);
				carExtensions.putBundle("android.car.EXTENSIONS", carBundle);
				mExtras.putBundle("android.car.EXTENSIONS", carBundle);
			} else {
				carExtensions = null;
			}
		} else {
			carExtensions = null;
		}
		
		if (sdkInt >= 24) {
			// carExtensions is passed here, and it is null unless car actions were added.
			builder.setExtras(carExtensions).setRemoteInputHistory((CharSequence[]) null);
		}

		if (sdkInt >= 26) {
			builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0L).setGroupAlertBehavior(0);
			// The literal channel id is never empty, so on API 26 and up sound, defaults, lights
			// and vibration are always cleared here.
			if (!TextUtils.isEmpty("CHANNEL_ONE")) {
				builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
			}
		}

		if (sdkInt >= 29) {
			builder.setAllowSystemGeneratedContextualActions(true);
			builder.setBubbleMetadata(null);
		}
		
		Notification notification;
		// The nested tests reduce to four ranges. For example, API 22 takes the else at the middle
		// level and sets mExtras on the builder. API 19 first adds the saved action extras to
		// mExtras, and below 19 the extras are merged into the built notification. From 24 the
		// built result is used as it is.
		if (sdkInt < 26 && sdkInt < 24) {
			if (sdkInt < 21 && sdkInt < 20) {
				if (sdkInt < 19) {
					notification = builder.build();
					Bundle notificationExtras = f.D(notification);
					Bundle missingExtras = new Bundle(mExtras);
					// Only keys missing from the built notification are copied, so extras it
					// already holds take precedence over mExtras.
					for (String key : mExtras.keySet()) {
						if (notificationExtras.containsKey(key)) {
							missingExtras.remove(key);
						}
					}
					notificationExtras.putAll(missingExtras);
					SparseArray<Bundle> actionExtrasArray = i.a(mActionExtrasList);
					if (actionExtrasArray != null) {
						f.D(notification).putSparseParcelableArray("android.support.actionExtras", actionExtrasArray);
					}
				} else {
					SparseArray<Bundle> actionExtrasArray = i.a(mActionExtrasList);
					if (actionExtrasArray != null) {
						mExtras.putSparseParcelableArray("android.support.actionExtras", actionExtrasArray);
					}
					builder.setExtras(mExtras);
					notification = builder.build();
				}
			} else {
				builder.setExtras(mExtras);
				notification = builder.build();
			}
		} else {
			notification = builder.build();
		}

		//---------------------------------------
		//Post the Notification or Side Channel
		//---------------------------------------
		j notificationManager = new j(service);
		Bundle notificationExtras = f.D(notification);
		int useSideChannel;
		// A missing extras bundle counts as not using the side channel.
		if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
			useSideChannel = 1;
		} else {
			useSideChannel = 0;
		}

		// With the side channel, the notification is queued as a message, and cancel is called
		// with the same null tag and id 1; otherwise it is posted with that tag and id.
		if (useSideChannel != 0) {
			j.a notifyTask = new j.a(notificationManager.a_4.getPackageName(), 1, (String) null, notification);
			// The shared instance is created only when it is null, inside the synchronized block,
			// so concurrent callers store just one.
			synchronized (j.f) {
				if(j.g == null) {
					j.g = new j.c_2(notificationManager.a_4.getApplicationContext());
				}
				j.g.d_4.obtainMessage(0, notifyTask).sendToTarget();
			}
			notificationManager.b_4.cancel((String) null, 1);
		} else {
			notificationManager.b_4.notify((String) null, 1, notification);
		}
	}

}

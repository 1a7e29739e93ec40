/*
 * Sends one of three user requests for MainActivity, chosen by mode: notification dot status for
 * 0, social data for 1, and the firebase token update for any other value. doInBackground only
 * calls startRequest. startRequest builds a ProfileParamsRequest with the same mode number, so
 * getParams picks the matching fields, and passes this task as the source. The request is queued
 * on the queue from NetworkClient, and Volley performs the network work and delivers responses on
 * its own threads.
 */
package app.ads;

import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.RequestQueue;

import com.qubit.network.MainActivity;

import net.NetworkClient;
import prefs.PrefsHelper;

public final class SocialSyncTask extends AsyncTask<Void, Void, Void> {
  /**
   * The listeners use it for preferences and toasts, and ProfileParamsRequest uses it for field
   * values.
   */
  public final MainActivity activity;
  /**
   * Values 0 and 1 match ProfileParamsRequest modes 0 and 1. Every other value sends request mode
   * 2.
   */
  public int mode;
  public static final int DEFAULT_MODE = 0;

  public SocialSyncTask(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  public final void startRequest() {
    switch (mode) {
      case 0:
        {
          // The endpoint path is looked up from preferences by key and appended to the base URL.
          String url =
              "https://apps.server.example/"
                  + PrefsHelper.getEndpoint(activity, "notification_dot_status");
          RequestQueue requestQueue = NetworkClient.getRequestQueue(activity);

          Log.d("notification_dot_status Url", url);
          ProfileParamsRequest profileParamsRequest;
          profileParamsRequest =
              new ProfileParamsRequest(
                  this,
                  url,
                  new NotificationStatusCallback(this),
                  new NotificationStatusCallback(this),
                  0);
          requestQueue.add(profileParamsRequest);

          break;
        }
      case 1:
        {
          String url =
              "https://apps.server.example/"
                  + PrefsHelper.getEndpoint(activity, "user_social_data");
          RequestQueue requestQueue = NetworkClient.getRequestQueue(activity);

          Log.d("user_social_data Url", url);
          ProfileParamsRequest profileParamsRequest;
          profileParamsRequest =
              new ProfileParamsRequest(
                  this, url, new SocialDataListener(this), new SocialDataListener(this), 1);
          requestQueue.add(profileParamsRequest);

          break;
        }
      // Covers every mode other than 0 and 1, so request mode 2 always sends the uid and the
      // firebase token.
      default:
        {
          String url =
              "https://apps.server.example/"
                  + PrefsHelper.getEndpoint(activity, "user_update_firebase_token");
          RequestQueue requestQueue = NetworkClient.getRequestQueue(activity);

          Log.d("user_update_firebase_token Url", url);
          ProfileParamsRequest profileParamsRequest;
          profileParamsRequest =
              new ProfileParamsRequest(
                  this, url, new TokenUpdateListener(this), new TokenUpdateListener(this), 2);
          requestQueue.add(profileParamsRequest);
          break;
        }
    }
  }

  @Override
  public final Void doInBackground(Void[] voids) {
    // Only enqueues the request, so this method returns at once and never waits for the reply.
    startRequest();
    return null;
  }

  /**
   * Creates a task for mode 1 or 2; any other mode value selects mode 0.
   *
   * @param activity the activity the requests are made for
   * @param mode the requested mode
   * @param ignored not used
   */
  public SocialSyncTask(MainActivity activity, int mode, int ignored) {
    // Maps the mode to 0, 1 or 2. Example: 5 becomes 0, and 2 stays 2. The third argument is never
    // read.
    this(activity, mode == 1 ? 1 : mode == 2 ? 2 : 0);
  }
}

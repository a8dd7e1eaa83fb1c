/*
 * Reacts to a new Firebase messaging token by comparing it with the one kept in the app's private
 * shared preferences. Only when the token differs, or none was stored, does it save the token and
 * start a background task. That task adds the user to iSpot and records the registration ID with
 * the app version; the method may also register the token for push through the REST repository.
 * Tokens arrive through onTokenRefresh or through the static newToken entry used by the messaging
 * service. The preferences field is set by onNewToken and later read by the iSpot success
 * callback, so that callback relies on onNewToken having run first on the same instance.
 */
package com.velvenex.asturfutbol.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.interfaces.ISpotAddUserListener;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
    implements RESTRegisterForPush, ISpotAddUserListener {

  public static final String PROPERTY_REG_ID = "registration_id";

  private static final String PROPERTY_APP_VERSION = "appVersion";
  private SharedPreferences preferences;
  private static final String ALREADYREGISTERED = "alreadyregisteredv3";

  @Override public void onTokenRefresh() {
    onNewToken(FirebaseInstanceId.getInstance().getToken());
  }

  /**
   * Firebase now hands a new token to MyFirebaseMessagingService.onNewToken, not to
   * onTokenRefresh; that passes it here, and an instance over the app context handles it.
   */
  static void newToken(Context context, String refreshedToken) {
    MyFirebaseInstanceIDService service = new MyFirebaseInstanceIDService();
    // A service built with new has no base context, so without this call getSharedPreferences and
    // getPackageName in onNewToken would fail. The application context is attached so the instance
    // holds no shorter-lived context.
    service.attachBaseContext(context.getApplicationContext());
    service.onNewToken(refreshedToken);
  }

  private void onNewToken(String refreshedToken) {
    preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

    // Check whether the server has to be updated because the token changed
    String firebaseToken = preferences.getString("tokenFirebase", null);
    String ispotID = preferences.getString("push_id", "NOT_DEFINED");

    boolean update = false;
    // Example: a stored token "a" with a refreshed "b" sets update to true. A stored "b" with a
    // refreshed "b" leaves everything untouched, so repeated callbacks with the same token send
    // nothing.
    if (firebaseToken != null) {
      if (!firebaseToken.equals(refreshedToken)) {
        update = true;
      }
    } else {
      update = true;
    }

    if (update) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("tokenFirebase", refreshedToken);
      editor.apply();

      sendRegistrationToServer(refreshedToken);

      // After a first token has been stored, push registration is repeated only once a push_id
      // exists in preferences. With no earlier token it runs regardless.
      if (!ispotID.equals("NOT_DEFINED") || firebaseToken == null) {
        RESTModelRepository.getInstance().registerForPush(ispotID, refreshedToken, "ANDROID", this);
      }
    }

  }

  private void sendRegistrationToServer(final String regid) {
    AsyncTask<String, String, Void> task = new AsyncTask<String, String, Void>() {
      @Override protected Void doInBackground(String... strings) {
        // Runs on the AsyncTask worker thread, and addUserToIspot answers through
        // iSpotAddUserRetrieved on this same instance.
        sendRegistrationIdToBackend(regid);
        // Store the registration ID and the app versionCode in the application's
        // shared preferences.
        storeRegistrationId(getApplicationContext(), regid);
        return null;
      }
    };
    task.execute();
  }

  private void sendRegistrationIdToBackend(String token) {
    RESTModelRepository.getInstance().addUserToIspot(token, this);
  }

  private void storeRegistrationId(Context context, String regid) {
    final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    int appVersion = getAppVersion(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(PROPERTY_REG_ID, regid);
    editor.putInt(PROPERTY_APP_VERSION, appVersion);
    editor.apply();
  }

  /**
   * Reads the app's versionCode for storing beside the ID, and rethrows a missing own package as
   * an unchecked exception.
   */
  private static int getAppVersion(Context context) {
    try {
      PackageInfo packageInfo = context.getPackageManager()
        .getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // should never happen
      throw new RuntimeException("Could not get package name: " + e);
    }
  }

  @Override public void registerOK(String pushID) {

  }

  @Override public void registerKO(String error) {

  }

  /**
   * Records in the same preferences file that the iSpot add succeeded; the id passed in is not
   * stored.
   */
  @Override public void iSpotAddUserRetrieved(String id) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("ispot16/04/2019", "registrado");
    editor.apply();
  }

  @Override public void iSpotAddUserRetrieveFailed(String error) {

  }

  @Override public void unregisterOK(boolean deleted) {
  }

  @Override public void unregisterKO(String error) {
  }

  @Override public void registerEntityOK(RESTTeamsFind.Equipo e) {
  }

  @Override public void registerEntityKO(String message) {

  }

  @Override public void unregisterEntityOK(boolean deleted) {
  }

  @Override public void unregisterEntityKO(String message) {
  }
}

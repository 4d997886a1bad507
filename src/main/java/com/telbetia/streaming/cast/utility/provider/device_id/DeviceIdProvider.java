/*
 * getDeviceId first asks the Google Services Framework content provider. If that gives an empty
 * string, it falls back to AndroidIdProvider, which is built once from the same context's
 * ContentResolver. getGsfId turns every failure into an empty string, and that empty result is
 * what triggers the fallback.
 */
package com.telbetia.streaming.cast.utility.provider.device_id;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The device's identifier for the server: the Google Services Framework id where the device has
 * one, else the Android id. It is sent as X-Telbetia-Identifier and seeds the key that decrypts
 * stream URLs, so it must stay the same for the life of an installation.
 */
public class DeviceIdProvider implements DeviceIdProviderInf {
  private static final Uri GSERVICES_URI = Uri.parse("content://com.google.android.gsf.gservices");

  private final Context context;

  private final AndroidIdProvider androidIdProvider;

  public DeviceIdProvider(Context context) {
    this.context = context;
    this.androidIdProvider = new AndroidIdProvider(context.getContentResolver());
  }

  @Override
  public String getDeviceId() {
    String gsfId = getGsfId();
    return gsfId.isEmpty() ? getAndroidId() : gsfId;
  }

  /**
   * Reads the "android_id" value of the Google Services Framework as hex; empty where the device
   * has no Google services.
   */
  @Override
  public String getGsfId() {
    try (Cursor cursor = context.getContentResolver()
        .query(GSERVICES_URI, null, null, new String[] {"android_id"}, null)) {
      // The id is read from the second column, so a missing cursor, no rows, or fewer than two
      // columns all count as no id.
      if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
        return "";
      }
      String value = cursor.getString(1);
      // The stored value is decimal text, shown as hex. For example, "255" becomes "ff". A
      // non-numeric value throws NumberFormatException, which is caught below and returns an empty
      // string.
      return value == null ? "" : Long.toHexString(Long.parseLong(value));
    } catch (RuntimeException e) {
      return "";
    }
  }

  @Override
  public String getAndroidId() {
    return androidIdProvider.getAndroidId();
  }
}

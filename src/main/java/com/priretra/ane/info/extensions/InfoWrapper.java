/*
 * Static helpers that read device identifiers, build and OS properties, accounts and activity
 * preferences, and act on the host activity's window, notifications and volume stream. The
 * activity and context are held in static fields set by init, so init must run before any method
 * that touches _baseActivity; ExtensionContext does this in getFunctions. initialise syncs
 * OpenUDID_manager, and getOpenUDID returns null until that manager reports itself initialized.
 */
package com.priretra.ane.info.extensions;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.adobe.fre.FREContext;

import java.lang.reflect.Method;

import org.OpenUDID.OpenUDID_manager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoWrapper {
	
	/**
	 * Shared by all callers; the last init call wins, so a second context replaces the activity
	 * used by every method.
	 */
	private static Activity _baseActivity;
	private static FREContext _context;


	public static void init(Activity a, FREContext context){
		_context = context;
		_baseActivity = a;
	}
	
	public static void initialise(){
		OpenUDID_manager.sync(_baseActivity);
	}
	
	public static int getSdk(){
		return Build.VERSION.SDK_INT;
	}
	
	public static String getModel(){
		return Build.MODEL;
	}
	
	public static String getProductName(){
		return Build.PRODUCT;
	}
	
	public static String getOSVersion(){
		return Build.VERSION.RELEASE;
	}
	
	public static String getManufacturer(){
		return Build.MANUFACTURER;
	}
	
	public static String getSerial() {
		String serialNumber = null;
		// SystemProperties is not part of the public API, so it is reached by reflection; any
		// failure along the way leaves serialNumber null.
		try {
			// read the hidden system property through reflection
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			serialNumber = (String) get.invoke(c, "ro.serialno");
		} catch (Exception e) {}
		return serialNumber;
	}
	
	public static String getAndroidId(){
		return Secure.getString(_baseActivity.getContentResolver(), Secure.ANDROID_ID);
	}
	
	public static String getDeviceId(){
		// Any exception from the telephony lookup becomes an empty string, unlike getSerial, which
		// yields null.
		try{
			final TelephonyManager tm = (TelephonyManager) _baseActivity.getSystemService(Context.TELEPHONY_SERVICE);
		    return tm.getDeviceId();
		} catch(Exception e){
			return "";
		}
	}
	
	public static String getPhoneType(){
		final TelephonyManager tm = (TelephonyManager) _baseActivity.getSystemService(Context.TELEPHONY_SERVICE);
		int type = tm.getPhoneType();
		switch(type){
			case TelephonyManager.PHONE_TYPE_GSM:
				return "gsm";
			
			case TelephonyManager.PHONE_TYPE_CDMA:
				return "cdma";
				
			// Every other phone type, such as a device without telephony, maps to none.
			default:
				return "none";
		}
	}

	public static JSONArray getAccounts(){
		JSONArray ret = new JSONArray(); 
		AccountManager accMan = AccountManager.get(_baseActivity);
		Account[] accounts = accMan.getAccounts();
		for(Account a : accounts){
			 JSONObject json = new JSONObject();
			 // A failed put is only printed, so the account still appears in the array, possibly
			 // with fewer keys.
			 try {
				json.put("name", a.name);
				json.put("type", a.type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ret.put(json);
		}
		
		return ret;
	}
	
	public static void logToLogCat(String line){
        Log.d("Info","logcatline from app  " + line);
	}
	
	public static String getLogcat(){
        Log.d("Info","Getting logcat");
		return "";
	}
	
	public static void clearSharedPref(String name){
		// getPreferences opens the activity's own private preferences file, so these keys are kept
		// apart from the app's default preferences.
		SharedPreferences mPrefs = _baseActivity.getPreferences(_baseActivity.MODE_PRIVATE);
		Editor ed = mPrefs.edit();
		ed.remove(name);
		// commit writes synchronously, and its success flag is ignored.
		ed.commit();
	}
	
	public static void setKeepScreenOn(boolean value){
		if(value){
			_baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else{
			_baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	public static String getSharedPref(String name){
		SharedPreferences mPrefs = _baseActivity.getPreferences(_baseActivity.MODE_PRIVATE);
		return mPrefs.getString(name, null);
	}
	
	public static String getOpenUDID(){
		if(!OpenUDID_manager.isInitialized()){
			return null;
		}
		
		return OpenUDID_manager.getOpenUDID();
	}
	
	public static void clearNotifications(){
		NotificationManager notificationManager = (NotificationManager)_baseActivity.getSystemService(_baseActivity.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
	}
	
	public static void test(String v){
		Log.d("Info","v1 " + v.compareTo("notify"));
		
		int streamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
		// Names other than media, ring, system and notify leave the stream at
		// USE_DEFAULT_STREAM_TYPE, which hands volume-key handling back to the system default.
		if(v.compareTo("media") == 0){
			streamType = AudioManager.STREAM_MUSIC;
			Log.d("Info","media " + AudioManager.STREAM_MUSIC);
		} else if(v.compareTo("ring") == 0){	
			streamType = AudioManager.STREAM_RING;
			Log.d("Info","ring " + AudioManager.STREAM_RING);
		}else if(v.compareTo("system") == 0){
			streamType = AudioManager.STREAM_SYSTEM;
			Log.d("Info","system " + AudioManager.STREAM_SYSTEM);
		}else if(v.compareTo("notify") == 0){
			streamType = AudioManager.STREAM_NOTIFICATION;
			Log.d("Info","notify " + AudioManager.STREAM_NOTIFICATION);
		}
		
		
		AudioManager audioManager;
		
		audioManager = (AudioManager)_baseActivity.getSystemService(Context.AUDIO_SERVICE);
		// The chosen stream decides which volume the hardware volume keys adjust while this
		// activity is in front.
		_baseActivity.setVolumeControlStream(streamType);
		
		Log.d("Info", "nyo   " + audioManager.isMusicActive() + " ; " + v + " : " + _baseActivity.getVolumeControlStream());
	}
	
    public static String getOSName(){
        return "Android";
    }
	
	
}

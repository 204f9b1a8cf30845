/*
 * Wraps a Context to give typed reads and writes of the app's default SharedPreferences, plus a
 * few device helpers: logging screen metrics, reading the device id, showing a custom toast,
 * scheduling a broadcast alarm and checking a stored day string. Each preference setter opens an
 * editor and commits synchronously, so the value is written when the call returns. Each getter
 * returns the supplied default when the key is absent. isCurrentDay reads and writes through the
 * static Session accessors, so Session.init must have run before it is called.
 */
package com.jalrinor.underseaslot.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.underseaslot.AlarmReceiver;
import com.jalrinor.underseaslot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

	/**
	 * Used for every preference lookup, system-service call, toast and alarm, so all instance
	 * methods need it non-null.
	 */
	private Context mContext;

	public Utils(Context context) {
		this.mContext = context;
	}

	/**
	 * Only logs the pixel height, width, density and size class; nothing is returned or stored.
	 */
	public static void getDeviceProperties(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int heigth = dm.heightPixels;
		final int width = dm.widthPixels;
		final int density = dm.densityDpi;

		Log.e("size", heigth + " pixels");
		Log.e("size", width + " pixels");
		Log.e("size", density + " dpi");

		// Masking keeps only the size bits of screenLayout, which are what the switch compares
		// against the four size constants.
		int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			Log.e("size", "Large Screen");
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			Log.e("size", "Normal Screen");
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			Log.e("size", "Small Screen");
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			Log.e("size", "X-Large Screen");
			break;
		default:
			Log.e("size", "Some other type Screen");
		}
	}

	/**
	 * commit writes to storage before returning and reports success as a boolean, which is ignored
	 * here.
	 */
	public void setStringPreference(String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putString(key, value);
		prefEditor.commit();

	}

	public String getStringPreference(String key, String Default) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getString(key, Default);
	}

	public void setIntPreference(String key, int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putInt(key, value);
		prefEditor.commit();

	}

	/**
	 * getInt throws ClassCastException if the key holds a value of another type, so each key must
	 * always be written with the matching typed setter.
	 */
	public int getIntPreference(String key, int Default) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getInt(key, Default);
	}
	public long getlongPreference(String key, long Default) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getLong(key, Default);
	}

	public void setlongPreference(String key, long value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putLong(key, value);
		prefEditor.commit();

	}
	
	public void setbooleanPreference(String key,boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putBoolean(key, value);
		prefEditor.commit();

	}
	
	public boolean getbooleanPreference(String key, boolean Default) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getBoolean(key, Default);
	}
	/**
	 * getDeviceId needs the phone-state permission at runtime and can return null on devices
	 * without telephony.
	 */
	public String getIMEINo(){
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	/**
	 * Inflates the rank-update layout with no parent and puts the text into its txt_rank view. The
	 * toast is centred, offset 10 pixels on each axis, and shown for the long duration.
	 */
	public void showToast(String text) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.dialog_update_rank, null);
		TextView toast_text = toastView.findViewById(R.id.txt_rank);
		toast_text.setText(text);
		Toast toast = new Toast(mContext);
		toast.setGravity(Gravity.CENTER, 10, 10);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastView);
		toast.show();

	}
	
	/**
	 * Cancels any pending alarm for the same AlarmReceiver intent first, so repeated calls leave a
	 * single alarm three hours from now instead of stacking them. An RTC alarm does not wake a
	 * sleeping device; the broadcast is delivered when the device next wakes.
	 */
	public void setAlarm(){
		
		Intent in = new Intent(mContext, AlarmReceiver.class);

		PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, in, 0); 

		AlarmManager am = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE); 
		  
		Calendar t = Calendar.getInstance();
		 
		am.cancel(pi);
		  
		  t.add(Calendar.HOUR, 3);
		 
		am.set(AlarmManager.RTC, t.getTimeInMillis(), pi);
		
	}	
	/**
	 * Returns true only when the stored "timerupdate" text equals today's date formatted as MMM
	 * dd,yyyy in the default locale; any other stored text gives false. The null branch stores
	 * today's date and keeps the result true, and it is reached only if Session.getTime yields
	 * null.
	 */
	public boolean isCurrentDay(){
		
		boolean dayFlag = true;
		String day  = Session.getTime(); 
		Calendar cal = Calendar.getInstance(); 
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy"); 
		String strDate  = sdf.format(cal.getTime()); 
		if(day == null){
			Session.setTime(strDate);
		}else{
			if(!day.equals(strDate))
			dayFlag = false;
		}
		return dayFlag;
	}

}

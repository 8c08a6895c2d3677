/*
 * Holds app-wide constants and static helpers for a network check, a no-network dialog, a
 * status-bar notification and a one-shot alarm. createAlarm schedules an ALARM_ACTION broadcast to
 * PushReceiver, which answers by calling createNotification. The notification's tap intent is an
 * ACTION_MAIN broadcast back to PushReceiver, which opens TCCOSan. cancelNotification removes the
 * notification and also calls cancelAlarm, so both halves of that cycle are cleared together.
 * isNetDialogShow is static state shared by every call to showNetIsNotConnectedDialog.
 */
package jp.co.cyvabex.ossandeossanwotsuru.common;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.cyvabex.ossandeossanwotsuru.R;
import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.PushReceiver;

public class Common {
	public Context mcontext;
	
	public static String AD_ADGENERETION_LOCATION_ID = "YOUR_ADGENERATION_LOCATION_ID";	
	public static String AD_CROSSRROAD_APPID = "YOUR_CROSSROAD_APP_ID";
	
	/**
	 * This is true from the moment the dialog is shown until its OK button is pressed. While it is
	 * true, further calls build a dialog but do not show it, so repeated calls do not stack
	 * dialogs.
	 */
	private static boolean isNetDialogShow = false;
	
	public static String NOTIFICATION_ACTION = "jp.co.cyvabex.ossandeossanwotsuru.notification";
	public static String ALARM_ACTION = "jp.co.cyvabex.ossandeossanwotsuru..alarm";
	
	public static String SHIBUSAN_AD_URL = "http://house-ads.example/own/ad/housead.html?appid=YOUR_APP_ID";
	public static String AD_IMG_LOAD_BASE_URL = "http://house-ads.example/img/image_show.php?appid=YOUR_APP_ID";
	
	public static String SHIBISAN_URL = "http://house-ads.example/own/applist/list.html?appid=YOUR_APP_ID";
	
	public static String PLAY_STORE_URL = "https://play.google.com/store/apps/developer?id=Example+Developer&hl=ja";
	
	public static boolean isShowAds = true;
	
	public static String SPOT_ID = "YOUR_SPOT_ID";
	public static String PUBLISHER_ID = "YOUR_PUBLISHER_ID";
	public static String MEDIA_ID = "YOUR_MEDIA_ID";
	
	public Common(Context context) {
		mcontext = context;
	}

	// ネットワークに接続されているかチェックする
	public static boolean internetAvailable(Context mcontext){
		// The result is true when either the mobile or the Wi-Fi network reports CONNECTED, and a
		// null NetworkInfo counts as not connected. For example, mobile null and Wi-Fi CONNECTED
		// skips every return and reaches val = true. Any exception is printed and leaves val
		// false.
		boolean val = false;
		
		try{
			//InternatのConnectivityManager(接続管理)のインスタンスを取得 
			ConnectivityManager conman = (ConnectivityManager)mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
			//NullPointerExceptionが飛んがある単末機に対処
			if(conman != null){
				//NetworkInfoのインスタンス(ネットワーク情報)を取得
				NetworkInfo mobileInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				
				//モバイルかWifiに繋がっていたらOK
				if(null == mobileInfo){
					if(null == wifiInfo){
						return val;
					}else if(wifiInfo.getState() != NetworkInfo.State.CONNECTED){
						return val;
					}
				}else if(mobileInfo.getState() != NetworkInfo.State.CONNECTED){
					if(null == wifiInfo){
						return val;
					}else if(wifiInfo.getState() != NetworkInfo.State.CONNECTED){
						return val;
					}
				}
				val = true;	
			}else{
				//アクセスポイントが取れなかった場合はfalseを返す
				return val;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return val;
	}
	
	//ネットワークに接続されていない場合のダイアログ表示
	public static void showNetIsNotConnectedDialog(Context mContext){
		// アラートダイアログのビルダークラス　　　　　　　　　　　　　　
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		// アラートダイアログのタイトルを設定し　　　　　　　　　　
		alertDialogBuilder.setTitle(mContext.getString(R.string.network_connect_error_title));                    
		// アラートダイアログのメッセージを設定します　　
		alertDialogBuilder.setMessage(mContext.getString(R.string.network_connect_error_msg));
		// ダイアログの外側をタップしても閉じないようにする
		alertDialogBuilder.setCancelable(false);
		//ダイアログの「OK」ボタンを押した時の処理を定義
		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
				// Clearing the flag here lets the next call show the dialog again.
				isNetDialogShow = false;
				dialog.dismiss();
		}});
		
		alertDialogBuilder.create();
		
		if(!isNetDialogShow){
			isNetDialogShow = true;
			//アラートダイアログ表示
			alertDialogBuilder.show();
		}
	}
	
	//通知バー
	@SuppressWarnings("deprecation")
	public static void createNotification(Context context, String context_title, String contentText) {
	    final NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    
	    Intent notificationIntent = new Intent(context, PushReceiver.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	    // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this broadcast and refreshes its
	    // extras. Tapping sends ACTION_MAIN to PushReceiver, which starts TCCOSan.
	    PendingIntent contentIntent = PendingIntent.getBroadcast(context, R.string.app_name, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    Notification notification = new Notification(R.drawable.icon, context_title, System.currentTimeMillis());
	    	//タップしたら消えるようにする
		    notification.flags |= Notification.FLAG_AUTO_CANCEL;
		    //実行中の通知として扱う
		    notification.flags |= Notification.FLAG_ONGOING_EVENT;
		    //LEDを点灯させる
		    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		    //通知時のライト
		    notification.defaults = Notification.DEFAULT_LIGHTS;
		    notification.ledARGB = Color.BLUE;
		    notification.ledOnMS = 5000; //Milliseconds to turn on LED
	    	notification.setLatestEventInfo(context, context_title, contentText, contentIntent);
	    	
	    // The notification ID and the PendingIntent request code are both R.string.app_name. Each
	    // call therefore replaces the previous notification, and cancelNotification can remove it
	    // by the same ID.
	    mgr.notify(R.string.app_name, notification);
	}	
	
	//通知バーキャンセル
	public static void cancelNotification(Context context){
		
		NotificationManager mgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		mgr.cancel(R.string.app_name);
		
		// Cancelling the notification also cancels any pending alarm, so that alarm cannot post
		// the notification again.
		cancelAlarm(context);
		Log.d("CALL", "NOTIFICATION cancelNotification");
	}
	
	//アラーム生成
	public static void createAlarm(Context context, long leftTime){
		Log.d("CALL", "NOTIFICATION createAlarm");
		
		//秒→ミリ秒に変換し、現在時刻に足す
		SimpleDateFormat formater	= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate 				= new Date(System.currentTimeMillis());
		String nowText 				= formater.format(curDate);
		
		long sum = 0;
		
		try {
			// leftTime is in seconds, and formatting to whole seconds and parsing back drops the
			// milliseconds of the current time. For example, now 12:00:00.750 with leftTime 90
			// gives 12:00:00.000 plus 90000 ms, which is 12:01:30.000. If parsing throws, sum
			// stays 0.
			long milliseconds = formater.parse(nowText).getTime();
			sum = milliseconds + leftTime * 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	
		//ミリ秒からカレンダークラスに変換
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sum);
        
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        
        System.out.println(year+"=="+month+"day:"+day+" HOUR_OF_DAY):"+hour+" MINUTE):"+minute+" SECOND):"+second);
        
        // Writes back the same fields that were read, then sets MILLISECOND to 0, so the trigger
        // time stays on a whole second.
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND,second);
        calendar.set(Calendar.MILLISECOND,0);// ミリ秒は0にする
		//アラーム
		Intent intent = new Intent(context, PushReceiver.class);
        intent.setAction(ALARM_ACTION);
        // Request code 0 and flags 0 must match cancelAlarm exactly. PendingIntents with the same
        // component, action and request code are treated as equal, so cancelAlarm retrieves this
        // same one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        //アラーム登録
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}

	
	//アラーム解除
	public static void cancelAlarm(Context context){
    
        // Builds an Intent equal to the one in createAlarm, so getBroadcast returns the
        // PendingIntent that was scheduled.
        Intent intent = new Intent(context, PushReceiver.class);
        intent.setAction(ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        //登録解除
        alarmManager.cancel(pendingIntent);
	}
	
	
}

/*
 * Reacts to broadcasts for this app. ACTION_MAIN is sent by tapping the notification from
 * Common.createNotification, and it opens TCCOSan in a new task. Any other action, such as the
 * alarm from Common.createAlarm, posts a notification with a random message.
 */
package jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.cyvabex.ossandeossanwotsuru.TCCOSan;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_MAIN)) {
            Intent pushIntent = new Intent(context, TCCOSan.class);
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pushIntent);
        } else {
        	String msg = getNotifiMsg();
        	Common.createNotification(context, "おっさん釣る", msg);
        }
	}
	
	private String getNotifiMsg(){
		String[] messages = {
			"おっさんが袋綴じ空けようとしてるよ！",
			"おっさんが週刊誌読んでるよ！",
			"おっさんがグラビアを眺めてるよ！",
		};
		
		// Math.random is in [0,1), so the index runs from 0 to length-1; for example, 0.7 * 3 =
		// 2.1 truncates to 2.
		int random = (int)(Math.random() * messages.length);
		
		return messages[random];
	}
}

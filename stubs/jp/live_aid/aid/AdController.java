package jp.live_aid.aid;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the AID SDK's ad dialog controller. showDialog counts the attempt for its type,
 * asks the blocker, and unless blocked shows a plain dialog that names it, with a close button.
 */
public class AdController {
	public enum CreativeStyle {
		PLAIN_TEXT, POPUP_IMAGE
	}

	public enum DialogType {
		ON_DEMAND, ON_EXIT
	}

	public interface DialogBlocker {
		boolean shouldBlock(AdController ctrl, DialogType dialogType);
	}

	private final String mediaCode;
	private final Activity activity;
	private final Map<DialogType, Integer> attempts = new EnumMap<DialogType, Integer>(DialogType.class);
	private CreativeStyle creativeStyle = CreativeStyle.POPUP_IMAGE;
	private DialogBlocker blocker;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	public void setCreativeStyle(CreativeStyle style) {
		creativeStyle = style;
	}

	/**
	 * Empty here, whereas the AID SDK preloads ad creatives for its dialogs.
	 */
	public void startPreloading() {
	}

	public void setDialogBlocker(DialogBlocker blocker) {
		this.blocker = blocker;
	}

	public int countAttemptsToShowDialogOfType(DialogType type) {
		Integer count = attempts.get(type);
		return count == null ? 0 : count;
	}

	/**
	 * Where the AID SDK shows a fetched ad creative, this builds a plain dialog with a text naming
	 * type, style and media code, plus a close button.
	 */
	public void showDialog(DialogType type) {
		attempts.put(type, countAttemptsToShowDialogOfType(type) + 1);
		if (blocker != null && blocker.shouldBlock(this, type)) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText("AID " + type + " " + creativeStyle + " " + mediaCode);
		layout.addView(text);
		Button close = new Button(activity);
		close.setId(android.R.id.closeButton);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCloseButtonWasClicked(dialog, v);
			}
		});
		layout.addView(close);
		dialog.setContentView(layout);
		dialogDidCreated(dialog);
		dialog.show();
	}

	protected void dialogDidCreated(Dialog dialog) {
	}

	protected void dialogCloseButtonWasClicked(Dialog dialog, View view) {
		dialog.dismiss();
	}
}

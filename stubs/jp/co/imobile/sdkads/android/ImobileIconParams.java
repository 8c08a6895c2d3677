package jp.co.imobile.sdkads.android;

/**
 * Stand-in for the i-mobile SDK's icon settings: only the icon count and size are used.
 */
public class ImobileIconParams {
	int iconNumber = 1;
	int iconSize = 47;

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	public void setIconViewLayoutWidth(int width) {
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setIconTitleEnable(boolean enable) {
	}

	public void setIconTitleShadowEnable(boolean enable) {
	}

	public void setIconTitleFontColor(String color) {
	}

	public void setIconTitleFontSize(int size) {
	}
}

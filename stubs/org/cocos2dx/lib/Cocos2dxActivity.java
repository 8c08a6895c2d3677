package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: its content is the GL view where the engine
 * would draw. No native library is loaded.
 */
public class Cocos2dxActivity extends Activity {
	private Cocos2dxGLSurfaceView glSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		setContentView(glSurfaceView);
	}

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return glSurfaceView;
	}
}

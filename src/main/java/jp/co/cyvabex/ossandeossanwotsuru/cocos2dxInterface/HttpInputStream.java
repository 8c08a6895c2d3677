package jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens url off the UI thread and hands back the response's InputStream, or null when that fails.
 */
public class HttpInputStream extends AsyncTask<Void, Void, InputStream> {
	private String url = null;

	public HttpInputStream(String url) {
		this.url = url;
	}

	@Override
	protected InputStream doInBackground(Void... params) {
		try {
			return new URL(url).openStream();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}

/*
 * Downloads an image from the stored URL by blocking on HttpInputStream's execute().get(). It
 * reads the first six bytes to tell PNG from GIF, then fetches the URL a second time and hands the
 * fresh stream to the GifView as a bitmap or as a GIF. A null stream from either download makes
 * the method return null.
 */
package jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface;

import android.graphics.BitmapFactory;

import cn.com.cyvabex.GifView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class ImageViewSet {
	private String url = null;
	
	public ImageViewSet(String url) {
		this.url = url;
	}
	
	public GifView GifImageViewGet(GifView view) {
		HttpInputStream task = new HttpInputStream(url);

		InputStream putStream = null;
		try {
			putStream = task.execute().get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		
		if(putStream == null){
			return null;
		}

		//先頭6バイトからファイル形式を判定する
		String headericon = "";
		// read returns -1 at end of stream and 0 after an exception, so a short body still yields
		// six chars. A PNG starts with byte 0x89 and then "PNG", hence contains; a GIF starts with
		// "GIF87a" or "GIF89a", hence startsWith.
		for (int i = 0; i < 6; i++) {
			headericon += (char) read(putStream);
		}
		
		//PNGの場合の処理
		if (headericon.contains("PNG") == true) {

			try { 
				putStream.close(); 
				} catch (IOException e) {
					 e.printStackTrace(); } 
			
			//閉じて再度読み込む
			task = new HttpInputStream(url);

			putStream= null;
			try {
				putStream = task.execute().get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
			if(putStream == null){
				return null;
			}

			view.setImageBitmap(BitmapFactory.decodeStream(putStream));
			try {
				putStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return view;
		}
		//GIFの場合の処理
		else if(headericon.startsWith("GIF")){
			//閉じて再度読み込む
			try { 
				putStream.close(); 
				} catch (IOException e) {
					 e.printStackTrace(); }
			task = new HttpInputStream(url);

			putStream= null;
			try {
				putStream = task.execute().get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
			if(putStream == null){
				return null;
			}

			view.setGifImage(putStream);
		}
		// For a GIF, or for a header matching neither format, the stream is closed here and the
		// view is returned; in the second case it is unchanged.
		try {
			putStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return view;
	}
	
	//inputStreamから1byteずつ読み込む
	private int read(InputStream in) {

		// Stays 0 if read throws, so the caller cannot tell an error from a zero byte.
		int curByte = 0;

		try {
			curByte = in.read();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return curByte;
	}
}

/*
 * Reads an entire GIF stream into memory, decodes it with ImageDecoder, shows the resulting
 * drawable and starts it when the decoder returned an animated one.
 */
package cn.com.cyvabex;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An ImageView that also shows GIF data, animated when it has several frames.
 */
public class GifView extends ImageView {

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(InputStream in) {
		try {
			// The whole stream is buffered before decoding, and the caller keeps the stream: it is
			// not closed here.
			Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(in.readAllBytes())));
			setImageDrawable(drawable);
			if (drawable instanceof AnimatedImageDrawable) {
				((AnimatedImageDrawable) drawable).start();
			}
		} catch (IOException e) {
			// Undecodable data lands here too, since ImageDecoder.DecodeException is an
			// IOException, so the view keeps whatever it showed before.
			e.printStackTrace();
		}
	}
}

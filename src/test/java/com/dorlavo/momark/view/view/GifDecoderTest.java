package com.dorlavo.momark.view.view;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifDecoderTest {
	/** A 1x1 GIF of two frames: red for 70 ms, then blue for 20 ms. */
	static final int[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0,
			0xff, 0, 0, 0, 0, 0xff,
			0x21, 0xf9, 4, 0, 7, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
			0x21, 0xf9, 4, 0, 2, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4c, 1, 0,
			0x3b};

	@Test
	public void decodesEachFrameWithItsDelay() {
		byte[] bytes = new byte[GIF.length];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) GIF[i];
		GifDecoder decoder = new GifDecoder();
		assertEquals(0, decoder.decode(new ByteArrayInputStream(bytes)));
		assertEquals(2, decoder.getFrameCount());
		assertEquals(70, decoder.getDelay(0));
		assertEquals(20, decoder.getDelay(1));
		assertEquals(-1, decoder.getDelay(2));
		assertEquals(0xffff0000, decoder.getFrame(0).getPixel(0, 0));
		assertEquals(0xff0000ff, decoder.getFrame(1).getPixel(0, 0));
		// a network stream that hands over two bytes a read
		assertEquals(0, decoder.decode(new FilterInputStream(new ByteArrayInputStream(bytes)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 2));
			}
		}));
		assertEquals(2, decoder.getFrameCount());
		assertEquals(1, decoder.decode(new ByteArrayInputStream("PNG".getBytes())));
		assertEquals(2, decoder.decode(null));
		assertEquals(0, decoder.getFrameCount());
	}
}

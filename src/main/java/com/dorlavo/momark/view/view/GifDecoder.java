/*
 * Decodes a whole GIF stream into full-canvas ARGB_4444 bitmaps paired with their delays. decode
 * resets state, and readHeader reads the signature, screen size and global color table.
 * decodeFrames then walks the blocks: extensions set disposal, transparency and delay for the next
 * image. Each image is LZW-decoded into indexPixels and drawn over a canvas prepared from the
 * previous frame's disposal. A failed or malformed read sets status nonzero, which stops the loop,
 * and getFrame and getDelay serve whatever frames were finished.
 */
package com.dorlavo.momark.view.view;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

/**
 * GIF图像解码器,将GIF文件转换成帧数组
 * 
 */
public final class GifDecoder {
	// 图像宽度
	protected int width;
	// 图像高度
	protected int height;
	// 读取状态
	private int status;
	// 图像输入流
	private InputStream inputStream;
	// GIF帧数组,由GifFrame实例构成
	private Vector frames;
	// 帧数
	private int frameCount;
	// 全局颜色表
	private int[] globalColorTable;
	// 当前帧中使用的颜色表
	private int[] activeColorTable;
	// 背景颜色
	private int bgColor;
	// 图像块
	private int frameX;
	private int frameY;
	private int frameWidth;
	private int frameHeight;
	// 上一帧数据
	private int previousFrameX;
	private int previousFrameY;
	private int previousFrameWidth;
	private int previousFrameHeight;
	/**
	 * The last composed full-canvas bitmap, used as the starting canvas for the next frame.
	 */
	private Bitmap previousImage;
	// 局部颜色表
	private int[] localColorTable;
	private int localColorCount;
	// 颜色数目
	private int globalColorSize;
	// 颜色表存在标志
	private boolean localColorFlag;
	private boolean globalColorFlag;
	// LZW解码表
	private short[] prefix;
	private byte[] suffix;
	// 像素数组
	private byte[] indexPixels;
	// 像素
	private byte[] pixelStack;
	// 上一帧的背景颜色
	private int previousBgColor;
	// 扫描标志
	private boolean interlaceFlag;
	// 当前数据块
	private byte[] blockBuffer = new byte[256];
	/**
	 * Length byte of the last sub-block read; 0 is the terminator that ends the skipBlock and
	 * readNetscapeExt loops.
	 */
	private int blockSize = 0;
	// 图形控制扩展
	private int disposalMethod = 0;
	/**
	 * Disposal method of the frame just added. It decides whether the next canvas starts empty,
	 * from the last frame, with a cleared rectangle, or from an older frame.
	 */
	private int previousDisposal = 0;
	private boolean transparentFlag = false;
	private int frameDelay = 0;
	/**
	 * Index made transparent while transparentFlag is set; it is read from the graphic control
	 * extension.
	 */
	private int transIndex;
	/**
	 * Background color index from the logical screen descriptor.
	 */
	private int bgIndex;
	// 当前帧
	private Bitmap currentImage;

	/**
	 * 判断是否有错误
	 * 
	 * @return true表示出错
	 */
	private boolean hasError() {
		return status != 0;
	}

	/**
	 * 读取一字节
	 */
	private int readByte() {
		// An exception yields 0 with status set. End of stream yields -1, which callers later
		// treat as an invalid byte.
		int i = 0;
		try {
			i = this.inputStream.read();
		} catch (Exception exception) {
			status = 1;
		}
		return i;
	}

	/**
	 * 读取颜色表
	 * 
	 * @param i
	 *            颜色数值
	 * @return 读取的颜色表
	 */
	private int[] readColorTable(int i) {
		int[] table = null;
		// Each entry takes three bytes, red, green and blue, so 256 colors need 768 bytes.
		byte[] colorBytes = new byte[3 * i];
		int bytesRead = 0;
		try {
			// a network stream may hand over fewer bytes a read than the table holds
			int n;
			for (; bytesRead < colorBytes.length; bytesRead += n) {
				n = this.inputStream.read(colorBytes, bytesRead,
						colorBytes.length - bytesRead);
				if (n == -1)
					break;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		if (bytesRead < 3 * i) {
			this.status = 1;
			return table;
		} else {
			// The table always has 256 slots, so any 8-bit index is in range; slots past i stay 0,
			// which composition treats as transparent.
			table = new int[256];
			int k = 0;
			int l = 0;
			while (l < i) {
				byte red = colorBytes[k++];
				byte green = colorBytes[k++];
				byte blue = colorBytes[k++];
				// Masking with 0xff stops sign extension, so bytes 0x12, 0x34, 0xF6 give
				// 0xFF1234F6 and not a negative blue.
				table[l++] = 0xff000000 | ((red & 0xff) << 16)
						| ((green & 0xff) << 8) | blue & 0xff;
			}
			return table;
		}
	}

	/**
	 * 读取图像块
	 * 
	 * @return 读取到的字节数
	 */
	private int readBlock() {
		// The length byte is 0 to 255, which fits blockBuffer. At end of stream it is -1, and the
		// method returns 0.
		this.blockSize = readByte();
		int i = 0;
		if (this.blockSize > 0) {
			try {
				int j;
				for (; i < this.blockSize; i += j) {
					j = this.inputStream.read(this.blockBuffer, i,
							this.blockSize - i);
					if (j != -1) {
					} else {
						break;
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// A sub-block shorter than its length byte marks the stream as broken.
			if (i < this.blockSize) {
				this.status = 1;
			}
		}
		return i;
	}

	/**
	 * 读取GIF帧数据并解码
	 */
	private void decodeFrames() {
		int i = 0;
		// Runs until the trailer byte sets i or any read error sets status.
		while (i == 0 && !hasError()) {
			switch (readByte()) {
			case 59: // ';'
				i = 1;
				break;
			case 33: // '!'
				int j = readByte();
				switch (j) {
				case 249: // graphic control extension
					readByte();
					int packedFields = readByte();
					// Disposal sits in bits 2 to 4. For example, packed 0x09 gives (0x08 >> 2) =
					// 2, and bit 0 set means transparency is on.
					disposalMethod = (packedFields & 0x1c) >> 2;
					// Disposal 0 is treated as 1, so every frame after a control extension leaves
					// previousDisposal above 0.
					if (disposalMethod == 0) {
						disposalMethod = 1;
					}
					transparentFlag = (packedFields & 1) != 0;
					// GIF delays are in hundredths of a second, so multiplying by 10 gives
					// milliseconds; 5 becomes 50.
					frameDelay = readShort() * 10;
					transIndex = readByte();
					readByte();
					break;
				case 255: // application extension
					readBlock();
					// The first 11 bytes of the block form the application identifier compared
					// below.
					String s = "";
					for (int k = 0; k < 11; k++) {
						s += (char) blockBuffer[k];
					}
					if (s.equals("NETSCAPE2.0")) {
						readNetscapeExt();
					} else {
						skipBlock();
					}
					break;
				case 254: // comment extension
					skipBlock();
					break;
				case 1: // plain text extension
					skipBlock();
					break;
				default:
					skipBlock();
					break;
				}
				break;
			case 44: // ','
				this.frameX = readShort();
				this.frameY = readShort();
				this.frameWidth = readShort();
				this.frameHeight = readShort();
				int imageFlags = readByte();
				this.localColorFlag = (imageFlags & 0x80) != 0;
				// The local table holds 2^(n+1) colors, so low bits 7 give 256 entries and 0 gives
				// 2.
				this.localColorCount = (int) Math
						.pow(2D, (imageFlags & 7) + 1);
				this.interlaceFlag = (imageFlags & 0x40) != 0;
				if (localColorFlag) {
					localColorTable = readColorTable(localColorCount);
					activeColorTable = localColorTable;
				} else {
					activeColorTable = globalColorTable;
					// With the global table, the background becomes 0 (transparent) when it shares
					// the transparent index.
					if (bgIndex == transIndex) {
						bgColor = 0;
					}
				}
				int lastColor = 0;
				// Zeroing the transparent entry makes those pixels skip the write at the tp != 0
				// test and keep the canvas below. lastColor is put back after the frame is stored.
				if (transparentFlag && activeColorTable != null) {
					lastColor = activeColorTable[transIndex];
					activeColorTable[transIndex] = 0;
				}
				if (activeColorTable == null) {
					status = 1;
				}
				// readShort turns a -1 from end of stream into a negative value, so this also
				// catches truncated descriptors. It also rejects sizes whose pixel count overflows
				// int.
				if (frameX < 0 || frameY < 0 || frameWidth < 0
						|| frameHeight < 0
						|| (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
					status = 1;
				}
				if (hasError()) {
					break;
				}
				int pixelCount = frameWidth * frameHeight;
				// The buffers are reused across frames and grow only when a larger frame arrives.
				if (indexPixels == null || indexPixels.length < pixelCount) {
					indexPixels = new byte[pixelCount];
				}
				if (prefix == null) {
					prefix = new short[4096];
				}
				if (suffix == null) {
					suffix = new byte[4096];
				}
				if (pixelStack == null) {
					pixelStack = new byte[4097];
				}
				// For a minimum code size of 8, clear is 256, end is 257, the first free code is
				// 258, and codes start at 9 bits (mask 511).
				int codeSize = readByte();
				int clear = 1 << codeSize;
				int end = clear + 1;
				int available = clear + 2;
				int oldCode = -1;
				int currentCodeSize = codeSize + 1;
				int codeMask = (1 << currentCodeSize) - 1;
				// Each root code stands for the single index equal to itself.
				for (int code = 0; code < clear; code++) {
					prefix[code] = 0;
					suffix[code] = (byte) code;
				}
				int datum = 0;
				int bits = 0;
				int blockIndex = 0;
				int blockCount = 0;
				int top = 0;
				int firstChar = 0;
				int bi = 0;
				int pixelIndex = 0;
				do {
					if (pixelIndex >= pixelCount)
						break;
					if (top == 0) {
						// Bytes are packed least significant bit first. Each new byte is shifted
						// above the bits already in datum, and sub-blocks are fetched as each runs
						// dry.
						if (bits < currentCodeSize) {
							if (blockCount == 0) {
								blockCount = readBlock();
								if (blockCount <= 0) {
									break;
								}
								blockIndex = 0;
							}
							datum += (blockBuffer[blockIndex] & 0xff) << bits;
							bits += 8;
							blockIndex++;
							blockCount--;
							continue;
						}
						int code = datum & codeMask;
						datum >>= currentCodeSize;
						bits -= currentCodeSize;
						// A code above the next free slot cannot be valid, and the end code closes
						// the image; both stop decoding this frame.
						if (code > available || code == end) {
							break;
						}
						// A clear code resets the code width and drops all added table entries.
						if (code == clear) {
							currentCodeSize = codeSize + 1;
							codeMask = (1 << currentCodeSize) - 1;
							available = clear + 2;
							oldCode = -1;
							continue;
						}
						// The first code after a clear is emitted directly and starts the chain
						// without adding an entry.
						if (oldCode == -1) {
							pixelStack[top++] = suffix[code];
							oldCode = code;
							firstChar = code;
							continue;
						}
						int inCode = code;
						// A code equal to available is not in the table yet. Its string is the
						// previous string plus that string's first index.
						if (inCode == available) {
							pixelStack[top++] = (byte) firstChar;
							inCode = oldCode;
						}
						// Walking the prefix chain pushes indices in reverse order. They are
						// popped one per pixel below, so they come out in order.
						while (inCode > clear) {
							pixelStack[top++] = suffix[inCode];
							inCode = prefix[inCode];
						}
						firstChar = suffix[inCode] & 0xff;
						// A full 4096-entry table stops decoding this frame.
						if (available >= 4096) {
							break;
						}
						pixelStack[top++] = (byte) firstChar;
						prefix[available] = (short) oldCode;
						suffix[available] = (byte) firstChar;
						available++;
						// The width grows when available reaches a power of two. With 9-bit codes
						// (mask 511), available 512 gives mask 511 + 512 = 1023 and 10-bit codes.
						if ((available & codeMask) == 0 && available < 4096) {
							currentCodeSize++;
							codeMask += available;
						}
						oldCode = code;
					}
					indexPixels[bi++] = pixelStack[--top];
					pixelIndex++;
				} while (true);
				// Pixels left undecoded by an early stop get index 0.
				for (int k = bi; k < pixelCount; k++) {
					indexPixels[k] = 0;
				}
				// Consumes any image sub-blocks left up to the terminator, so the next read lands
				// on a block introducer.
				skipBlock();
				if (!hasError()) {
					frameCount++;
					currentImage = Bitmap.createBitmap(width, height,
							android.graphics.Bitmap.Config.ARGB_4444);
					int dest[] = new int[width * height];
					// Disposal 3 restores the frame before the previous one. While decoding the
					// fourth frame, frameCount is 4 and len is 2, so getFrame(1), the second
					// frame, becomes the canvas. For the second frame, len is 0 and the canvas
					// starts empty.
					if (previousDisposal > 0) {
						if (previousDisposal == 3) {
							int len = frameCount - 2;
							if (len > 0) {
								previousImage = getFrame(len - 1);
							} else {
								previousImage = null;
							}
						}
						if (previousImage != null) {
							previousImage.getPixels(dest, 0, width, 0, 0, width,
									height);
							// Disposal 2 fills the previous frame's rectangle, clipped to the
							// canvas, with the background color, or with 0 when the new frame is
							// transparent.
							if (previousDisposal == 2) {
								int col = 0;
								if (!transparentFlag) {
									col = previousBgColor;
								}
								for (int y1 = 0; y1 < previousFrameHeight; y1++) {
									int row = previousFrameY + y1;
									if (row >= height) {
										break;
									}
									int rowStart = row * width;
									int startRow = rowStart
											+ Math.min(previousFrameX, width);
									int endRow = rowStart
											+ Math.min(previousFrameX
													+ previousFrameWidth, width);
									for (int idx = startRow; idx < endRow; idx++) {
										dest[idx] = col;
									}

								}

							}
						}
					}
					// Interlaced rows arrive in four passes: every 8th row from 0, every 8th from
					// 4, every 4th from 2, then every 2nd from 1. A 10-row frame therefore fills
					// rows 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
					int index = 1;
					int addIndex = 8;
					int progress = 0;
					for (int y = 0; y < frameHeight; y++) {
						int line = y;
						if (interlaceFlag) {
							if (progress >= frameHeight) {
								index++;
								switch (index) {
								case 2:
									progress = 4;
									break;
								case 3:
									progress = 2;
									addIndex = 4;
									break;
								case 4:
									progress = 1;
									addIndex = 2;
									break;
								}
							}
							line = progress;
							progress += addIndex;
						}
						line += frameY;
						if (line < height) {
							int startIndex = line * width;
							int startInd = startIndex + frameX;
							int endLine = startInd + frameWidth;
							// Clips the row so a frame wider than the canvas from frameX does not
							// spill into the next row.
							if (startIndex + width < endLine) {
								endLine = startIndex + width;
							}
							int tmpLineWidth = frameWidth;
							int srcIndex = tmpLineWidth * y;
							while (startInd < endLine) {
								byte colorIndex = indexPixels[srcIndex++];
								int tp = activeColorTable[colorIndex & 0xff];
								// A zero color, including the transparent slot, leaves the canvas
								// pixel as it was.
								if (tp != 0) {
									dest[startInd] = tp;
								}
								startInd++;
							}
						}

					}

					currentImage = Bitmap.createBitmap(dest, width, height,
							android.graphics.Bitmap.Config.ARGB_4444);
					frames.addElement(new GifFrame(currentImage, frameDelay));
					if (transparentFlag) {
						activeColorTable[transIndex] = lastColor;
					}
					// Saves this frame's placement for the next frame's disposal. It then resets
					// the extension state, so an image without a control extension gets no
					// transparency and no delay.
					previousDisposal = disposalMethod;
					previousFrameX = frameX;
					previousFrameY = frameY;
					previousFrameWidth = frameWidth;
					previousFrameHeight = frameHeight;
					previousImage = currentImage;
					previousBgColor = bgColor;
					disposalMethod = 0;
					transparentFlag = false;
					frameDelay = 0;
					localColorTable = null;
				}
				break;
			default:
				// Any other introducer, including -1 at end of stream, ends decoding with an
				// error.
				status = 1;
				break;
			}
		}
	}

	/**
	 * 读取GIF文件头和逻辑屏描述符,以及全局颜色表
	 */
	private void readHeader() {
		String s = "";
		int i = 0;
		for (; i < 6; i++) {
			s += (char) readByte();
		}
		// Only the first three characters are checked; the three version characters are read and
		// ignored.
		if (!s.startsWith("GIF")) {
			status = 1;
			return;
		}
		width = readShort();
		height = readShort();
		if (width < 0 || height < 0
				|| (long) width * height > Integer.MAX_VALUE) {
			status = 1;
			return;
		}
		int j = readByte();
		globalColorFlag = (j & 0x80) != 0;
		// 2 << n equals 2^(n+1), so low bits 7 give a 256-color global table.
		globalColorSize = 2 << (j & 7);
		bgIndex = readByte();
		readByte();
		if (globalColorFlag) {
			if (!hasError()) {
				globalColorTable = readColorTable(globalColorSize);
				if (globalColorTable != null) {
					bgColor = globalColorTable[bgIndex];
				}
			}
		}
	}

	/**
	 * 读取NETSCAPE2.0应用扩展块
	 */
	private void readNetscapeExt() {
		// Consumes this extension's sub-blocks up to the terminator or an error.
		do {
			readBlock();
			if (blockBuffer[0] == 1) {
				int i = blockBuffer[1];
				int j = blockBuffer[2];
			}
		} while (blockSize > 0 && !hasError());
	}

	/**
	 * 读入两个字节
	 * 
	 * @return 读取的两个字节
	 */
	private int readShort() {
		// GIF stores shorts little-endian, so bytes 0x2C then 0x01 give 300.
		return readByte() | readByte() << 8;
	}

	/**
	 * 跳过图像块
	 */
	private void skipBlock() {
		do {
			readBlock();
		} while (blockSize > 0 && !hasError());
	}

	/**
	 * 获取帧数
	 * 
	 * @return 帧数
	 */
	public final int getFrameCount() {
		return frameCount;
	}

	/**
	 * 获取延时
	 * 
	 * @param i
	 *            帧索引
	 * @return 延时,索引无效时为-1
	 */
	public final int getDelay(int i) {
		frameDelay = -1;
		if (i >= 0 && i < frameCount) {
			frameDelay = ((GifFrame) frames.elementAt(i)).delay;
		}
		return frameDelay;
	}

	/**
	 * 解码 其实就是读取此GIF文件的 文件头 逻辑屏标示符 全局色彩列表 循环调用状态 延迟时间 透明色索引 结束符
	 * 
	 * @param stream
	 *            输入流
	 * @return 状态
	 */
	public final int decode(InputStream stream) {
		// Resetting these fields lets one decoder be reused for another stream. The LZW and pixel
		// buffers are kept and reused.
		status = 0;
		frameCount = 0;
		frames = new Vector();
		globalColorTable = null;
		localColorTable = null;
		if (stream != null) {
			this.inputStream = stream;
			readHeader();
			if (!hasError()) {
				decodeFrames();
				if (frameCount < 0) {
					status = 1;
				}
			}
		} else {
			// A null stream gives status 2 without reading anything.
			status = 2;
		}
		try {
			stream.close();
		} catch (Exception exception) {
		}
		return status;
	}

	/**
	 * 获取帧图像
	 * 
	 * @param i
	 *            帧索引
	 * @return 帧数据
	 */
	public final Bitmap getFrame(int i) {
		if (frameCount <= 0) {
			return null;
		} else {
			// The index wraps modulo the frame count, so a running counter can be passed; with 3
			// frames, 7 gives frame 1.
			int j = i % frameCount;
			return ((GifFrame) frames.elementAt(j)).image;
		}
	}
}

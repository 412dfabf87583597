// Stand-in for Minecraft's PacketByteBuf (class_2540): a growable byte buffer read in the order it was written.
package net.minecraft;

import java.util.Arrays;

public class class_2540 {
	private byte[] data = new byte[16];
	private int writerIndex;
	private int readerIndex;

	private void write(byte b) {
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = b;
	}

	public class_2540 method_53002(int value) {
		for (int shift = 24; shift >= 0; shift -= 8) this.write((byte) (value >>> shift));
		return this;
	}

	/**
	 * Reading past the written bytes gives zeros here; Netty's buffer throws.
	 */
	public int readInt() {
		int value = 0;
		for (int i = 0; i < 4; i++) value = value << 8 | data[readerIndex++] & 0xFF;
		return value;
	}

	public class_2540 method_52964(boolean value) {
		this.write((byte) (value ? 1 : 0));
		return this;
	}

	public boolean readBoolean() {
		return data[readerIndex++] != 0;
	}

}

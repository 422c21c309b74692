/*
 * Builds frame payloads by appending to one shared buffer through chained calls; bytes() returns
 * what has been written so far.
 */
package XAI.XAIComponents.EnvController;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Test helper: the payload of a CDB frame, little-endian, text NUL-padded to its width. */
final class Payload {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Payload u8(int v) {
		out.write(v);
		return this;
	}

	Payload s16(int v) {
		// ByteArrayOutputStream.write keeps only the low 8 bits, so s16(35050) writes 0xEA then
		// 0x88, and values above 32767 also work.
		out.write(v);
		out.write(v >> 8);
		return this;
	}

	Payload u32(long v) {
		return s16((int) v).s16((int) (v >> 16));
	}

	Payload text(String s, int width) {
		byte[] b = s.getBytes(StandardCharsets.US_ASCII);
		for (int i = 0; i < width; i++)
			out.write(i < b.length ? b[i] : 0);
		return this;
	}

	Payload zeros(int n) {
		return text("", n);
	}

	Payload bytes(byte[] b) {
		out.writeBytes(b);
		return this;
	}

	byte[] bytes() {
		return out.toByteArray();
	}
}

package com.ellemex.GoodiaPoints;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The points travel between apps as their decimal text, each byte XORed with the key's bytes in
 * turn, then Base64 (NO_WRAP).
 */
public class GoodiaPointsCrypto {

	public static String decode(String key, String value) {
		// Text that is not valid Base64 makes this throw IllegalArgumentException.
		byte[] data = Base64.decode(value, Base64.NO_WRAP);
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			// XOR is its own inverse, so this same loop also encodes. Byte i uses key byte i mod
			// key length.
			data[i] ^= keyBytes[i % keyBytes.length];
		}
		return new String(data, StandardCharsets.UTF_8);
	}
}

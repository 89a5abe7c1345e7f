package com.dradalio.main;

import android.util.Base64;

/** Encoding of the SDK's requests and of its server's answers: Base64 on one line, URL-safe (it goes in URL paths). */
public class Codec {
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.URL_SAFE);
	}
}

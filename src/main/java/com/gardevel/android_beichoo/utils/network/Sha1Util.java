/*
 * Hashes a string's bytes in the platform default charset with SHA-1 and returns the digest as 40
 * lowercase hex characters, which SignedUrlBuilder uses as the request signature.
 */
package com.gardevel.android_beichoo.utils.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {
	private byte[] digest(String source, String algorithm)
			throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance(algorithm);
		digest.update(source.getBytes());

		return digest.digest();
	}

	private byte[] sha1(String source) throws NoSuchAlgorithmException {
		return digest(source, "SHA1");
	}

	private String toHex(byte[] msg) {
		StringBuffer hexStringBuffer = new StringBuffer();
		for (int i = 0; i < msg.length; i++) {
			// Masking gives 0 to 255, and values below 16 get a leading zero, so 0x0A becomes "0a"
			// and each byte takes exactly two characters.
			int val = (msg[i]) & 0xFF;
			if (val < 16)
				hexStringBuffer.append("0");
			hexStringBuffer.append(Integer.toHexString(val));
		}
		return hexStringBuffer.toString();
	}

	public static String hexSha1(String source)
			throws NoSuchAlgorithmException {
		Sha1Util sha = new Sha1Util();
		return sha.toHex(sha.sha1(source));
	}
}

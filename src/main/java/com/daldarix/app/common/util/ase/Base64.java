package com.daldarix.app.common.util.ase;

import java.nio.charset.Charset;

/**
 * Standard Base64 encoding and decoding (RFC 4648 alphabet, with padding and without line breaks)
 */
public class Base64 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 text and returns the bytes read as UTF-8 text.
     */
    public static String decode(String data) {
        return new String(android.util.Base64.decode(data, android.util.Base64.DEFAULT), UTF_8);
    }
}

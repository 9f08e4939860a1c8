package com.daldarix.app.common.util.ase;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码加密: AES 加密后转成 Base64 文本
 */
public class BackAES {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * type 为加密模式, 0: AES/ECB/PKCS5Padding (应用唯一使用的模式). 密钥取其 UTF-8 字节,
     * 因此 16 字节的密钥即为 AES-128. 返回密文字节的 Base64 文本.
     */
    public static byte[] encrypt(String plain, String key, int type) throws Exception {
        if (type != 0) {
            throw new NoSuchAlgorithmException("Unknown AES type " + type);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return Base64.encode(cipher.doFinal(plain.getBytes(UTF_8)));
    }
}

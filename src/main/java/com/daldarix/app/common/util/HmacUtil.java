/*
 * Signs request parameters with HMAC-SHA1. getQueryStringWithoutSign sorts the parameters by key
 * and joins them as key=value pairs with '&', leaving out "sig", and hmac signs that string with
 * the key and Base64-encodes the result. main runs both steps on a sample map and prints each.
 */
package com.daldarix.app.common.util;

import com.daldarix.app.common.util.ase.Base64;

import java.security.SignatureException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * 将参数排序后组装成一个字符串到需要签名的字符串中
     */
    public static String getQueryStringWithoutSign(Map<String, String> params) {
        // An empty map gives null rather than an empty string.
        if (params.size() == 0) {
            return null;
        }
        // The TreeMap copy orders keys by String natural order, so the signed string does not
        // depend on the caller's map order; keys ts, ak, sig give "ak=...&ts=...".
        params = sortMapByKey(params);

        StringBuffer queryString = new StringBuffer();
        for (String key : params.keySet()) {
            if (!key.equals("sig")) {
                String value = params.get(key);
                queryString.append(key).append("=").append(value)
                        .append("&");
            }
        }
        String result = queryString.toString();
        // Drops the trailing '&' left by the loop.
        return result.substring(0, result.length() - 1);
    }

    /**
     * 签名返回结果
     */
    public static String hmac(String stringToSign, String ac_sk)
            throws SignatureException {
        String result;
        try {
            // get an hmac_sha1 key from the raw key bytes
            SecretKeySpec signingKey = new SecretKeySpec(ac_sk.getBytes(), HMAC_SHA1_ALGORITHM);

            // get an hmac_sha1 Mac instance and initialize with the signing key
            Mac mac = Mac.getInstance(signingKey.getAlgorithm());
            mac.init(signingKey);

            // compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(stringToSign.getBytes());
            // base64-encode the hmac
            result = new String(Base64.encode(rawHmac));
        } catch (Exception e) {
            // Any failure, such as a missing algorithm or an unusable key, surfaces as a
            // SignatureException carrying the cause.
            throw new SignatureException("Failed to generate HMAC.", e);
        }
        return result;
    }


    public static void main(String[] args) throws SignatureException {
        Map<String, String> p = new HashMap<String, String>();
        p.put("thirdAccountId", "qq100000001");
        p.put("icon", "icon");
        p.put("nickName", "demo_user");
        p.put("sex", "1");
        p.put("accountFrom", "1");
        p.put("accessToken", "token");
        p.put("ak", "test");
        p.put("ts", "1404443263000");
        p.put("sig", "ts");

        String data = getQueryStringWithoutSign(p);
        System.out.println(data);
        String secrit = "test";
        System.out.println(hmac(data, secrit));
    }

    public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {
        // Returns a new sorted copy; the input map is left unchanged.
        Map<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

}

/*
 * Signs request parameters with an HMAC over a canonical query string, made of the parameters
 * sorted by key, joined as key=value with &, and with any sig entry left out. One genSig takes a
 * query string and returns the signature; the other stores it in a map under sig.
 */
package com.daldarix.app.data.utils;

import com.daldarix.app.common.util.HmacUtil;
import com.daldarix.app.common.util.StringUtils;

import java.security.SignatureException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtils {
	
	/**
	 * url is split as a bare query string. For b=2&a=1&sig=x the signed text is a=1&b=2. Returns
	 * null for empty input or on a SignatureException.
	 */
	public static String genSig(String url){
		if(StringUtils.isEmpty(url)){
			return null;
		}
		
		Map<String, String> map = parseQueryToSortedMap(url);
		
		try {
			return HmacUtil.hmac(getQueryFromParams(map), "YOUR_SIG_KEY");
		} catch (SignatureException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// Builds "key=value&..." sorted by key, leaving out the "sig" parameter
	private static String getQueryFromParams(Map<String, String> params){
		Map<String, String> sortedParams = sortMapByKey(params);
		Set<String> keys = sortedParams.keySet();
        
        StringBuffer query = new StringBuffer();  
        for (String key: keys) {
        	if("sig".equals(key)){
        		continue;
        	}
            String value = params.get(key);  
            query.append(key).append("=").append(value)
                .append("&");
        }
        String result = query.toString();
        if(result.isEmpty()){
        	return result;
        }
        // Drops the trailing &. An empty map, or one holding only sig, gives an empty string.
        return result.substring(0,result.length() - 1);
	}
    
    private static Map<String, String> sortMapByKey(Map<String, String> map) {  
        Map<String, String> result = new TreeMap<String, String>();
        result.putAll(map);
        return result;  
    }  
    
    private static Map<String, String> parseQueryToSortedMap(String query) {  
    	Map<String, String> map = new HashMap<String, String>();
    	if(query != null){
	        String[] result = query.split("&");
	        for(String itemStr: result){
	        	// Pairs without a value, such as a or a=, are dropped. Text after a second = is
	        	// lost, and for a repeated key the last one wins.
	        	String[] item = itemStr.split("=");
	        	if(item.length >= 2){
	        		map.put(item[0], item[1]);
	        	}
	        }
    	}
        return sortMapByKey(map);  
    }  
    
	/**
	 * Changes the caller's map in place and returns it. Any old sig is skipped while signing, so
	 * re-signing replaces it; on any failure the map comes back without a new sig.
	 */
	public static Map<String, String> genSig(Map<String, String> map){
		if (map == null) {
			return null;
		}
		
		try {
			map.put("sig", HmacUtil.hmac(getQueryFromParams(map), "YOUR_SIG_KEY"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
}

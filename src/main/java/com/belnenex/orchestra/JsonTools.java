/*
 * Null-tolerant readers for org.json values: each returns a default (null, an empty string, false,
 * 0 or an empty array) when the parent object or array is null. This lets calls be chained, as in
 * strFromObj(key, objFromObj(section, config)), without null checks.
 */
package com.belnenex.orchestra;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonTools {

    public static JSONObject objFromArr(int index, JSONArray arr){
        return arr != null ? arr.optJSONObject(index) : null;
    }

    public static String strFromObj(String key, JSONObject o){
        return o != null ? o.optString(key) : "";
    }

    public static boolean boolFromObj(String key, JSONObject o){
        return o != null && o.optBoolean(key);
    }

    public static int intFromObj(String key, JSONObject o){
        return o != null ? o.optInt(key) : 0;
    }

    public static int intFromObj(String key, JSONObject o, int defValue){
        return o != null ? o.optInt(key, defValue) : defValue;
    }

    public static JSONArray arrFromObj(String key, JSONObject o){
        // A missing or JSON-null key gives a new empty array, but a key that holds a non-array
        // value makes optJSONArray return null.
        if (o == null || o.isNull(key)) return new JSONArray();
        return o.optJSONArray(key);
    }

    public static JSONObject objFromObj(String key, JSONObject o){
        // Returns null for a missing key, a JSON null, or a value that is not an object.
        if (o == null || o.isNull(key)) return null;
        return o.optJSONObject(key);
    }

    // Picks a random element of the array as an int.
    public static int randomIntFromArr(JSONArray array){
        double random = Math.random();
        // For a length of 4, a random value in [0, 1) maps to an index from 0 to 3; an empty array
        // gives index 0, for which optInt returns 0.
        int index = (int) Math.floor(random * array.length());
        return array.optInt(index);
    }

    public static boolean exist(String key, JSONObject o){
        // True only when the key is present with a non-null value; a null object counts as absent.
        return o != null ? !o.isNull(key) : false;
    }

}

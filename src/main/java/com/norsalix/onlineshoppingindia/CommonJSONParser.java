/*
 * Turns a JSON object whose "result" array holds shop objects into a list of maps with the string
 * keys "link" and "play_store", in array order.
 */
package com.norsalix.onlineshoppingindia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonJSONParser {
    public List<HashMap<String, Object>> parse(JSONObject jObject) {
        JSONArray jRecords = new JSONArray();
        try {
            // If "result" is missing or not an array, the stack trace is printed and the empty
            // array is kept, so the list comes back empty.
            jRecords = jObject.getJSONArray("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getData(jRecords);
    }

    private List<HashMap<String, Object>> getData(JSONArray jShops) {
        int shopCount = jShops.length();
        List<HashMap<String, Object>> shopList = new ArrayList<>();
        HashMap<String, Object> records = null;
        for (int i = 0; i < shopCount; i++) {
            try {
                // Entries are added in array order, so list index i matches array index i, which
                // the grid relies on.
                records = getDetail((JSONObject) jShops.get(i));
                shopList.add(records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return shopList;
    }

    private HashMap<String, Object> getDetail(JSONObject jShop) {
        HashMap<String, Object> data = new HashMap<>();
        String link = "";
        String playStore = "";
        // A missing key leaves its value, and any value not yet read, at "".
        try {
            link = jShop.getString("link");
            // For example, {"link":"x"} gives link "x" and play_store "". {"play_store":"y"} gives
            // "" for both, because reading link throws first.
            playStore = jShop.getString("play_store");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("link", link);
        data.put("play_store", playStore);
        return data;
    }
}

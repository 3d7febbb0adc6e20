package com.norsalix.onlineshoppingindia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns {"result":[{"link":..,"play_store":..},..]} into one map per entry, each with keys "link"
 * and "play_store".
 */
public class CommonJSONParser {
    public List<HashMap<String, Object>> parse(JSONObject jObject) {
        JSONArray jRecords = new JSONArray();
        try {
            jRecords = jObject.getJSONArray("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getData(jRecords);
    }

    private List<HashMap<String, Object>> getData(JSONArray jImages) {
        int imageCount = jImages.length();
        List<HashMap<String, Object>> imageList = new ArrayList<>();
        HashMap<String, Object> records = null;
        for (int i = 0; i < imageCount; i++) {
            try {
                // An entry that throws JSONException is skipped, which shifts every later entry
                // down one index.
                records = getDetail((JSONObject) jImages.get(i));
                imageList.add(records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imageList;
    }

    private HashMap<String, Object> getDetail(JSONObject jImages) {
        HashMap<String, Object> data = new HashMap<>();
        String imageLink = "";
        String playStore = "";
        // A missing key leaves its value, and any value not yet read, at "".
        try {
            imageLink = jImages.getString("link");
            playStore = jImages.getString("play_store");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("link", imageLink);
        data.put("play_store", playStore);
        return data;
    }
}

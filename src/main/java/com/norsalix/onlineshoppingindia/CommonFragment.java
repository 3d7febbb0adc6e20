/*
 * Shows a grid of shops built from image and title resource arrays passed as fragment arguments,
 * and downloads a JSON shop list from the "php_url" address on a background AsyncTask. The worker
 * replaces shopLinks and sets connectionCheck, and the UI thread reads both when a cell is tapped.
 * A tap on a cell whose entry has been downloaded opens CommonActivity with that entry's link and
 * store link. Until then, taps show a toast and start another download. Scrolling up hides the
 * host's action bar and scrolling down shows it again.
 */
package com.norsalix.onlineshoppingindia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CommonFragment extends Fragment implements ObservableScrollViewCallbacks{
    /**
     * Filled from the fragment arguments. Grid position i uses index i here and also index i of
     * the downloaded shopLinks.
     */
    public int[] imageArray;
    public int[] titleArray;
    public int[] subtitleArray;
    private String shopListUrl;
    ObservableGridView observableGridView;
    CommonCustomAdapter commonCustomAdapter;
    Container obj = new Container();
    /**
     * The worker assigns a whole new list instead of changing the old one. volatile lets the UI
     * thread see the new reference.
     */
    volatile List<HashMap<String, Object>> shopLinks = new ArrayList<>();
    Context context;
    ConnectivityManager connectivityManager;
    /**
     * Written on the download thread and read on the UI thread. It becomes true only after an HTTP
     * 200 response whose list parsed, and is set after shopLinks.
     */
    volatile boolean connectionCheck = false;
    String webUrl = "";
    String playStoreLink = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment needs its arguments bundle with "image_array", "title_array" and "php_url"
        // set.
        Bundle bundle = getArguments();
        imageArray = bundle.getIntArray("image_array");
        titleArray = bundle.getIntArray("title_array");
        subtitleArray = bundle.getIntArray("subtitle_array");
        shopListUrl = bundle.getString("php_url");

        View view = inflater.inflate(R.layout.common_fragment, container, false);

        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        commonCustomAdapter = new CommonCustomAdapter(getActivity(), imageArray, titleArray);

        observableGridView = view.findViewById(R.id.gridView);
        observableGridView.setAdapter(commonCustomAdapter);
        observableGridView.setOnItemClickListener(onItemClickListener);
        observableGridView.setScrollViewCallbacks(this);

        // context must be set before isNetworkAvailable runs, because that method reads it.
        context = getActivity();
        if(isNetworkAvailable()) {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute(shopListUrl);
        } else {
            // Even offline, the onResume that follows still starts a download, which fails and is
            // only logged.
            showNoConnectionDialog();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until a list has been downloaded, every resume starts another download. This includes the
        // resume right after onCreateView.
        if(connectionCheck == true) {
        } else {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute(shopListUrl);
        }
    }

    private boolean isNetworkAvailable() {
        // The service is looked up through the context field, not the connectivityManager field.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showNoConnectionDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptsView = layoutInflater.inflate(R.layout.no_internet_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Warning...!");
        alertDialogBuilder.setMessage("Sorry ! Your device do not have Internet Connection. Please Re-Connect your Device.");
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alert = alertDialogBuilder.create();
        final Button subBtn = promptsView.findViewById(R.id.submitDialog);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSettings = new Intent(Settings.ACTION_SETTINGS);
                // After settings closes, onResume starts a new download if connectionCheck is
                // still false.
                startActivityForResult(intentSettings, 0);
                alert.cancel();
            }
        });
        Button cancelBtn = promptsView.findViewById(R.id.cancelDialog);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the hosting activity.
                getActivity().finish();
                alert.cancel();
            }
        });
        alert.show();
    }

    // Fetches the shop list JSON; a 200 response whose list parses marks the connection as working.
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * The result is null if the connection throws before a response, "" for a non-200 status,
         * and the full body otherwise.
         */
        String data = null;
        InputStream iStream = null;

        @Override
        protected String doInBackground(String... url) {

            try {
                URL url1 = new URL(url[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
                // The connect step waits at most 5000 ms.
                urlConnection.setConnectTimeout(5000);
                urlConnection.connect();
                int response = urlConnection.getResponseCode();
                if (response == HttpURLConnection.HTTP_OK) {
                    iStream = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                    StringBuffer sb = new StringBuffer();
                    String line = "";
                    // readLine drops line breaks, so the lines are joined directly. The JSON still
                    // parses because those breaks were only whitespace.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    data = sb.toString();
                    br.close();
                    try {
                        JSONObject jObject = new JSONObject(data);
                        CommonJSONParser commonJSONParser = new CommonJSONParser();
                        // shopLinks is replaced from the background thread. A parse failure keeps
                        // the previous list and leaves connectionCheck unchanged.
                        shopLinks = commonJSONParser.parse(jObject);
                        connectionCheck = true;
                    } catch (Exception e) {
                        Log.d("JSON Exception1", e.toString());
                    }
                } else {
                    // A non-200 reply clears the flag even after an earlier success. For example,
                    // a retry that gets 500 makes later taps show the toast again.
                    connectionCheck = false;
                    data = "";
                }
            } catch (Exception e) {
                // Connection or read errors are only logged, and shopLinks and connectionCheck
                // keep their earlier values.
                Log.d("Exc while ding url", e.toString());
            }
            return data;
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes both shopLinks and titleArray. A shop past the end of the JSON list
            // is treated as not downloaded.
            if (connectionCheck == true && position < shopLinks.size()) {
                HashMap<String, Object> hm = shopLinks.get(position);
                // Either value can be "" when the JSON entry lacked that key, and it is passed on
                // unchanged.
                webUrl = (String) hm.get("link");
                playStoreLink = (String) hm.get("play_store");
                // The title comes from titleArray at the same position as the link, so the grid
                // order and the JSON order must match.
                String shopName = (getResources().getString(titleArray[position]));
                Intent intent = new Intent(getActivity(), CommonActivity.class);
                intent.putExtra("page_title", shopName);
                intent.putExtra("page_link", webUrl);
                intent.putExtra("play_store_link", playStoreLink);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                // Each failed tap starts another download, even while offline.
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(shopListUrl);
            }
        }
    };

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab == null) {
            return;
        }
        // UP hides the bar and DOWN shows it, and any other state leaves it as it is. The
        // isShowing checks skip calls that would change nothing.
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
            }
        }
    }
}

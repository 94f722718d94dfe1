/*
 * Activity that fetches a remote JSON catalog of other apps, lists them and opens each app's
 * download link, with a banner ad at the bottom. onCreate sets up the screen and then calls
 * isNetworkAvailable, which, only when a network is connected, starts an AsyncHttpsRequest and
 * loads the ads. The request reports back through completeTask on this activity, which parses the
 * JSON into OtherAppBean items and binds them to the list. The Facebook banner falls back to AdMob
 * when it fails. Without a connection, only a toast is shown and the list stays empty.
 */
package com.evviria.ringtonecutter.otherapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evviria.ringtonecutter.PrefHandler;
import com.evviria.ringtonecutter.R;
import com.evviria.ringtonecutter.adapter.OtherAppAapter;
import com.evviria.ringtonecutter.bean.OtherAppBean;
import com.evviria.ringtonecutter.httpHandler.AsyncHttpsRequest;
import com.evviria.ringtonecutter.httpHandler.CompleteTaskListner;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherApp extends Activity implements CompleteTaskListner {

    LinearLayout btnShiva, btnTictactoe,btnVat, adLayout;

    ListView listview;
    OtherAppAapter adapter;
    ImageView imgBack;
    Toolbar toolbar;

    String strAdMobBanner, strAdMobInterstial, strFbBanner, strFbInterstial;
    /**
     * Backing list for the adapter and for the click handler; each non-null result replaces it, so
     * list positions match adapter positions.
     */
    ArrayList<OtherAppBean> otherApplist;
    AdView fbAdview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherapp_1);

        // Each ad ID defaults to an empty string when its key has never been stored.
        SharedPreferences AdIdPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        strAdMobBanner = AdIdPref.getString("AdMobBanner", "");
        strAdMobInterstial = AdIdPref.getString("AdMobInterstial", "");
        strFbBanner = AdIdPref.getString("FbBanner", "");
        strFbInterstial = AdIdPref.getString("FbInterstial", "");

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.PrimaryColor));
        }
        listview = findViewById(R.id.lvOtherApps);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The return value is not used here; the call serves to start the catalog fetch and the
        // ads when online.
        isNetworkAvailable(getApplicationContext());

    }

    /**
     * Returns true only when an active network reports connected, and only in that case starts the
     * request and the ad load.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean available;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            available = true;

            List<Pair<String, String>> params = new ArrayList<>();
            // Passing this activity as the listener routes the response to completeTask; the
            // parameter list is empty.
            new AsyncHttpsRequest("Wait...!", this, params,OtherApp.this, 1, false).execute(Utils.MoreAppUrl);
            LoadingAds();

        } else {
            Toast.makeText(context, "Please Start The Data Connection", Toast.LENGTH_LONG).show();
            available = false;
        }
        return available;
    }

    public void LoadingAds() {

        // Banner IDs for both networks come from PrefHandler.
        PrefHandler pref = new PrefHandler(getApplicationContext());
        String adMobBanner = pref.getAdmobBanner();
        String fbbanner = pref.getFacebookBanner();

        MobileAds.initialize(OtherApp.this, adMobBanner);
        fbAdview = new AdView(this, fbbanner, AdSize.BANNER_HEIGHT_50);
        // Declared final so the anonymous listener can add the banner or hand the layout to the
        // AdMob fallback.
        final LinearLayout layout = findViewById(R.id.adlayout);

        // Fall back to AdMob when the Facebook banner fails to load
        fbAdview.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a Facebook error the same layout is filled by LoadAds.loadAdmob instead, so
                // only one network's banner is added.
                LoadAds.loadAdmob(getApplicationContext(), layout);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The banner view is attached only after it has loaded, so a failed load adds no
                // empty view.
                layout.addView(fbAdview);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbAdview.loadAd();
    }
	
    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public void completeTask(String result, int response_code) {

        if (result != null) {
            otherApplist = new ArrayList<OtherAppBean>();
            try {
                JSONArray jarr = new JSONArray(result);
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject jobj = jarr.getJSONObject(i);
                    String appname = jobj.getString("name");
                    String imagelink = jobj.getString("imageUrl");
                    String downloadlink = jobj.getString("downloadLink");
                    otherApplist.add(new OtherAppBean(imagelink, appname, downloadlink));
                    adapter = new OtherAppAapter(getApplicationContext(), otherApplist);
                    listview.setAdapter(adapter);
                }
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes otherApplist directly, relying on the adapter showing
                        // the list in the same order.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(otherApplist.get(position).dowloadlink));
                        startActivity(intent);
                    }
                });
            }
            catch (Exception e)
            {

            }

        }
    }
}

/*
 * Screen that downloads a list of other apps with Volley, keeps the active entries that are not
 * this app, and shows them in a horizontal RecyclerView whose taps open the app's store page.
 * onCreate finds recycler1, starts loading an AdMob interstitial, and only then calls Result,
 * whose response callback builds the adapter in inial. The img_go button opens MainActivity and
 * finishes this screen. It then shows the AdMob ad if that has loaded, and otherwise loads the
 * Facebook interstitial, whose listener shows it as soon as it arrives. onDestroy stops the
 * request queue that Result created.
 */
package com.aditya.gstcalculator.MoreApps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.aditya.gstcalculator.MainActivity;
import com.aditya.gstcalculator.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreappActivity extends AppCompatActivity  implements MoreAppsAdapter.ItemMoreClickListener {

    /**
     * Replaced by Result before each request; the adapter and onClick share this same list, so
     * click positions index it directly.
     */
    public ArrayList<BeanMoreApp> albumList;
    public RecyclerView recycler1;
    public static final String TAG = "tag34";
    /**
     * Each onCreate assigns it anew.
     */
    public com.google.android.gms.ads.InterstitialAd adsfull;
    public com.facebook.ads.InterstitialAd interfb;
    /**
     * The feed request's queue; stopped in onDestroy.
     */
    public RequestQueue queue;

    /**
     * Builds a private request queue instead of a shared one; calling this again would start a
     * second queue and overwrite the field.
     */
    private void Result() {
        albumList = new ArrayList<>();


        final String appPackageName = getPackageName();


        StringRequest stringRequest = new StringRequest(Request.Method.POST,getResources().getString(R.string.moreappurl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject obj = new JSONObject(response);
                            // A response without a "data" array returns null here, and the length
                            // call in the loop then throws; the catch below logs that and the list
                            // is never shown.
                            JSONArray jArray = obj.optJSONArray("data");


                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                // getString throws if an entry lacks "status" or "package", which
                                // abandons the whole parse, so none of the entries are shown and
                                // inial is not called.
                                final String status = jsonObject.getString("status");
                                final String mappName= jsonObject.getString("package");
                                Log.e(TAG, "onResponse: " + status);
                                // Example: entries with status "1" and package "p.a", status "0",
                                // and status "1" with this app's package; only the first is added.
                                // Unlike the adapter, this check ignores case.
                                if (status.equals("1")){
                                    if(!mappName.equalsIgnoreCase(appPackageName)) {
                                        albumList.add(new BeanMoreApp(
                                                jsonObject.optString("name"),
                                                jsonObject.optString("logo"),
                                                jsonObject.optString("package"),
                                                jsonObject.optString("status")));
                                    }
                                }
                            }

                            // The adapter is only attached once the parse has succeeded; Volley
                            // delivers this callback on the main thread, so the views can be
                            // changed here.
                            inial();

                        } catch (Exception e) {
                            Log.e(TAG, "exception " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or server error the failure is only logged, and no adapter is ever
                // set.
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
            }
        });

        // Each attempt is allowed 60000 ms before it times out, with Volley's default retry count
        // and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Responses are cached in a "volley" folder inside the app's cache directory.
        DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));

        queue = new RequestQueue(cache, network);
        // The queue must be started before requests are dispatched; onDestroy stops it.
        queue.start();

        queue.add(stringRequest);


    }

    private void inial() {
        // The adapter gets the application context, which it uses for Glide and for its own
        // package-name check.
        MoreAppsAdapter adapter = new MoreAppsAdapter(getApplicationContext(), albumList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler1.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        recycler1.setHasFixedSize(true);
        recycler1.setItemAnimator(new DefaultItemAnimator());
        recycler1.setAdapter(adapter);
        // Taps on any part of a row arrive at onClick below.
        adapter.setClickListener(this);

    }

    @Override
    public void onClick(View view, int position) {
        // Position comes from the adapter built over this same list, so it indexes the tapped
        // entry.
        String appPackage = albumList.get(position).getApp_Package();


        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the store's details page for that package; startActivity throws if no installed
        // app can handle the URL.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);

        // Must be assigned before Result runs, because the response callback calls inial, which
        // uses this view.
        recycler1 = (RecyclerView) findViewById(R.id.recycler1);


        // Loading starts right away so the ad may already be ready when img_go is tapped.
        adsfull = new com.google.android.gms.ads.InterstitialAd(this);
        adsfull.setAdUnitId(getResources().getString(R.string.Interstitial_Ads));
        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Begin loading your interstitial.
        adsfull.loadAd(adRequest);


        // Created here, but loadAd is only called from the img_go handler.
        interfb = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_iterstitial));  // Instantiate Interstitial Ad
        interfb.setAdListener(new InterstitialAdListener() {                    // Set Listener for things happening to the ad
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("tag", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("tag", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("tag", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void  onAdClicked(Ad ad) {
                Log.d("tag", "Interstitial ad clicked!");
            }


            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("tag", "Interstitial ad impression logged!");

            }

            @Override
            public void onAdLoaded(Ad ad) {                                // Called when an ad has been successfully loaded
                Log.d("tag", "Interstitial ad is loaded and ready to be displayed!");
                // Shows the ad as soon as it loads, which happens only after the img_go fallback
                // has requested it.
                interfb.show();
            }
        });

        ImageView img_go=(ImageView)findViewById(R.id.img_go);
        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Navigation happens first; the ad choice below runs after this screen has been
                // told to finish.
                startActivity(new Intent(MoreappActivity.this, MainActivity.class));
                finish();

                if (adsfull.isLoaded()) {
                    adsfull.show();
                }else {
                    // The Facebook ad is requested only when the AdMob one has not loaded.
                    interfb.loadAd();
                }
            }
        });

        Result();
    }

    @Override
    protected void onDestroy() {
        // queue is always set here because onCreate calls Result; stopping it halts any pending
        // dispatch.
        queue.stop();
        super.onDestroy();
    }
}

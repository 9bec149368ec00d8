/*
 * Runs the app's exit screen: a grid of other apps, a full-screen exit dialog holding a native ad,
 * and a five-star rate dialog. The app list comes either from a network request handled by
 * ExitDataLoader, which answers through onExitDataLoaded, or from JSON saved under exit_json when
 * offline, and both routes end in showAdList. The exit dialog and its native ad are built once in
 * onCreate, and the rate dialog opens through a runnable one second later. Click and key handling
 * is done by separate listener classes that get this activity, and the static helpers give them
 * access to its dialog, rating flag and methods. A connectivity receiver is registered in onResume
 * and removed in onPause.
 */
package media.tool.djnamemixer.splashexit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.ClientRegistry;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.internal.NativeAdDetails;
import com.google.android.gms.ads.internal.NativeAdImageAsset;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdRequestOptions;
import com.google.android.gms.ads.internal.SdkLogger;
import com.google.android.gms.common.internal.Preconditions;

import androidx.appcompat.app.AppCompatActivity;

import exitadapter.MoreAppsAdapter;

import config.AppConfig;

import exitdata.ExitDataLoader;

import ads.exit.AdErrorCallbackImpl;
import ads.exit.BackToStartListener;
import ads.exit.ExitConfirmListener;
import ads.exit.ExitDialogRateListener;
import ads.exit.ExitKeyListener;
import ads.exit.ExitNativeAdCallback;
import ads.exit.ExitRateButtonListener;
import ads.exit.ExitRateDialogRunnable;
import ads.exit.ExitTodayAppsListener;
import ads.exit.ExitWebLinkListener;
import ads.exit.AdCloseCallbackImpl;
import ads.exit.RateFifthStarListener;
import ads.exit.RateFirstStarListener;
import ads.exit.RateFourthStarListener;
import ads.exit.RateSecondStarListener;
import ads.exit.RateThirdStarListener;
import ads.exit.RateAnimationListener;
import ads.exit.RateDialogConfirmListener;
import ads.exit.RateDialogDismissListener;

import exitmodel.ExitApp;

import media.tool.djnamemixer.R;

import network.ConnectivityReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity implements ExitDataLoader.Callback {
    public TextView rateButton, exitButton;
    public ImageView closeButton, moreButton;
    public RecyclerView adRecycler;
    public LinearLayout bottomSheet;

    public ConnectivityReceiver receiver;
    public Dialog exitDialog;
    public GridLayoutManager layoutManager;

    /**
     * Fetches the app list; its callback is this activity's onExitDataLoaded.
     */
    public ExitDataLoader adManager;
    public MoreAppsAdapter adapter;
    /**
     * Rating state read and written through isRated and setRated.
     */
    public boolean rated = false;


    /**
     * Fills an ad view from the loaded native ad: video ads use the media view and hide the image,
     * others show the first image, so such an ad must carry at least one. Missing price, store,
     * rating and advertiser are made INVISIBLE, which keeps their space, while a missing icon is
     * GONE. The ad is attached last, after every asset view has been assigned.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new AdCloseCallbackImpl(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((NativeAdImageAsset) ((NativeAdDetails) nativeAd).images.get(0)).drawable);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is read through the internal details class, not the public accessor, the same
        // way the image is read above.
        NativeAdDetails adDetails = (NativeAdDetails) nativeAd;
        if (adDetails.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adDetails.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag goes on before the layout is set, so the first draw already has no
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        adManager = new ExitDataLoader();
        adRecycler = findViewById(R.id.recycler_more_apps);
        moreButton = findViewById(R.id.more_apps_button);
        bottomSheet = findViewById(R.id.natiev_ll);
        // The bottom sheet starts hidden; an empty app list or the back key reveals it.
        bottomSheet.setVisibility(View.GONE);
        exitButton = findViewById(R.id.btn_self_exit);
        rateButton = findViewById(R.id.btn_self_rate);

        rateButton.setOnClickListener(new ExitRateButtonListener(this));
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new ExitWebLinkListener(this));
        moreButton.setOnClickListener(new ExitTodayAppsListener(this));
        exitButton.setOnClickListener(new BackToStartListener(this));

        // Built once here and only shown from elsewhere; its key listener handles keys while it is
        // open.
        exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.setOnKeyListener(new ExitKeyListener(this));

        LinearLayout nativeLayout = exitDialog.findViewById(R.id.nativeLayout);

        TextView heading = exitDialog.findViewById(R.id.txtdia);
        TextView footer = exitDialog.findViewById(R.id.footer);
        heading.setText("\u2665 For using " + getString(R.string.app_name_one) + " \u2665");

        TextView dialogExitButton = exitDialog.findViewById(R.id.button2);
        dialogExitButton.setOnClickListener(new ExitConfirmListener(this));
        TextView dialogRateButton = exitDialog.findViewById(R.id.button3);
        dialogRateButton.setOnClickListener(new ExitDialogRateListener(this));

        // The native ad starts loading now, so it can be in the exit dialog by the time that
        // dialog is shown.
        loadNativeAds(nativeLayout);


        // Three columns, vertical; kept in a field because showAdList attaches it only when it
        // first creates the adapter.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        final Handler handler = new Handler();
        // The handler uses the creating thread's looper, so the rate dialog runnable runs on the
        // UI thread about 1000 ms after creation.
        handler.postDelayed(new ExitRateDialogRunnable(this), 1000);
    }

    /**
     * Online, any list already cached in AppConfig is shown at once and a fresh copy is requested.
     * Offline, the saved JSON is parsed instead, and if nothing was saved nothing is shown.
     */
    public void loadExitData() {
        if (AppConfig.isOnline(this)) {

            if (AppConfig.exitApps.size() > 0)
                showAdList(AppConfig.exitApps);

            adManager.load(this, "/app_link/media_tool_app_exit/", true);
        } else {
            String exitJson = AppConfig.getSavedString(this, "exit_json");
            if (!TextUtils.isEmpty(exitJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(exitJson);
                    // optString returns an empty string for a missing key, so the saved links are
                    // only replaced by non-empty values.
                    if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link")))
                        AppConfig.acLink = jsonObject.optString("ac_link");
                    if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link")))
                        AppConfig.privacyLink = jsonObject.optString("privacy_link");

                    // getJSONArray throws when data is missing; the catch below then leaves the
                    // list and UI as they were.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty array still gives a non-null empty list, which makes showAdList
                    // reveal the bottom sheet.
                    if (jsonArray.length() != 0)
                        AppConfig.exitApps = adManager.parseApps(jsonArray);
                    else
                        AppConfig.exitApps = new ArrayList<>();
                    showAdList(AppConfig.exitApps);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The first call creates the adapter and attaches the grid; later calls swap the adapter's
     * contents in place and refresh it. In both cases a null or empty list also reveals the bottom
     * sheet with its slide-in animation.
     */
    public final void showAdList(ArrayList<ExitApp> adList) {

        if (adapter == null) {
            adapter = new MoreAppsAdapter(this, adList);
            adRecycler.setLayoutManager(layoutManager);
            adRecycler.setAdapter(adapter);
        } else {
            adapter.appList.clear();
            adapter.appList.addAll(adList);
            adapter.notifyDataSetChanged();
        }

        if (adList == null || adList.size() <= 0) {
            bottomSheet.setVisibility(View.VISIBLE);
            bottomSheet.setAnimation(AnimationUtils.loadAnimation(this, R.anim.ex_slide_in_top));
        }

    }

    /**
     * Builds the ad loader step by step through the Google Mobile Ads builder: the ad callback,
     * default video options, then the error listener. A RemoteException at any step is logged and
     * the remaining steps still run.
     */
    public void loadNativeAds(LinearLayout nativeLayout) {
        String adUnitId = getString(R.string.admob_native_id);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoaderBuilder loaderBuilder = ClientRegistry.INSTANCE.builderFactory.create(this, adUnitId,
                new MediationAdapterCreator());
        // The callback gets the dialog's layout, which it uses as the place for the loaded ad.
        ExitNativeAdCallback nativeAdCallback = new ExitNativeAdCallback(this, nativeLayout);
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdCallback));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        // A default VideoOptions instance is passed through unchanged.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdRequestOptions(nativeAdOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        AdErrorCallbackImpl adListener = new AdErrorCallbackImpl(this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static helpers for code that holds an ExitActivity, such as the listener classes built with
     * this, to reach its private-by-use members.
     */
    public static void bindNativeAd(ExitActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }

    public static boolean isRated(ExitActivity activity) {
        return activity.rated;
    }

    /**
     * Returns the value it was given, so a call can store and test in one expression.
     */
    public static boolean setRated(ExitActivity activity, boolean rated) {
        activity.rated = rated;
        return rated;
    }

    public static void openRateDialog(ExitActivity activity) {
        activity.showRateDialog();
    }

    public static Dialog getExitDialog(ExitActivity activity) {
        return activity.exitDialog;
    }

    /**
     * Only connected results are applied; a null list becomes empty, which shows the bottom sheet,
     * and offline results leave the cached list alone.
     */
    @Override
    public void onExitDataLoaded(ArrayList<ExitApp> adList, boolean isInternetConnected) {
        if (isInternetConnected) {
            if (adList == null)
                adList = new ArrayList<>();
            AppConfig.exitApps = adList;
            showAdList(AppConfig.exitApps);
        }
    }

    /**
     * super is never called, so back never closes this screen; the first press reveals the bottom
     * sheet and later presses do nothing.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheet.getVisibility() == View.GONE) {
            bottomSheet.setVisibility(View.VISIBLE);
            bottomSheet.setAnimation(AnimationUtils.loadAnimation(this, R.anim.ex_slide_in_top));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // screen is in the foreground.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new receiver is made on each resume, so the one being unregistered in onPause is
        // always the one registered last.
        receiver = new ConnectivityReceiver(this);
        registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void openPlayStore() {
        // Opens this app's own store listing through a market scheme link built from the package
        // name.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the market link.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new rating dialog on each call. It cannot be cancelled, so it only closes through
     * its close or confirm button.
     */
    public final void showRateDialog() {


        Dialog ratingDialog = new Dialog(this, android.R.style.Theme_Translucent);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.dialog_rate);
        ratingDialog.setCancelable(false);
        ImageView close = ratingDialog.findViewById(R.id.close_button);
        ImageView s1 = ratingDialog.findViewById(R.id.s1);
        ImageView s2 = ratingDialog.findViewById(R.id.s2);
        ImageView s3 = ratingDialog.findViewById(R.id.s3);
        ImageView s4 = ratingDialog.findViewById(R.id.s4);
        ImageView s5 = ratingDialog.findViewById(R.id.s5);

        // The one animation object is shared by all five star listeners and reports to
        // RateAnimationListener.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 10f);
        alphaAnimation.setDuration(2000);

        alphaAnimation.setAnimationListener(new RateAnimationListener(this));

        // Each star listener gets its own star view, the shared animation and the dialog, so it
        // can act on the dialog from its click.
        s1.setOnClickListener(new RateFirstStarListener(this, s1, alphaAnimation, ratingDialog));
        s2.setOnClickListener(new RateSecondStarListener(this, s2, alphaAnimation, ratingDialog));
        s3.setOnClickListener(new RateThirdStarListener(this, s3, alphaAnimation, ratingDialog));
        s4.setOnClickListener(new RateFourthStarListener(this, s4, alphaAnimation, ratingDialog));
        s5.setOnClickListener(new RateFifthStarListener(this, s5, alphaAnimation, ratingDialog));

        close.setOnClickListener(new RateDialogDismissListener(this, ratingDialog));
        ImageView confirm = ratingDialog.findViewById(R.id.confirm_button);

        confirm.setOnClickListener(new RateDialogConfirmListener(this, ratingDialog));
        ratingDialog.show();
    }


}

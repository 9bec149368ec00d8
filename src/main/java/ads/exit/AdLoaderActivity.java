/*
 * Activity that loads native ads into layouts passed in by callers, and keeps one interstitial in
 * a static field. Each AdMob native load is assembled on an AdLoaderBuilder in the same order: a
 * view binder is added as the native-ad listener, default video options are set, and an event
 * logger is set as the ad listener. build() then produces the AdLoader, which sends one default
 * AdRequest. The interstitial calls do nothing until initInterstitial has filled the static field.
 * A permission-result handler finishes the activity on API 23 or later when any of four
 * permissions is denied.
 */
package ads.exit;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.ClientRegistry;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdRequestOptions;
import com.google.android.gms.ads.internal.SdkLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import media.tool.djnamemixer.R;

public class AdLoaderActivity extends Activity {

    /**
     * Static, so one interstitial is shared by every instance of this class and its subclasses. It
     * stays null until initInterstitial runs, and each later call replaces it.
     */
    public static InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Requests one AdMob native ad for the unit id in R.string.admob_nativead; NativeAdViewBinder
     * receives the loaded ad together with adplaceholder. Each registration step catches
     * RemoteException, logs it and carries on, so a failed step only leaves that piece off the
     * builder.
     */
    public void loadAdMobNative(LinearLayout adplaceholder) {
        String mAdmobListUnitId = getString(R.string.admob_nativead);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoaderBuilder builder = ClientRegistry.INSTANCE.builderFactory.create(this, mAdmobListUnitId,
                new MediationAdapterCreator());
        NativeAdViewBinder viewBinder = new NativeAdViewBinder(this, adplaceholder);
        try {
            // The binder is wrapped so the builder can call it once a native ad has loaded.
            builder.addNativeAdListener(new NativeAdLoadedListenerWrapper(viewBinder));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        // Default video options go into the native options; the builder's field videoOptions is set
        // directly before build() makes the immutable options.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdRequestOptions(nativeAdOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        // Listener registration comes after the binder and options, so all three are on the
        // builder before build() builds the loader.
        NativeAdEventLogger adListener = new NativeAdEventLogger(this);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        // If building fails, adLoader stays null and no request is made.
        try {
            adLoader = new AdLoader(this, builder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Same sequence and unit id as loadAdMobNative, but the ad goes to SecondaryNativeAdViewBinder
     * and events go to SecondaryNativeAdEventLogger, so callers choose the binder by choosing the
     * method.
     */
    public void loadAdMobNativeAlt(LinearLayout adplaceholder) {
        String mAdmobListUnitId = getString(R.string.admob_nativead);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoaderBuilder builder = ClientRegistry.INSTANCE.builderFactory.create(this, mAdmobListUnitId,
                new MediationAdapterCreator());
        SecondaryNativeAdViewBinder viewBinder = new SecondaryNativeAdViewBinder(this, adplaceholder);
        try {
            builder.addNativeAdListener(new NativeAdLoadedListenerWrapper(viewBinder));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        // Default video options again, handed to the options builder field before build() is
        // called.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdRequestOptions(nativeAdOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        // Set after the binder and options, as in the primary loader, so all three are on the
        // builder when build() runs.
        SecondaryNativeAdEventLogger adListener = new SecondaryNativeAdEventLogger(this);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, builder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // As in the primary loader, a failed build leaves adLoader null and no request is made.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Loads a fresh default request into the interstitial but does not display it; display goes
     * through showLoadedInterstitial once the ad reports itself loaded.
     */
    public void showInterstitial() {

        if (interstitial != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Goes through the ad's impl field and passes the request's params rather than the
            // AdRequest object.
            interstitial.impl.loadAd(adRequest.params);
        }
    }

    /**
     * Shows only when the interstitial reports itself loaded via isLoaded(); otherwise the call is
     * silently skipped.
     */
    public void showLoadedInterstitial() {

        // Skipped entirely until initInterstitial has set the static field.
        if (interstitial != null) {
            if (interstitial.impl.isLoaded()) {
                interstitial.impl.show();
            }
        }
    }

    /**
     * Loads one Facebook native ad for the placement id in R.string.fb_nativead. The ad itself is
     * created with this activity; the context argument only reaches FacebookNativeAdListener,
     * along with the ad and the layout to fill.
     */
    public void loadFacebookAd(final Context context, final NativeAdLayout fbplaceholder) {
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_nativead));

        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd, fbplaceholder, context));

        // The listener is attached before loadAd, so it is in place for every callback of this
        // load.
        nativeAd.loadAd();
    }


    /**
     * Creates a new interstitial bound to this activity and sets its unit id and
     * InterstitialLoadListener. Any earlier interstitial in the static field is replaced. No ad is
     * requested here; showInterstitial does that.
     */
    public void initInterstitial() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        interstitial.setAdListener(new InterstitialLoadListener(this));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * Request codes 121 and 123 get the same check. Any other code is passed to the superclass.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 121: {
                // Seeding all four with 0 (PackageManager.PERMISSION_GRANTED) means a permission
                // absent from the results counts as granted. For example, results holding only
                // CAMERA as -1 fail the check, while results holding only READ_CONTACTS as 0 pass.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial Permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.READ_CONTACTS, 0);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    // permissions and grantResults are read in step by the same index. Permissions
                    // other than the four are stored but never checked.
                    perms.put(permissions[i], grantResults[i]);
                }
                // Each get unboxes an Integer for the comparison; all four keys were seeded above,
                // so none returns null.
                if (!(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == 0
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == 0
                        && perms.get(Manifest.permission.CAMERA)
                        == 0
                        && perms.get(Manifest.permission.READ_CONTACTS)
                        == 0)) {
                    // Below API 23 a denial is ignored and the activity keeps running. At 23 or
                    // above, a toast is shown and finish() closes the activity.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(),
                                "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
            break;
            // Same seeding and test as code 121. The four checks appear in a different order,
            // which cannot change the result of the conjunction.
            case 123: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial Permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.READ_CONTACTS, 0);
                // Fill with results
                for (int i = 0; i < permissions.length; i++){
                    // Results overwrite the seeded zeros key by key, so only permissions actually
                    // returned can turn a check false.
                    perms.put(permissions[i], grantResults[i]);
                }
                if (!(perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == 0
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == 0
                        && perms.get(Manifest.permission.READ_CONTACTS)
                        == 0
                        && perms.get(Manifest.permission.CAMERA)
                        == 0)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(),
                                "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

package media.tool.djnamemixer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the permissions that AdLoaderActivity.onRequestPermissionsResult checks under request
 * code 121; only those not granted yet are requested, and nothing when all are.
 */
public class PermissionRequester {

    public static void askPermissions(Activity activity) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS};
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checked one by one, so after a partial grant only the rest are asked for.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // When all are granted no request is sent, so onRequestPermissionsResult is not
            // called; 121 must match the code checked there.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 121);
        }
    }
}

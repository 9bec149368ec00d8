/*
 * Robolectric test that finds the app's launcher activity through the package manager and builds
 * it through setup. It then drains the main looper and prints the visible text and controls. Last,
 * it lays out the decor view at 480 by 800 and saves it as a PNG at the path in the launch.screen
 * system property.
 */
package media.tool.djnamemixer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part under Robolectric. It asks the package manager for the LAUNCHER
 * activity that the manifest names, takes it through its lifecycle, prints what its screen shows
 * and writes a PNG of it to target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        // setPackage limits the query to this app, so only its own launcher activities match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first match is used; with no match, get(0) throws and the test fails.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, with the
        // launcher intent as its intent.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs the tasks already posted to the main looper, so the printed screen reflects them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Launcher activity: " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        // Exact specs fix the size, so the drawn bitmap is always 480 by 800 whatever the window's
        // own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without the launch.screen property, getProperty returns null and the File constructor
        // throws a NullPointerException.
        File png = new File(System.getProperty("launch.screen"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A compound button gets its class and checked state, another clickable text view its
            // class, and plain text no tag; e.g. a checked CheckBox reading Accept prints
            // "[CheckBox checked] Accept".
            String kind = view instanceof CompoundButton ? "[" + view.getClass().getSimpleName()
                    + (((CompoundButton) view).isChecked() ? " checked" : " unchecked") + "] "
                    : view.isClickable() ? "[" + view.getClass().getSimpleName() + "] " : "";
            CharSequence text = ((TextView) view).getText();
            // Empty plain text is dropped, but a tagged control still prints even with no text.
            if (text.length() > 0 || !kind.isEmpty()) {
                System.out.println("  " + kind + text);
            }
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            // Reached only for clickable views that are neither text views nor groups, such as an
            // ImageButton.
            System.out.println("  [" + view.getClass().getSimpleName() + " control]");
        }
        // Children are walked depth first in child order, so lines come out in view-tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

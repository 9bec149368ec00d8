/*
 * Start screen. Its button opens the loading screen and keeps this screen on the stack. Back
 * starts the exit screen for a result under EXIT_REQUEST.
 */
package media.tool.djnamemixer.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import media.tool.djnamemixer.R;

/**
 * Start screen: start opens the loading screen; back asks the exit screen, whose exit button
 * (RESULT_OK) closes this screen too.
 */
public class SecongSplashActivity extends AppCompatActivity {
    /**
     * The request code that onActivityResult matches before it closes this screen.
     */
    public static final int EXIT_REQUEST = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecongSplashActivity.this, ThirdSplashActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes this screen.
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result under another request code, leaves the start screen open.
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}

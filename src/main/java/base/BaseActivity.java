package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's list and player screens.
 */
public class BaseActivity extends AppCompatActivity {
}

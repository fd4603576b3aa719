package base;

import androidx.appcompat.app.AppCompatActivity;

/** AndroidX under an obfuscated name: AppCompatActivity, kept for the premium screen (PremiumActivity), whose purchase code is not touched. */
public class HostActivity extends AppCompatActivity {
}

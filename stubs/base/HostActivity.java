package base;

import androidx.appcompat.app.AppCompatActivity;

/** AndroidX under an obfuscated name: AppCompatActivity, the base of the app's screens (also m.g_2, m/host.HostActivity). */
public class HostActivity extends AppCompatActivity {
}

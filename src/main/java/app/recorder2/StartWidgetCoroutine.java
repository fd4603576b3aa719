package app.recorder2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galdavan.ScreenRecordService;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import databinding.HomeBinding;

import tasks.ResetFlagRunnable;

/**
 * Turns the service switch on and opens the transparent widget screen, at most once while
 * MainActivity.sAdsDisabled stays set.
 */
public final class StartWidgetCoroutine extends F7.h_2 implements L7.p_2 {
    public final HomeFragment fragment;

    public StartWidgetCoroutine(HomeFragment homeFragment, D7.d continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final D7.d k(D7.d continuation, Object obj) {
        return new StartWidgetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        V7.v scope = (V7.v) p1;
        StartWidgetCoroutine coroutine = (StartWidgetCoroutine) k((D7.d) p2, scope);
        A7.k_2 unit = A7.k_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.v(obj);
        try {
            // Only this flag guards against repeated starts. It is raised before any other work,
            // and a runnable is posted to the main looper after ScreenRecordService.resetDelayMs.
            if (!MainActivity.sAdsDisabled) {
                MainActivity.sAdsDisabled = true;
                new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(1), ScreenRecordService.resetDelayMs);
                HomeBinding binding = HomeFragment.homeBinding;
                if (binding == null) {
                    M7.i_2.h("homeBinding");
                    throw null;
                }
                // Checking the switch here fires the change listener that HomeFragment.x()
                // installed, but only when the state actually changes.
                if (!((SwitchMaterial) binding.statusView).isChecked()) {
                    HomeBinding checkedBinding = HomeFragment.homeBinding;
                    if (checkedBinding == null) {
                        M7.i_2.h("homeBinding");
                        throw null;
                    }
                    ((SwitchMaterial) checkedBinding.statusView).setChecked(true);
                }
                Intent intent = new Intent(this.fragment.L(), TransparentWidgetActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                this.fragment.Q(intent);
            }
        } catch (Exception unused) {
        }
        return A7.k_2.a;
    }
}

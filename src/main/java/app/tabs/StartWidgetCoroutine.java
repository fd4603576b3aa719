package app.tabs;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galdavan.ScreenRecordService;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import databinding.HomeBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import tasks.ResetFlagRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Turns the service switch on and opens the transparent widget screen, at most once while
 * MainActivity.startInProgress stays set.
 */
public final class StartWidgetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public StartWidgetCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartWidgetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        StartWidgetCoroutine coroutine = (StartWidgetCoroutine) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Only this flag guards against repeated starts. It is raised before any other work,
            // and a runnable is posted to the main looper after ScreenRecordService.resetDelay.
            if (!MainActivity.startInProgress) {
                MainActivity.startInProgress = true;
                new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(1), ScreenRecordService.resetDelay);
                HomeBinding binding = HomeFragment.homeBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                    throw null;
                }
                // Checking the switch here fires the change listener that HomeFragment.onCreateView()
                // installed, but only when the state actually changes.
                if (!((SwitchMaterial) binding.widgetSwitch).isChecked()) {
                    HomeBinding checkedBinding = HomeFragment.homeBinding;
                    if (checkedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                        throw null;
                    }
                    ((SwitchMaterial) checkedBinding.widgetSwitch).setChecked(true);
                }
                Intent intent = new Intent(this.fragment.requireContext(), TransparentWidgetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

package callbacks;

import app.tabs.GalleryFragment;
import app.tabs.ShowGalleryGridJob;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Completion handler of a coroutine job. Kind 5 (GalleryFragment's image fetch): once the fetch
 * ends, shows the grid or the empty state on the main thread (ShowGalleryGridJob).
 */
public final class CompletionCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        GalleryFragment fragment = (GalleryFragment) target;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ShowGalleryGridJob(fragment, null));
        return Unit.INSTANCE;
    }
}

package viewmodel;

import androidx.lifecycle.ViewModelProvider;

/** The lifecycle library's ViewModelProvider.Factory under the name the merged glue uses; nothing added. */
public interface AppViewModelFactory extends ViewModelProvider.Factory {
}

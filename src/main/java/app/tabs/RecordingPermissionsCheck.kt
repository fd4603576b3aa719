/*
 * Decides, for HomeFragment, whether the recording widget can start or permissions must be
 * requested first, using flags the fragment already holds. A missing overlay permission is handled
 * first and alone, through requestOverlayPermission. With overlay, storage and audio granted,
 * StartWidgetCoroutine runs on the main thread. Otherwise the needed permissions are listed and
 * PermissionRequestCoroutine runs on the main thread, told whether any of them needs a rationale.
 * Any exception ends the check silently.
 */
package app.tabs

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun recordingPermissionsCheck(fragment: HomeFragment) {
    try {
        val permissionList: ArrayList<String> = ArrayList()
        if (fragment.hasOverlayPermission) {
            if (fragment.hasStoragePermission && fragment.hasAudioPermission) {
                withContext(Dispatchers.Main) {
                    StartWidgetCoroutine(fragment, null).invokeSuspend(Unit)
                }
            } else {

                permissionList.add(Manifest.permission.RECORD_AUDIO)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    // Below API 33, both write and read external storage are requested.
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // True when any of the permissions should show a rationale
                var needsRationale = false
                for (permission in permissionList) {
                    // Once the flag is true, the || skips any further rationale queries. For
                    // example, if RECORD_AUDIO needs a rationale, the storage permissions are
                    // never asked about.
                    needsRationale = needsRationale || ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(), permission
                    )
                }

                withContext(Dispatchers.Main) {
                    PermissionRequestCoroutine(Ref.BooleanRef().apply { element = needsRationale }, fragment, null).invokeSuspend(Unit)
                }

            }
        } else {
            fragment.requestOverlayPermission()
        }
    } catch (ignore: Exception) {
    }
}

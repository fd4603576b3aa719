/*
 * Works like the screen recordings loader, for SavedVideosFragment and Movies/Trimmed. A missing
 * folder is created and MissingTrimmedFolderJob runs. A null or empty listing runs
 * EmptyTrimmedFolderJob. Otherwise files whose names contain ".mp4" are kept while the fragment is
 * added, filtered through TRIMMED_DIRECTORY_FILTER and sorted newest first, and then
 * PopulateTrimmedListJob runs. No duration check is applied.
 */
package app.tabs

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun trimmedVideosLoader(fragment: SavedVideosFragment) {
    val videosDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Trimmed")

    if (!videosDir.exists()) {
        videosDir.mkdir()
        withContext(Dispatchers.Main) {
            MissingTrimmedFolderJob(fragment, null).invokeSuspend(Unit)
        }
    } else {
        val videoFiles = videosDir.listFiles()

        if (!videoFiles.isNullOrEmpty()) {
            fragment.videoList.clear()
            for (videoFile in videoFiles) {
                if (videoFile.name.contains(".mp4") && fragment.isAdded) {
                    fragment.videoList.add((videoFile))
                } else {
                    continue
                }
            }
            fragment.videoList.removeAll(DirectoryFilter.TRIMMED_DIRECTORY_FILTER)
            // Lists with zero or one entry are left as they are, since sorting would not change
            // them.
            if (fragment.videoList.size > 1) {
                fragment.videoList.sortWith(compareByDescending { it.lastModified() })
            }

            // Names are copied after sorting, so each name sits at the same index as its file.
            fragment.videosName.clear()
            for (video in fragment.videoList)
                fragment.videosName.add(video.name)
            withContext(Dispatchers.Main) {
                PopulateTrimmedListJob(fragment, null).invokeSuspend(Unit)
            }
        } else {

            withContext(Dispatchers.Main) {
                EmptyTrimmedFolderJob(fragment, null).invokeSuspend(Unit)
            }
        }
    }

}

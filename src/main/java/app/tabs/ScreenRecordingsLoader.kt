/*
 * Fills RecordingFragment's videoList and videosName from Movies/ScreenRecorder in external
 * storage, then runs a main-thread job for the outcome. A missing folder is created and reported
 * through MissingRecordingsFolderJob. A null or empty listing runs EmptyRecordingsFolderJob.
 * Otherwise the playable recordings are kept, sorted newest first and their names copied in the
 * same order, and then PopulateRecordingListJob runs.
 */
package app.tabs

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FormatUtils
import java.io.File

internal suspend fun screenRecordingsLoader(fragment: RecordingFragment) {
    val recordingsDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/ScreenRecorder")
    if (!recordingsDir.exists()) {
        // mkdir creates only the last folder, so it does not create Movies if that is missing.
        recordingsDir.mkdir()
        withContext(Dispatchers.Main) {
            MissingRecordingsFolderJob(2, null).invokeSuspend(Unit)
        }
    } else {
        val recordingFiles = recordingsDir.listFiles()

        if (!recordingFiles.isNullOrEmpty()) {
            fragment.videoList.clear()
            for (videoFile in recordingFiles) {
                // Any name containing ".mp4" matches. The isAdded test comes first, so
                // requireContext is never reached once the fragment is detached, and from then on
                // no files are added.
                if (videoFile.name.contains(".mp4") && fragment.isAdded) {
                    // Skip recordings whose duration can't be read
                    val duration = FormatUtils.getDuration(fragment.requireContext(), videoFile.name)
                    if (duration != "00:00:00|" && duration.isNotEmpty()) {
                        fragment.videoList.add(videoFile)
                    }
                }
            }
            fragment.videoList.removeAll(DirectoryFilter.RECORDINGS_DIRECTORY_FILTER)
            if (fragment.videoList.size > 1) {
                fragment.videoList.sortByDescending { it.lastModified() }
            }
            // Rebuilt from the sorted list, so index i in videoList and in videosName names the
            // same file.
            fragment.videosName.clear()
            for (video in fragment.videoList)
                fragment.videosName.add(video.name)
            withContext(Dispatchers.Main) {
                PopulateRecordingListJob(fragment, null).invokeSuspend(Unit)
            }
        } else {

            withContext(Dispatchers.Main) {
                EmptyRecordingsFolderJob(2, null).invokeSuspend(Unit)
            }
        }
    }
}

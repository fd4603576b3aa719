/*
 * Shows one row per GalleryImage: a thumbnail bitmap, the file name, and a size string built by
 * buildFileInfo. Rows are recycled through an ImageRowHolder kept in the view tag. Each time a row
 * is bound, its overflow button gets a new MenuClickListener with this adapter, the holder, the
 * current position and 0. PopupMenuClickListener in mode 0 reads context, images and
 * lastMenuItemClickTime from this adapter, so those members stay public.
 */
package app.recordings

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.model.GalleryImage
import com.jalterio.R
import java.io.File

class ImagesListAdapter(imagesList: ArrayList<GalleryImage>,
                        @JvmField val context: Context) :
    BaseAdapter() {
    /**
     * This holds the same list object the caller passed in, not a copy, so later changes to that
     * ArrayList show up here on the next getView.
     */
    @JvmField val images: List<GalleryImage> = imagesList
    /**
     * These three view fields are overwritten on every getView call and so hold the views of
     * whichever row was bound last.
     */
    var inflater: LayoutInflater? = null
    var nameView: TextView? = null
    var sizeView: TextView? = null
    var menuButton: ImageView? = null

    companion object {
        // Returns the file name and its human-readable size
        @JvmStatic
        fun buildFileInfo(filePath: String): Pair<String, String> {
            val file = File(filePath)
            val name = file.getName()
            val byteCount = file.length()
            // File.length() returns 0 for a missing file, which lands here as "0 B".
            val size = if (byteCount <= 0L) "0 B" else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // The unit index is the integer part of log base 1024 of the byte count. For
                // example, 1536 bytes gives 1.058, which becomes index 1, and 1536 / 1024 formats
                // as "1.5 KB".
                val unitIndex = (Math.log10(byteCount.toDouble()) / Math.log10(1024.0)).toInt()
                String.format("%.1f %s", byteCount.toDouble() / Math.pow(1024.0, unitIndex.toDouble()), units[unitIndex])
            }
            return Pair(name, size)
        }
    }
    
    /**
     * These click stamps use the SystemClock.elapsedRealtime() base: lastClickTime debounces opening
     * the row menu, lastMenuItemClickTime the menu's items (PopupMenuClickListener).
     */
    @JvmField var lastClickTime = 0L
    @JvmField var lastMenuItemClickTime = 0L

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Any {
        return images.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Positions double as ids, so an item's id changes whenever the list shifts.
        return position.toLong()
    }

    /**
     * Recycled rows carry their ImageRowHolder in the view tag. A new row is inflated and tagged
     * only when convertView is null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ImageRowHolder
        try {
          
            // The inflater is fetched from the context once and kept for later rows.
            if (inflater == null)
                inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (convertView == null) {
                inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = inflater!!.inflate(R.layout.listview_image, parent, false)
                holder = ImageRowHolder(
                    convertView.findViewById(R.id.iv_image),
                    convertView.findViewById(R.id.tv_name),
                    convertView.findViewById(R.id.tv_size),
                    convertView.findViewById(R.id.iv_overflow)

                )
                convertView.tag = holder
            } else {
                // A recycled row must have been tagged with an ImageRowHolder, or this cast
                // throws.
                holder = convertView.tag as ImageRowHolder
            }

            val thumbnail = convertView!!.findViewById<ImageView>(R.id.iv_image)
            // images[position] throws IndexOutOfBoundsException when position is outside the list.
            // The catch below prints it, and the row is returned with its previous content.
            thumbnail.setImageBitmap(images[position].bitmap)
            val filePath: String = images.get(position).file.toString()
            val fileData = buildFileInfo(filePath)

            nameView = convertView.findViewById<TextView>(R.id.tv_name)
            sizeView = convertView.findViewById<TextView>(R.id.tv_size)
            menuButton = convertView.findViewById<ImageView>(R.id.iv_overflow)
            nameView!!.setText(fileData.first)
            sizeView!!.setText(fileData.second)
            val appPreferences: SharedPreferences = context.getSharedPreferences(
                "ScreenRecordingPreference",
                Context.MODE_PRIVATE
            )
            val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val appEditor: SharedPreferences.Editor = appPreferences.edit()
            val defaultEditor: SharedPreferences.Editor = defaultPreferences.edit()

            // A fresh listener is attached on every bind, so a recycled row always reports its
            // current position rather than the one it was first created for.
            menuButton!!.setOnClickListener(MenuClickListener(this, holder, position, 0))

        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
        return convertView!!
    }

}

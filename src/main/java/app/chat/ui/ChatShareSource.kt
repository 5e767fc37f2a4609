/*
 * Renders every chat item of the history screen's list into one tall PNG and emits a content Uri
 * for it. subscribe builds the image through viewCreateBitmap, writes it to files/share/share.png,
 * and turns the file into a Uri through the FileProvider authority formed from the package name.
 * Any exception while saving leads to onError instead of a value. viewCreateBitmap binds each item
 * off-screen at the list's width, draws it over the bg_share color, then stacks the pieces top to
 * bottom.
 */
package app.chat.ui

import app.chat.ChatAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.LruCache
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class ChatShareSource(private val activity: HistoryChatActivity) : ObservableOnSubscribe<Uri> {
    override fun subscribe(emitter: ObservableEmitter<Uri>) {
        val rv = activity.binding.rv
        // A missing adapter, or one that is not a ChatAdapter, becomes a NullPointerException
        // thrown from subscribe, which RxJava delivers to the observer as an error.
        val adapter = rv.adapter as ChatAdapter? ?: throw NullPointerException()
        val shareBitmap = viewCreateBitmap(adapter, rv)
        //保存到本地
        val fileUri: Uri? = try {
            val storageDir = File(activity.filesDir, "share")
            if (!storageDir.exists()) {
                storageDir.mkdir()
            }
            // The same file name is reused on every share, so each new image overwrites the
            // previous one.
            val file = File(storageDir, "share.png")
            val fos = FileOutputStream(file)
            try {
                shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A value is sent only while the subscriber is still attached. A null Uri, caused by any
        // exception above, becomes an error instead.
        if (fileUri != null) {
            if (!emitter.isDisposed) {
                emitter.onNext(fileUri)
            }
        } else {
            emitter.onError(Throwable("bitmap null"))
        }
    }

    /**
     * 把聊天消息列表转换为bitmap
     */
    private fun viewCreateBitmap(adapter: ChatAdapter, rv: RecyclerView): Bitmap {
        //聊天
        val chatCount = adapter.itemCount
        //生成缓存bitmap
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // With a 256 MB heap, maxMemory is 262144 KB and cacheSize is 32768.
        val cacheSize = maxMemory / 8
        val cacheBitmap: LruCache<String, Bitmap> = LruCache<String, Bitmap>(cacheSize)
        var chatHeight = 0
        for (i in 0 until chatCount) {
            //创建布局
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i)) as ChatAdapter.ChatViewHolder
            //绑定数据
            adapter.onBindViewHolder(holder, i)
            //测量宽高
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    rv.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Each item is measured at the list's exact width with unbounded height and laid out
            // at the origin, so a 120 px item and an 80 px item give a chatHeight of 200.
            holder.itemView.layout(
                0, 0, holder.itemView.measuredWidth,
                holder.itemView.measuredHeight
            )
            //创建bitmap
            val bitmap = Bitmap.createBitmap(
                holder.itemView.measuredWidth,
                holder.itemView.measuredHeight, Bitmap.Config.RGB_565
            )
            //创建一个画布
            val canvas = Canvas(bitmap)
            canvas.drawColor(ContextCompat.getColor(activity, R.color.bg_share))
            //绘制
            holder.itemView.draw(canvas)
            cacheBitmap.put(i.toString(), bitmap)
            chatHeight += holder.itemView.measuredHeight
        }
        val fullHeight = chatHeight
        val fullWidth = rv.measuredWidth
        //最终合成图
        val shareBitmap = Bitmap.createBitmap(
            fullWidth,
            fullHeight, Bitmap.Config.RGB_565
        )
        //创建画布
        val canvasBitmap = Canvas(shareBitmap)
        val paint = Paint()
        //绘制聊天记录（从上到下排列）
        var drawHeight = 0
        for (i in 0 until chatCount) {
            val bitmap: Bitmap? = cacheBitmap.get(i.toString())
            // Pieces are drawn in index order: in that example the second item lands at y = 120,
            // right under the first.
            canvasBitmap.drawBitmap(bitmap!!, 0f, drawHeight.toFloat(), paint)
            drawHeight += bitmap.getHeight()
        }
        return shareBitmap
    }
}

/*
 * Renders a shareable image of one question and sends it through the system share sheet. The
 * question arrives as a Parcelable argument and is bound into the layout. Once the view exists, a
 * delayed message on screenShotTask starts StoreFileClass. That task draws the parent
 * ConstraintLayout into a bitmap on the main thread, saves it through FileUtil on a background
 * thread, and then, back on the main thread, offers it as a PNG with share text via ACTION_SEND.
 * When a file was saved and the activity still exists, the fragment then pops itself off the back
 * stack.
 */
package com.miterix.spellingbee.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.databinding.FragmentPuzzleshareBinding
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.FileUtil
import java.io.File
import java.lang.ref.WeakReference

class PuzzleShareFragment : Fragment() {

    private var mQuestion: Question? = null
    private lateinit var mView: View
    private lateinit var parentView: ConstraintLayout
    private var bmp: Bitmap? = null
    private lateinit var binding: FragmentPuzzleshareBinding
    val TAG: String = "PuzzleShareFragment"

    // Saves and shares a screenshot of the puzzle view once it has been drawn
    private val screenShotTask = object: Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The message is removed with the view in onDestroyView, so the fragment is attached.
            StoreFileClass(parentView, activity as DashboardActivity).execute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuestion = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_puzzleshare, container, false)
        mView = binding.root
        binding.lifecycleOwner = viewLifecycleOwner
        binding.question = mQuestion

        // This is the view captured into the image; the handler reads it again when the task
        // starts.
        parentView = mView.findViewById(R.id.clvParent)

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 500 ms delay gives layout time to give parentView a size; a zero width or height
        // would make Bitmap.createBitmap throw.
        screenShotTask.sendEmptyMessageDelayed(0, 500L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a still-pending message so the task is not started for a view that has been
        // destroyed.
        screenShotTask.removeMessages(0)
    }

    /**
     * As a nested, non-inner class it holds no reference to the fragment, so the view and activity
     * are passed in; the activity is held weakly so a running task does not keep it from being
     * collected.
     */
    class StoreFileClass(view: ConstraintLayout, activity: DashboardActivity): AsyncTask<Void, Void, File>() {

        private val reference = WeakReference(activity)
        private lateinit var bitmap: Bitmap
        private val parent: View = view

        override fun onPreExecute() {
            super.onPreExecute()
            // onPreExecute runs on the main thread, where drawing a view is allowed, so the bitmap
            // is ready before doInBackground starts.
            bitmap = convertToBitmap(parent)
        }
        override fun doInBackground(vararg params: Void?): File? {
            // Runs off the main thread; if no file comes back, onPostExecute does nothing.
            return FileUtil.saveScreen(bitmap)
        }

        override fun onPostExecute(file: File?) {
            super.onPostExecute(file)
            val activity = reference.get()
            // When saving failed or the activity was collected, nothing runs, not even the
            // back-stack pop.
            if (file != null && activity != null) {
                var i = Intent(Intent.ACTION_SEND)
                // Lets the receiving app read the content URI that FileProvider builds under the
                // given authority; that authority must match a provider declared for the app, or
                // getUriForFile throws.
                i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                i.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        PuzzleApplication.mAppContext,
                        "com.miterix.cricket",
                        file))
                i.type = "image/png"
                i.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey! It is an interesting puzzle. Checkout at https://play.google.com/store/apps/details?id=com.miterix.cricket"
                )
                // Without a matching app, startActivity would throw, so the share is skipped and
                // only the pop below runs.
                if (i.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(i)
                }
                activity.supportFragmentManager.popBackStack()
            }
        }

        private fun convertToBitmap(view: View): Bitmap{
            // ARGB_8888 uses four bytes per pixel, including alpha; for example, a 1080 by 1500
            // view needs 1080 × 1500 × 4 = 6,480,000 bytes, about 6.5 MB.
            val viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBitmap)
            val bg = view.background

            // The background is drawn first, and the view on top of it, so the image follows
            // on-screen order.
            if (bg != null) {
                bg.draw(canvas)
            } else {
                canvas.drawColor(Color.TRANSPARENT)
            }

            view.draw(canvas)
            return viewBitmap
        }
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val FRAGMENT_CODE = 123

        @JvmStatic
        fun newInstance(param1: Question) =
            PuzzleShareFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }
}

/*
 * Reads bundled text resources and manages files in the app's private files directory. The two
 * loaders turn an asset or a raw resource into a UTF-8 string. isFileExist and getImageFromStorage
 * work as a pair: check that a non-empty file exists, then decode it as a Drawable. saveScreen
 * writes a bitmap to one fixed PNG name, so each save replaces the previous image.
 */
package com.miterix.spellingbee.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.miterix.spellingbee.PuzzleApplication

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter

class FileUtil {
    companion object {

        const val TAG = "FileUtil"

        /**
         * Returns the literal string "error" on IOException instead of throwing, so callers must
         * compare against that value before parsing.
         */
        fun loadJSONFromAsset(context: Context, file: String): String {
            val json: String?
            try {
                val inputStream = context.assets.open(file)
                // The buffer is sized from available() and filled with a single read() call. The
                // whole asset is decoded as UTF-8.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return "error"
            }
            return json
        }

        /**
         * Copies in 1024-char chunks until read returns -1. For example, 2500 chars arrive as
         * 1024, 1024 and 452. The `use` block closes the stream even if reading throws.
         */
        fun loadJSONFromRaw(context: Context, fileId: Int): String {
            val inputStream = context.resources.openRawResource(fileId)
            val writer = StringWriter()
            val buffer = CharArray(1024)

            inputStream.use { stream ->
                val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                var n: Int = reader.read(buffer)
                while (n != -1) {
                    writer.write(buffer, 0, n)
                    n = reader.read(buffer)
                }
            }
            return writer.toString()
        }

        fun getImageFromStorage(context: Context, name: String): Drawable? {
            // openFileInput throws when the name is missing, so call isFileExist first.
            val fis: FileInputStream = context.openFileInput(name)
            return fis.use { Drawable.createFromStream(it, null) }
        }

        fun isFileExist(context: Context, name: String): Boolean {
            val appDirectory: File = context.filesDir
            val imageFile = File("" + appDirectory.getAbsolutePath() + "/" + name)
            // A zero-length file counts as absent.
            return imageFile.exists() && imageFile.length() > 0
        }

        /**
         * Always targets puzzle_share.png in filesDir. Any existing file is deleted first and the
         * same path is reused.
         */
        fun saveScreen(bmp: Bitmap): File {
            val appDirectory = PuzzleApplication.mAppContext.filesDir.getAbsolutePath()
            var file = File(appDirectory + "/puzzle_share.png")
            if (file.exists()) {
                file.delete()
                file = File(appDirectory, "puzzle_share" + ".png")
                LOG.e(
                    "file exist",
                    "" + file + ",Bitmap= " + "puzzle_share"
                )
            }
            try {
                val out = FileOutputStream(file)
                // For PNG output the quality argument has no effect because the format is
                // lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LOG.e(
                "file",
                "" + file
            )

            return file
        }
    }

}

package com.miterix.spellingbee.worker

import android.app.Activity
import android.os.AsyncTask

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Fact
import com.miterix.spellingbee.util.FileUtil

import java.lang.ref.WeakReference
import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

class FactLoader(activity: Activity, callback: IFactResultListener) :
    AsyncTask<Void?, Void?, Void?>() {
    lateinit var mWeakReference: WeakReference<Activity>
    lateinit var mListener: IFactResultListener

    /***
     * constructor
     * Passing the caller Activity and callback class IFactResultListener;
     * The caller Activity is held through a weak reference so it can still be garbage collected.
     */
    init {
        mWeakReference = WeakReference(activity)
        mListener = callback
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val json: String
        var title: String
        var info: String
        val factArray: JSONArray
        val factList: MutableList<Fact>
        /***
         * Utilize FileUtil class's function to load JSON array
         * {@link com.miterix.spellingbee.util.FileUtil.loadJSONFromRaw}
         */
        json = FileUtil.loadJSONFromRaw(PuzzleApplication.mAppContext, R.raw.facts)
        factArray = JSONArray(json)
        factList = ArrayList()
        // The JSONArray is copied into an array so the entries can be shuffled as a list.
        val items = Array<Any?>(factArray.length()) { i -> factArray.get(i) }
        // If the activity has been collected, the parsed facts are dropped and the listener is
        // never called.
        if (this.mWeakReference.get() != null) {
            val shuffledItems = items.toMutableList()
            // The facts come back in a different order on each load.
            Collections.shuffle(shuffledItems)
            // The listener is called from doInBackground, so it runs on the worker thread, not the
            // UI thread.
            for (item in shuffledItems) {
                // Entries that are not objects are skipped. A missing "title" or "info" makes
                // getString throw, which ends the load.
                if (item is JSONObject) {
                    title = item.getString("title")
                    info = item.getString("info")
                    factList.add(
                        Fact(
                            title,
                            info
                        )
                    )
                }
            }
            /***
             * Hands the loaded facts to the listener
             */
            mListener.onLoaded(factList)
        }
        return null
    }
}

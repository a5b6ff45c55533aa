/*
 * Fills one row of a level list from a Question: it shows the level id and a checkbox that is
 * ticked when the level can be played, plus either a lock or three star slots, each filled or
 * hollow. bindView stores the Question in the row's tag and sets a click listener that reads that
 * tag when tapped, so a click acts on the level bound most recently. A level counts as playable
 * when it has stars or its id equals PreferenceHelper.maxId. That value is read once while binding
 * and again at click time.
 */
package com.miterix.spellingbee.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.PreferenceHelper

/**
 * Holds one level row. callback runs only for playable levels and is given the row view, whose tag
 * carries the Question.
 */
class LevelViewHolder(itemView:View,var callback:View.OnClickListener): RecyclerView.ViewHolder(itemView) {


    /**
     * Call this on every bind. Each branch below sets the checkbox and all seven images
     * explicitly, so nothing from a level shown earlier in a recycled row carries over.
     */
    fun bindView(level:Question){
        itemView.findViewById<CheckBox>(R.id.cb_level_number).text = level.id.toString()

        // The click listener below and callback both read this tag, so it is set before the
        // listener is installed.
        itemView.tag = level
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // If the tag holds anything other than a Question, the click does nothing.
                if(itemView.tag is Question){
                    (itemView.tag as Question).run{
                        // Locked levels (no stars and not the current level) ignore clicks
                        if(starCount == 0 && id != PreferenceHelper.maxId) return
                        // Passes itemView rather than v, so the callback can read the Question
                        // from itemView.tag.
                        callback.onClick(itemView)
                    }
                }
            }

        })
        

        // Picks the image set from the star count. For example, starCount 2 shows two filled stars
        // and a hollow third, with no lock. A count outside 0–3 matches no branch and leaves the
        // images as the row last had them.
        when(level.starCount){
            3 -> {
                itemView.findViewById<CheckBox>(R.id.cb_level_number).isChecked =  true
                itemView.findViewById<ImageView>(R.id.iv_star_one).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_one_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_level_locked).visibility = View.INVISIBLE
            }
            2 -> {
                itemView.findViewById<CheckBox>(R.id.cb_level_number).isChecked =  true
                itemView.findViewById<ImageView>(R.id.iv_star_one).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three_incomplete).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_one_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_level_locked).visibility = View.INVISIBLE
            }
            1 -> {
                itemView.findViewById<CheckBox>(R.id.cb_level_number).isChecked =  true
                itemView.findViewById<ImageView>(R.id.iv_star_one).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two_incomplete).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three_incomplete).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_one_incomplete).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_two).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_star_three).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.iv_level_locked).visibility = View.INVISIBLE

            }
            0 -> {
                // A starless level is still open when it is the current one (its id equals maxId).
                // It shows three hollow stars, no lock, and a ticked checkbox.
                if(PreferenceHelper.maxId == level.id){
                    itemView.findViewById<CheckBox>(R.id.cb_level_number).isChecked = true
                    itemView.findViewById<ImageView>(R.id.iv_star_one_incomplete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_two_incomplete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_three_incomplete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_one).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_two).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_three).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_level_locked).visibility = View.INVISIBLE
                }else{
                    // Any other starless level is locked: only the lock image is visible and the
                    // checkbox is unticked.
                    itemView.findViewById<CheckBox>(R.id.cb_level_number).isChecked =   false
                    itemView.findViewById<ImageView>(R.id.iv_level_locked).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_one).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_two_incomplete).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_three_incomplete).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_one_incomplete).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_two).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_star_three).visibility = View.INVISIBLE
                }
            }

        }
    }

}

/*
 * Binds a mutable list of Question objects to a RecyclerView, one item_level_game row per
 * question. Every row holder receives the same click listener instance.
 */
package com.miterix.spellingbee.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Question

class GameLevelAdapter(
    var levelList: MutableList<Question>,
    var callback : View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LevelViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_level_game, parent, false),
            callback
        )
    }

    override fun getItemCount(): Int {
        return levelList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LevelViewHolder, whatever the
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LevelViewHolder).bindView(levelList[position])
    }
}

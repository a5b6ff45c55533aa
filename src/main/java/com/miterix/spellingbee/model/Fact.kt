/*
 * Holds an info text and a title, and lets them be passed between Android components as a
 * Parcelable by writing and reading both strings in a fixed order.
 */
package com.miterix.spellingbee.model

import android.os.Parcel
import android.os.Parcelable

class Fact(
    var info: String,
    var title: String
) : Parcelable {
    /**
     * Reads info then title, matching writeToParcel; a null string read back becomes the text
     * "null".
     */
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readString().toString()
    )

    override fun toString(): String {
        return "Fact(info='$info', title='$title')"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(info)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fact> = object : Parcelable.Creator<Fact> {
            override fun createFromParcel(source: Parcel): Fact = Fact(source)
            override fun newArray(size: Int): Array<Fact?> = arrayOfNulls(size)
        }
    }
}

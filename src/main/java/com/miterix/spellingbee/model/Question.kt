/*
 * Holds one quiz question with four options, an answer, hint, category, star count and image name,
 * and flattens it to a Parcel and back so it can travel between Android components. writeToParcel
 * and the Parcel constructor must list the twelve fields in exactly the same order and types,
 * because a Parcel holds no field names.
 */
package com.miterix.spellingbee.model

import android.os.Parcel
import android.os.Parcelable

class Question(
    var id: Int,
    var qid: Int,
    var qn: String,
    var op1: String,
    var op2: String,
    var op3: String,
    var op4: String,
    var ans: String,
    var hint: String,
    var category: String,
    var starCount: Int,
    var imagename: String
) : Parcelable {
    /**
     * Reads two ints, eight strings, an int, then a string; any shift in this order assigns values
     * to the wrong fields. A null string read back becomes the text "null".
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),

        source.readInt(),
        source.readString().toString(),

    )

    override fun describeContents() = 0

    /**
     * with(dest) makes each write target dest, and its result is Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(qid)
        writeString(qn)
        writeString(op1)
        writeString(op2)
        writeString(op3)
        writeString(op4)
        writeString(ans)
        writeString(hint)
        writeString(category)
        writeInt(starCount)
        writeString(imagename)

    }

    override fun toString(): String {
        return "Question(id=$id, qid=$qid, qn='$qn', op1='$op1', op2='$op2', op3='$op3', op4='$op4', ans='$ans', hint='$hint', category='$category', starCount=$starCount, imagename='$imagename')"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question = Question(source)
            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}

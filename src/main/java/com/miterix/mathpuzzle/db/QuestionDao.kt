/*
 * Room queries over the question tables. List reads return LiveData that emits again after each
 * table change. Reset, update and insert run synchronously, so the repository runs them off the
 * main thread.
 */
package com.miterix.mathpuzzle.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.miterix.spellingbee.model.Question

@Dao
interface QuestionDao {
    @Query("SELECT * FROM in_puzzle ORDER BY qid ASC ")
    fun getQuestions(): LiveData<List<Question>>

    /**
     * Picks the level whose id is qestionId; the LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM cric_puzzle WHERE id = :qestionId")
    fun getNextQuestion(qestionId: Int): LiveData<Question>

    @Query("SELECT * FROM in_puzzle WHERE qn_status = 1 ORDER BY qid ASC ")
    fun getEmptyPathQuestions(): LiveData<List<Question>>

    @Query("SELECT * FROM in_puzzle WHERE qn_status = 0 or qn_status = 2 ORDER BY qid ASC ")
    fun getSolvedQuestions(): LiveData<List<Question>>

    /**
     * Moves only status 0 rows back to 1; rows with status 2 keep their status.
     */
    @Query("Update in_puzzle SET qn_status = 1 WHERE qn_status = 0")
    fun resetLevels()

    @Update fun updateStatus(qn:Question)

    @Insert
    fun insertQuestion(qn:Question)
}

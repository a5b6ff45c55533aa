/*
 * Wraps the DAO from the app-wide database so view code has one entry point to question data. The
 * DAO and two list streams are fetched once, at construction. That must happen after
 * PuzzleApplication.onCreate, because reading the uninitialised lateinit database throws. Writes
 * are handed to AsyncTask subclasses so the synchronous DAO calls run on a background thread. When
 * the DAO is null, every read returns null and every write does nothing.
 */
package com.miterix.mathpuzzle.db

import android.app.Application
import android.os.AsyncTask

import androidx.lifecycle.LiveData

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.db.AppDatabase
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.LOG

class QuestionRepository(app: Application) {
    private var mQuestionDao: QuestionDao? = null
    private var mAllQuestions: LiveData<List<Question>>? = null
    private var mAllSolved: LiveData<List<Question>>? = null
    private var mEmptyPathQn: LiveData<List<Question>>? = null
    private var mOpenQuestion: LiveData<Question>? = null
    private var mNextQuestion: LiveData<Question>? = null

    init {
        val db: AppDatabase? = PuzzleApplication.mInstanceDB
        mQuestionDao = db?.questionDao()
        mAllQuestions = mQuestionDao?.getQuestions()

        mAllSolved = mQuestionDao?.getSolvedQuestions()
    }

    public fun getAllQuestions(): LiveData<List<Question>>? {
        return mAllQuestions
    }

    public fun getOpenQuestion(): LiveData<Question>? {
        return mOpenQuestion
    }

    /**
     * Each call builds a fresh LiveData for qId and overwrites the cached one; observers of an
     * earlier result keep following the old id.
     */
    public fun getNextQuestion(qId: Int): LiveData<Question>? {
        mNextQuestion = mQuestionDao?.getNextQuestion(qId)
        return mNextQuestion
    }

    public fun getAllSolvedQuestions(): LiveData<List<Question>>? {
        return mAllSolved
    }

    public fun getEmptyPathQuestions(): LiveData<List<Question>>? {
        return mEmptyPathQn
    }

    public fun insertQuestion(qn:Question) {
        InsertAsyncTask(mQuestionDao).execute(qn)
    }

    public fun resetQuestions() {
        ResetTask(mQuestionDao).execute()
    }

    public fun updateQuestion(qn:Question) {
        UpdateAsyncTask(mQuestionDao).execute(qn)
    }

    /**
     * Uses only the first vararg; a null question or DAO makes the task a no-op, and
     * InsertAsyncTask follows the same rule.
     */
    class UpdateAsyncTask(var questionDao: QuestionDao?) : AsyncTask<Question, Void, Void>() {
        override fun doInBackground(vararg questions: Question?): Void? {
            val qn : Question? = questions.get(0)
            qn?.let{
                questionDao?.updateStatus(qn)
            }
            return null
        }
    }

    class InsertAsyncTask(var questionDao: QuestionDao?) : AsyncTask<Question, Void, Void>() {
        override fun doInBackground(vararg questions: Question?): Void? {
            val qn : Question? = questions.get(0)
            LOG.d("REPO", "**insert question:"+qn)
            // Logs true when the DAO is null.
            LOG.d("REPO", "**dao:"+(questionDao==null))

            qn?.let {
                questionDao?.insertQuestion(qn)
            }
            return null
        }
    }

    /**
     * Runs resetLevels on the AsyncTask background thread and reports nothing back.
     */
    class ResetTask(var questionDao: QuestionDao?) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            questionDao?.resetLevels()
            return null
        }
    }
}

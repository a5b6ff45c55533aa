/*
 * Serves question lists and next-question lookups from a QuestionRepository as LiveData, and
 * mirrors the game level and coin count kept by GameController into MutableLiveData for observers.
 * Each setter updates its LiveData first, then GameController.
 */
package com.miterix.spellingbee.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miterix.mathpuzzle.db.QuestionRepository
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.model.Question

class QuestionViewModel(app: Application) : AndroidViewModel(app) {
    var app:Application = app
    private val repository: QuestionRepository? = QuestionRepository(app)
    val allQuestions: LiveData<List<Question>>? = repository?.getAllQuestions()
    val allSolvedQuestions: LiveData<List<Question>>? = repository?.getAllSolvedQuestions()
    val emptyPathQuestions: LiveData<List<Question>>? = repository?.getEmptyPathQuestions()
    /**
     * Read from GameController once, at construction; later changes made outside this ViewModel
     * are not reflected.
     */
    val gameLevel: MutableLiveData<Int> = MutableLiveData(GameController.getGameLevel())
    private val gameCoins = MutableLiveData<Int>(GameController.remainingCoin())
    private var mNextQuestion: LiveData<Question>? = null
    fun getRemainingCoins():MutableLiveData<Int>{
        return gameCoins
    }
    fun setGameLevel(level : Int){
        gameLevel.value=level
        GameController.setGameLevel(level)
    }
    fun addCoin(coin:Int){
        // Computed from the controller's count before addCoin runs, so this must come first; e.g.
        // 10 remaining plus 5 shows 15. Must run on the main thread.
        gameCoins.value = GameController.remainingCoin() + coin
        GameController.addCoin(coin)
    }
    fun useCoin(coin:Int){
        gameCoins.value = GameController.remainingCoin() - coin
        GameController.useCoin(coin)
    }
    fun resetLevels(){
           repository?.resetQuestions()
    }
    fun getNextQuestion(qid:Int): LiveData<Question>? {
        // Each call replaces the stored LiveData with a fresh query for qid.
        mNextQuestion = repository?.getNextQuestion(qid)
        return mNextQuestion
    }
    fun insertQuestion(qn : Question) {
        repository?.insertQuestion(qn)
    }
    fun updatequestion(qn: Question) {
        repository?.updateQuestion(qn)
    }
}

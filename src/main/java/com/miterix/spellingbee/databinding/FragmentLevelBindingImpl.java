/*
 * Concrete binding for fragment_level that fills three text views from a Question. tvLevel gets
 * the game_level string formatted with the question's id, tvLevelAnswer gets the answer, and
 * tvLevelHint gets the hint. setQuestion, reached directly or through setVariable with id 2,
 * stores the question, sets dirty bit 0x1, notifies property 2 and requests a rebind.
 * executeBindings takes and clears the dirty word under the lock and reads the question once. It
 * writes all three views whenever bit 0x1 or the full-invalidate bit 0x2 is set. The other nine
 * views are only looked up and handed to the superclass.
 */
package com.miterix.spellingbee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miterix.cricket.R;
import com.miterix.spellingbee.model.Question;

public class FragmentLevelBindingImpl extends FragmentLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the nine views without expressions are listed, at slots 4 to 12. tvLevel,
        // tvLevelAnswer and tvLevelHint occupy slots 1 to 3 and are found through their binding
        // tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_star_two_incomplete, 4);
        sViewsWithIds.put(R.id.iv_star_two, 5);
        sViewsWithIds.put(R.id.iv_star_one_incomplete, 6);
        sViewsWithIds.put(R.id.iv_star_one, 7);
        sViewsWithIds.put(R.id.iv_star_three_incomplete, 8);
        sViewsWithIds.put(R.id.iv_star_three, 9);
        sViewsWithIds.put(com.miterix.spellingbee.R.id.tv_level_complete, 10);
        sViewsWithIds.put(com.miterix.spellingbee.R.id.tv_ad, 11);
        sViewsWithIds.put(com.miterix.spellingbee.R.id.tv_continue, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus twelve views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot in sViewsWithIds, not the superclass parameter order. For
        // instance, ivStarOne is slot 7 but is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the mapping tags now that the three bound views are held directly.
        this.tvLevel.setTag(null);
        this.tvLevelAnswer.setTag(null);
        this.tvLevelHint.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the level label is set even before any question arrives;
        // with no question it is formatted with id 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. The 0x3 mask in executeBindings matches it,
                // so all three texts are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this layout uses for the question variable, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        // Assigned outside the lock; only the flag word is synchronized.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same locked block keeps a setQuestion made during the view update
            // from being lost: it sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String questionLevelAnswer = null;
        // Read once so all three views are computed from the same question even if setQuestion
        // runs meanwhile.
        com.miterix.spellingbee.model.Question question = mQuestion;
        java.lang.String tvLevelAndroidStringLevelHashTagHashTaginversequestionLevelAnswer = null;
        // Defaults used when question is null: id 0, with answer and hint left null.
        int questionId = 0;
        java.lang.String tvLevelAndroidStringGameLevelQuestionLevel = null;
        java.lang.String questionLevelHint = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a question with id 7 yields getString(game_level, 7) for tvLevel, while
                // a null question yields getString(game_level, 0).
                if (question != null) {
                    // read question.ans
                    questionLevelAnswer = question.getAns();
                    // read question.hint
                    questionLevelHint = question.getHint();
                    // read question.id
                    questionId = question.getId();
                }


                // read tvLevel.getResources().getString(R.string.game_level, question.id)
                tvLevelAndroidStringGameLevelQuestionLevel = tvLevel.getResources().getString(com.miterix.spellingbee.R.string.game_level, questionId);


            // tvLevelAnswer receives the answer, or null when the question or its answer is null.
            if (questionLevelAnswer != null) {
                tvLevelAndroidStringLevelHashTagHashTaginversequestionLevelAnswer = questionLevelAnswer;
            }
        }
        // Same mask as above: the views are written only on a pass where the question changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, tvLevelAndroidStringGameLevelQuestionLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelAnswer, tvLevelAndroidStringLevelHashTagHashTaginversequestionLevelAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelHint, questionLevelHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}

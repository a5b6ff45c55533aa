/*
 * Concrete binding for the game-play screen: it locates the layout's views, then copies a
 * Question's text, four options and image name into them whenever the question changes.
 * setQuestion and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and writes to the views. Bit 0x1 means the
 * question changed and 0x2 means everything is invalid, and either one triggers the full update.
 * The question text decides which of tvQuestion and ivQuestion is visible.
 */
package com.miterix.spellingbee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miterix.spellingbee.BR;
import com.miterix.spellingbee.R;
import com.miterix.spellingbee.model.Question;
import com.miterix.spellingbee.util.QuestionUtilKt;
import com.miterix.spellingbee.widget.PinView;

public class FragmentGamePlayBindingImpl extends FragmentGamePlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_option, 7);
        sViewsWithIds.put(R.id.ly_qod, 8);
        sViewsWithIds.put(R.id.pinView, 9);
        sViewsWithIds.put(R.id.bnQoD, 10);
        sViewsWithIds.put(R.id.lyHint, 11);
        sViewsWithIds.put(R.id.bnHint, 12);
        sViewsWithIds.put(R.id.bnFifty, 13);
        sViewsWithIds.put(R.id.bnShare, 14);
    }
    @NonNull
    private final NestedScrollView boundRoot;

    public FragmentGamePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGamePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast to the superclass parameter types in order, so renumbering a slot
        // means changing both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[10]
            , (Button) bindings[14]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (PinView) bindings[9]
            , (TextView) bindings[1]
            );
        // The tags placed on these views by the layout are cleared once the views have been found.
        this.bnOptionA.setTag(null);
        this.bnOptionB.setTag(null);
        this.bnOptionC.setTag(null);
        this.bnOptionD.setTag(null);
        this.ivQuestion.setTag(null);
        this.boundRoot = (NestedScrollView) bindings[0];
        this.boundRoot.setTag(null);
        this.tvQuestion.setTag(null);
        // Stores this binding on the root view. invalidateAll then makes sure the first
        // executeBindings writes every view, even before setQuestion is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x2 alone still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        // notifyPropertyChanged runs before the rebind is requested, so listeners see the new
        // value at once while the views update on the next binding pass.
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
            // Copying and zeroing inside the lock means that a setQuestion arriving during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageName = null;
        java.lang.String questionOp1 = null;
        java.lang.String questionOp2 = null;
        java.lang.String questionOp3 = null;
        java.lang.String questionOp4 = null;
        java.lang.String questionQn = null;
        int questionQnLength = 0;
        boolean questionQnLengthInt0 = false;
        int tvQuestionVisibility = 0;
        int ivQuestionVisibility = 0;
        Question question = mQuestion;

        // The mask 0x3 covers both the question-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null question all strings stay null and the length stays 0, so the image
                // view is shown and the text view is hidden.
                if (question != null) {
                    // read question.imagename
                    imageName = question.getImagename();
                    // read question.op1
                    questionOp1 = question.getOp1();
                    // read question.op3
                    questionOp3 = question.getOp3();
                    // read question.op2
                    questionOp2 = question.getOp2();
                    // read question.op4
                    questionOp4 = question.getOp4();
                    // read question.qn
                    questionQn = question.getQn();
                }

                // Example: qn "" and qn null both give length 0, so ivQuestion becomes VISIBLE and
                // tvQuestion GONE. qn "bee" gives length 3 and the reverse.
                if (questionQn != null) {
                    // read question.qn.length()
                    questionQnLength = questionQn.length();
                }

                // read question.qn.length() == 0
                questionQnLengthInt0 = (questionQnLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(questionQnLengthInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // the image is shown only when the question has no text
                tvQuestionVisibility = questionQnLengthInt0 ? View.GONE : View.VISIBLE;
                ivQuestionVisibility = questionQnLengthInt0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each option string goes onto its button in the order op1 to op4, matching A to D.
            TextViewBindingAdapter.setText(this.bnOptionA, questionOp1);
            TextViewBindingAdapter.setText(this.bnOptionB, questionOp2);
            TextViewBindingAdapter.setText(this.bnOptionC, questionOp3);
            TextViewBindingAdapter.setText(this.bnOptionD, questionOp4);
            this.ivQuestion.setVisibility(ivQuestionVisibility);
            // setImageForQuestion is called on every pass through this block, even when the image
            // view is GONE, and imageName may be null.
            QuestionUtilKt.setImageForQuestion(this.ivQuestion, imageName);
            TextViewBindingAdapter.setText(this.tvQuestion, questionQn);
            this.tvQuestion.setVisibility(tvQuestionVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the question-of-the-day screen. It shows a Question's text or image but,
 * unlike the game-play binding, no answer options. A question change or invalidateAll sets bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later reads and clears
 * those bits and updates both question views together. Empty or missing question text shows the
 * image view and hides the text view.
 */
package com.miterix.spellingbee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miterix.spellingbee.BR;
import com.miterix.spellingbee.R;
import com.miterix.spellingbee.model.Question;
import com.miterix.spellingbee.util.QuestionUtilKt;
import com.miterix.spellingbee.widget.PinView;

public class FragmentGameQodBindingImpl extends FragmentGameQodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_option, 3);
        sViewsWithIds.put(R.id.pinView, 4);
    }
    @NonNull
    private final ConstraintLayout boundRoot;

    public FragmentGameQodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array. Index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGameQodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (PinView) bindings[4]
            , (TextView) bindings[1]
            );
        this.ivQuestion.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings writes every view even before
        // setQuestion is called.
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
        // Listeners are told about the new question at once, while the views change only on the
        // next binding pass.
        notifyPropertyChanged(BR.question);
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
            // Taking and clearing the bits inside the lock keeps a setQuestion made during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String questionQn = null;
        int questionQnLength = 0;
        boolean questionQnLengthInt0 = false;
        int tvQuestionVisibility = 0;
        int ivQuestionVisibility = 0;
        Question question = mQuestion;
        java.lang.String imageName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null question both strings stay null, so the text view is hidden and the
                // image view is shown with a null image name.
                if (question != null) {
                    // read question.qn
                    questionQn = question.getQn();
                    // read question.imagename
                    imageName = question.getImagename();
                }

                // Example: qn "" gives length 0, so ivQuestion becomes VISIBLE and tvQuestion
                // GONE. qn "hive" gives length 4 and the reverse.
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
                ivQuestionVisibility = questionQnLengthInt0 ? View.VISIBLE : View.GONE;
                tvQuestionVisibility = questionQnLengthInt0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivQuestion.setVisibility(ivQuestionVisibility);
            // setImageForQuestion runs on every pass through this block, whether or not the image
            // view is visible.
            QuestionUtilKt.setImageForQuestion(this.ivQuestion, imageName);
            TextViewBindingAdapter.setText(this.tvQuestion, questionQn);
            this.tvQuestion.setVisibility(tvQuestionVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the share screen's views from one Question. The constructor maps the layout's views into a
 * ten-slot array, hands them to the base binding, then marks everything dirty. setQuestion stores
 * the question and sets dirty bit 0x1, while invalidateAll sets bit 0x2; each then schedules a
 * rebind. executeBindings later takes and clears the flags under the object's lock and, if either
 * bit is set, copies the question text and four options into their views. All pending-work state
 * lives in mDirtyFlags, guarded by synchronized(this).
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miterix.spellingbee.BR;
import com.miterix.spellingbee.R;
import com.miterix.spellingbee.model.Question;

/**
 * Concrete binding for fragment_puzzleshare. It writes the question text and the four options.
 */
public class FragmentPuzzleshareBindingImpl extends FragmentPuzzleshareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0..5 hold the root, the question text and the four options, found by tag.
        sViewsWithIds = new SparseIntArray();
        // Views with ids go to slots 6..9, after the tagged ones; mapBindings fills a slot by
        // looking the view's id up in this table.
        sViewsWithIds.put(R.id.clvParent, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_app_title, 8);
        sViewsWithIds.put(R.id.ly_option, 9);
    }
    @NonNull
    private final android.widget.FrameLayout boundRoot;

    public FragmentPuzzleshareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: six tagged views plus the four ids registered above, so the count covers the
        // highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPuzzleshareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields: the question is read on each rebind but
        // never watched, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings matched on, now that the views are held in
        // fields.
        this.bnOptionA.setTag(null);
        this.bnOptionB.setTag(null);
        this.bnOptionC.setTag(null);
        this.bnOptionD.setTag(null);
        this.boundRoot = (android.widget.FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the views even before any question is
        // set; with a null question they receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything, so it replaces the flags rather than ORing;
                // executeBindings tests the mask 0x3 and treats both bits alike.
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
        // Only the question variable is known here; any other id, such as BR.hint, returns false
        // so the caller can tell it was not applied.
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
            // Bit 0x1 marks the question dirty; the field is written before the lock, and the flag
            // under it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setQuestion arriving during the
        // writes sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionQn = null;
        java.lang.String questionOp1 = null;
        java.lang.String questionOp2 = null;
        java.lang.String questionOp3 = null;
        java.lang.String questionOp4 = null;
        Question question = mQuestion;

        // Mask 0x3 covers the question bit and the invalidate bit: flags 0x2 after construction
        // pass, while flags 0 skip every read and write.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null question leaves all five strings null, and those nulls are still written
                // below, clearing the views' text.
                if (question != null) {
                    // read question.qn
                    questionQn = question.getQn();
                    // read question.op1
                    questionOp1 = question.getOp1();
                    // read question.op2
                    questionOp2 = question.getOp2();
                    // read question.op3
                    questionOp3 = question.getOp3();
                    // read question.op4
                    questionOp4 = question.getOp4();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.bnOptionA, questionOp1);
            TextViewBindingAdapter.setText(this.bnOptionB, questionOp2);
            TextViewBindingAdapter.setText(this.bnOptionC, questionOp3);
            TextViewBindingAdapter.setText(this.bnOptionD, questionOp4);
            TextViewBindingAdapter.setText(this.tvQuestion, questionQn);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

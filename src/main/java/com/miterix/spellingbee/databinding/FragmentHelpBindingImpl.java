/*
 * Concrete binding for fragment_help: it locates the sixteen id-bearing views under the root and
 * hands them to FragmentHelpBinding. It also keeps a dirty-flag word that the rebind cycle clears.
 * No observed fields are declared, so executeBindings writes nothing to any view. invalidateAll
 * and hasPendingBindings only set and read mDirtyFlags under the object's lock.
 */
package com.miterix.spellingbee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miterix.spellingbee.R;

public class FragmentHelpBindingImpl extends FragmentHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // ConstraintLayout, so the ids start at 1. The highest slot, 16, is why the array size
        // passed below is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQuestion, 1);
        sViewsWithIds.put(R.id.lyHint, 2);
        sViewsWithIds.put(R.id.bnHint, 3);
        sViewsWithIds.put(R.id.bnFifty, 4);
        sViewsWithIds.put(R.id.bnHint1, 5);
        sViewsWithIds.put(R.id.ly_option, 6);
        sViewsWithIds.put(R.id.bnOptionA, 7);
        sViewsWithIds.put(R.id.bnOptionB, 8);
        sViewsWithIds.put(R.id.bnOptionC, 9);
        sViewsWithIds.put(R.id.bnOptionD, 10);
        sViewsWithIds.put(R.id.ly_parent, 11);
        sViewsWithIds.put(R.id.tv_hint_level, 12);
        sViewsWithIds.put(R.id.tv_hint_coins, 13);
        sViewsWithIds.put(R.id.tv_hint_question, 14);
        sViewsWithIds.put(R.id.tv_hint_hint, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and places each view whose id appears in sViewsWithIds
     * at its mapped index.
     */
    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot table, not field order. For example, bnFifty is slot 4 and bnHint
     * is slot 3, but the superclass takes bnFifty first.
     */
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind pass, which clears the initial all-ones flag word.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag: the full-invalidate bit, listed as null in the flag map at
                // the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is registered and no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the word is the whole rebind here. Afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

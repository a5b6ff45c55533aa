/*
 * Sets the settings switches from PreferenceHelper each time the binding rebinds. There is no
 * binding variable, so setVariable rejects every id, and the only dirty bit, 0x1, comes from
 * invalidateAll. executeBindings takes and clears that bit under the lock, reads both preferences
 * and checks the switches to match. A later change to the stored values reaches the switches only
 * after another invalidateAll.
 */
package com.miterix.spellingbee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.miterix.spellingbee.util.PreferenceHelper;

/**
 * Concrete binding for fragment_settings. Its switches show PreferenceHelper.sound and
 * PreferenceHelper.notification.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: the root and both switches are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout boundRoot;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the notification switch and slot 1 the sound switch, passed in the base
        // constructor's order of swNotification, then swSound.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[1]
            );
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.swNotification.setTag(null);
        this.swSound.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first rebind loads the stored settings into the switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No layout variables exist, so every id is reported as not set.
        return false;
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
            mDirtyFlags = 0;
        }
        // The false defaults never reach the switches: the reads and the writes sit behind the
        // same bit test.
        boolean preferenceHelperSound = false;
        boolean preferenceHelperNotification = false;

        if ((dirtyFlags & 0x1L) != 0) {
                // read PreferenceHelper.sound
                preferenceHelperSound = PreferenceHelper.Companion.getSound();
                // read PreferenceHelper.notification
                preferenceHelperNotification = PreferenceHelper.Companion.getNotification();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.swNotification, preferenceHelperNotification);
            CompoundButtonBindingAdapter.setChecked(this.swSound, preferenceHelperSound);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for social_recommend_head that resolves the layout's views into the parent
 * class fields and drives rebinds for its one included layout. The constructor has mapBindings
 * walk the root into a 19-slot array, casts each slot into the superclass constructor, links the
 * included binding, tags the root and marks itself dirty. From then on, mDirtyFlags records
 * pending work. invalidateAll and whole-object changes of the included binding set bits,
 * hasPendingBindings reads them together with the included binding's state, and executeBindings
 * clears them and forwards to the included binding. The methods read and write mDirtyFlags inside
 * synchronized(this).
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialRecommendHeadBindingImpl extends SocialRecommendHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included layout sits inside the view in slot 0, and its binding lands in slot 1.
        // This matches the cast of bindings[1] to SocialBannerBrandAdBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"social_banner_brand_ad"},
            new int[] {1},
            new int[] {R.layout.social_banner_brand_ad});
        // Maps view ids to slots 2 through 18 of the bindings array. For example, R.id.blog_banner
        // goes to slot 8, which the constructor casts to Banner and passes as blogBanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_connect, 2);
        sViewsWithIds.put(R.id.close_connect, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_connect_hint, 5);
        sViewsWithIds.put(R.id.tv_connect, 6);
        sViewsWithIds.put(R.id.view_banner_divider, 7);
        sViewsWithIds.put(R.id.blog_banner, 8);
        sViewsWithIds.put(R.id.const_live, 9);
        sViewsWithIds.put(R.id.rl_live, 10);
        sViewsWithIds.put(R.id.iv_live_status, 11);
        sViewsWithIds.put(R.id.tv_live_title, 12);
        sViewsWithIds.put(R.id.iv_live_thumb, 13);
        sViewsWithIds.put(R.id.lottie, 14);
        sViewsWithIds.put(R.id.iv_play_status, 15);
        sViewsWithIds.put(R.id.tv_live_subTitle, 16);
        sViewsWithIds.put(R.id.view_top_blog_divider, 17);
        sViewsWithIds.put(R.id.topBlogRv, 18);
    }
    /**
     * The root LinearLayout from slot 0. The superclass has no field for it, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialRecommendHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 covers slots 0 to 18 and matches the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SocialRecommendHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included binding, which reaches
        // onFieldChange as local field id 0. Casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.solvator.componentsocial.databinding.SocialBannerBrandAdBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.solvator.basiclib.roundedimageview.RoundedImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, so the included binding's
        // rebinds run through this binding.
        setContainedBinding(this.bannerBrandAd);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which also binds the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the whole-binding bit, and replaces any earlier bits.
                // The included binding is then invalidated as well before one rebind is requested.
                mDirtyFlags = 0x2L;
        }
        bannerBrandAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the included binding alone, for example after its own
        // invalidateAll. Its state is checked once this binding's flags are found clear.
        if (bannerBrandAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        bannerBrandAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other id falls through to false,
                // meaning no rebind is needed.
                return onChangeBannerBrandAd((com.solvator.componentsocial.databinding.SocialBannerBrandAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerBrandAd(com.solvator.componentsocial.databinding.SocialBannerBrandAdBinding BannerBrandAd, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 (0x1) and returns true to request a
        // rebind. Other field ids return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding. A change raised while the included binding
            // executes therefore sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; nothing else is assigned here.
        executeBindingsOn(bannerBrandAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerBrandAd
        flag 1 (0x2L): null
    flag mapping end*/
}

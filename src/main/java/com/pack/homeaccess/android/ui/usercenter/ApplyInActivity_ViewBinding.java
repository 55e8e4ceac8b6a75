/*
 * Connects an ApplyInActivity's layout to the activity's fields and sends clicks on twelve views
 * to its single onViewClicked handler, then undoes both. The two-argument constructor looks up
 * each id under a source view, casts the view to the field's type and stores it on the target. For
 * each clickable id it also keeps the view in a private field so that unbind can detach the
 * listener later. After construction, unbind may run only once. It clears the target reference,
 * nulls every bound field and then removes each stored listener.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.widget.EditTextScrollView;

public class ApplyInActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and unbind uses a
     * null value here to detect a second call.
     */
    private ApplyInActivity target;
    /**
     * Each click* field keeps a view that was given a listener, so unbind can detach it without
     * searching the view tree again. The tv_auto view has only its clickTvAuto field and no field
     * on the activity.
     */
    private View clickIvServiceBusinessLicence;
    private View clickIvPortrait;
    private View clickEtPortraitSex;
    private View clickTvPortraitBorn;
    private View clickIvNationalEmblem;
    private View clickTvNationalEmblemStarttime;
    private View clickTvNationalEmblemEndtime;
    private View clickIvHandler;
    private View clickTvSave;
    private View clickLlSingleTab;
    private View clickLlServiceTab;
    private View clickTvAuto;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window. The
     * activity's layout must already be inflated there, or the first required lookup throws.
     */
    public ApplyInActivity_ViewBinding(ApplyInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException when the id is absent, and the description
     * string names the field or method. Each cast throws when the view has a different type. A
     * layout edit that drops or retypes one of these ids therefore fails here at bind time, not
     * later as a null field or a bad cast in the activity.
     */
    public ApplyInActivity_ViewBinding(final ApplyInActivity target, View source) {
        this.target = target;

        // A shared variable for views that need both a field and a click listener. Each one is
        // first found untyped so the same instance can be cast, stored on the activity and given a
        // listener.
        View view;
        target.etServiceCompany = Utils.findRequiredViewAsType(source, R.id.et_service_company, "field 'etServiceCompany'", EditText.class);
        target.etServiceBrand = Utils.findRequiredViewAsType(source, R.id.et_service_brand, "field 'etServiceBrand'", EditText.class);
        target.etServiceDesc = Utils.findRequiredViewAsType(source, R.id.et_service_desc, "field 'etServiceDesc'", EditText.class);
        target.etsvContent = Utils.findRequiredViewAsType(source, R.id.etsv_content, "field 'etsvContent'", EditTextScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_service_business_licence, "field 'ivServiceBusinessLicence' and method 'onViewClicked'");
        target.ivServiceBusinessLicence = Utils.castView(view, R.id.iv_service_business_licence, "field 'ivServiceBusinessLicence'", ImageView.class);
        clickIvServiceBusinessLicence = view;
        // Every listener in this constructor forwards the clicked view to the same onViewClicked
        // method. That method has to tell the twelve sources apart by the view's id.
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        // Follows the same pattern as the licence image: find untyped, cast into the field, keep
        // the view for unbind, then wire the click.
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
        target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        clickIvPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPortraitName = Utils.findRequiredViewAsType(source, R.id.et_portrait_name, "field 'etPortraitName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_portrait_sex, "field 'etPortraitSex' and method 'onViewClicked'");
        // The et_portrait_sex id is cast to TextView rather than EditText. The layout element can
        // be any TextView, and this binding gives it no EditText behaviour.
        target.etPortraitSex = Utils.castView(view, R.id.et_portrait_sex, "field 'etPortraitSex'", TextView.class);
        clickEtPortraitSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Clicks on the birth-date text reach onViewClicked like every other clickable here. Any
        // picker or editing behaviour depends on that handler, not on this binding.
        view = Utils.findRequiredView(source, R.id.tv_portrait_born, "field 'tvPortraitBorn' and method 'onViewClicked'");
        target.tvPortraitBorn = Utils.castView(view, R.id.tv_portrait_born, "field 'tvPortraitBorn'", TextView.class);
        clickTvPortraitBorn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPortraitNation = Utils.findRequiredViewAsType(source, R.id.et_portrait_nation, "field 'etPortraitNation'", EditText.class);
        target.etPortraitAddress = Utils.findRequiredViewAsType(source, R.id.et_portrait_address, "field 'etPortraitAddress'", EditText.class);
        target.etPortraitIdcard = Utils.findRequiredViewAsType(source, R.id.et_portrait_idcard, "field 'etPortraitIdcard'", EditText.class);
        target.llPortrait = Utils.findRequiredViewAsType(source, R.id.ll_portrait, "field 'llPortrait'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_national_emblem, "field 'ivNationalEmblem' and method 'onViewClicked'");
        target.ivNationalEmblem = Utils.castView(view, R.id.iv_national_emblem, "field 'ivNationalEmblem'", ImageView.class);
        clickIvNationalEmblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The start-time and end-time texts are bound and wired the same way. Each one keeps its
        // own click field so both listeners can be removed.
        view = Utils.findRequiredView(source, R.id.tv_national_emblem_starttime, "field 'tvNationalEmblemStarttime' and method 'onViewClicked'");
        target.tvNationalEmblemStarttime = Utils.castView(view, R.id.tv_national_emblem_starttime, "field 'tvNationalEmblemStarttime'", TextView.class);
        clickTvNationalEmblemStarttime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_national_emblem_endtime, "field 'tvNationalEmblemEndtime' and method 'onViewClicked'");
        target.tvNationalEmblemEndtime = Utils.castView(view, R.id.tv_national_emblem_endtime, "field 'tvNationalEmblemEndtime'", TextView.class);
        clickTvNationalEmblemEndtime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etNationalEmblemSign = Utils.findRequiredViewAsType(source, R.id.et_national_emblem_sign, "field 'etNationalEmblemSign'", EditText.class);
        target.llNationalEmblem = Utils.findRequiredViewAsType(source, R.id.ll_national_emblem, "field 'llNationalEmblem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_handler, "field 'ivHandler' and method 'onViewClicked'");
        target.ivHandler = Utils.castView(view, R.id.iv_handler, "field 'ivHandler'", ImageView.class);
        clickIvHandler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        clickTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        // The loadDataView id is cast to the library's LoadDataLayout type. A plain layout under
        // that id would throw here instead of binding.
        target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // Bound as a plain View with no cast, so any view type under view_17dp satisfies the
        // lookup. The same holds for viewSingleTab, viewServiceTab and renz_bar.
        target.view17dp = Utils.findRequiredView(source, R.id.view_17dp, "field 'view17dp'");
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvSingleTab = Utils.findRequiredViewAsType(source, R.id.tv_single_tab, "field 'tvSingleTab'", TextView.class);
        target.viewSingleTab = Utils.findRequiredView(source, R.id.view_single_tab, "field 'viewSingleTab'");
        // The whole tab row is the click target, not the tab's text or underline view. Those are
        // bound separately, only as fields.
        view = Utils.findRequiredView(source, R.id.ll_single_tab, "field 'llSingleTab' and method 'onViewClicked'");
        target.llSingleTab = Utils.castView(view, R.id.ll_single_tab, "field 'llSingleTab'", LinearLayout.class);
        clickLlSingleTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvServiceTab = Utils.findRequiredViewAsType(source, R.id.tv_service_tab, "field 'tvServiceTab'", TextView.class);
        target.viewServiceTab = Utils.findRequiredView(source, R.id.view_service_tab, "field 'viewServiceTab'");
        view = Utils.findRequiredView(source, R.id.ll_service_tab, "field 'llServiceTab' and method 'onViewClicked'");
        target.llServiceTab = Utils.castView(view, R.id.ll_service_tab, "field 'llServiceTab'", LinearLayout.class);
        clickLlServiceTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPortrait = Utils.findRequiredViewAsType(source, R.id.tv_portrait, "field 'tvPortrait'", TextView.class);
        target.tvNationalEmblem = Utils.findRequiredViewAsType(source, R.id.tv_national_emblem, "field 'tvNationalEmblem'", TextView.class);
        target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
        target.renz_bar = Utils.findRequiredView(source, R.id.renz_bar, "field 'renz_bar'");
        // The tv_auto view must exist in the layout, but only its click is wired. Its description
        // names only the method, so a missing id is reported against onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onViewClicked'");
        clickTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the steps below can still
        // null the activity's views.
        ApplyInActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // touching views that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first drops the binding's own reference to the activity, even if a later
        // step fails.
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree. Activity code
        // that runs after unbind and reads them sees null, so it must check before use.
        target.etServiceCompany = null;
        target.etServiceBrand = null;
        target.etServiceDesc = null;
        target.etsvContent = null;
        target.ivServiceBusinessLicence = null;
        target.llService = null;
        target.ivPortrait = null;
        target.etPortraitName = null;
        target.etPortraitSex = null;
        target.tvPortraitBorn = null;
        target.etPortraitNation = null;
        target.etPortraitAddress = null;
        target.etPortraitIdcard = null;
        target.llPortrait = null;
        target.ivNationalEmblem = null;
        target.tvNationalEmblemStarttime = null;
        target.tvNationalEmblemEndtime = null;
        target.etNationalEmblemSign = null;
        target.llNationalEmblem = null;
        target.ivHandler = null;
        target.tvSave = null;
        target.svContent = null;
        target.loadDataView = null;
        target.tvStatus = null;
        target.tvReason = null;
        target.view17dp = null;
        target.llStatus = null;
        target.tvSingleTab = null;
        target.viewSingleTab = null;
        target.llSingleTab = null;
        target.tvServiceTab = null;
        target.viewServiceTab = null;
        target.llServiceTab = null;
        target.tvPortrait = null;
        target.tvNationalEmblem = null;
        target.tvHandler = null;
        target.renz_bar = null;

        // These click fields are non-null here because the constructor either set each one or
        // threw. Removing each listener breaks the path from the view back to the activity through
        // the listener's captured target.
        clickIvServiceBusinessLicence.setOnClickListener(null);
        clickIvServiceBusinessLicence = null;
        clickIvPortrait.setOnClickListener(null);
        clickIvPortrait = null;
        clickEtPortraitSex.setOnClickListener(null);
        clickEtPortraitSex = null;
        clickTvPortraitBorn.setOnClickListener(null);
        clickTvPortraitBorn = null;
        clickIvNationalEmblem.setOnClickListener(null);
        clickIvNationalEmblem = null;
        clickTvNationalEmblemStarttime.setOnClickListener(null);
        clickTvNationalEmblemStarttime = null;
        clickTvNationalEmblemEndtime.setOnClickListener(null);
        clickTvNationalEmblemEndtime = null;
        clickIvHandler.setOnClickListener(null);
        clickIvHandler = null;
        clickTvSave.setOnClickListener(null);
        clickTvSave = null;
        clickLlSingleTab.setOnClickListener(null);
        clickLlSingleTab = null;
        clickLlServiceTab.setOnClickListener(null);
        clickLlServiceTab = null;
        // The tv_auto view is released the same way, even though no field on the activity held it.
        clickTvAuto.setOnClickListener(null);
        clickTvAuto = null;
    }
}

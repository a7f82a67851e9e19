/*
 * Runs a bottom toolbar for drawing on a chart, with at most one helper per Activity simple class
 * name, kept in a static map. getOrCreate builds the tool view and two item lists once; show and
 * dismiss then add or remove that view in a parent two levels above the activity's content frame.
 * Tapping the line or colour tool toggles it, and both tools share one RecyclerView that shows the
 * open tool's items. Picking an item updates the line or colour index, saves the colour index to
 * preferences, sends it to every listener and closes both tools. destroyInstance dismisses,
 * unregisters and detaches the helper.
 */
package com.solvator.basiclib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.FirstFlagSharePreference;
import com.solvator.basiclib.databinding.ViewChartDiyToolsBinding;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.drawable.CircleDrawable;
import com.solvator.quickadapter.AdapterWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * does:<p>
 *     getOrCreate()用于创建保存
 *     addListener 用于回调事件
 */
public class ChartDIYHelper implements View.OnClickListener {

    /**
     * Preference key under which the chosen colour index is saved.
     */
    private static final String SP_CIRCLE_COLOR_KEY = "SP_CIRCLECOLOR";


    private ViewChartDiyToolsBinding binding;
    /**
     * Default 2 maps to OBLIQUE_LINE in getLineType; unlike the colour index it is never saved.
     */
    private int lineTypeIndex = 2;
    /**
     * Default 2 (green) also serves as the fallback when nothing is saved; reloaded from
     * preferences in createToolView and reloadColor.
     */
    private int circleColorIndex = 2;
    private SelectPopupWindow colorPopup;
    private SelectPopupWindow linePopup;
    private String selectedPopupTag;
    /**
     * Guards show and dismiss so the tool view is added to or removed from the parent only once
     * per state change.
     */
    private boolean showing;
    private ViewGroup parentView;

    /**
     * Keyed by getSimpleName, so two activity classes with the same simple name in different
     * packages share one entry; entries stay until destroyInstance removes them.
     */
    private static HashMap<String, ChartDIYHelper> instancesByClass = new HashMap<>();

    /**
     * The constructor argument matches each constant's position and selects its normal, selected
     * and list icons.
     */
    public enum LineRes{
        //中间数字代表索引
        HORIZONTAL_LINE(0),
        VERTICAL_LINE(1),
        OBLIQUE_LINE(2);

        int selectedIconRes;
        int normalIconRes;
        int menuIconRes;
        LineRes(int index){
            switch (index){
                case 0:
                    normalIconRes = R.mipmap.chart_diy_draw_base_levelline;
                    menuIconRes = R.mipmap.chart_diy_secondlevelmenu_spx;
                    selectedIconRes = R.mipmap.chart_diy_draw_base_levelline_s;
                    break;
                case 1:
                    normalIconRes = R.mipmap.chart_diy_draw_base_verticalline;
                    menuIconRes = R.mipmap.chart_diy_secondlevelmenu_czx;
                    selectedIconRes = R.mipmap.chart_diy_draw_base_verticalline_s;
                    break;
                case 2:
                    normalIconRes = R.mipmap.chart_diy_draw_base_obliqueline;
                    menuIconRes = R.mipmap.chart_diy_secondlevelmenu_xx;
                    selectedIconRes = R.mipmap.chart_diy_draw_base_obliqueline_s;
                    break;
            }
        }
    }

    /**
     * Every colour shares one stroke colour; the constructor argument selects the fill colour.
     */
    public enum CircleColor{
        //中间数字代表索引
        RED_CIRCLE(0),
        PURPLE_CIRCLE(1),
        GREEN_CIRCLE(2);

        int strokeColorRes = R.color.color_e4e5ea;
        public int backgroundColorRes;
        CircleColor(int index){
            switch (index){
                case 0:
                    backgroundColorRes = R.color.color_ff004e;
                    break;
                case 1:
                    backgroundColorRes = R.color.color_d778fa;
                    break;
                case 2:
                    backgroundColorRes = R.color.color_00ff38;
                    break;
            }
        }
    }




    /**
     * Drawn on the colour button; updateColorTool recolours it and destroyInstance drops it.
     */
    private CircleDrawable circleDrawable;

    /**
     * Duplicates are allowed and null entries are skipped at every dispatch; getListeners hands
     * out this same list.
     */
    private List<OnChartDIYItemClickListener> listeners = new ArrayList<>();
    public interface OnChartDIYItemClickListener{
        
        void onDrawLine(LineRes lineRes);

        void onDrawText();

        void onChangeColor(CircleColor circleColor);

        void onCancellation();

        void onShareChartDIY();

        void onChartDIYVisiable(boolean show);

        void onChartDIYDeleteALL();

        void onShowChartDIRTools();

        void onDismissChartDIRTools();

    }

    /**
     * Empty implementations so a caller overrides only the callbacks it needs.
     */
    public static class SimpleOnChartDIYItemClickListener implements OnChartDIYItemClickListener {

        @Override
        public void onDrawLine(LineRes lineRes) {

        }

        @Override
        public void onDrawText() {

        }

        @Override
        public void onChangeColor(CircleColor circleColor) {

        }

        @Override
        public void onCancellation() {

        }

        @Override
        public void onShareChartDIY() {

        }

        @Override
        public void onChartDIYVisiable(boolean show) {

        }

        @Override
        public void onChartDIYDeleteALL() {

        }

        @Override
        public void onShowChartDIRTools() {

        }

        @Override
        public void onDismissChartDIRTools() {

        }
    }


    private void saveCircleColor(Context v, int idx){
        FirstFlagSharePreference.putInt(v, SP_CIRCLE_COLOR_KEY, idx);
    }




    /**
     * Falls back to the current circleColorIndex, so with nothing saved yet the first load returns
     * 2.
     */
    private Integer loadCircleColorIndex(Context v){
        return FirstFlagSharePreference.getInt(v,SP_CIRCLE_COLOR_KEY, circleColorIndex);
    }

    @NonNull
    private CircleDrawable createCircleDrawable(Context c) {
        return new CircleDrawable(DisplayUtils.dip2px(c,1),
                ResUtils.getColor(R.color.white), DisplayUtils.dip2px(c,20));
    }


    /**
     * Inflated without a parent so attachToParent can set layout params, and the colour index is
     * loaded before the drawable is coloured. The popups are built last because they read the
     * binding.
     */
    private View createToolView(Context c){
        binding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.view_chart_diy_tools,null, false);
        circleColorIndex = loadCircleColorIndex(c);
        circleDrawable = createCircleDrawable(c);
        circleDrawable.setBackGroundColor(c.getResources().getColor(getCircleColor().backgroundColorRes));
        updateColorButton(circleDrawable, c.getString(R.string.chart_diy_selectcolor), false);

        binding.receivesButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.obliqueLayout.setOnClickListener(this);
        binding.textToolButton.setOnClickListener(this);
        binding.selectColorButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);

        initPopupWindows();
        return binding.getRoot();
    }

    /**
     * Both popups wrap the same binding.recyclerView; the null checks stop a second call from
     * rebuilding them.
     */
    private void initPopupWindows() {
        //选择颜色的底部弹窗
        if(colorPopup == null)
            colorPopup = new SelectPopupWindow(binding.getRoot().getContext(), SelectPopupWindow.SELECTOR_COLOR_TAG);
        //选择线条的底部弹窗
        if(linePopup == null)
            linePopup = new SelectPopupWindow(binding.getRoot().getContext(), SelectPopupWindow.LINE_TYPE_TAG);
    }


    private void onToolsReady(){

    }

    /**
     * Replaces any helper already registered under the same simple name.
     */
    private static void registerInstance(Class actClazz, ChartDIYHelper chartDIYHelper){
        instancesByClass.put(actClazz.getSimpleName(), chartDIYHelper);
    }

    public void destroyInstance(Class actClazz){
        // Dismissing first notifies listeners and removes the view when it is showing.
        dismiss();
        // The parent is detached only when this class still has a map entry; the fields below are
        // cleared either way.
        if(instancesByClass!= null && instancesByClass.get(actClazz.getSimpleName()) != null){
            instancesByClass.remove(actClazz.getSimpleName());
            try {
                parentView.removeView(binding.getRoot());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        circleDrawable = null;
        parentView = null;
    }

    /**
     * Keyed by class, so a new Activity instance of a class that already has an entry gets the
     * existing helper and its old parent unless destroyInstance ran first.
     */
    public static ChartDIYHelper getOrCreate(Activity activity) {

        ChartDIYHelper instance = findInstance(activity.getClass());
        if(instance == null){
            ViewGroup contentView = (ViewGroup) activity
                    .findViewById(android.R.id.content);
            // The toolbar is added two levels above the content frame, not inside it.
            ViewGroup parentView = (ViewGroup) contentView.getParent().getParent();
            instance = createInstance(activity.getClass(),parentView);
        }
        return instance;
    }

    public static ChartDIYHelper getFromContext(Context context){
        // The context must be an Activity; anything else throws ClassCastException on the cast.
        return getOrCreate(((Activity) context));
    }


    private static ChartDIYHelper createInstance(Class actClazz, ViewGroup target) {
        ChartDIYHelper chartDIYHelper = new ChartDIYHelper();
        // The view is built before registration, so a failure while building leaves nothing in the
        // map.
        chartDIYHelper.attachToParent(target);
        registerInstance(actClazz, chartDIYHelper);
        return chartDIYHelper;
    }

    private static ChartDIYHelper findInstance(Class className){
        return instancesByClass.get(className.getSimpleName());
    }


    /**
     * Only records the parent and builds the view. The view is added in show(). For RelativeLayout
     * and FrameLayout it gets MATCH_PARENT width and WRAP_CONTENT height pinned to the
     * bottom. Any other parent gets the defaults from addView.
     */
    private void attachToParent(ViewGroup parent) {
        parentView = parent;
        ViewGroup.LayoutParams p;
        View toolView = createToolView(parent.getContext());
        if(parent instanceof RelativeLayout){
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) p).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            toolView.setLayoutParams(p);
        }else if(parent instanceof FrameLayout){
            p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) p).gravity = Gravity.BOTTOM;
            toolView.setLayoutParams(p);
        }

    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 重新读取保存的颜色并重置工具状态
     * @param context
     */
    public void reloadColor(Context context){
        // Resetting afterwards repaints the colour button with the reloaded index and hides both
        // item lists.
        circleColorIndex = loadCircleColorIndex(context);
        resetToolStates();
    }

    public void setShareVisible(boolean visible){
        // Needs the binding, so it works only after the helper has been created.
        binding.shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 取消所有工具的选中状态
     */
    private void resetToolStates(){
        // Deselects both tools and hides the shared list, since both popups hide the same
        // RecyclerView.
        updateLineTool(false);
        updateColorTool(false);
    }

    /**
     * 显示底部菜单
     */
    public boolean show(){
        // Returns true only when the view was actually added; listeners hear about it after it is
        // attached.
        if(!showing) {
            showing = true;
            parentView.addView(binding.getRoot());
            for(OnChartDIYItemClickListener l : listeners){
                if(l != null)
                    l.onShowChartDIRTools();
            }
            return true;
        }
        return false;
    }

    /**
     * 隐藏底部菜单
     */
    public boolean dismiss(){
        // Mirror of show: returns true only when the view was actually removed.
        if(showing){
            showing = false;
            parentView.removeView(binding.getRoot());
            for(OnChartDIYItemClickListener l : listeners){
                if(l != null)
                    l.onDismissChartDIRTools();
            }
            return true;
        }
        return false;
    }

    public void addListener(OnChartDIYItemClickListener listener){
       // No duplicate check: a listener added twice gets every callback twice.
       this.listeners.add(listener);
    }

    public void notifyVisibilityChanged(boolean visible) {
        // Only forwards to listeners; it does not change showing or the view.
        for(OnChartDIYItemClickListener l : listeners){
            if(l != null)
                l.onChartDIYVisiable(visible);
        }
    }

    public void notifyDeleteAll() {
        for(OnChartDIYItemClickListener l : listeners){
            if(l != null)
                l.onChartDIYDeleteALL();
        }
    }

    @Override
    public void onClick(View v) {
        // Selection is read before resetToolStates clears it, so each tool toggles from its
        // earlier state. Example: colour open, tap line: lineSelected is false, the reset closes
        // colour and line then opens. Tap line again: it stays closed.
        boolean lineSelected = binding.obliqueText.isSelected();
        boolean colorSelected = binding.selectColorButton.isSelected();
        // Every click, including cancel, text and share, closes any open tool first.
        resetToolStates();

        if(v == binding.receivesButton){
            dismiss();
        }else if(v == binding.cancelButton){
            for(OnChartDIYItemClickListener l : listeners){
                if(l != null)
                    l.onCancellation();
            }
        }else if(v == binding.obliqueLayout){
            selectedPopupTag = SelectPopupWindow.LINE_TYPE_TAG;
            updateLineTool(!lineSelected);
        }else if(v == binding.textToolButton){
            for(OnChartDIYItemClickListener l : listeners){
                if(l != null)
                    l.onDrawText();
            }
        }else if(v == binding.selectColorButton){
            selectedPopupTag = SelectPopupWindow.SELECTOR_COLOR_TAG;
            updateColorTool(!colorSelected);
        }else if(v == binding.shareButton){
            for(OnChartDIYItemClickListener l : listeners){
                if(l != null)
                    l.onShareChartDIY();
            }
        }
    }

    private void updateColorTool(boolean isSelected) {
        TextView v = binding.selectColorButton;
        v.setSelected(isSelected);
        // The stroke follows the selection state, and the fill follows circleColorIndex.
        circleDrawable.setStrokerColor(v.getResources().getColor(isSelected ? R.color.color_e4e5ea : R.color.white));
        Resources r = v.getResources();
        // Indices outside 0 to 2 leave the fill unchanged.
        switch (circleColorIndex){
            case 0:
                circleDrawable.setBackGroundColor(r.getColor(CircleColor.RED_CIRCLE.backgroundColorRes));
                break;
            case 1:
                circleDrawable.setBackGroundColor(r.getColor(CircleColor.PURPLE_CIRCLE.backgroundColorRes));
                break;
            case 2:
                circleDrawable.setBackGroundColor(r.getColor(CircleColor.GREEN_CIRCLE.backgroundColorRes));
                break;
        }
        applyToolStyle(isSelected, v, v);
        // show() also installs this popup's adapter on the shared list.
        if(isSelected)
            colorPopup.show();
        else
            colorPopup.hide();
    }

    private void updateLineTool(boolean isSelected) {
        TextView v = binding.obliqueText;
        v.setSelected(isSelected);
        Drawable drawable = null;
        Drawable drawableNolmal = null;
        Resources r = v.getResources();
        // The default branch covers index 2 and any other value, matching getLineType.
        switch (lineTypeIndex){
            case 0:
                drawable = r.getDrawable(LineRes.HORIZONTAL_LINE.selectedIconRes);
                drawableNolmal = r.getDrawable(LineRes.HORIZONTAL_LINE.normalIconRes);

                break;
            case 1:
                drawable = r.getDrawable(LineRes.VERTICAL_LINE.selectedIconRes);
                drawableNolmal = r.getDrawable(LineRes.VERTICAL_LINE.normalIconRes);
                break;
            default:
                drawable = r.getDrawable(LineRes.OBLIQUE_LINE.selectedIconRes);
                drawableNolmal = r.getDrawable(LineRes.OBLIQUE_LINE.normalIconRes);
                break;
        }
        // Shows the selected icon while the tool is open and the normal icon otherwise.
        updateLineButton(isSelected ? drawable : drawableNolmal,  isSelected);
        if(isSelected)
            linePopup.show();
        else
            linePopup.hide();
    }

    /**
     * The drawable goes in the top slot; a null drawable or empty text leaves the current one in
     * place.
     */
    private void updateColorButton(Drawable leftDrawable, CharSequence text, boolean isSelected){
        TextView v = binding.selectColorButton;
        if (leftDrawable != null)
            v.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
        if(!TextUtils.isEmpty(text))
            v.setText(text);
        applyToolStyle(isSelected, v, v);
    }

    private void applyToolStyle(boolean isSelected, TextView v, View v1) {
        // Selected swaps the colours: white background with toolbar-coloured text; unselected is
        // the reverse. v and v1 may be the same view.
        v.setTextColor(isSelected ? ResUtils.getColor(R.color.chart_diy_toolsview_background) : v.getResources().getColor(R.color.white));
        v1.setBackgroundResource(isSelected ? R.color.white : R.color.chart_diy_toolsview_background);
    }

    private void updateLineButton(Drawable v, boolean isSelected){
        binding.obliqueImage.setImageDrawable(v);
        applyToolStyle(isSelected, binding.obliqueText, binding.obliqueLayout);
    }

    /**
     * Not a real window: it only shows or hides the shared RecyclerView with its own adapter.
     */
    private class SelectPopupWindow{
        final static String LINE_TYPE_TAG = "LINE_TYPE";
        Context context;
        RecyclerView recyclerView;
        AdapterWrap adapter;
        final static String SELECTOR_COLOR_TAG ="SELECTOR_COLOR";

        SelectPopupWindow(Context activity, String tag){
            this.context = activity;
            recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            List<DrawLinePopModel> testList1 = createLineItems();
            List<Drawable> testList2 = createColorItems();
            if(tag.equals(LINE_TYPE_TAG)){
                adapter = new DrawLinePopRecyclerAdapter(testList1);
                // Line items respond to ll_parent and colour items to imageView, which is how the
                // click listener below tells them apart.
                adapter.addChildClickViewIds(R.id.ll_parent);
            }else {
                adapter = new SelectColorPopRecyclerAdapter(testList2);
                adapter.addChildClickViewIds(R.id.imageView);
            }

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if(view.getId() == R.id.ll_parent){
                        // Positions match the order of the three built items, so the index maps
                        // straight to LineRes through getLineType.
                        lineTypeIndex = position;
                        for(OnChartDIYItemClickListener l : listeners){
                            if(l != null)
                                l.onDrawLine(getLineType());
                        }
                    }else if(view.getId() == R.id.imageView){
                         // Example: tapping the second colour gives position 1, which is saved and
                         // sent as PURPLE_CIRCLE.
                         circleColorIndex = position;
                         saveCircleColor(view.getContext(), circleColorIndex);
                        for(OnChartDIYItemClickListener l : listeners){
                            if(l != null)
                                l.onChangeColor(getCircleColor());
                        }
                    }
                    // Closes the list after a pick and redraws both buttons with the new index.
                    resetToolStates();
                }
            });
            onToolsReady();
        }

        @NonNull
        private List<DrawLinePopModel> createLineItems() {
            List<DrawLinePopModel> testList1 = new ArrayList<>();
            DrawLinePopModel drawLinePopModel1 = new DrawLinePopModel();
            drawLinePopModel1.label = context.getString(R.string.line0);
            drawLinePopModel1.icon = context.getResources().getDrawable(LineRes.HORIZONTAL_LINE.menuIconRes);
            DrawLinePopModel drawLinePopModel2 = new DrawLinePopModel();
            drawLinePopModel2.label = context.getString(R.string.line1);
            drawLinePopModel2.icon = context.getResources().getDrawable(LineRes.VERTICAL_LINE.menuIconRes);
            DrawLinePopModel drawLinePopModel3 = new DrawLinePopModel();
            drawLinePopModel3.label = context.getString(R.string.line2);
            drawLinePopModel3.icon = context.getResources().getDrawable(LineRes.OBLIQUE_LINE.menuIconRes);
            testList1.add(drawLinePopModel1);
            testList1.add(drawLinePopModel2);
            testList1.add(drawLinePopModel3);
            return testList1;
        }

        /**
         * Same order as CircleColor (red, purple, green), for the same position-to-index reason.
         */
        private List<Drawable> createColorItems() {
            List<Drawable> testList1 = new ArrayList<>();
            CircleDrawable circleDrawable1 = createCircleDrawable(context);
            circleDrawable1.setStrokerColor(context.getResources().getColor(CircleColor.RED_CIRCLE.strokeColorRes));
            circleDrawable1.setBackGroundColor(context.getResources().getColor(CircleColor.RED_CIRCLE.backgroundColorRes));
            circleDrawable1.updataBoundsFromIntrinsicWidth();
            CircleDrawable circleDrawable2 = createCircleDrawable(context);
            circleDrawable2.setStrokerColor(context.getResources().getColor(CircleColor.PURPLE_CIRCLE.strokeColorRes));
            circleDrawable2.setBackGroundColor(context.getResources().getColor(CircleColor.PURPLE_CIRCLE.backgroundColorRes));
            circleDrawable2.updataBoundsFromIntrinsicWidth();
            CircleDrawable circleDrawable3 = createCircleDrawable(context);
            circleDrawable3.setStrokerColor(context.getResources().getColor(CircleColor.GREEN_CIRCLE.strokeColorRes));
            circleDrawable3.setBackGroundColor(context.getResources().getColor(CircleColor.GREEN_CIRCLE.backgroundColorRes));
            circleDrawable3.updataBoundsFromIntrinsicWidth();
            testList1.add(circleDrawable1);
            testList1.add(circleDrawable2);
            testList1.add(circleDrawable3);
            return testList1;
        }

        void hide(){
            recyclerView.setVisibility(View.GONE);
        }
        void show(){
            // The adapter is set on every show because the two popups share one RecyclerView.
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }

        class DrawLinePopModel{
            Drawable icon;
            String label;
        }

        class DrawLinePopRecyclerAdapter extends AdapterWrap<DrawLinePopModel, BaseViewHolder>{

            DrawLinePopRecyclerAdapter(List<DrawLinePopModel> testList){
                super(R.layout.item_drawchart_selectline, testList);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, DrawLinePopModel t) {
                TextView textView = holder.getView(R.id.textView);
                textView.setText(t.label);
                ImageView imageView = holder.getView(R.id.imageView);
                imageView.setImageDrawable(t.icon);
            }
        }

        class SelectColorPopRecyclerAdapter extends  AdapterWrap<Drawable, BaseViewHolder>{
            SelectColorPopRecyclerAdapter(List<Drawable> testList){
                super(R.layout.item_drawchart_selectcolor, testList);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Drawable t) {
                ImageView imageView = holder.getView(R.id.imageView);
                imageView.setImageDrawable(t);
            }
        }
    }

    public @NonNull LineRes getLineType(){
        // 0 is horizontal, 1 is vertical, and any other value is oblique.
        return lineTypeIndex == 0 ? LineRes.HORIZONTAL_LINE : (lineTypeIndex == 1 ? LineRes.VERTICAL_LINE : LineRes.OBLIQUE_LINE);
    }

    public @NonNull CircleColor getCircleColor() {
        // 0 is red, 1 is purple, and any other value is green.
        return circleColorIndex == 0 ? CircleColor.RED_CIRCLE : (circleColorIndex == 1 ? CircleColor.PURPLE_CIRCLE : CircleColor.GREEN_CIRCLE);

    }

    public List<OnChartDIYItemClickListener> getListeners(){
        // Returns the live list, so changes made by the caller affect later dispatches.
        return this.listeners;
    }

}

/*
 * Shows a grid of broker tags, three per row, filled from a locally cached JSON list when one
 * exists and refreshed from the network. With a cached list, the grid shows it and a network call
 * only rewrites the cache. With no cached list, the network result both fills the grid and is
 * saved. Taps act as a single choice: all visible tags are reset before the tapped one toggles,
 * and the result goes to the OnSelectListener. The pending request is disposed when a new one
 * starts or when the view is detached.
 */
package com.solvator.basiclib.widget.selectlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.RxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectLayout extends FrameLayout {

    /**
     * Holds the current request so that a newer call or detaching from the window can cancel it.
     */
    private DisposableObserver mDisposable;

    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private OnSelectListener onSelectListener;
    private int mBrokerType = 0;
    private List<SamBrokerModel> samBrokerModelList;


    public SelectLayout(Context context) {
        super(context);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (samBrokerModelList == null) {
            samBrokerModelList = new ArrayList<>();
        }
        samBrokerModelList.clear();
        recyclerView = new RecyclerView(context);
        gridLayoutManager = new GridLayoutManager(context, 3);
        adapter = new SelectAdapter(samBrokerModelList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recyclerView);


        // Reads the tapped tag's state before resetAllGridItemView clears it. Returning the
        // negation means a tap on an unselected tag selects it alone, and a tap on the selected
        // tag deselects it. The listener is told the same new state.
        adapter.setListener((view, item) -> {
            boolean isSelected = view.isSelected();
            resetAllGridItemView();
            if (onSelectListener != null) {
                onSelectListener.onSelectListener(!isSelected, item);
            }
            return !isSelected;
        });
        initBrokers();
    }

    private void initBrokers() {
        String brokerListPre = SPUtils.getInstance().getString("broker_list");
        Type entityType = new TypeToken<ArrayList<SamBrokerModel>>() {
        }.getType();
        //解析 json，得到集合
        List<SamBrokerModel> brokerModels = new Gson().fromJson(brokerListPre, entityType);
        if (brokerModels != null && !brokerModels.isEmpty()){
            addBrokerGrid(brokerModels,true,false);
        }else {
            getData(false);
        }
    }



    /**
     * fromCache true means the list came from preferences, so a refresh follows with justSave
     * true, which skips the grid update and only rewrites the cache. The screen keeps the cached
     * list until the view is built again. fromCache false means the list came from the network, so
     * it is written back as JSON.
     */
    private void addBrokerGrid(List<SamBrokerModel> brokerModels,boolean fromCache,boolean justSave) {
        if (!justSave){
            samBrokerModelList.addAll(brokerModels);
            adapter.notifyDataSetChanged();
        }

        if (fromCache) {
            getData(true);
        } else {
            Gson gson = new Gson();
            String brokerList = gson.toJson(brokerModels);
            SPUtils.getInstance().put("broker_list", brokerList);
        }
    }

    /**
     * Any earlier request still running is cancelled first, so only the latest response reaches
     * addBrokerGrid.
     */
    private void getData(boolean justSave) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = new BaseSubscriber<Response<List<SamBrokerModel>>>() {
            @Override
            public void handleError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void handleNext(Response<List<SamBrokerModel>> listResponse) {
                // Null or empty responses change nothing, leaving the grid and cache as they were.
                // Errors are only printed.
                if (listResponse != null && listResponse.getData() != null && listResponse.getData().size() > 0) {
                    List<SamBrokerModel> brokerModels = listResponse.getData();
                    addBrokerGrid(brokerModels,false,justSave);
                }
            }
        };
        HttpManager.getInstance().getSocialApi().getSamBrokers()
                .map(new SociaResultFunc<>())
                .compose(RxUtils.applySchedulers())
                .subscribe(mDisposable);
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void resetAllGridItemView() {
        if (recyclerView != null) {
            // getChildAt returns null past the attached children, and resetView skips null, so
            // only tags currently on screen are reset. Tags off screen are reset by the adapter
            // when they are rebound.
            for (int i = 0; i < gridLayoutManager.getItemCount(); i++) {
                View childAt = gridLayoutManager.getChildAt(i);
                adapter.resetView(childAt);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelectListener(boolean isSelected, SamBrokerModel item);
    }
}

/*
 * Lists the current trader's service fees 15 per page, with feeType choosing between two request
 * types. When the list widget asks for data, FeeRequestListener calls loadCommissionData, which
 * sends the request through TraderService along with the list's handler and parentHandler. The
 * widget then calls FeeAdapterListener.addAdapter, which keeps the rows and builds a
 * ServiceFeeAdapter. Only feeType 0 loads when its view is created; other types load when they
 * first become visible.
 */
package com.solvator.followme.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.trader.ServiceFeeAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

@SuppressLint(value={"ValidFragment"})
public class ServiceFeeFragment
extends BaseFragment {
    public static final String requestTag = ServiceFeeFragment.class.getSimpleName();
    private XListWithLoadingEx.AddAdapterListener addAdapterListener;
    XListWithLoadingEx xList;
    List<ServiceFeeModel> feeList;
    int feeType;
    private Handler parentHandler;
    private RequestQueue requestQueue;
    private XListWithLoadingEx.RequestDataListener requestDataListener;
    ServiceFeeAdapter serviceFeeAdapter;

    // The queue and both listeners are made in the constructor, so they exist before onCreate or
    // onCreateView runs.
    public ServiceFeeFragment() {
        this.requestQueue = VolleySingleton.getInstance().getRequestQueue();
        this.addAdapterListener = new FeeAdapterListener(this);
        this.requestDataListener = new FeeRequestListener(this);
    }

    public static ServiceFeeFragment newInstance(int feeType) {
        ServiceFeeFragment serviceFeeFragment = new ServiceFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_PARAMETER", feeType);
        serviceFeeFragment.setArguments(bundle);
        return serviceFeeFragment;
    }

    // The page comes from xList.getCurrentPage() plus one, not from the index the widget passes to
    // requestData.
    public final void loadCommissionData() {
        int requestType;
        GetTraderCommissionDataType.GetTraderCommissionData requestData = new GetTraderCommissionDataType.GetTraderCommissionData();
        requestData.setPageIndex(this.xList.getCurrentPage() + 1);
        requestData.setPageSize(15);
        // Fee type 0 sends request type 63; any other value sends 64.
        switch(this.feeType) {
            case 0: {
                requestType = 63;
                break;
            }
            default: {
                requestType = 64;
            }
        }
        GetTraderCommissionDataType requestDataType = new GetTraderCommissionDataType();
        requestDataType.setRequestType(requestType);
        requestDataType.setRequestData(requestData);
        UserModel userModel = FollowMeApplication.currentUser;
        // With no current user or account info, the trader ID is left unset and the request is
        // still sent.
        if(userModel != null && userModel.getAccountInfo() != null) {
            requestData.setTraderID(userModel.getAccountInfo().getMT4Account());
        }
        // parentHandler goes to the service as is, so it is null unless setParentHandler was
        // called first.
        new TraderService().getTraderCommission(this.getActivity(), this.requestQueue, this.xList.getHandler(), requestDataType, requestTag, this.parentHandler);
    }

    public final void setParentHandler(Handler handler) {
        this.parentHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if(args != null) {
            this.feeType = args.getInt("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_fee, null);
        this.xList = (XListWithLoadingEx)view.findViewById(R.id.fragment_trader_XListWithLoading);
        this.xList.setAddAdapterListener(this.addAdapterListener);
        this.xList.setRequestDataListener(this.requestDataListener);
        // Only fee type 0 loads at once; the others rely on setUserVisibleHint.
        if(this.feeType == 0) {
            this.xList.loadRequestData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only once the view exists, no load is in progress and no adapter has been built,
        // so becoming visible again after data arrives does not reload.
        if(isVisibleToUser && this.xList != null && !this.xList.isLoading() && this.serviceFeeAdapter == null) {
            this.xList.loadRequestData();
        }
    }

    private static class FeeAdapterListener implements XListWithLoadingEx.AddAdapterListener {
        final ServiceFeeFragment fragment;

        FeeAdapterListener(ServiceFeeFragment fragment) {
            super();
            this.fragment=fragment;
        }

        @Override
        public void addAdapter(ListView listView, List list) {
            // The widget's raw list is kept as the fee list and shared with the adapter.
            fragment.feeList = list;
            fragment.serviceFeeAdapter = new ServiceFeeAdapter(fragment.getActivity(), fragment.feeList, fragment.feeType);
            fragment.xList.setAdapter(fragment.serviceFeeAdapter);
        }
    }

    private static class FeeRequestListener implements XListWithLoadingEx.RequestDataListener {
        final ServiceFeeFragment fragment;

        FeeRequestListener(ServiceFeeFragment fragment) {
            super();
            this.fragment=fragment;
        }

        @Override
        public void requestData(int pageIndex) {
            fragment.loadCommissionData();
        }
    }
}

/*
 * Lists customer records page by page in an XListWithLoadingEx. The list asks for data through its
 * RequestDataListener; each call sends a type 94 request for a page of 20 items and gives the
 * list's own handler a Gson target type for the reply. The list creates its adapter through
 * AddAdapterListener, which wraps the rows in a VipCustomerAdapter. Requests carry TAG, and
 * onDestroyView cancels them.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.httpprotocol.request.mime.GetIBCustomerRequestDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.mine.VipCustomerModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.mine.VipCustomerAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VipCustomerFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    XListWithLoadingEx listView;
    FollowMeService service;
    RequestQueue requestQueue;
    /**
     * Replaced with a new VipCustomerAdapter each time addAdapter is called.
     */
    CommonAdapter adapter;

    public static VipCustomerFragment newInstance() {
        return new VipCustomerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        service = new FollowMeService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_customer, container, false);

        listView = (XListWithLoadingEx) view.findViewById(R.id.xlist);
        listView.setAddAdapterListener(new XListWithLoadingEx.AddAdapterListener() {

            @Override
            public void addAdapter(ListView listView, List list) {
                adapter = new VipCustomerAdapter(getActivity(), list);
                // Qualified with VipCustomerFragment.this because the callback's listView
                // parameter shadows the field.
                VipCustomerFragment.this.listView.setAdapter(adapter);
            }
        });

        listView.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int nextItem) {
                GetIBCustomerRequestDataType req = new GetIBCustomerRequestDataType();
                req.setRequestType(94);

                GetIBCustomerRequestDataType.GetIBCustomerRequestData reqData = new GetIBCustomerRequestDataType.GetIBCustomerRequestData();
                // The page index is nextItem plus one; for example, nextItem 0 requests page 1 and
                // nextItem 2 requests page 3, with 20 items per page.
                reqData.setPageIndex(nextItem + 1);
                reqData.setPageSize(20);

                req.setRequestData(reqData);

                // The anonymous TypeToken subclass keeps the full generic type
                // CommonListResponse<VipCustomerModel>, which a plain class literal would lose to
                // erasure.
                Type returnType = new TypeToken<CommonListResponse<VipCustomerModel>>() {
                }.getType();
                service.requestWithType(getActivity(), requestQueue, listView.getHandler(),
                        req, TAG, returnType);
            }
        });

        // Called only after both listeners are registered, since the list reports data and adapter
        // needs through them.
        listView.loadRequestData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request queued under this fragment's TAG on the shared queue, so Volley
        // delivers no reply to a list whose view is gone.
        requestQueue.cancelAll(TAG);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}

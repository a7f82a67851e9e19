/*
 * Shows each InvestigationModel as a check box and lets the user check at most five of them. A tap
 * on the row toggles the box. The adapter listens for the box's change, writes the new state into
 * the model stored in the box's tag, and posts a CheckEvent on the default EventBus. The models'
 * checked flags are the shared state that the five-item limit counts over.
 */
package com.solvator.followme.ui.adapter.recommend;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.solvator.followme.R;
import com.solvator.followme.model.user.InvestigationModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.widget.AutoResizeCheckBox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendSelectAdapter extends CommonAdapter implements CompoundButton.OnCheckedChangeListener {
    public RecommendSelectAdapter(Context context, List<InvestigationModel> list) {
        super(context, list, R.layout.item_recommend_select);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj, int i) {
        InvestigationModel investigationModel = (InvestigationModel) obj;
        final AutoResizeCheckBox autoResizeCheckBox = (AutoResizeCheckBox) viewHolder.findView(R.id.cb_check);
        autoResizeCheckBox.setText(investigationModel.getResourceValue());
        // The listener is removed before the model's state is restored. Otherwise setChecked on a
        // reused view would fire onCheckedChanged while the tag still points at the previous
        // model, writing into that model and posting a spurious event.
        autoResizeCheckBox.setOnCheckedChangeListener(null);
        autoResizeCheckBox.setChecked(investigationModel.isChecked());
        autoResizeCheckBox.setTag(investigationModel);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int checkedCount = 0;
                // The count is taken over all items on every click. With five already checked,
                // tapping an unchecked row does nothing, while tapping a checked row still
                // unchecks it.
                for (Object item : RecommendSelectAdapter.this.items) {
                    InvestigationModel investigationModel = (InvestigationModel) item;
                    checkedCount = investigationModel.isChecked() ? checkedCount + 1 : checkedCount;
                }
                // at most 5 items may be checked; unchecking is always allowed
                if (checkedCount < 5 || autoResizeCheckBox.isChecked()) {
                    autoResizeCheckBox.setChecked(!autoResizeCheckBox.isChecked());
                }
            }
        });
        // Attached only after state and tag are set, so from here on just user toggles reach
        // onCheckedChanged.
        autoResizeCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((InvestigationModel) compoundButton.getTag()).setChecked(isChecked);
        // One event is posted per state change. It carries no data, so subscribers must read the
        // checked flags from the models.
        EventBus.getDefault().post(new CheckEvent());
    }

    public static class CheckEvent {}
}

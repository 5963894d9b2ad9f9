// Stand-in for the 7moor Scheduledialog: lists the "Schedules" entrances by name and opens ChatActivity on the one picked.
package com.m7.imkfsdk.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.ScheduleConfig.EntranceNodeBean.EntrancesBean;

import java.util.List;

public class Scheduledialog extends DialogFragment {
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final List<EntrancesBean> entrances = (List<EntrancesBean>) args.getSerializable("Schedules");
        String[] names = new String[entrances.size()];
        for (int i = 0; i < names.length; i++) names[i] = entrances.get(i).getName();
        return new AlertDialog.Builder(getActivity()).setTitle("选择技能组").setItems(names, (d, which) -> {
            EntrancesBean e = entrances.get(which);
            startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("type", "schedule")
                    .putExtra("scheduleId", args.getString("scheduleId")).putExtra("processId", args.getString("processId"))
                    .putExtra("currentNodeId", e.getProcessTo()).putExtra("processType", e.getProcessType())
                    .putExtra("entranceId", e.get_id()));
        }).create();
    }
}
